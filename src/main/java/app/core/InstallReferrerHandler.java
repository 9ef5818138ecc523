/*
 * Records where an install came from and builds invite links that carry matching tags.
 * startReferrerCheck connects to the Play Install Referrer service only while no install timestamp
 * is stored. When setup succeeds, the referrer string is read, the install time is saved and
 * parseReferrer copies the UTM fields into AppPreferences, deriving an invite or recommend user id
 * from the content field. shareInvite works the other way: it builds a Firebase short dynamic link
 * tagged with source "zzal", medium "recommend" and the user's id as content, then hands the share
 * text to a chooser.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.zalsatix.aos.biz.base.AppConfig;
import config.SocialMetaConfig;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import prefs.AppPreferences;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class InstallReferrerHandler implements InstallReferrerStateListener {
    private static final String TAG = "j0";
    /**
     * Built in the constructor and read again inside the setup callback, because startConnection
     * is given this handler as its listener.
     */
    private InstallReferrerClient referrerClient;
    private Context context;

    public InstallReferrerHandler(Context context) {
        this.context = context;
        referrerClient = InstallReferrerClient.newBuilder(context).build();
    }

    /**
     * The stored install timestamp acts as a done flag. It is written only after a successful read
     * in onInstallReferrerSetupFinished, so a failed or unavailable connection leaves it at 0 and
     * the check runs again on the next call.
     */
    public void startReferrerCheck() {
        long installTimestamp = AppPreferences.getInstance(context).getInstallTimestamp();
        if (0 == installTimestamp) {
            // Connect only while no install timestamp has been stored
            referrerClient.startConnection(this);
        }

        if (AppConfig.loggable)
            Log.d(TAG, "init { installTimestamp:" + installTimestamp + " }");
    }

    public void cleanup() {

    }

    /**
     * Turns the raw referrer query string into key/value pairs and saves the five UTM fields it
     * recognises. An empty or null string does nothing.
     */
    private void parseReferrer(String refer) {
        if (!TextUtils.isEmpty(refer)) {

            Map<String,String> referrerMap = new HashMap<>();
            try {
                // use java.net.URLDecoder;
                String decodeData = URLDecoder.decode(refer, "UTF-8");
                String [] paramArr = decodeData.split("&");
                for (String param : paramArr) {
                    // For example "utm_source=zzal" gives two parts, and "utm_term=" gives one
                    // part because split drops trailing empty strings, so it is stored as "". A
                    // piece with two "=" signs gives three parts and is skipped.
                    String [] array = param.split("=");
                    if (array.length == 2) {
                        String key = array[0]; // ex. utm_source
                        String value = array[1];
                        referrerMap.put(key, value);
                    }else if (array.length == 1) {
                        String key = array[0]; // ex. utm_source
                        referrerMap.put(key, "");
                    }
                }
            } catch (Exception e) {
                // Any decode failure abandons the whole referrer, and nothing is saved.
                e.printStackTrace();
                return;
            }

            if (referrerMap.size() > 0) {
                for (String key : referrerMap.keySet()) {
                    // Keys match case-insensitively. Unknown keys are only logged, and a repeated
                    // key keeps the last value because the map overwrites it.
                    if (key.equalsIgnoreCase("utm_source")) {
                        AppPreferences.getInstance(context).setUtmSource(referrerMap.get(key));
                    } else if (key.equalsIgnoreCase("utm_medium")) {
                        AppPreferences.getInstance(context).setUtmMedium(referrerMap.get(key));
                    } else if (key.equalsIgnoreCase("utm_term")) {
                        AppPreferences.getInstance(context).setUtmTerm(referrerMap.get(key));
                    } else if (key.equalsIgnoreCase("utm_content")) {
                        AppPreferences.getInstance(context).setUtmContent(referrerMap.get(key));
                    } else if (key.equalsIgnoreCase("utm_campaign")) {
                        AppPreferences.getInstance(context).setUtmCampaign(referrerMap.get(key));
                    }

                    if (AppConfig.loggable)
                        Log.d(TAG, "InstallReferrerClient -> checkReferrer -> { key:" + key + ", value:" + referrerMap.get(key) + " }");
                }

                // If source, medium, and content parameters can be parsed, parse the value stored in the content value
                String param_source = AppPreferences.getInstance(context).getUtmSource();
                String param_medium = AppPreferences.getInstance(context).getUtmMedium();
                String param_content = AppPreferences.getInstance(context).getUtmContent();

                // The values are read back from preferences rather than from the map. A field
                // missing from this referrer therefore counts with whatever was stored before, and
                // all three must be non-empty with the source equal to "zzal".
                if (!TextUtils.isEmpty(param_source) && !TextUtils.isEmpty(param_medium) && !TextUtils.isEmpty(param_content) && param_source.equalsIgnoreCase("zzal")) {
                    // content into userId
                    if (param_medium.equalsIgnoreCase("invite")) {
                        try {
                            // utm_content is decoded a second time here, on top of the decode
                            // applied to the whole string.
                            String username = URLDecoder.decode(param_content, "UTF-8");
                            AppPreferences.getInstance(context).setInviteUserId(username);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    // These checks are independent, but a medium can equal only one of the two
                    // words, so at most one user id is saved per call.
                    if (param_medium.equalsIgnoreCase("recommend")) {
                        try {
                            String username = URLDecoder.decode(param_content, "UTF-8");
                            AppPreferences.getInstance(context).setRecommendUserId(username);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // The meaning of each response code is taken from the comments in each case. Only the
        // success case reads details, and any other code is left unhandled.
        switch (responseCode) {
            case 0:
                // The connection has been established.
                if (AppConfig.loggable)
                    Log.d(TAG, "InstallReferrerClient -> Connection established.");

                try {
                    ReferrerDetails response = referrerClient.getInstallReferrer();
                    String referrer = response.getInstallReferrer();
                    // The install time is in seconds, and this is what gets stored as the install
                    // timestamp.
                    long appInstallTime = response.getInstallBeginTimestampSeconds(); // Install time(appInstallTime)

                    // The timestamp is saved before parsing, so a referrer that fails to parse
                    // still stops later checks, unless the reported time is 0.
                    AppPreferences.getInstance(context).setInstallTimestamp(appInstallTime);

                    parseReferrer(referrer);

                } catch (RemoteException e) {
                    if (AppConfig.loggable)
                        Log.e(TAG, "InstallReferrerClient -> Connection established -> RemoteException -> {"+e.getMessage()+"}");
                }
                break;

            case 2:
                // API not available on the current Play Store app.
                if (AppConfig.loggable)
                    Log.e(TAG, "InstallReferrerClient -> API not available on the current Play Store app.");

                break;

            case 1:
                // Connection couldn't be established.
                if (AppConfig.loggable)
                    Log.e(TAG, "InstallReferrerClient -> Connection couldn't be established.");

                break;
        }
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        if (AppConfig.loggable)
            Log.e(TAG, "InstallReferrerClient -> onInstallReferrerServiceDisconnected");
    }

    // Share invite link with friend
    public static void shareInvite(Activity activity, int invitePageType) {
        String userId = AppPreferences.getInstance(activity).getUserId();
        String ownNickname = AppPreferences.getInstance(activity).getNickname();

        // The package names, the App Store id and the redirect flag all come from the invite
        // remote config.
        SocialMetaConfig socialMetaConfig = RemoteConfigLoader.getInviteRemoteConfig().dynamicLink;

        // FDL
        DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(AppConfig.ShareLinks.inviteLink(userId))
                .setDomainUriPrefix(AppConfig.ShareLinks.baseUrl);

        // This is a Play Store listing URL for the configured package, ending in an empty referrer
        // parameter. It is passed to campaignLink together with the UTM values.
        String referer = String.format("https://play.google.com/store/apps/details?id=%s&referrer=", socialMetaConfig.googlePackageName);
        String utm_campaign = getCampaign(invitePageType);
        String shareMessageBefore = getInviteContent(invitePageType);
        String shareTitle = getInviteTitle(invitePageType);

        // The fallback URL carries the same campaign, "zzal" and "recommend" tags and the user id
        // that parseReferrer looks for on the receiving install.
        DynamicLink.AndroidParameters androidParameters = new DynamicLink.AndroidParameters.Builder(socialMetaConfig.googlePackageName)
                .setFallbackUrl(AppConfig.ShareLinks.campaignLink(referer, utm_campaign, "zzal", "recommend", userId))
                .build();
        builder.setAndroidParameters(androidParameters);

        // iOS parameters are added only when an App Store id is configured.
        if (!socialMetaConfig.appleStoreID.isEmpty()) {
            DynamicLink.IosParameters iosParameters = new DynamicLink.IosParameters.Builder(socialMetaConfig.appleBundleName)
                    .setAppStoreId(socialMetaConfig.appleStoreID)
                    .build();
            builder.setIosParameters(iosParameters);
        }

        // Source "zzal" and medium "recommend" match the pair that parseReferrer turns into a
        // recommend user id from the content field.
        DynamicLink.GoogleAnalyticsParameters googleAnalyticsParameters = new DynamicLink.GoogleAnalyticsParameters.Builder()
                .setCampaign(utm_campaign)
                .setSource("zzal")
                .setMedium("recommend")
                .setContent(userId)
                .build();
        builder.setGoogleAnalyticsParameters(googleAnalyticsParameters);

        // The config stores the redirect flag as an int, and only the value 1 enables it.
        DynamicLink.NavigationInfoParameters navigationInfoParameters = new DynamicLink.NavigationInfoParameters.Builder()
                .setForcedRedirectEnabled(socialMetaConfig.forcedRedirectEnabled == 1)
                .build();
        builder.setNavigationInfoParameters(navigationInfoParameters);

        DynamicLink.SocialMetaTagParameters socialMetaTagParameters = socialMetaConfig.getDynamicLinkSocialMetaTagParameters();
        if (socialMetaTagParameters != null) {
            builder.setSocialMetaTagParameters(socialMetaTagParameters);
        }

        // BUILD
        builder.buildShortDynamicLink().addOnSuccessListener((shortDynamicLink) -> {
            // Runs only when the short link is built. The nickname and texts were captured before
            // the asynchronous build started.
            onShortLinkReady(
                    activity,
                    ownNickname,
                    shareMessageBefore,
                    shareTitle,
                    shortDynamicLink
            );
        });
    }

    private static void onShortLinkReady(Activity activity,
                                         String ownNickname,
                                         String shareMessageBefore,
                                         String shareTitle,
                                         ShortDynamicLink dynamicLink) {

        sendShareIntent(
                activity,
                ownNickname,
                shareMessageBefore,
                shareTitle,
                dynamicLink.getShortLink().toString()
        );
    }


    /**
     * Type 2 maps to "sponsor", type 3 to "snowcoupon", and every other value, including 1, maps
     * to "friend".
     */
    private static String getCampaign(int invitePageType) {
        // ex. campaign "friend, sponsor, snowcoupon"
        String campaign = "friend"; // invitePageType = 1 (default friend)
        if (invitePageType == 1) {
            campaign =  "friend";
        } else if (invitePageType == 2) {
            campaign =  "sponsor";
        } else if (invitePageType == 3) {
            campaign =  "snowcoupon";
        }

        return campaign;
    }

    /**
     * Type 3 reads the config's event section, and any value other than 2 or 3 uses the friend
     * text.
     */
    private static String getInviteContent(int invitePageType) {
        // default friend
        String inviteContent = RemoteConfigLoader.getInviteRemoteConfig().friend.inviteContent;
        if (invitePageType == 1) {
            inviteContent = RemoteConfigLoader.getInviteRemoteConfig().friend.inviteContent;
        } else if (invitePageType == 2) {
            inviteContent = RemoteConfigLoader.getInviteRemoteConfig().sponsor.inviteContent;
        } else if (invitePageType == 3) {
            inviteContent = RemoteConfigLoader.getInviteRemoteConfig().event.inviteContent;
        }

        return inviteContent;
    }

    private static String getInviteTitle(int invitePageType) {
        // default friend
        String inviteTitle = RemoteConfigLoader.getInviteRemoteConfig().friend.inviteWindowTitle;
        if (invitePageType == 1) {
            inviteTitle = RemoteConfigLoader.getInviteRemoteConfig().friend.inviteWindowTitle;
        } else if (invitePageType == 2) {
            inviteTitle = RemoteConfigLoader.getInviteRemoteConfig().sponsor.inviteWindowTitle;
        } else if (invitePageType == 3) {
            inviteTitle = RemoteConfigLoader.getInviteRemoteConfig().event.inviteWindowTitle;
        }

        return inviteTitle;
    }


    /**
     * Fills the placeholders in order. For example "Hi from ##NICK## ##URL##" with nickname "abc"
     * and link "L" becomes "Hi from abc L", and each "##NEWLINE##" becomes a line break.
     */
    private static void sendShareIntent(Activity activity, String ownNickname, String shareMessageBefore, String shareTitle, String shortLink) {
        String shareMessage = shareMessageBefore.replace("##NICK##", ownNickname).replace("##URL##", shortLink).replace("##NEWLINE##", "\n");

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        sendIntent.setType("text/plain");

        // The title is shown on the system chooser rather than on any one target app.
        activity.startActivity(Intent.createChooser(sendIntent, shareTitle));
    }
}
