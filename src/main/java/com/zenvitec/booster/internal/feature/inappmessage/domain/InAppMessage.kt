package com.zenvitec.booster.internal.feature.inappmessage.domain

import java.io.Serializable

/** A message the booster shows over the host app: its image and title, and the config page a tap opens. */
data class InAppMessage(
    val id: String,
    val imageUrl: String?,
    val title: String?,
    val pageId: String?,
) : Serializable
