/*
 * Checks the two in-app browser screens that landing codes open. The general browser must load the
 * URL it is given and copy it to the clipboard from its more menu. The social browser must load
 * its own fixed page and hand that page to an ACTION_VIEW intent. Both browsers must cancel a
 * certificate error even when the warning's positive button is tapped. Each menu action takes two
 * clicks: the more menu first, then its item.
 */
package com.zalsatix.aos.ui.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The in-app browsers, as landings open them: the page's link can be copied, or opened in the phone's browser. */
@RunWith(RobolectricTestRunner.class)
public class InWebBrowserActivityTest {
    @Test
    public void inAppBrowserLoadsThePageAndCopiesItsLink() throws Exception {
        // Landing code 100101 takes a URL argument, and the last URL the WebView loaded must equal
        // that argument exactly.
        InWebBrowserActivity browser = Screens.landing("100101", "https://event.example/open");
        assertEquals("https://event.example/open", shadowOf((WebView) browser.findViewById(R.id.wv_container)).getLastLoadedUrl());

        browser.findViewById(R.id.ly_more_menu).performClick();
        browser.findViewById(R.id.tv_menu_link_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) browser.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://event.example/open", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void socialBrowserOpensTheCafeInThePhonesBrowser() throws Exception {
        // Code 102701 is given an empty URL, yet the WebView still loads a page, so the expected
        // URL comes from what the screen loaded rather than from the argument.
        InBrowserSocialActivity cafe = Screens.landing("102701", "");
        String page = shadowOf((WebView) cafe.findViewById(R.id.wv_container)).getLastLoadedUrl();
        assertEquals("https://cafe.naver.com/f-e/cafes/29275529/menus/4", page);

        cafe.findViewById(R.id.ly_more_menu).performClick();
        cafe.findViewById(R.id.tv_menu_new_browser).performClick();
        // Robolectric records started activities instead of launching them, so the next recorded
        // one must be the view intent carrying the same URL the WebView loaded.
        Intent opened = shadowOf(cafe).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(page, opened.getDataString());
    }

    @Test
    public void browsersStopAPageWhoseCertificateFailsEvenWhenTheUserAllowsIt() throws Exception {
        List<String> answers = new ArrayList<>();
        for (Activity browser : new Activity[] {Screens.landing("102701", ""), Screens.landing("100101", "https://event.example/open")}) {
            WebView web = browser.findViewById(R.id.wv_container);
            // The client's certificate-error callback is called directly, with a handler that only
            // records which of its two methods runs and with null in place of the error.
            shadowOf(web).getWebViewClient().onReceivedSslError(web, new SslErrorHandler() {
                @Override public void proceed() { answers.add("proceed"); }
                @Override public void cancel() { answers.add("cancel"); }
            }, null);
            // Tapping the dialog's positive button is the user choosing to continue, yet the
            // joined list must still show one cancel per browser and no proceed.
            ShadowDialog.getLatestDialog().findViewById(R.id.alertPositiveButton).performClick();
        }
        assertEquals("[cancel, cancel]", answers.toString());
    }
}
