package com.zalsatix.aos.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** What a screen or its dialog shows, as one text (the shown TextViews' texts, a line each). */
public final class ScreenTexts {
    private ScreenTexts() {
    }

    public static boolean shows(Activity activity, String text) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        return texts.toString().contains(text);
    }

    /** The texts of the dialog shown last; "" while none shows. */
    public static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing() || dialog.getWindow() == null) return "";
        StringBuilder texts = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    /** The nearest clickable view around the shown text. */
    public static View clickable(Activity activity, String text) {
        return clickable(activity.getWindow().getDecorView(), text);
    }

    /** The nearest clickable view around the text in the dialog shown last (a dialog's buttons go by their labels). */
    public static View clickableInDialog(String text) {
        return clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    private static View clickable(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View v = view;
            while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
            return v;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
