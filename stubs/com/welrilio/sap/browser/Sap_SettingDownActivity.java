// Stand-in for the notification-bar SDK's download-folder settings screen (outside SDK): a plain screen that lists folders through the app's DirListAdapter.
package com.welrilio.sap.browser;

import android.app.Activity;

public class Sap_SettingDownActivity extends Activity {
}
