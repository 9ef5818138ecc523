// Stand-in for the Rewardrop offerwall SDK: keeps its app code and user; open starts its (absent) offerwall screen.
package com.rewardrop.offerwall;

import android.app.Activity;
import android.content.Intent;

public final class Rewardrop {
    public static final String ACTION_OPEN = "com.rewardrop.offerwall.OPEN";
    private static String appCode;
    private static UserData user;

    private Rewardrop() {
    }

    public static void init(String appCode) {
        Rewardrop.appCode = appCode;
    }

    public static String getAppCode() {
        return appCode;
    }

    public static void setUser(UserData user) {
        Rewardrop.user = user;
    }

    public static UserData getUser() {
        return user;
    }

    /** The offerwall is the SDK's own screen; it is asked for by its action, as the SDK would start it. */
    public static void open(Activity activity) {
        activity.startActivity(new Intent(ACTION_OPEN).putExtra("appCode", appCode)
                .putExtra("userId", user == null ? null : user.userId));
    }

    public enum Gender {
        NONE, MALE, FEMALE
    }

    public static final class UserData {
        public final String userId;
        public final int age;
        public final Gender gender;

        public UserData(String userId, int age, Gender gender) {
            this.userId = userId;
            this.age = age;
            this.gender = gender;
        }
    }
}
