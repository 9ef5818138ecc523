/*
 * Fills itself with one BjListItemView per list entry, puts spacer views between them, and relays
 * item taps to its own listener. initView, run from onFinishInflate, makes this view its own
 * container, so populate depends on the view having been inflated from XML. populate hides the
 * view for an empty list. Otherwise it posts the build so that measured width and height are
 * available, derives each item's size from them and the column count, then adds the children in
 * list order.
 */
package com.zalsatix.aos.biz.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalsatix.aos.biz.entity.network.response.mission.MissionPromotionResponse;
import com.zalsatix.library.support.util.DisplayUtil;

import java.util.ArrayList;

public class BjListView extends LinearLayout {
    private ItemClickListener    listener;
    private Context              context;
    private LinearLayout container;

    public abstract static class ItemClickListener {
        public void onItemClick(MissionPromotionResponse.BjItem item) {
        }

        public ItemClickListener() {
        }
    }

    public BjListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void initView() {
        container = this;
        setGravity(Gravity.CENTER);
    }

    public int getMargin() {
        return DisplayUtil.getPixel(getContext(), 5);
    }

    /**
     * Spacer as wide as getMargin and as tall as the parent.
     */
    public View getMarginView() {
        View view = new View(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(getMargin(), ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Every element must be a MissionPromotionResponse.BjItem, since each element of the raw list
     * is cast. Earlier children are not removed, so a second call appends to the existing ones.
     */
    public void populate(ArrayList array, int columns) {
        final int count = array.size();
        if (count == 0) {
            container.setVisibility(GONE);
            return;
        }
        container.post(new Runnable() {
            @Override
            public void run() {
                // Per-item width is the measured width split by columns, minus the whole spacing.
                // For example, 700 px with 3 columns and a 10 px margin gives 700 / 3 - 20 = 213.
                int itemWidth = container.getMeasuredWidth() / columns - ((getMargin() * (columns - 1)));
                int itemHeight = container.getMeasuredHeight();

                // Once the height reaches the getPixel value for 218, three columns use two thirds
                // of it and four columns use half. For example, 600 px becomes 400 or 300. Any
                // other column count keeps the full height.
                if (itemHeight >= DisplayUtil.getPixel(getContext(), 218)) {
                    if (columns == 3) {
                        itemHeight = (int) ((double) itemHeight / 1.5);
                    }
                    else if (columns == 4) {
                        itemHeight = itemHeight / 2;
                    }
                }

                for (int i = 0; i < count; i++) {
                    MissionPromotionResponse.BjItem item = (MissionPromotionResponse.BjItem) array.get(i);
                    // Each child is built in code, so bindView is called by hand before bindItem,
                    // which reads the binding.
                    BjListItemView view = new BjListItemView(context);
                    view.bindView();
                    view.bindItem(item, itemWidth, itemHeight);
                    view.setListener(new BjListItemView.ItemClickListener() {
                        @Override
                        public void onItemClick(MissionPromotionResponse.BjItem item) {
                            super.onItemClick(item);
                            if (listener != null)
                                listener.onItemClick(item);
                        }
                    });
                    container.addView(view);

                    // Spacers go only between items, so n items get n - 1 spacers.
                    if (i < count - 1) {
                        container.addView(getMarginView());
                    }
                }
            }
        });
    }


    @Override
    protected void onFinishInflate() {
        initView();
        super.onFinishInflate();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }
}
