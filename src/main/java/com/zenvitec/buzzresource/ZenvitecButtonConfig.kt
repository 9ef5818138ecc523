/*
 * Holds the button and text colours for the normal, pressed and ripple states plus a corner
 * radius, as values that cannot change after creation. Builder starts every value from the
 * library's colour and dimension resources. Its chained setters can override any of them, and
 * build() copies the current values into a new instance, so one builder can produce several
 * configs.
 */
package com.zenvitec.buzzresource

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * Colours and corner radius for ZenvitecButton. Instances are created only through Builder.
 */
class ZenvitecButtonConfig private constructor(
    @ColorInt val defaultButtonColor: Int,
    @ColorInt val pressedButtonColor: Int,
    @ColorInt val rippleButtonColor: Int,
    @ColorInt val defaultTextColor: Int,
    @ColorInt val pressedTextColor: Int,
    val cornerRadius: Float,
) {
    /**
     * The context is read only by the property initializers and is not kept. All resources are
     * resolved when the Builder is created, not at build().
     */
    class Builder(context: Context) {
        @ColorInt
        private var defaultButtonColor = ContextCompat.getColor(
            context,
            R.color.zenvitec_phantombox_background_overlay_lightest,
        )

        @ColorInt
        private var pressedButtonColor = ContextCompat.getColor(
            context,
            R.color.zenvitec_phantombox_background_overlay_pressed,
        )

        @ColorInt
        private var rippleButtonColor = ContextCompat.getColor(
            context,
            R.color.zenvitec_phantombox_background_overlay_ripple,
        )

        @ColorInt
        private var defaultTextColor = ContextCompat.getColor(
            context,
            R.color.zenvitec_phantombox_text_base,
        )

        /**
         * Uses the same resource as defaultTextColor, so unless pressedTextColor is set, the text
         * keeps one colour when pressed.
         */
        @ColorInt
        private var pressedTextColor = ContextCompat.getColor(
            context,
            R.color.zenvitec_phantombox_text_base,
        )

        /**
         * getDimension returns pixels already scaled for the display, so the value can go straight
         * to GradientDrawable.cornerRadius.
         */
        private var cornerRadius = context.resources.getDimension(R.dimen.zenvitec_phantombox_corner_radius_8)

        fun defaultButtonColor(@ColorInt defaultButtonColor: Int) = apply {
            this.defaultButtonColor = defaultButtonColor
        }

        fun pressedButtonColor(@ColorInt pressedButtonColor: Int) = apply {
            this.pressedButtonColor = pressedButtonColor
        }

        fun rippleButtonColor(@ColorInt rippleButtonColor: Int) = apply {
            this.rippleButtonColor = rippleButtonColor
        }

        fun defaultTextColor(@ColorInt defaultTextColor: Int) = apply {
            this.defaultTextColor = defaultTextColor
        }

        fun pressedTextColor(@ColorInt pressedTextColor: Int) = apply {
            this.pressedTextColor = pressedTextColor
        }

        fun cornerRadius(cornerRadius: Float) = apply {
            this.cornerRadius = cornerRadius
        }

        fun build() = ZenvitecButtonConfig(
            defaultButtonColor = defaultButtonColor,
            pressedButtonColor = pressedButtonColor,
            rippleButtonColor = rippleButtonColor,
            defaultTextColor = defaultTextColor,
            pressedTextColor = pressedTextColor,
            cornerRadius = cornerRadius,
        )
    }
}
