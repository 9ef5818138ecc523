package kr.mibemex.offerwall_sdk.util;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The os parameter of the SDK's requests. */
    public static String getOs() {
        return "android";
    }
}
