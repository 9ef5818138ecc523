/*
 * Network names as the server spells them; from() gives null otherwise.
 */
package com.zenrovel.adcash.biz.entity.app

enum class AdsNetworkName(val value: String) {
    IGAWORKS("igaworks");

    companion object {
        fun from(value: String) = entries.firstOrNull { it.value == value }
    }
}
