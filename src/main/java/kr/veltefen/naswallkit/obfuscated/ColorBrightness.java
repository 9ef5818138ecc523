/*
 * Classifies a packed color as dark when its computed luminance is below 0.5.
 */
package kr.veltefen.naswallkit.obfuscated;

import android.graphics.Color;
import android.os.Build;

import androidx.core.graphics.ColorUtils;

public abstract class ColorBrightness {
    public static final boolean isDarkColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) return ColorUtils.calculateLuminance(color) < 0.5;

        final double darkThreshold = 0.5;

        // The pre-O fallback weights raw channel fractions without gamma correction, so it can
        // disagree with calculateLuminance near 0.5. For example, pure red scores 0.2126 (dark)
        // and pure green 0.7152 (not dark).
        double r = Color.red(color) / 255.0;
        double g = Color.green(color) / 255.0;
        double b = Color.blue(color) / 255.0;

        // Weighted channel sum; below one half counts as dark.
        double luminance = b * 0.0722 + (g * 0.7152 + r * 0.2126);
        return luminance < darkThreshold;
    }
}
