/*
 * Holds the page index that TutorialAdapter uses as the view type.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.tutorial

internal data class TutorialItem(
    val position: Int,
)
