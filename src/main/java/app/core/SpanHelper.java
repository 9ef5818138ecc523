package app.core;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalsatix.aos.biz.base.AppApplication;

/**
 * Utility class for applying different styles to spans in text
 */
public abstract class SpanHelper {
    /**
     * Highlight text with color from string resource
     * @param contentRes The content to be highlighted
     * @param keyword The text to highlight
     * @param color The color to apply to the highlighted text
     * @return A styled CharSequence with the highlighted keyword
     */
    public static CharSequence highlightResource(int contentRes, String keyword, int color){
        // contentRes is a string resource ID, resolved through the application instance.
        return highlightColor(AppApplication.getInstance().getString(contentRes), keyword, color);
    }

    /**
     * Highlight text with specified color
     * @param content The content to be highlighted
     * @param keyword The text to highlight
     * @param color The color to apply to the highlighted text
     * @return A styled CharSequence with the highlighted keyword
     */
    public static CharSequence highlightColor(String content, String keyword, int color) {
        // Only the first occurrence of keyword is styled, and color is a color resource ID passed
        // to getColor. A keyword not found gives index -1, so setSpan throws, the exception is
        // recorded and the text comes back unstyled.
        SpannableStringBuilder sb = new SpannableStringBuilder(content);
        try {
            // Example: content "Pay 500 now" with keyword "500" spans 4 to 7. EXCLUSIVE_EXCLUSIVE
            // leaves text inserted at either edge unstyled.
            sb.setSpan(new ForegroundColorSpan(AppApplication.getInstance().getResources().getColor(color)), content.indexOf(keyword), content.indexOf(keyword) + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return sb;
    };

    /**
     * Highlight text with specified color, bold style, and custom size
     * @param content The content to be highlighted
     * @param keyword The text to highlight
     * @param color The color to apply to the highlighted text
     * @param size The absolute size in pixels to apply to the highlighted text
     * @return A styled CharSequence with the highlighted keyword
     */
    public static CharSequence highlightColorBoldSize(String content, String keyword, int color, int size) {
        SpannableStringBuilder sb = new SpannableStringBuilder(content);
        try {
            // All three spans share one range, so a missing keyword fails on the first and none
            // are applied. size is in pixels.
            sb.setSpan(new ForegroundColorSpan(AppApplication.getInstance().getResources().getColor(color)), content.indexOf(keyword), content.indexOf(keyword) + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new StyleSpan(Typeface.BOLD), content.indexOf(keyword), content.indexOf(keyword) + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new AbsoluteSizeSpan(size), content.indexOf(keyword), content.indexOf(keyword) + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);

        }
        return sb;
    };

    /**
     * Highlight two different text segments with the same color
     * @param content The content to be highlighted
     * @param keyword1 The first text to highlight
     * @param keyword2 The second text to highlight
     * @param color The color to apply to both highlighted texts
     * @return A styled CharSequence with both highlighted keywords
     */
    public static CharSequence highlightTwoColors(String content, String keyword1, String keyword2, int color) {
        SpannableStringBuilder sb = new SpannableStringBuilder(content);
        try {
            // Each keyword is matched separately. If keyword1 is missing, the exception also skips
            // keyword2, and if both match the same text the spans overlap.
            sb.setSpan(new ForegroundColorSpan(AppApplication.getInstance().getResources().getColor(color)), content.indexOf(keyword1), content.indexOf(keyword1) + keyword1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(AppApplication.getInstance().getResources().getColor(color)), content.indexOf(keyword2), content.indexOf(keyword2) + keyword2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return sb;
    };

    /**
     * Highlight text with specified color and bold style
     * @param content The content to be highlighted
     * @param keyword The text to highlight
     * @param color The color to apply to the highlighted text
     * @return A styled CharSequence with the highlighted keyword in bold
     */
    public static CharSequence highlightColorBold(String content, String keyword, int color) {
        SpannableStringBuilder sb = new SpannableStringBuilder(content);
        try {
            sb.setSpan(new ForegroundColorSpan(AppApplication.getInstance().getResources().getColor(color)), content.indexOf(keyword), content.indexOf(keyword) + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new StyleSpan(Typeface.BOLD), content.indexOf(keyword), content.indexOf(keyword) + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);

        }

        return sb;
    };
}
