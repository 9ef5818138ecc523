/*
 * Base for spinner list adapters. It stores row styling (text color, padding, background resource)
 * plus a skip index and a selectable flag that subclasses read, and it renders each row as a
 * TextView from the library's list item layout. getView inflates and styles a row only when no
 * recycled view is given, caching the TextView in a ViewHolder tag, then sets its text from
 * getItemText, which goes through the subclass's getItem. The styling setters return this so calls
 * can be chained.
 */
package app.ui.spinner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaredrummler.materialspinner.R;

import java.util.List;

public abstract class BaseSpinnerAdapter extends BaseAdapter {
    private final Context context;
    /**
     * skipIndex is only stored here; subclasses such as ItemListAdapter use it to pick the entry
     * that getItem hides.
     */
    private int backgroundRes, skipIndex;
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private int textColor;
    /**
     * Read by subclasses to decide whether every entry is listed or the skip index entry is
     * hidden.
     */
    private boolean selectable;

    public BaseSpinnerAdapter(Context context) {
        this.context = context;
    }

    /**
     * The text shown for the given position in the spinner.
     *
     * @param position the position of the item in the spinner.
     */
    public String getItemText(int position) {
        // Goes through getItem, so a subclass that remaps positions also remaps the displayed
        // text.
        return getItem(position).toString();
    }

    /**
     * Get the skip index.
     */
    public int getSkipIndex() {
        return skipIndex;
    }

    public boolean isSelectable() {
        return selectable;
    }

    /**
     * Set the skip index.
     */
    public void setSkipIndex(int skipIndex) {
        this.skipIndex = skipIndex;
    }

    public BaseSpinnerAdapter setBackgroundRes(int resId) {
        this.backgroundRes = resId;
        return this;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an item's id changes when entries before it are
        // hidden or removed.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // Styling is applied only when a row is inflated; recycled rows keep the color, padding
        // and background they were created with, so set these before the spinner first draws rows.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.ms__list_item, parent, false);
            TextView tv = view.findViewById(R.id.tv_tinted_spinner);
            tv.setTextColor(textColor);
            tv.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            // 0 means no background resource was set, and the layout's own background is kept.
            if (backgroundRes != 0) {
                tv.setBackgroundResource(backgroundRes);
            }

            // In a right-to-left layout direction the row text is forced to RTL direction.
            if (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                tv.setTextDirection(View.TEXT_DIRECTION_RTL);
            }

            holder = new ViewHolder(tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        TextView tv = holder.textView;
        tv.setText(getItemText(position));

        return view;
    }

    public abstract int getCount();

    public abstract Object getItem(int i);

    /**
     * @param position the item to get.
     * @return the object at {@code position}.
     */
    public abstract Object getItemAt(int position);

    public abstract List getItems();

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public BaseSpinnerAdapter setPadding(int left, int top, int right, int bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
        return this;
    }

    public BaseSpinnerAdapter setTextColor(int color) {
        textColor = color;
        return this;
    }

    /**
     * Stored as the row's tag so that recycled rows skip findViewById.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    private static class ViewHolder {
        private TextView textView;

        private ViewHolder(TextView textView) {
            this.textView = textView;
        }
    }
}
