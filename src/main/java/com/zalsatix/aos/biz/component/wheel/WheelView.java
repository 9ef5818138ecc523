/*
 * Keeps one adapter view as the only child and moves it vertically by scrollOffset, the part of an
 * item height not yet turned into an index change. startScroll drives a ValueAnimator whose
 * per-frame deltas go to scrollBy. scrollBy folds whole item heights into currentItem and
 * re-renders through showCurrentItem, while setCurrentItem and reset clear the offset instead.
 * Nothing is shown until an adapter with items is set.
 */
package com.zalsatix.aos.biz.component.wheel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import wheel.SlotWheelAdapter;

/**
 * A slot reel: shows the adapter's item at the current index. startScroll(distance, duration)
 * rolls it by distance pixels over duration ms, one item per item height passed (upward for a
 * negative distance, so to the next item); reset() stops it where it is.
 */
public class WheelView extends FrameLayout {

    private SlotWheelAdapter adapter;
    private boolean cyclic;
    private int currentItem;
    private int scrollOffset;
    private ValueAnimator scroller;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts the new adapter at item 0 and drops the old child, so the new adapter is not handed
     * the previous adapter's view to reuse.
     */
    public void setViewAdapter(SlotWheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        scrollOffset = 0;
        removeAllViews();
        showCurrentItem();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // Cyclic wraps with floorMod, so index -1 of 10 items gives 9; otherwise it clamps, so -1
        // gives 0 and 12 gives 9.
        currentItem = cyclic ? Math.floorMod(index, count) : Math.max(0, Math.min(index, count - 1));
        scrollOffset = 0;
        showCurrentItem();
    }

    public void startScroll(int distance, int duration) {
        // Cancels any running roll first, so two animators never feed deltas into the same offset.
        reset();
        scroller = ValueAnimator.ofInt(0, distance);
        scroller.setDuration(Math.abs(duration));
        scroller.setInterpolator(new LinearInterpolator());
        // The listener gets absolute animated values; last keeps the previous one so scrollBy gets
        // only the change since the last frame.
        final int[] last = {0};
        scroller.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            scrollBy(value - last[0]);
            last[0] = value;
        });
        scroller.start();
    }

    public void reset() {
        if (scroller != null) {
            scroller.cancel();
            scroller = null;
        }
        scrollOffset = 0;
        showCurrentItem();
    }

    private void scrollBy(int dy) {
        // A zero height is taken as 1 so the loop below ends. With height 100 and offset 0, dy
        // -250 steps forward twice and leaves offset -50.
        int itemHeight = Math.max(1, getHeight());
        scrollOffset += dy;
        while (Math.abs(scrollOffset) >= itemHeight) {
            int step = scrollOffset < 0 ? 1 : -1;
            scrollOffset += step * itemHeight;
            int count = adapter == null ? 0 : adapter.getItemsCount();
            if (count > 0) {
                currentItem = cyclic ? Math.floorMod(currentItem + step, count)
                        : Math.max(0, Math.min(currentItem + step, count - 1));
            }
        }
        showCurrentItem();
    }

    private void showCurrentItem() {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        View old = getChildCount() > 0 ? getChildAt(0) : null;
        View item = adapter.getItemView(currentItem, old, this);
        // The adapter sizes its item with plain layout params, also on the child already shown.
        if (item.getLayoutParams() != null && !(item.getLayoutParams() instanceof LayoutParams)) {
            item.setLayoutParams(generateLayoutParams(item.getLayoutParams()));
        }
        if (item != old) {
            removeAllViews();
            addView(item);
        }
        item.setTranslationY(scrollOffset);
    }
}
