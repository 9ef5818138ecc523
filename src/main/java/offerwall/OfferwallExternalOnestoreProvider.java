package offerwall;

import android.content.Context;

import prefs.AppPreferences;

/**
 * One external offerwall provider of OfferwallExternalOnestoreResponse.
 */
public class OfferwallExternalOnestoreProvider {
    public String offerwallKey;
    public String name;
    public int version;

    /** New while the server's version is above the one stored when this provider was last opened. */
    public boolean isNew(Context context) {
        return offerwallKey != null && version > AppPreferences.getInstance(context).getOfferwallVersion(offerwallKey);
    }
}
