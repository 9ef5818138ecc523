/*
 * Opens an external view of the luck-today page in whatever app handles the URL. It substitutes
 * the given adid into a URL template from remote config and logs the result when logging is
 * enabled.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.zalsatix.aos.biz.base.AppConfig;

public abstract class LuckTodayHelper {

    public static void openLuckToday(Activity activity, String adid) {

        // String.format puts adid into the remote-config URL template.
        String formUrl = String.format(RemoteConfigLoader.getServiceRemoteConfig().tenqubeLuckToday.url, adid);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(formUrl));
        // With no app to handle ACTION_VIEW for this URL, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(intent);

        if (AppConfig.loggable) {
            Log.e(AppConfig.appNameUpper, "LuckTodayHelper -> open -> { adid: " + adid + ",  formUrl: " + formUrl + " }");
        }

    }

}
