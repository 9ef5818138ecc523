/*
 * Draws a text view as a rounded button whose background and text colour react to being pressed.
 * Every colour and the corner radius come from the current ZenvitecButtonConfig. applyConfig turns
 * that config into a RippleDrawable background and a ColorStateList text colour. It runs once at
 * construction and again on each assignment of the config. New drawables are built on each run, so
 * none are shared between configs.
 */
package com.zenvitec.buzzresource

import android.annotation.TargetApi
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.StateSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view styled as a button. Its background and text colour switch on the pressed state, and
 * all values come from zenvitecButtonConfig.
 */
open class ZenvitecButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Declared above the init block, so this default config is already set when init calls
     * applyConfig. The default reads its values from the context's resources.
     */
    var zenvitecButtonConfig: ZenvitecButtonConfig = ZenvitecButtonConfig.Builder(context).build()
        set(value) {
            field = value
            applyConfig()
        }

    init {
        applyConfig()
    }

    private fun applyConfig() {
        background = buildBackgroundDrawable(
            zenvitecButtonConfig.defaultButtonColor,
            zenvitecButtonConfig.pressedButtonColor,
            zenvitecButtonConfig.rippleButtonColor,
        )
        setTextColor(
            buildColorStateList(
                zenvitecButtonConfig.defaultTextColor,
                zenvitecButtonConfig.pressedTextColor,
            ),
        )
    }

    private fun buildBackgroundDrawable(@ColorInt defaultColor: Int, @ColorInt pressedColor: Int, @ColorInt rippleColor: Int): Drawable {
        return buildRippleBackgroundDrawable(defaultColor, pressedColor, rippleColor)
    }

    /**
     * Android picks the first state set that matches. A pressed view gets pressedColor, and every
     * other view matches the negative entry, -state_pressed, and gets defaultColor.
     */
    private fun buildColorStateList(@ColorInt defaultColor: Int, @ColorInt pressedColor: Int) =
        ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_pressed),
            ),
            intArrayOf(pressedColor, defaultColor),
        )

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun buildRippleBackgroundDrawable(@ColorInt defaultColor: Int, @ColorInt pressedColor: Int, @ColorInt rippleColor: Int): Drawable {
        val defaultDrawable = GradientDrawable().apply {
            setColor(defaultColor)
            cornerRadius = zenvitecButtonConfig.cornerRadius
        }

        val pressedDrawable = GradientDrawable().apply {
            setColor(pressedColor)
            cornerRadius = zenvitecButtonConfig.cornerRadius
        }

        // The third argument is the ripple mask, which limits where the ripple shows. Giving it
        // the same cornerRadius keeps the ripple inside the rounded outline, while defaultDrawable
        // is the visible content.
        return RippleDrawable(
            ColorStateList.valueOf(rippleColor),
            defaultDrawable,
            pressedDrawable,
        )
    }

    private fun buildStateListBackgroundDrawable(@ColorInt defaultColor: Int, @ColorInt pressedColor: Int): Drawable {
        val defaultDrawable = GradientDrawable().apply {
            setColor(defaultColor)
            cornerRadius = zenvitecButtonConfig.cornerRadius
        }

        val pressedDrawable = GradientDrawable().apply {
            setColor(pressedColor)
            cornerRadius = zenvitecButtonConfig.cornerRadius
        }

        return StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
            addState(StateSet.WILD_CARD, defaultDrawable)
        }
    }
}
