/*
 * Checks how UserDataWriter stores server responses in AppPreferences. The first test starts with
 * no account info and saves a sign-up response. It expects the user id and auth token to be
 * readable and hasAccountInfo to become true. Saving the same response again with an empty zzalID
 * must count as logged out. The second test saves user settings in which the cpi and cpa
 * notification keys hold opposite values. It checks that each preference takes the value of its
 * own key.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zalsatix.aos.biz.entity.network.response.account.SignUpResponse;
import com.zalsatix.aos.biz.entity.network.response.account.UserInfoResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserDataWriterTest {

    @Test
    public void aSignUpIsKeptInThePreferencesAndCountsAsSignedIn() {
        Application app = RuntimeEnvironment.getApplication();
        // Fails if account data is left over from before the test, which would make the check
        // after saving meaningless.
        assertFalse(UserDataWriter.hasAccountInfo(app));

        SignUpResponse res = new SignUpResponse();
        res.userID = "user1";
        res.zzalID = "zzal1";
        res.authToken = "token1";
        UserDataWriter.saveLoginInfo(app, res);

        assertTrue(UserDataWriter.hasAccountInfo(app));
        AppPreferences prefs = new AppPreferences(app);
        assertEquals("user1", prefs.getUserId());
        assertEquals("token1", prefs.getAuthToken());

        // Only zzalID changes, while userID and authToken stay set. So an empty zzal id alone is
        // enough for isLoggedOut to be true.
        res.zzalID = "";
        UserDataWriter.saveLoginInfo(app, res);
        assertTrue(UserDataWriter.isLoggedOut(app));
    }

    @Test
    public void theServersCpaNotificationSettingIsKeptAsTheCpaOne() {
        Application app = RuntimeEnvironment.getApplication();
        UserInfoResponse res = new UserInfoResponse();
        res.userSettings = new HashMap<>();
        res.userSettings.put("notification_new_advertise_cpi", "false");
        res.userSettings.put("notification_new_advertise_cpa", "true");
        UserDataWriter.saveUserSettings(app, res);

        AppPreferences prefs = new AppPreferences(app);
        assertTrue(prefs.isNotificationNewAdvertiseCpa());
        assertFalse(prefs.isNotificationNewAdvertiseCpi());
    }
}
