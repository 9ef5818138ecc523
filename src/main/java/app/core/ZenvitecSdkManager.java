package app.core;

import android.app.Activity;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.models.UserProfileInternal;
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeed;

import prefs.AppPreferences;

/**
 * The app's calls into the benefit SDK that the Application set up: the signed-in user's log-in,
 * and its benefit hub.
 */
public class ZenvitecSdkManager {

    /** Gives the SDK the signed-in user, which starts their ad session. */
    public static void loginZenvitec(Activity activity) {
        AppPreferences prefs = AppPreferences.getInstance(activity);
        BuzzAdBenefitBase.getInstance().getCore().updateUserProfileAndSession(
                new UserProfileInternal(prefs.getUserId(), prefs.getGoogleAdId()), null);
    }

    public static void showBuzzBenefitHub(Activity activity) {
        new BuzzAdFeed.Builder().build().show(activity);
    }
}
