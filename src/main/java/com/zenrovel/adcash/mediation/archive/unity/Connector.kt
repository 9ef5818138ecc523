/*
 * Exposes the identifier string "archive.unity" as a compile-time constant.
 */
package com.zenrovel.adcash.mediation.archive.unity

class Connector {
    companion object {
        const val NAME: String = "archive.unity"
    }
}
