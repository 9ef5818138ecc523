/*
 * Draws a row of dot page indicators under a horizontally paging RecyclerView. getItemOffsets
 * reserves a 36 dp strip below each item. onDrawOver runs after the children are drawn: it paints
 * one dot per adapter item in the inactive colour, then overlays an active-colour dot that slides
 * toward the next dot as the first visible item scrolls. A single Paint is shared, and its colour
 * is reset before each pass.
 */
package com.zenvitec.buzzresource.components;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CirclePagerIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * System display density converts the dp sizes to pixels; it is read once, when the class
     * loads.
     */
    private static final float DP = Resources.getSystem().getDisplayMetrics().density;
    private final int mIndicatorHeight;


    /**
     * Dot diameter; the same 8 dp is used as the gap between dots.
     */
    private final float mIndicatorItemLength;
    private final float mIndicatorItemPadding;
    private final Interpolator mInterpolator;
    private final Paint mPaint;
    private int colorInactive;
    private int colorActive;

    public CirclePagerIndicatorDecoration(int activeColor) {
        // Default inactive colour is black with alpha 0x8C, roughly 55% opaque.
        colorInactive = 0x8C000000;
        mIndicatorHeight = (int) (DP * 36);
        mIndicatorItemLength = DP * 8;
        mIndicatorItemPadding = DP * 8;
        mInterpolator = new AccelerateDecelerateInterpolator();
        mPaint = new Paint();
        colorActive = activeColor;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
    }

    public CirclePagerIndicatorDecoration(int activeColor, int inactiveColor) {
        mIndicatorHeight = (int) (DP * 36);

        mIndicatorItemLength = DP * 8;
        mIndicatorItemPadding = DP * 8;

        mInterpolator = new AccelerateDecelerateInterpolator();

        mPaint = new Paint();
        colorInactive = inactiveColor;
        colorActive = activeColor;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets the bottom inset, and the dots are drawn into the strip at the bottom of
        // the parent.
        outRect.bottom = mIndicatorHeight;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int itemCount = parent.getAdapter().getItemCount();

        // center horizontally, calculate width and subtract half from center
        float totalLength = mIndicatorItemLength * itemCount;
        // n dots have n-1 gaps, and max keeps the gap count at zero for an empty adapter. With 3
        // items at density 2 the row is 3*16 + 2*16 = 80 px wide.
        float paddingBetweenItems = Math.max(0, itemCount - 1) * mIndicatorItemPadding;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // center vertically in the allotted space
        float indicatorPosY = parent.getHeight() - mIndicatorHeight / 2F;

        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount);

        // find active page (which should be highlighted)
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // The first visible item counts as the active page; during a swipe it is the page being
        // left.
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        // find offset of active page (if the user is scrolling)
        View activeChild = layoutManager.findViewByPosition(activePosition);
        int left = activeChild.getLeft();
        int width = activeChild.getWidth();
        int right = activeChild.getRight();

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        float progress = mInterpolator.getInterpolation(left * -1 / (float) width);

        // progress is 0 when the active page's left edge is at 0 and nears 1 as it moves toward
        // -width. For example, left -540 with width 1080 gives 0.5, which the
        // accelerate-decelerate curve also maps to 0.5.
        drawHighlights(c, indicatorStartX, indicatorPosY, activePosition, progress);
    }

    private void drawInactiveIndicators(Canvas c, float indicatorStartX, float indicatorPosY, int itemCount) {
        mPaint.setColor(colorInactive);

        // Distance between dot centres is one diameter plus one gap.
        float itemWidth = mIndicatorItemLength + mIndicatorItemPadding;
        float start = indicatorStartX;
        for (int i = 0; i < itemCount; i++) {
            // draw a circle for every item
            c.drawCircle(start, indicatorPosY, mIndicatorItemLength / 2, mPaint);
            start += itemWidth;
        }
    }

    private void drawHighlights(Canvas c, float indicatorStartX, float indicatorPosY, int highlightPosition, float progress) {
        mPaint.setColor(colorActive);

        float itemWidth = mIndicatorItemLength + mIndicatorItemPadding;
        if (progress == 0F) {
            float highlightStart = indicatorStartX + itemWidth * highlightPosition;
            c.drawCircle(highlightStart, indicatorPosY, mIndicatorItemLength / 2f, mPaint);
        } else {
            float highlightStart = indicatorStartX + itemWidth * highlightPosition;
            // Shifts the highlight by progress times one dot step, so at progress 1 it reaches the
            // next dot; with a 16 px step and progress 0.25 it moves 4 px.
            float partialLength = mIndicatorItemLength * progress + mIndicatorItemPadding * progress;

            c.drawCircle(highlightStart + partialLength, indicatorPosY, mIndicatorItemLength / 2f, mPaint);

        }
    }
}
