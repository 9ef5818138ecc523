/*
 * Works out the indicator view's pixel size from PlayerConfig and the parent's measure specs. It
 * stores the result back through setRowCount and setColumnCount and returns it as a width and
 * height pair. Items lie along the main axis with a padding gap between each pair of neighbours.
 * Vertical orientation swaps the two axes, and the DROP transition doubles the cross axis.
 */
package ui.pageindicator;

import android.util.Pair;
import android.view.View;

import animationtype.AnimationType;
import app.player.Orientation;
import app.player.PlayerConfig;

public class PageIndicatorMeasurer {

    public Pair measure(PlayerConfig config, int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthVal = View.MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightVal = View.MeasureSpec.getSize(heightMeasureSpec);

        int count = config.getRepeatMode();
        int noneSelectedSize = config.getMarginLeft();
        int selectedSize = config.getPaddingBottom();
        int padding = config.getMarginTop();
        int stroke = config.getMarginBottom();
        int radius = config.getMarginRight();
        int scaleFactor = config.getScale();
        int strokeWidth = config.getPaddingTop();
        // The cross-axis size is one item: twice getMarginLeft plus getPaddingBottom, so 6 and 0
        // give 12. A count of 0 makes both axes zero before the extras below are added.
        int defaultSize = (noneSelectedSize * 2) + selectedSize;
        // For example, count 3, getMarginLeft 6, getPaddingBottom 0 and padding 8 give 6*2*3 + 0
        // + 8*2 = 52.
        int width = count == 0 ? 0 : (noneSelectedSize * 2 * count) + (selectedSize * 2 * count);
        width = count == 0 ? 0 : width + (padding * (count - 1));

        int height = count == 0 ? 0 : defaultSize;

        if (config.getOrientation() != Orientation.HORIZONTAL) {
            int temp = width;
            width = height;
            height = temp;
        }

        // DROP doubles the cross axis, so the 12 above becomes 24 for a horizontal indicator.
        if (config.getTransition() == AnimationType.DROP) {
            if (config.getOrientation() == Orientation.HORIZONTAL) {
                height *= 2;
            } else {
                width *= 2;
            }
        }

        // Extra space from getMarginBottom and getScale goes on the width, and from getMarginRight
        // and getPaddingTop on the height, after any swap.
        width += stroke + scaleFactor;
        height += radius + strokeWidth;

        // EXACTLY takes the parent's size as is, AT_MOST the smaller of the computed and allowed
        // sizes, and UNSPECIFIED the computed size. The height follows the same rule.
        int widthValue = widthMode != View.MeasureSpec.EXACTLY
                ? widthMode == View.MeasureSpec.AT_MOST ? Math.min(width, widthVal) : width
                : widthVal;

        int heightValue = heightMode == View.MeasureSpec.AT_MOST ? Math.min(height, heightVal) : height;
        if (heightMode == View.MeasureSpec.EXACTLY) {
            heightValue = heightVal;
        }

        // Negative results are raised to zero before they are stored and returned.
        widthValue = widthValue < 0 ? 0 : widthValue;
        heightValue = heightValue < 0 ? 0 : heightValue;

        config.setRowCount(widthValue);
        config.setColumnCount(heightValue);

        return new Pair(widthValue, heightValue);
    }
}
