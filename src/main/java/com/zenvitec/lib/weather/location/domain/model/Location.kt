package com.zenvitec.lib.weather.location.domain.model

/**
 * A region of the weather server: its name ("city_district") and region code.
 */
data class Location(val name: String, val code: String)
