package com.zenvitec.buzzscreen.sdk.privacy;

import android.app.AlertDialog;
import android.content.Context;

import com.zenvitec.buzzscreen.sdk.R;

/** Asks the user to confirm withdrawing the privacy consent; isRevoked tells the answer once it is dismissed. */
public class PrivacyRevokeConsentDialog extends AlertDialog {
    private boolean revoked;

    public PrivacyRevokeConsentDialog(Context context) {
        super(context);
        setMessage(context.getString(R.string.buzzscreen_privacy_revoke_message));
        setButton(BUTTON_POSITIVE, context.getString(R.string.buzzscreen_privacy_revoke), (dialog, which) -> revoked = true);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> revoked = false);
    }

    public boolean isRevoked() {
        return revoked;
    }
}
