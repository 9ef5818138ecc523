/*
 * Feeds InstallReferrerHandler a referrer set through InstallReferrerClient.testReferrer and reads
 * what it stores in AppPreferences. The values are read right after startReferrerCheck returns, so
 * with this referrer the check completes at once.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstallReferrerHandlerTest {

    @After
    public void noReferrer() {
        // testReferrer is static, so it is cleared after the test.
        InstallReferrerClient.testReferrer = null;
    }

    @Test
    public void aRecommendLinkInstallKeepsTheRecommenderOnce() {
        Application app = RuntimeEnvironment.getApplication();
        InstallReferrerClient.testReferrer = new ReferrerDetails(
                "utm_source=zzal&utm_medium=recommend&utm_campaign=friend&utm_content=user77", 1700000000L);
        new InstallReferrerHandler(app).startReferrerCheck();

        AppPreferences prefs = AppPreferences.getInstance(app);
        // utm_content becomes the recommender, utm_campaign the campaign, and the referrer's
        // timestamp the install time.
        assertEquals("user77", prefs.getRecommendUserId());
        assertEquals("friend", prefs.getUtmCampaign());
        assertEquals(1700000000L, prefs.getInstallTimestamp());

        // A second referrer names another recommender and has no campaign.
        InstallReferrerClient.testReferrer = new ReferrerDetails(
                "utm_source=zzal&utm_medium=recommend&utm_content=other", 1800000000L);
        new InstallReferrerHandler(app).startReferrerCheck();
        // The first recommender stays, so a later referrer does not overwrite it.
        assertEquals("user77", prefs.getRecommendUserId());
    }
}
