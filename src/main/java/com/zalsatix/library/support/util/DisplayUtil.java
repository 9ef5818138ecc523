package com.zalsatix.library.support.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.TypedValue;
import android.view.WindowManager;

/** Screen helpers: dp to pixels, the window's size, full brightness for a code to be scanned. */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    /** The pixels of dp on this screen, rounded. */
    public static int getPixel(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static Point getWindowSize(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }

    /** Full brightness for this screen only (a barcode shown to a reader). */
    public static void setScreenBrightness(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        activity.getWindow().setAttributes(params);
    }
}
