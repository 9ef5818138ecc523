// Stand-in for the notification-bar SDK's slot screen (outside SDK): a tap on a slot of the bar opens it, and it hands the tap to the app's NotibarConfig.
package com.welrilio.sap.launcher;

import android.app.Activity;
import android.os.Bundle;

public class Sap_NotibarActivity extends Activity {
    public static final String EXTRA_SLOT = "sap_notibar_slot";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotibarConfig config = NotibarConfig.load();
        int slot = getIntent().getIntExtra(EXTRA_SLOT, 0);
        if (config == null) {
            finish();
            return;
        }
        String key = "notibar" + slot;
        switch (slot) {
            case 1: config.callNotibar1(this, key); break;
            case 2: config.callNotibar2(this, key); break;
            case 3: config.callNotibar3(this, key); break;
            case 4: config.callNotibar4(this, key); break;
            case 5: config.callNotibar5(this, key); break;
            default: finish();
        }
    }
}
