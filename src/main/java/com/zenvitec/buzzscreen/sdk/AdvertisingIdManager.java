package com.zenvitec.buzzscreen.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The advertising id sent with rewards: one id made for the install and kept. */
public class AdvertisingIdManager {
    private final SharedPreferences prefs;

    public AdvertisingIdManager(Context context) {
        prefs = context.getSharedPreferences("BuzzScreenAdid", Context.MODE_PRIVATE);
    }

    public String getAdid() {
        String adid = prefs.getString("adid", null);
        if (adid == null) {
            adid = UUID.randomUUID().toString();
            prefs.edit().putString("adid", adid).apply();
        }
        return adid;
    }
}
