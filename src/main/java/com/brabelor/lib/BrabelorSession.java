package com.brabelor.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Entry of the Brabelor (AdSync) offerwall: keeps the user's id, gender and age and opens the
 * ad list screen under the given title.
 */
public final class BrabelorSession {
    public static final String ACTION_AD_LIST = "com.brabelor.lib.AD_LIST";
    private static Context appContext;
    private static String userId;
    private static String gender;
    private static int age;

    private BrabelorSession() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setUserId(String userId) {
        BrabelorSession.userId = userId;
    }

    public static void setGender(String gender) {
        BrabelorSession.gender = gender;
    }

    public static void setAge(int age) {
        BrabelorSession.age = age;
    }

    public static void showAdsyncList(Activity activity, String title) {
        activity.startActivity(new Intent(ACTION_AD_LIST).setPackage(activity.getPackageName())
                .putExtra("title", title).putExtra("userId", userId)
                .putExtra("gender", gender).putExtra("age", age));
    }
}
