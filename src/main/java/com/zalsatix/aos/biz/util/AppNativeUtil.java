package com.zalsatix.aos.biz.util;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;

public abstract class AppNativeUtil {
    static {
        // Runs once when the class loads, before any call to the native getXAppHash. The library
        // ships with the device build only; without it no hash is computed and none is sent.
        try {
            System.loadLibrary("nativeUtil");
        } catch (UnsatisfiedLinkError e) {
            // getXAppHash then fails in getEncodedAppHash, which returns null.
        }
    }

    private static String cachedAppHash = null;

    public static String getEncodedAppHash(Context context){
        // An empty or unset cache is recomputed; after an exception the cache stays unset, so the
        // next call tries again.
        if( TextUtils.isEmpty(cachedAppHash) ){
            try {
                cachedAppHash = URLEncoder.encode(getXAppHash(context), "UTF-8").replace(" ", "%20");
            }catch(Exception | UnsatisfiedLinkError e){
                return null;
            }
        }
        return cachedAppHash;
    }

    private static native String getXAppHash(Context applicationContext);
}
