package com.zenvitec.buzzscreen.sdk.privacy;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;

import com.zenvitec.buzzscreen.sdk.R;

/** Asks the user to consent to the privacy policy; isGranted tells the answer once it is dismissed. */
public class PrivacyGrantConsentDialog extends AlertDialog {
    private boolean granted;

    public PrivacyGrantConsentDialog(Context context) {
        super(context);
        setCancelable(true);
        setButton(BUTTON_NEGATIVE, context.getString(R.string.buzzscreen_privacy_dissent), (dialog, which) -> granted = false);
    }

    public void setTexts(String title, String content, String consent) {
        setTitle(title);
        setMessage(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
        setButton(BUTTON_POSITIVE, consent, (dialog, which) -> granted = true);
    }

    public boolean isGranted() {
        return granted;
    }
}
