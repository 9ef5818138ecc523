package com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model

import java.io.Serializable

/** The ad unit of the lucky box; handed to its screen as an intent extra. */
data class LuckyBoxUnit(val unitId: Long) : Serializable
