/*
 * Backs a spinner with a list and hides the entry at the skip index while not selectable: getCount
 * reports one row fewer, and getItem shifts positions at or after the skip index up by one. A
 * one-item list always shows its single item.
 */
package app.ui.spinner;

import android.content.Context;

import java.util.List;

public class ItemListAdapter extends BaseSpinnerAdapter {
    private final List items;

    public ItemListAdapter(Context context, List objects) {
        super(context);
        items = objects;
    }

    @Override
    public Object getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public List getItems() {
        return items;
    }

    @Override
    public int getCount() {
        // Example: three items give 3 rows when selectable and 2 otherwise; one item always gives
        // 1.
        int size = items.size();
        if (size == 1) {
            return 1;
        } else {
            if (isSelectable()) {
                return size;
            } else {
                return size - 1;
            }
        }
    }

    @Override
    public Object getItem(int position) {
        if (isSelectable()) {
            return items.get(position);
        }
        // Example: items [A, B, C] with skip index 1 map positions 0 and 1 to A and C.
        if (position >= getSkipIndex() && items.size() != 1) {
            return items.get(position + 1);
        }
        return items.get(position);
    }
}
