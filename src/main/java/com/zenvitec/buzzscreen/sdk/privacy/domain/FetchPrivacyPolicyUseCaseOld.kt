/*
 * Wraps the callback-based PrivacyPolicyApi call in a Single that emits a PrivacyPolicyOld built
 * from the four success-callback values.
 */
package com.zenvitec.buzzscreen.sdk.privacy.domain

import android.content.Context

import com.zenvitec.buzzscreen.sdk.privacy.PrivacyPolicyApi

import javax.inject.Inject

import io.reactivex.Single

internal class FetchPrivacyPolicyUseCaseOld @Inject constructor(
    private val context: Context
) {

    /**
     * Inside Single.create, the API call starts anew on each subscription. Because onFail carries
     * no detail, failure surfaces as a bare IllegalStateException with no message.
     */
    fun execute() = Single.create<PrivacyPolicyOld> {
        PrivacyPolicyApi.callPrivacyPolicy(context, object : PrivacyPolicyApi.PrivacyPolicyResponseListener {
            override fun onSuccess(required: Boolean, title: String, content: String, consent: String) {
                it.onSuccess(PrivacyPolicyOld(required, title, content, consent))
            }

            override fun onFail() {
                it.onError(IllegalStateException())
            }
        })
    }
}
