package com.brabelor.lib;

import com.brabelor.http.api.AdItem;

/** What the list's rows ask of their screen. */
public interface HolderInterface {
    /** Opens a detail page (an ad's, or the customer service's with ad number 0). */
    void startDetailWeb(String url, int adNo);

    /** Takes part in a CPI ad that can't be applied for through its detail page. */
    void setCpi(AdItem item);
}
