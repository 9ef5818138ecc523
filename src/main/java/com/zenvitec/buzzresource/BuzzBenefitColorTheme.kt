/*
 * Holds one shared theme state for the process, made of a light and a dark primary color and a
 * theme mode, and builds button backgrounds from it. setThemeColors fills both colors from a JSON
 * string, and setThemeMode chooses LIGHT, DARK or SYSTEM. isLightMode turns the mode into a light
 * or dark answer, reading the context's night-mode bits only for SYSTEM. getPrimaryColor,
 * getThemedContext and both background builders depend on that answer. Because the state lives in
 * plain vars of a singleton, a setter call affects only drawables and contexts built after it.
 */
package com.zenvitec.buzzresource

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

import androidx.core.content.ContextCompat

import com.zenvitec.lib.BuzzLog

import org.json.JSONObject

internal object BuzzBenefitColorTheme {
    private const val DEFAULT_PRIMARY_COLOR_HEX_STRING = "#2563EB"

    private const val TAG = "BuzzBenefitColorTheme"

    private var themeMode = BuzzBenefitThemeMode.SYSTEM

    private var primaryColorLight = Color.parseColor(DEFAULT_PRIMARY_COLOR_HEX_STRING)
    /**
     * The dark color equals the light one until setThemeColors supplies a darkPrimary.
     */
    private var primaryColorDark = primaryColorLight

    fun getButtonBackground(context: Context): StateListDrawable {
        val primaryColor = getPrimaryColor(context)

        val overlayColor = ContextCompat.getColor(context, R.color.zenvitec_components_button_pressed_overlay)
        // The pressed color is the overlay resource blended over the primary color by
        // applyOverlay.
        val pressedPrimaryColor = applyOverlay(primaryColor, overlayColor)

        val cornerRadius = context.resources.getDimension(R.dimen.zenvitec_components_button_size_large_radii)
        val stateNormal =
            GradientDrawable().apply {
                setShape(GradientDrawable.RECTANGLE)
                setCornerRadius(cornerRadius)
                setColor(primaryColor)
            }
        val statePressed =
            GradientDrawable().apply {
                setShape(GradientDrawable.RECTANGLE)
                setCornerRadius(cornerRadius)
                setColor(pressedPrimaryColor)
            }

        return StateListDrawable().apply {
            // A StateListDrawable uses the first added state set that matches, so the pressed
            // entry must come before the empty catch-all set, which matches every state.
            addState(intArrayOf(android.R.attr.state_pressed), statePressed)
            addState(intArrayOf(), stateNormal)
        }
    }

    fun getCtaViewBackground(context: Context): StateListDrawable {
        val primaryColor = getPrimaryColor(context)

        val overlayColor = ContextCompat.getColor(context, R.color.zenvitec_benefit_hub_button_pressed_overlay)
        val pressedPrimaryColor = applyOverlay(primaryColor, overlayColor)

        val background = ContextCompat.getColor(context, R.color.zenvitec_benefit_hub_background_default)
        // 0.6 opacity becomes alpha 153 (255 × 0.6), so the primary color is blended at 60% over
        // the background; for example, a red channel of 37 over a background red of 255 gives
        // 0.6×37 + 0.4×255 = 124.
        val alphaApplied = applyAlphaToColor(primaryColor, 0.6f)
        val backgroundColor = applyOverlay(background, alphaApplied)

        val stateNormal =
            GradientDrawable().apply {
                setShape(GradientDrawable.RECTANGLE)
                // A radius far larger than the view gives fully rounded, pill-shaped ends.
                setCornerRadius(1000f)
                setColor(primaryColor)
            }
        val statePressed =
            GradientDrawable().apply {
                setShape(GradientDrawable.RECTANGLE)
                setCornerRadius(1000f)
                setColor(pressedPrimaryColor)
            }
        val stateSelected =
            GradientDrawable().apply {
                setShape(GradientDrawable.RECTANGLE)
                setCornerRadius(1000f)
                setColor(backgroundColor)
            }

        return StateListDrawable().apply {
            // Order sets priority: pressed wins over selected, and a disabled view
            // (-state_enabled) gets the same tinted look as a selected one.
            addState(intArrayOf(android.R.attr.state_pressed), statePressed)
            addState(intArrayOf(android.R.attr.state_selected), stateSelected)
            addState(intArrayOf(-android.R.attr.state_enabled), stateSelected)
            addState(intArrayOf(), stateNormal)
        }
    }

    fun getPrimaryColor(context: Context): Int {
        return if (isLightMode(context)) {
            primaryColorLight
        } else {
            primaryColorDark
        }
    }

    /**
     * Copies the current configuration, clears only the night bits and sets them to NO or YES, so
     * resources resolved through the returned context follow the forced mode even when it differs
     * from the system setting.
     */
    fun getThemedContext(context: Context): Context {
        return if (isLightMode(context)) {
            context.createConfigurationContext(
                Configuration(context.resources.configuration).apply {
                    uiMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
                        Configuration.UI_MODE_NIGHT_NO
                },
            )
        } else {
            context.createConfigurationContext(
                Configuration(context.resources.configuration).apply {
                    uiMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
                        Configuration.UI_MODE_NIGHT_YES
                },
            )
        }
    }

