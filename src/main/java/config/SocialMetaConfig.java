package config;

import android.net.Uri;
import android.text.TextUtils;

import com.google.firebase.dynamiclinks.DynamicLink;

/** The dynamic-link section of the invite config; the defaults are the values the app ships with. */
public class SocialMetaConfig {
    public String googlePackageName = "com.zalsatix.aos";
    public String appleBundleName = "";
    public String appleStoreID = "";
    public int forcedRedirectEnabled = 1;
    public String socialTitle = "";
    public String socialDescription = "";
    public String socialImageLink = "";

    /** The link preview's tags, or null when no title is configured. */
    public DynamicLink.SocialMetaTagParameters getDynamicLinkSocialMetaTagParameters() {
        if (TextUtils.isEmpty(socialTitle)) return null;
        DynamicLink.SocialMetaTagParameters.Builder builder = new DynamicLink.SocialMetaTagParameters.Builder()
                .setTitle(socialTitle)
                .setDescription(socialDescription);
        if (!TextUtils.isEmpty(socialImageLink)) builder.setImageUrl(Uri.parse(socialImageLink));
        return builder.build();
    }
}
