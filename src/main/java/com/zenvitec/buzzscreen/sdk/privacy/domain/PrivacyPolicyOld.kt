/*
 * Holds the four values from PrivacyPolicyApi's success callback for the older fetch path.
 */
package com.zenvitec.buzzscreen.sdk.privacy.domain

internal data class PrivacyPolicyOld(
    val required: Boolean,
    val title: String,
    val content: String,
    val consent: String
)