    fun isLightMode(context: Context): Boolean {
        return when (themeMode) {
            BuzzBenefitThemeMode.LIGHT -> true
            BuzzBenefitThemeMode.DARK -> false
            BuzzBenefitThemeMode.SYSTEM -> {
                val nightMode = context.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK
                // Any value other than NIGHT_YES, including UNDEFINED, counts as light.
                nightMode != Configuration.UI_MODE_NIGHT_YES
            }
        }
    }

    /**
     * "lightPrimary" is required and "darkPrimary" is optional; for example,
     * {"lightPrimary":"#FF0000"} sets both colors to red. On any failure (bad JSON, missing key,
     * unparsable color), both colors fall back to the default together, never just one.
     */
    fun setThemeColors(benefitWebThemeColorJsonString: String) {
        BuzzLog.d(TAG, "updateThemeColor 1\n\t$benefitWebThemeColorJsonString")

        var tempPrimaryColorLightHexString = DEFAULT_PRIMARY_COLOR_HEX_STRING
        var tempPrimaryColorDarkHexString = DEFAULT_PRIMARY_COLOR_HEX_STRING
        var hasParseError = true

        try {
            val jsonObject = JSONObject(benefitWebThemeColorJsonString)
            tempPrimaryColorLightHexString = if (jsonObject.has("lightPrimary")) {
                jsonObject.getString("lightPrimary")
            } else {
                throw IllegalArgumentException("lightPrimary is required.")
            }
            tempPrimaryColorDarkHexString = if (jsonObject.has("darkPrimary")) {
                jsonObject.getString("darkPrimary")
            } else {
                tempPrimaryColorLightHexString
            }
            // These calls only validate the strings: parseColor throws IllegalArgumentException on
            // a bad string, which jumps to the catch before hasParseError is cleared.
            Color.parseColor(tempPrimaryColorLightHexString)
            Color.parseColor(tempPrimaryColorDarkHexString)
            hasParseError = false
        } catch (ignore: Exception) {
            tempPrimaryColorLightHexString = DEFAULT_PRIMARY_COLOR_HEX_STRING
            tempPrimaryColorDarkHexString = DEFAULT_PRIMARY_COLOR_HEX_STRING
        }

        if (hasParseError) {
            BuzzLog.e(TAG, "Failed to parse BuzzBenefitWebThemeColor. Use default color.")
        }

        // These calls cannot throw here, because both strings either passed the checks above or
        // were reset to the default.
        primaryColorLight = Color.parseColor(tempPrimaryColorLightHexString)
        primaryColorDark = Color.parseColor(tempPrimaryColorDarkHexString)

        BuzzLog.d(
            TAG,
            "updateThemeColor 2\n" +
                "\tprimaryColorLight: ${primaryColorLight.toHexColor()} ($primaryColorLight)\n" +
                "\tprimaryColorDark: ${primaryColorDark.toHexColor()} ($primaryColorDark)\n",
        )
    }

    /**
     * Takes effect only for later calls that check isLightMode.
     */
    fun setThemeMode(themeMode: BuzzBenefitThemeMode) {
        BuzzLog.d(TAG, "updateThemeMode. old: ${this.themeMode}, new: $themeMode")
        this.themeMode = themeMode
    }

    /**
     * Blends the overlay over the original using the overlay's alpha and ignores the original's
     * alpha, so the result is always opaque. For example, an overlay alpha of 51 (0.2) with a
     * black overlay turns a red channel of 37 into 0.8×37 = 29.6, which toInt truncates to 29.
     */
    private fun applyOverlay(originalColor: Int, overlayColor: Int): Int {
        val alpha = Color.alpha(overlayColor) / 255f
        val overlayRed = Color.red(overlayColor)
        val overlayGreen = Color.green(overlayColor)
        val overlayBlue = Color.blue(overlayColor)

        val originalRed = Color.red(originalColor)
        val originalGreen = Color.green(originalColor)
        val originalBlue = Color.blue(originalColor)

        val blendedRed = (alpha * overlayRed + (1 - alpha) * originalRed).toInt()
        val blendedGreen = (alpha * overlayGreen + (1 - alpha) * originalGreen).toInt()
        val blendedBlue = (alpha * overlayBlue + (1 - alpha) * originalBlue).toInt()

        return Color.rgb(blendedRed, blendedGreen, blendedBlue)
    }

    /**
     * Replaces the alpha byte. Adding works because the masked rgb has a zero top byte, and the
     * result is negative as an Int when alpha is 128 or more.
     */
    private fun applyAlphaToColor(color: Int, opacity: Float): Int {
        val newOpacity = opacity.coerceIn(0f, 1f)
        val a = (255f * newOpacity).toInt() shl 24
        val rgb = 0x00ffffff and color
        return a + rgb
    }

    /**
     * Drops the alpha byte and prints six uppercase hex digits.
     */
    private fun Int.toHexColor(): String {
        return String.format("#%06X", (0xFFFFFF and this))
    }
}
