package com.ralnezo.sdk;

import android.content.Context;
import android.content.Intent;

import com.ralnezo.sdk.repo.GadRepository;

/**
 * Entry of the Gad offerwall: keeps the media key, the user id and the user's gender and age,
 * and opens the ad list screen with them.
 */
public final class Gad {
    public static final String ACTION_AD_LIST = "com.ralnezo.sdk.AD_LIST";
    private static String mediaKey;
    private static String userId;
    private static String gender;
    private static int age;
    private static final GadRepository repository = new GadRepository();

    private Gad() {
    }

    public static void init(Context context, String mediaKey, String userId) {
        Gad.mediaKey = mediaKey;
        Gad.userId = userId;
        repository.init(context.getApplicationContext(), mediaKey, userId, false);
    }

    public static void setUserInfo(String gender, int age) {
        Gad.gender = gender;
        Gad.age = age;
        repository.setUserInfo(gender, age);
    }

    /** The SDK's one repository, which its screens share. */
    public static GadRepository getRepository() {
        return repository;
    }

    /** Opens the ad list; nothing happens before init gave a media key. */
    public static void showAdList(Context context) {
        if (mediaKey == null) {
            return;
        }
        Intent intent = new Intent(ACTION_AD_LIST).setPackage(context.getPackageName())
                .putExtra("mediaKey", mediaKey).putExtra("userId", userId)
                .putExtra("gender", gender).putExtra("age", age);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
