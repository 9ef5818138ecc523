/*
 * Computes indicator dot offsets in pixels from PlayerConfig values. getPageOffset picks the
 * horizontal or vertical variant by orientation, and each variant adds a margin to either a
 * walked-out dot offset or a fixed slide length. calculateSelectedPosition turns a page position
 * and scroll fraction into a dot index and a progress in 0..1. It writes the chosen selection back
 * through setViewportWidth, so its result depends on earlier calls.
 */
package app.pager;

import android.util.Pair;

import animation.AnimationType;
import app.player.Orientation;
import app.player.PlayerConfig;

public abstract class IndicatorPositions {

    public static int getPageOffset(PlayerConfig config, int pos) {
        if (config == null) {
            return 0;
        }
        if (config.getOrientation() == Orientation.HORIZONTAL) {
            return getHorizontalOffset(config, pos);
        } else {
            return getVerticalOffset(config, pos);
        }
    }


	/**
	 * Walks the dots: each takes radius plus half the padding on both sides, plus spacing. With
	 * radius 10, padding 4 and spacing 6, dot 0 is at 12, dot 1 at 42 and dot 2 at 72. A position
	 * past the last of 3 dots returns 90, or 110 under DROP.
	 */
	private static int computeHorizontalOffset(final PlayerConfig config, final int position) {
            final int count = config.getRepeatMode();
            final int radius = config.getMarginLeft();
            final int padding = config.getPaddingBottom();
            final int spacing = config.getMarginTop();
 
            int currentOffset = 0;
            for (int i = 0; i < count; i++) {
                  final int extra1 = (padding / 2);
                  final int unselectedOffset = currentOffset + (radius + extra1);
                  if (position == i) {
                        return unselectedOffset;
                  }
                  currentOffset = unselectedOffset + (radius + spacing + extra1);
            }
 
            AnimationType transitionType = config.getTransition();
            if (transitionType == AnimationType.DROP) {
                  currentOffset += radius * 2;
            }
            return currentOffset;
            }

	
	public static Pair calculateSelectedPosition(final PlayerConfig config, final int pos, final float calculatedOffset, final boolean rightPager) {
            final int visualItemCount = config.getRepeatMode();
            int selectedPosition = config.getViewportWidth();
            // With rightPager the index is mirrored, so 5 dots and pos 1 give 3; the result is
            // then clamped to 0..count-1.
            final int exactPosition = rightPager ? visualItemCount - 1 - pos : pos;
            int leftDotPosition = exactPosition;
            final int visibleDotCount = visualItemCount;
 
            boolean isOutOfLeftLimit = leftDotPosition < 0;
            if (isOutOfLeftLimit) {
                  leftDotPosition = 0;
 
            } else {
                  boolean isOutOfRightLimit = leftDotPosition > (visibleDotCount - 1);
                  if (isOutOfRightLimit) {
                        leftDotPosition = visibleDotCount - 1;
                  }
            }
 
            // Move the selection when the position passed it or fell more than one dot behind it
            boolean isPastSelection = leftDotPosition > selectedPosition;
            boolean isBehindSelection = rightPager ? (leftDotPosition - 1 < selectedPosition) : (leftDotPosition + 1 < selectedPosition);
            if (isPastSelection || isBehindSelection) {
                  config.setViewportWidth(leftDotPosition);
                  selectedPosition = leftDotPosition;
            }
 
            float progressPercent = calculatedOffset;
            // Example: 5 dots, pos 2, offset 0.3, stored selection 2. The selection does not move,
            // the dot advances to 3 and progress is 0.3. With offset 0 the dot stays at 2 and
            // progress becomes 1.
            boolean leftDotPositionConfirmed = selectedPosition == leftDotPosition && calculatedOffset != 0;
            if (leftDotPositionConfirmed) {
                  leftDotPosition = rightPager ? leftDotPosition - 1 : leftDotPosition + 1;
            } else {
                  progressPercent = 1 - calculatedOffset;
            }

            final float selectingProgress = progressPercent;

            if (selectingProgress > 1) {
                  progressPercent = 1;
            } else if (selectingProgress < 0) {
                  progressPercent = 0;
            } else {
                  progressPercent = selectingProgress;
            }
 
            return new Pair<>(leftDotPosition, progressPercent);
    }


    private static int getSlideLength(final PlayerConfig config) {
        final int radius = config.getMarginLeft();
        // Under DROP the length is three radii, so radius 10 gives 30; otherwise it is one radius.
        return config.getTransition() == AnimationType.DROP ? radius * 3 : radius;
    }

    public static int getHorizontalOffset(final PlayerConfig config, final int pos) {
        if (config == null) {
            return 0;
        }

        // Through getPageOffset this is reached only for horizontal configs, so it walks the dots
        // there; the slide length applies when called directly on a vertical config.
        int itemsLength = config.getOrientation() == Orientation.HORIZONTAL ? computeHorizontalOffset(config, pos) : getSlideLength(config);

        return itemsLength + config.getMarginBottom();
    }

    public static int getVerticalOffset(PlayerConfig config, int pos) {
        if (config == null) {
            return 0;
        }

        int itemsLength = config.getOrientation() == Orientation.HORIZONTAL ?
		getSlideLength(config): computeHorizontalOffset(config, pos);

        return itemsLength + config.getMarginRight();
    }

}
