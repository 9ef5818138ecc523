/*
 * Reads device and environment facts: emulator detection from build properties, Wi-Fi versus
 * mobile connectivity, Google account names, a device identifier with a MAC-address fallback, the
 * Wi-Fi MAC, the carrier name and line number, a formatted domestic phone number, and the
 * foreground process name via reflection. All methods are static and share no state.
 * getDeviceID(Context, boolean) builds on getDeviceID(Context) and getDeviceMacAddress, and
 * getPhoneNumberFormated builds on the private getPhoneNumber. Permission lint checks are
 * suppressed, so callers are expected to hold the permissions each platform call needs.
 */
package com.zalsatix.library.support.util;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class DeviceUtils {

    /**
     * Returns true when build properties look like an emulator: generic fingerprints, SDK product
     * or model names, emulator hardware names, or known emulator markers in the board, bootloader,
     * hardware, product or serial. The checks short-circuit, so later ones run only when earlier
     * ones fail.
     */
    public static boolean checkBasic() {

        boolean result = Build.FINGERPRINT.startsWith("generic")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.toLowerCase().contains("droid4x")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("vbox86")
                || Build.PRODUCT.equals("sdk")
                || Build.PRODUCT.equals("google_sdk")
                || Build.PRODUCT.equals("sdk_x86")
                || Build.PRODUCT.equals("vbox86p")
                || Build.BOARD.toLowerCase().contains("nox")
                || Build.BOOTLOADER.toLowerCase().contains("nox")
                || Build.HARDWARE.toLowerCase().contains("nox")
                || Build.PRODUCT.toLowerCase().contains("nox")
                || Build.SERIAL.toLowerCase().contains("nox");

        if (result) return true;
        // Both brand and device must start with "generic"; one alone is not enough.
        result |= Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic");
        if (result) return true;
        result |= "google_sdk".equals(Build.PRODUCT);
        return result;
    }

    @SuppressLint("MissingPermission")
    public static int getConnectivityType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (wifi.isConnected()) {
            return 1;
        }

        return 0;
    }

    @SuppressLint("MissingPermission")
    public static String getConnectivityTypeName(Context context) {
        // Any result other than Wi-Fi is reported as "mobile", including having no connection.
        return (getConnectivityType(context) == 1) ? "wifi" : "mobile";
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceAccounts(Context context) {
        String list = "";
        AccountManager manager = AccountManager.get(context);
        Account[] accounts = manager.getAccountsByType("com.google");
        for (int i = 0; i < accounts.length; i++) {
            if (i == 0) {
                list = accounts[i].name;
            } else {
                list += "," + accounts[i].name;
            }
        }
        return list;
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceID(@NonNull Context context, boolean isUseMacAddr) {
        String deviceID = getDeviceID(context);
        if (!TextUtils.isEmpty(deviceID)) {
            return deviceID;
        } else if (isUseMacAddr) {
            return (getDeviceMacAddress() + "000000000000000").replaceAll(":", "").substring(0, 15);
        } else {
            return "";
        }
    }

    /**
     * Multi-line summary of build properties, one "name: value" pair per line.
     */
    public static String getDeviceInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("Build.PRODUCT: ").append(Build.PRODUCT).append("\n")
                .append("Build.MANUFACTURER: ").append(Build.MANUFACTURER).append("\n")
                .append("Build.BRAND: ").append(Build.BRAND).append("\n")
                .append("Build.DEVICE: ").append(Build.DEVICE).append("\n")
                .append("Build.MODEL: ").append(Build.MODEL).append("\n")
                .append("Build.HARDWARE: ").append(Build.HARDWARE).append("\n")
                .append("Build.FINGERPRINT: ").append(Build.FINGERPRINT);
        return sb.toString();

    }

    /**
     * Hex MAC of the interface named wlan0, in upper case with colon separators, such as
     * "AA:BB:CC:DD:EE:FF". Returns "" when no such interface exists, when it reports no hardware
     * address, or when enumeration throws.
     */
    public static String getDeviceMacAddress() {
        StringBuilder sb = new StringBuilder();
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface iterator : interfaces) {
                if (iterator.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = iterator.getHardwareAddress();
                    if (macBytes != null && macBytes.length > 0) {
                        for (byte macByte : macBytes) {
                            sb.append(String.format("%02X:", macByte));
                        }
                        if (sb.length() > 0) {
                            // Drops the trailing colon left by the last "%02X:" append.
                            sb.deleteCharAt(sb.length() - 1);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    @SuppressLint("MissingPermission")
    public static String getPhoneNetworkOperatorName(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getNetworkOperatorName();
    }

    @SuppressLint("MissingPermission")
    private static String getPhoneNumber(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getLine1Number();
    }

    /**
     * Normalizes the line number to a domestic form with a leading 0. After KR-region formatting,
     * a number starting with "+" keeps the text from the first "10" at index 2 or later and gets a
     * 0 prefix, so a form such as "+82 10-1234-5678" becomes "010-1234-5678". If no such "10"
     * exists, the result is "". A number that starts with "10" just gains the leading 0.
     */
    public static String getPhoneNumberFormated(@NonNull Context context, boolean insertDash) {

        String phoneNumber = getPhoneNumber(context);
        if (!TextUtils.isEmpty(phoneNumber)) {

            phoneNumber = PhoneNumberUtils.formatNumber(phoneNumber, "KR");
            if (phoneNumber == null) return "";

            if (phoneNumber.startsWith("+")) {
                try {
                    // Searching from index 2 ignores a "10" directly after the plus sign.
                    int idx = phoneNumber.indexOf("10", 2);
                    if (idx > -1) {
                        phoneNumber = "0" + phoneNumber.substring(phoneNumber.indexOf("10", 2));
                    } else {
                        phoneNumber = "";

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    phoneNumber = "";

                }

            } else if (phoneNumber.startsWith("10")) {
                phoneNumber = "0" + phoneNumber;

            }

            // Without dashes, all separators are removed: "010-1234-5678" becomes "01012345678".
            if (!insertDash) {
                phoneNumber = phoneNumber.replaceAll("-", "");
            } else {
                StringBuilder sb = new StringBuilder();

                // Dashes are placed by length alone. An 11-character value splits 3-4-4
                // ("01012345678" becomes "010-1234-5678"), and a 10-character value splits 3-3-4
                // ("0111234567" becomes "011-123-4567"). Any other length, including text that
                // already holds dashes, is kept as is.
                if (phoneNumber.length() == 11) {
                    sb.append(phoneNumber.substring(0, 3));
                    sb.append("-");
                    sb.append(phoneNumber.substring(3, 7));
                    sb.append("-");
                    sb.append(phoneNumber.substring(7, 11));
                } else if (phoneNumber.length() == 10) {
                    sb.append(phoneNumber.substring(0, 3));
                    sb.append("-");
                    sb.append(phoneNumber.substring(3, 6));
                    sb.append("-");
                    sb.append(phoneNumber.substring(6, 10));
                } else {
                    sb.append(phoneNumber);
                }
                phoneNumber = sb.toString();
            }
            return phoneNumber;
        }
        return "";
    }

    @SuppressLint("MissingPermission")
    public static String getTopProcessName(Context context) {
        Field processState = null;
        try {
            processState = ActivityManager.RunningAppProcessInfo.class.getDeclaredField("processState");
        } catch (Exception e) {
            e.printStackTrace();
        }

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> process = activityManager.getRunningAppProcesses();
        if (process != null && process.size() > 0) {
            for (ActivityManager.RunningAppProcessInfo appProcessInfo : process) {
                if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcessInfo.importanceReasonCode == ActivityManager.RunningAppProcessInfo.REASON_UNKNOWN) {
                    Integer pState = null;
                    try {
                        // A failed reflective read leaves pState null, so that process is skipped
                        // and the search goes on.
                        pState = processState.getInt(appProcessInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 2 is the hidden PROCESS_STATE_TOP value
                    if (pState != null && pState == 2) {
                        return appProcessInfo.processName;
                    }
                }
            }
        }
        return "";
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceID(@NonNull Context context) {
        String deviceId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // This logs at error level before every read, not only when the read fails.
            Log.e(DeviceUtils.class.getSimpleName(), "DeviceUtils --> getDeviceID --> telephonyManager.getDeviceId()");
            deviceId = telephonyManager.getDeviceId();
        } catch (Exception e) {
            Log.e(DeviceUtils.class.getSimpleName(), "DeviceUtils --> getDeviceID --> Exception -> " + e.getMessage());
        }

        return deviceId;
    }
}
