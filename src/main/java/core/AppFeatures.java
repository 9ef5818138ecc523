package core;

import android.app.Activity;
import android.content.Intent;

import com.zalsatix.aos.biz.base.AppConfig;

import app.core.RemoteConfigLoader;
import config.InviteConfig;
import prefs.AppPreferences;

/** Features the invite screens share: handing the user's invite link to another app. */
public final class AppFeatures {

    private AppFeatures() {
    }

    /**
     * Opens the share sheet with the remote config's invite text and the user's invite link. The
     * link is the same from every screen; source (1 the invite screen, 3 the invite coupon screen)
     * does not change it.
     */
    public static void shareInvite(Activity activity, int source) {
        InviteConfig friend = RemoteConfigLoader.getInviteRemoteConfig().friend;
        String userId = AppPreferences.getInstance(activity).getUserId();
        String link = AppConfig.ShareLinks.inviteLink(userId).toString();

        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, friend.inviteContent + "\n" + link);
        activity.startActivity(Intent.createChooser(send, friend.inviteWindowTitle));
    }
}
