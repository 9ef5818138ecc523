/*
 * The three choices that decide how isLightMode resolves the theme.
 */
package com.zenvitec.buzzresource

enum class BuzzBenefitThemeMode {
    LIGHT,
    DARK,
    SYSTEM
}
