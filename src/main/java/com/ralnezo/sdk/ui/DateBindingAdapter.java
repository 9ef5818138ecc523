package com.ralnezo.sdk.ui;

import android.widget.TextView;

/** Shows a server time ("2024-01-31 12:00:00") as its day, "2024.01.31"; nothing for none. */
public final class DateBindingAdapter {
    private DateBindingAdapter() {
    }

    public static void setDate(TextView view, String time) {
        if (time == null || time.length() < 10) {
            view.setText(time == null ? "" : time);
            return;
        }
        view.setText(time.substring(0, 10).replace('-', '.'));
    }
}
