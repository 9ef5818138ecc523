/*
 * Paints the page indicator onto a canvas from the values AttributeParser stored in PlayerConfig.
 * draw visits each item up to the count held in getRepeatMode, gets its offsets from
 * IndicatorPositions and has the ShapeDrawer paint it. Selected items use an animated style once
 * setAnimator has supplied values; all other items use the plain style. Touch input is narrowed to
 * the moment a finger lifts.
 */
package ui.pageindicator;

import android.graphics.Canvas;
import android.view.MotionEvent;

import animation.AnimationValues;
import animationtype.AnimationType;
import app.pager.IndicatorPositions;
import app.player.PlayerConfig;
import drawer.ShapeDrawer;

public class PageIndicatorDrawer {

    public interface Listener {
    }

    private PlayerConfig config;
    private ShapeDrawer shapeDrawer;
    /**
     * Null until setAnimator is called; while it is null, every item is drawn in the plain style.
     */
    private AnimationValues animator;

    public PageIndicatorDrawer(PlayerConfig config) {
        this.config = config;
        shapeDrawer = new ShapeDrawer(config);
    }

    public void draw(Canvas canvas) {
        int count = config.getRepeatMode();

        for (int i = 0; i < count; i++) {
            int x = IndicatorPositions.getHorizontalOffset(config, i);
            int y = IndicatorPositions.getVerticalOffset(config, i);
            drawItem(canvas, i, x, y);
        }
    }

    public void setAnimator(AnimationValues animator) {
        this.animator = animator;
    }

    public void onTouchEvent(MotionEvent event) {
        if (event == null) {
            return;
        }

        int action = event.getAction();
        // A tap is taken at the point where the finger is lifted.
        if (action == MotionEvent.ACTION_UP) {
            onTapAt(event.getX(), event.getY());
        }
    }

    public void setListener(Listener listener) {
    }

    private void drawItem(Canvas canvas, int position, int x, int y) {
        boolean playerSelected;

        // With autoPlay on, an item counts as selected when it matches the getViewportWidth or
        // getViewportHeight index; otherwise it must match getViewportWidth or getSpeed.
        // AttributeParser sets all three to the same start index, so at first one item is selected
        // in either mode.
        boolean autoPlay = config.isAutoPlay();
        int unselectedPosition = config.getViewportWidth();
        int selectedPosition = config.getViewportHeight();
        int lastSelectedPosition = config.getSpeed();

        if (autoPlay) {
            playerSelected = position == unselectedPosition || position == selectedPosition;
        } else {
            playerSelected = position == unselectedPosition || position == lastSelectedPosition;
        }

        // drawNormal and the animated draws take no coordinates, so they rely on the position set
        // here.
        shapeDrawer.setPosition(position, x, y);
        if (animator != null && playerSelected) {
            drawAnimated(canvas);
        } else {
            shapeDrawer.drawNormal(canvas, playerSelected);
        }
    }

    private void drawAnimated(Canvas canvas) {
        AnimationType animationType = config.getTransition();
        // Dispatches on the transition stored by AttributeParser. NONE falls back to the plain
        // selected look.
        switch (animationType) {
            case NONE:
                shapeDrawer.drawNormal(canvas, true);
                break;

            case COLOR:
                shapeDrawer.drawColor(canvas, animator);
                break;

            case SCALE:
                shapeDrawer.drawScale(canvas, animator);
                break;

            case WORM:
                shapeDrawer.drawWorm(canvas, animator);
                break;

            case SLIDE:
                shapeDrawer.drawSlide(canvas, animator);
                break;

            case FILL:
                shapeDrawer.drawFill(canvas, animator);
                break;

            case THIN_WORM:
                shapeDrawer.drawThinWorm(canvas, animator);
                break;

            case DROP:
                shapeDrawer.drawDrop(canvas, animator);
                break;

            case SWAP:
                shapeDrawer.drawSwap(canvas, animator);
                break;

            case SCALE_DOWN:
                shapeDrawer.drawScaleDown(canvas, animator);
                break;

        }
    }

    private void onTapAt(float x, float y) {
    }

}
