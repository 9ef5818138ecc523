package com.zenvitec.buzzad.benefit.privacy

/** Told the user's answer once the privacy policy consent screen closes. */
interface PrivacyPolicyEventListener {
    fun onUpdated(isGranted: Boolean)
}
