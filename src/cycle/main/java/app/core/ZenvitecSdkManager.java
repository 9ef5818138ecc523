package app.core;

import android.app.Activity;
import android.content.Intent;

import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase;
import com.zenvitec.buzzad.benefit.core.models.UserProfileInternal;
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubActivity;

import prefs.AppPreferences;

/**
 * The app's calls into the benefit SDK that the Application set up: the signed-in user's log-in,
 * and its benefit hub.
 */
public class ZenvitecSdkManager {

    /** Gives the SDK the signed-in user, which starts their ad session. */
    public static void loginZenvitec(Activity activity) {
        String userId = AppPreferences.getInstance(activity).getUserId();
        BuzzAdBenefitBase.getInstance().getCore().updateUserProfileAndSession(new UserProfileInternal(userId, null, null), null);
    }

    public static void showBuzzBenefitHub(Activity activity) {
        activity.startActivity(new Intent(activity, BenefitHubActivity.class));
    }
}
