/*
 * Click id and landing URL, both empty by default.
 */
package com.zenrovel.cashblock.domain.model.ofw.entity

data class OfwClickData(val clickID: String = "", val landingUrl: String = "")
