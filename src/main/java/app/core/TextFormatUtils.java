/*
 * Formats numbers and resizes a piece of spannable text.
 */
package app.core;

import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;

public abstract class TextFormatUtils {

    public static String formatCount(int value, String placeholder) {
        if (value >= 0) {
            // Uses the default locale's grouping, so 1234567 becomes "1,234,567" in English.
            // Negative values return the placeholder instead.
            return String.format("%,d", value);
        }
        return placeholder;
    }

    public static void applyAbsoluteSize(Spannable itmeText, String appliedText, int newTextSize) {
        // Only the first match is sized, and appliedText must occur, or start is -1.
        int start = itmeText.toString().indexOf(appliedText);
        itmeText.setSpan(new AbsoluteSizeSpan(newTextSize), start, start + appliedText.length(), 0);
    }
}
