/*
 * Supplies a ShapeDrawable with a diagonal linear gradient from the top-left to the bottom-right
 * corner, using the theme's mission pack colors and stops.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.ShapeDrawable

internal class MissionPackGradientShaderFactory(private val fragment: BenefitHubFragment) : ShapeDrawable.ShaderFactory() {
    /**
     * ShapeDrawable calls this when its bounds change, so the gradient tracks its size; CLAMP
     * repeats the edge colors beyond the ends.
     */
    override fun resize(width: Int, height: Int): Shader {
        return LinearGradient(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            fragment.buzzAdFeedTheme.missionPackGradientColors,
            fragment.buzzAdFeedTheme.missionPackGradientColorPositions,
            Shader.TileMode.CLAMP
        )
    }
}
