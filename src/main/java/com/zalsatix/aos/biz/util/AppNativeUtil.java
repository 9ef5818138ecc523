package com.zalsatix.aos.biz.util;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;

public abstract class AppNativeUtil {
    static {
        // Runs once when the class loads, before any call to the native getXAppHash.
        System.loadLibrary("nativeUtil");
    }

    private static String cachedAppHash = null;

    public static String getEncodedAppHash(Context context){
        // An empty or unset cache is recomputed; after an exception the cache stays unset, so the
        // next call tries again.
        if( TextUtils.isEmpty(cachedAppHash) ){
            try {
                cachedAppHash = URLEncoder.encode(getXAppHash(context), "UTF-8").replace(" ", "%20");
            }catch(Exception e){
                return null;
            }
        }
        return cachedAppHash;
    }

    private static native String getXAppHash(Context applicationContext);
}
