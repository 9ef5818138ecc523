/*
 * Opens the app information screen through landing code 102501 and checks what it shows and what
 * it opens. The version label must equal AppConfig.appVersion. The licence link must open a screen
 * whose text includes the Apache License. The second test starts a test server and, for each of
 * three term links in turn, clicks the link and takes the next screen. It checks that screen's
 * title and waits until the WebView's loaded data equals that title.
 */
package com.zalsatix.aos.ui.config;

import static com.zalsatix.aos.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import android.widget.TextView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.ui.ScreenTexts;
import com.zalsatix.aos.ui.Screens;
import com.zalsatix.aos.ui.common.TermDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import backend.BackendServer;

/** The app information: its version, the open-source licences and the terms it fetches. */
@RunWith(RobolectricTestRunner.class)
public class ConfigAppInfoActivityTest {
    @Test
    public void showsTheVersionAndTheLicences() throws Exception {
        ConfigAppInfoActivity info = Screens.landing("102501", "");
        assertEquals(AppConfig.appVersion, ((TextView) info.findViewById(R.id.tv_config_app_info_version)).getText().toString());

        info.findViewById(R.id.tv_config_app_info_license).performClick();
        ConfigLicenseInfoActivity licences = Screens.next(info);
        assertTrue(((TextView) licences.findViewById(R.id.tv_license_content)).getText().toString().contains("Apache License"));
    }

    @Test
    public void opensEachOfItsTermsFromTheServer() throws Exception {
        BackendServer server = Backend.start();
        try {
            ConfigAppInfoActivity info = Screens.landing("102501", "");
            // links and titles are paired by index, so adding a term means adding to both arrays
            // in the same order.
            int[] links = {R.id.tv_config_app_info_terms_service_information, R.id.tv_config_app_info_terms_location_information,
                    R.id.tv_config_app_info_terms_privacy_information};
            String[] titles = {"서비스 이용약관", "위치정보 이용약관", "개인정보 처리방침"};
            for (int i = 0; i < links.length; i++) {
                info.findViewById(links[i]).performClick();
                TermDetailActivity terms = Screens.next(info);
                assertTrue(ScreenTexts.shows(terms, titles[i]));
                WebView page = terms.findViewById(R.id.wv_term_detail_content);
                // The term body arrives after a fetch, so the WebView's last loadDataWithBaseURL
                // call is polled until one has happened.
                waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
                assertEquals(titles[i], shadowOf(page).getLastLoadDataWithBaseURL().data);
            }
        } finally {
            // Stopping here, in the finally block, stops the server even when an assertion fails,
            // since this class has no tearDown.
            server.stop();
        }
    }
}
