package com.zalsatix.library.support.util;

import android.content.Context;

/** Looks resources up by name. */
public final class ResourceUtil {

    private ResourceUtil() {
    }

    /** The id of the app's drawable with this name; 0 when there is none. */
    public static int getDrawableResourceID(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
