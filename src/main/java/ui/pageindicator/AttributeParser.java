/*
 * Reads the PageIndicatorView XML attributes and stores each value, after defaults and clamping,
 * into the shared PlayerConfig. The setters it uses are named unlike the values they take: the
 * item count goes to setRepeatMode, the selected index to setViewportWidth, setViewportHeight and
 * setSpeed, and the radius to setMarginLeft. PageIndicatorDrawer and PageIndicatorMeasurer later
 * read those same getters. readAttributes runs the four attribute groups in a fixed order.
 */
package ui.pageindicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.rd.pageindicatorview.R;

import animationtype.AnimationType;
import app.pager.DensityUtils;
import app.player.Orientation;
import app.player.PlayerConfig;
import app.player.ToggleState;

public class AttributeParser {

    /**
     * Shared with the drawer and the measurer; each read method writes into it.
     */
    private PlayerConfig config;

    public AttributeParser(PlayerConfig config) {
        this.config = config;
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        // One TypedArray is read by all four helpers and recycled only after the last of them.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView, 0, 0);
        readCountAttrs(array);
        readColorAttrs(array);
        // Animation attributes must be stored before orientation ones, because the stroke width
        // there depends on the transition type set here.
        readAnimationAttrs(array);
        readOrientationAttrs(array);
        array.recycle();
    }

    private void readCountAttrs(TypedArray array) {
        int selectedId = array.getResourceId(R.styleable.PageIndicatorView_piv_viewPager, -1);
        boolean autoVisibility = array.getBoolean(R.styleable.PageIndicatorView_piv_autoVisibility, true);
        boolean dynamicCount = array.getBoolean(R.styleable.PageIndicatorView_piv_dynamicCount, false);
        int count = array.getInt(R.styleable.PageIndicatorView_piv_count, -1);
        // A missing count attribute reads as -1 and becomes the default of three items.
        if (count == -1) {
            count = 3;
        }

        // The initial selection is clamped into the item range. A negative value becomes 0, and
        // with count 3 a value of 5 becomes 2. When count is 0 or less, no upper clamp applies.
        int position = array.getInt(R.styleable.PageIndicatorView_piv_select, 0);
        if (position >= 0) {
            if (count > 0) {
                int lastIndex = count - 1;
                if (position > lastIndex) {
                    position = lastIndex;
                }
            }
        } else {
            position = 0;
        }

        config.setSelectedIndex(selectedId);
        config.setEnabled(autoVisibility);
        config.setLooping(dynamicCount);
        config.setRepeatMode(count);
        // All three position slots start at the same index, so the drawer first sees a single
        // selected item.
        config.setViewportWidth(position);
        config.setViewportHeight(position);
        config.setSpeed(position);
    }

    private void readColorAttrs(TypedArray array) {
        // The default unselected colour is a translucent white and the selected one an opaque
        // white. They are stored through setPaddingEnd and setPaddingStart.
        int unselectedColor = array.getColor(R.styleable.PageIndicatorView_piv_unselectedColor, Color.parseColor("#33ffffff"));
        int selectedColor = array.getColor(R.styleable.PageIndicatorView_piv_selectedColor, Color.parseColor("#ffffff"));

        config.setPaddingEnd(unselectedColor);
        config.setPaddingStart(selectedColor);
    }

    private void readAnimationAttrs(TypedArray array) {
        boolean animate = array.getBoolean(R.styleable.PageIndicatorView_piv_interactiveAnimation, false);
        // The animation duration defaults to 350 and a negative value becomes 0. The idle duration
        // below defaults to 3000 and is not clamped.
        long duration = array.getInt(R.styleable.PageIndicatorView_piv_animationDuration, 350);
        if (duration < 0) {
            duration = 0;
        }

        int animationTypeVal = array.getInt(R.styleable.PageIndicatorView_piv_animationType, AnimationType.NONE.ordinal());
        AnimationType animationType = parseAnimationType(animationTypeVal);

        int rtlModeVal = array.getInt(R.styleable.PageIndicatorView_piv_rtl_mode, ToggleState.Off.ordinal());
        ToggleState rtlMode = parseRtlMode(rtlModeVal);

        boolean fadeOnIdle = array.getBoolean(R.styleable.PageIndicatorView_piv_fadeOnIdle, false);
        long idleDuration = array.getInt(R.styleable.PageIndicatorView_piv_idleDuration, 3000);

        config.setTimestamp(duration);
        config.setAutoPlay(animate);
        config.setTransition(animationType);
        config.setMode(rtlMode);
        config.setMuted(fadeOnIdle);
        config.setDuration(idleDuration);
    }

    /**
     * Maps attribute values 0 to 9 to the animation types in the order listed; any other value
     * falls back to NONE.
     */
    private AnimationType parseAnimationType(int index) {
        switch (index) {
            case 0:
                return AnimationType.NONE;
            case 1:
                return AnimationType.COLOR;
            case 2:
                return AnimationType.SCALE;
            case 3:
                return AnimationType.WORM;
            case 4:
                return AnimationType.SLIDE;
            case 5:
                return AnimationType.FILL;
            case 6:
                return AnimationType.THIN_WORM;
            case 7:
                return AnimationType.DROP;
            case 8:
                return AnimationType.SWAP;
            case 9:
                return AnimationType.SCALE_DOWN;
            default:
                return AnimationType.NONE;
        }
    }

    /**
     * Value 0 gives On and 1 gives Off; 2 and any other value give Auto.
     */
    private ToggleState parseRtlMode(int index) {
        switch (index) {
            case 0:
                return ToggleState.On;
            case 1:
                return ToggleState.Off;
            case 2:
                return ToggleState.Auto;
            default:
                return ToggleState.Auto;
        }
    }

    private void readOrientationAttrs(TypedArray array) {
        int orientationVal = array.getInt(R.styleable.PageIndicatorView_piv_orientation, Orientation.HORIZONTAL.ordinal());
        // Only 0 means horizontal; every other value is treated as vertical.
        Orientation orientation = orientationVal == 0 ? Orientation.HORIZONTAL : Orientation.VERTICAL;

        // The radius and padding default to 6 and 8 dp, and negative values are raised to zero.
        int radius = (int) array.getDimension(R.styleable.PageIndicatorView_piv_radius, DensityUtils.dp(6));
        if (radius < 0) {
            radius = 0;
        }

        int padding = (int) array.getDimension(R.styleable.PageIndicatorView_piv_padding, DensityUtils.dp(8));
        if (padding < 0) {
            padding = 0;
        }

        float scaleFactor = array.getFloat(R.styleable.PageIndicatorView_piv_scaleFactor, 0.7f);
        // The scale factor is held between 0.3 and 1, so 0.1 becomes 0.3 and 1.5 becomes 1.
        if (scaleFactor < 0.3f) {
            scaleFactor = 0.3f;
        } else if (scaleFactor > 1) {
            scaleFactor = 1;
        }

        int strokeWidth = (int) array.getDimension(R.styleable.PageIndicatorView_piv_strokeWidth, DensityUtils.dp(1));
        // The stroke is capped at the radius, so stroke 10 with radius 6 gives 6. It is kept only
        // for the FILL transition, and every other type stores 0.
        strokeWidth = strokeWidth <= radius ? strokeWidth : radius;
        strokeWidth = config.getTransition() == AnimationType.FILL ? strokeWidth : 0;

        config.setMarginLeft(radius);
        config.setOrientation(orientation);
        config.setMarginTop(padding);
        config.setScale(scaleFactor);
        config.setPaddingBottom(strokeWidth);
    }
}
