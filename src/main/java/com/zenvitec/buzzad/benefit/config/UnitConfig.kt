package com.zenvitec.buzzad.benefit.config

/** The settings of one ad unit. */
interface UnitConfig {
    val unitId: String
}
