package com.zenvitec.buzzscreen.sdk;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/** The device's advertising id and its limit-ad-tracking choice, as Google Play services give them (empty and false without them). */
public class AdvertisingIdManager {
    private final Context context;

    public AdvertisingIdManager(Context context) {
        this.context = context;
    }

    public String getAdid() {
        AdvertisingIdClient.Info info = info();
        return info == null || info.getId() == null ? "" : info.getId();
    }

    public boolean isLimitAdTrackingEnabled() {
        AdvertisingIdClient.Info info = info();
        return info != null && info.isLimitAdTrackingEnabled();
    }

    private AdvertisingIdClient.Info info() {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (Exception e) {
            return null;
        }
    }
}
