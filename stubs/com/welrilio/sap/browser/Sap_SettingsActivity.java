// Stand-in for the notification-bar SDK's settings screen (outside SDK): a plain screen under its title.
package com.welrilio.sap.browser;

import android.app.Activity;
import android.os.Bundle;

public class Sap_SettingsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("알림바 설정");
    }
}
