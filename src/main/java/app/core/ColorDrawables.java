/*
 * Builds color drawables and state-dependent colors for views, either from color resource ids read
 * through the application singleton's resources or from hex strings. The state-list builders add
 * their states in a fixed order because Android picks the first entry whose states match the view.
 * For that reason the empty default entry is added last.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;

import com.zalsatix.aos.biz.base.AppApplication;

public abstract class ColorDrawables {

    /**
     * An unknown id makes getColor throw Resources.NotFoundException.
     */
    private static int resolveColor(int resId) {
        return AppApplication.getInstance().getResources().getColor(resId);
    }

    public static ColorDrawable createColorDrawable(int resId) {
        return new ColorDrawable(AppApplication.getInstance().getResources().getColor(resId));
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
     * IllegalArgumentException for anything it cannot parse.
     */
    public static ColorDrawable createColorDrawableFromHex(String hex) {
        return new ColorDrawable(Color.parseColor(hex));
    }

    /**
     * Both arguments are color resource ids and are resolved here. The enabled entry is listed
     * first, so an enabled view takes enabledColor and any other view falls to the disabled entry.
     */
    public static ColorStateList createColorStateList(int enabledColor, int disabledColor) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled}, // enabled
                new int[]{-android.R.attr.state_enabled}  // disabled
        };

        int[] colors = new int[]{
                resolveColor(enabledColor),  // 활성 상태 색상
                resolveColor(disabledColor)   // 비활성 상태 색상
        };

        return new ColorStateList(states, colors);
    }

    public static StateListDrawable createStateListDrawable(int initialResId, int pressedColor, int disabledColor) {
        StateListDrawable drawable = new StateListDrawable();

        // 눌리거나 포커스 받을 때 상태
        drawable.addState(new int[]{android.R.attr.state_pressed}, createColorDrawable(pressedColor));
        // Pressed and focused are matched before disabled, so a focused view that is also disabled
        // still shows the pressed color.
        drawable.addState(new int[]{android.R.attr.state_focused}, createColorDrawable(pressedColor));

        // 비활성화된 상태
        drawable.addState(new int[]{-android.R.attr.state_enabled}, createColorDrawable(disabledColor));

        // 기본 상태
        drawable.addState(new int[]{}, createColorDrawable(initialResId));

        return drawable;
    }

    /**
     * Uses the same state order as createStateListDrawable but takes ready-made drawables.
     * pressedDrawable is registered for both pressed and focused, so one instance serves both
     * states.
     */
    public static StateListDrawable createStateListFromDrawables(ColorDrawable initialDrawable, ColorDrawable pressedDrawable, ColorDrawable disabledDrawable) {
        StateListDrawable drawable = new StateListDrawable();

        // 눌리거나 포커스 받을 때 상태
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
        drawable.addState(new int[]{android.R.attr.state_focused}, pressedDrawable);

        // 비활성화된 상태
        drawable.addState(new int[]{-android.R.attr.state_enabled}, disabledDrawable);

        // 기본 상태
        drawable.addState(new int[]{}, initialDrawable);

        return drawable;
    }
}
