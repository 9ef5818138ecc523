package core;

import android.app.Activity;

import app.core.InstallReferrerHandler;

/** Features the invite screens share: handing the user's invite link to another app. */
public final class AppFeatures {

    private AppFeatures() {
    }

    /**
     * Opens the share sheet with the invite text and the user's dynamic link, as
     * InstallReferrerHandler.shareInvite builds them for the page type (1 the invite screen, 3 the
     * invite coupon screen).
     */
    public static void shareInvite(Activity activity, int source) {
        InstallReferrerHandler.shareInvite(activity, source);
    }
}
