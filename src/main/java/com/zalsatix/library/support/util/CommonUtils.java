/*
 * Static helpers for the host app: an API-level check for runtime permissions, a manifest metadata
 * lookup, number grouping, string masking, grouping of declared activities by their plain label,
 * and plain-text clipboard writes. Each method stands alone and keeps no state.
 */
package com.zalsatix.library.support.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Map;

public class CommonUtils {

    public static boolean checkNeedRuntimePermission() {
        // Runtime permissions began at API 23 (M), so true means permissions must be requested
        // while the app runs.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Returns the application-level meta-data bundle from the manifest, or null when the lookup
     * throws; it can also be null when the manifest declares none.
     */
    public static Bundle getComponentMetaData(@NonNull Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (Exception ignored) {

        }
        return null;
    }

    public static String getCurrency(String value) {
        final DecimalFormatSymbols sym = new DecimalFormatSymbols();
        sym.setGroupingSeparator(',');
        // The pattern has no fraction digits, so decimals are rounded away: "1234567.8" becomes
        // "1,234,568". Setting the comma explicitly keeps the separator fixed whatever the device
        // locale.
        final DecimalFormat formatter = new DecimalFormat("###,###,###,###");
        formatter.setDecimalFormatSymbols(sym);
        try {
            // Text that does not parse returns an empty string; a null value makes
            // Double.parseDouble throw NullPointerException, which is not caught here.
            return formatter.format(Double.parseDouble(value)).toString();
        } catch (NumberFormatException nfe) {
            return "";
        }
    }

    /**
     * Keeps the first countToNaturalString characters and replaces each remaining one with '*':
     * (3, "abcdef") gives "abc***". Null, or a string no longer than the count, is returned
     * unchanged.
     */
    public static String getMaskedString(int countToNaturalString, String original) {
        if (original != null && original.length() > countToNaturalString) {
            StringBuilder builder = new StringBuilder();
            builder.append(original.substring(0, countToNaturalString));

            int maskStart = countToNaturalString;

            for (int i = maskStart; i < original.length(); i++) {
                builder.append("*");
            }
            return builder.toString();
        }
        return original;
    }


    /**
     * Returns a two-element array: index 0 maps labels without a comma to their ActivityInfo, and
     * index 1 maps labels that contain one. Both entries are null when the package declares no
     * activities, and the whole result is null if the package lookup fails. Activities without a
     * non-localized label are skipped, and a duplicate label keeps the last activity seen.
     */
    public static Object[] loadActivityInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);

            Map<String, ActivityInfo> noCommaActivityInfo = null;
            Map<String, ActivityInfo> hasCommaActivityInfo = null;
            if (packageInfo != null && packageInfo.activities != null && packageInfo.activities.length > 0) {
                noCommaActivityInfo = new HashMap<>();
                hasCommaActivityInfo = new HashMap<>();

                for (ActivityInfo ai : packageInfo.activities) {
                    if (ai.nonLocalizedLabel != null && ai.nonLocalizedLabel.length() > 0) {
                        if (("" + ai.nonLocalizedLabel).indexOf(",") != -1) {
                            hasCommaActivityInfo.put(ai.nonLocalizedLabel + "", ai);
                        } else {
                            noCommaActivityInfo.put(ai.nonLocalizedLabel + "", ai);
                        }
                    }
                }
            }

            return new Object[]{noCommaActivityInfo, hasCommaActivityInfo};

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes txt as plain text with an empty clip label, replacing whatever the primary clip held
     * before.
     */
    public static void setCliipboardData(Context context, String txt) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", txt);
        clipboard.setPrimaryClip(clip);
    }
}
