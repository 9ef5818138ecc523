/*
 * Row model for a list that either wraps a Join, taking its advertisement's title with an empty
 * subtitle, or holds a plain title with a date as the subtitle.
 */
package com.ralnezo.sdk.ui.fragment;

import com.ralnezo.sdk.model.Join;

public final class JoinItem {
    public Join join;
    public final String title;
    public final String subtitle;

    public JoinItem(Join join) {
        this.join = join;
        title = join.getAdvertisement().getTitle();
        subtitle = "";
    }

    /**
     * The join field stays null for rows built this way.
     */
    public JoinItem(String title, String date) {
        this.title = title;
        subtitle = date;
    }

    @Override
    public final String toString() {
        return title;
    }
}
