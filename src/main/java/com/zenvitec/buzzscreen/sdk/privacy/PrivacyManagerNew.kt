/*
 * Implements PrivacyManager by fetching a unit's privacy policy, storing whether it applies, and
 * showing a consent dialog in the device language when it does. obtainConsent shows a waiting
 * spinner, then calls callPrivacyPolicy. On success it either reports DISPENSABLE or opens
 * showConsentDialog, whose dismissal stores the answer in PrivacyPreferenceStore and reports
 * CONSENT or DISSENT. Revoking goes through a separate dialog that clears stored consent. The
 * spinner field is shared across calls, so a second obtainConsent dismisses the first call's
 * spinner.
 */
package com.zenvitec.buzzscreen.sdk.privacy

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.zenvitec.buzzcore.utils.StringUtils
import com.zenvitec.buzzscreen.sdk.BuzzScreen
import com.zenvitec.buzzscreen.sdk.CoreLockerActivity
import com.zenvitec.buzzscreen.sdk.R
import com.zenvitec.buzzscreen.sdk.privacy.domain.FetchPrivacyPolicyUseCase
import com.zenvitec.buzzscreen.sdk.privacy.domain.model.PrivacyPolicy
import com.zenvitec.buzzscreen.sdk.privacy.domain.model.PrivacyPolicyTranslation
import com.zenvitec.lib.BuzzLog
import java.util.HashSet
import java.util.Locale
import javax.inject.Inject
import io.reactivex.disposables.CompositeDisposable

internal class PrivacyManagerNew @Inject constructor(
    private val context: Context,
    private val privacyPreferenceStore: PrivacyPreferenceStore,
    private val fetchPrivacyPolicyUseCase: FetchPrivacyPolicyUseCase,
): PrivacyManager {
    /**
     * Spinner shown by obtainConsent, or null when none is showing. It is kept so that the result
     * callbacks or a later call can dismiss it.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Collects the policy-fetch subscriptions started by callPrivacyPolicy.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Text appended under a third-party heading in the consent dialog when non-empty.
     * obtainConsent checks it to decide whether to fetch third-party policies first.
     */
    private var thirdPartyPoliciesContent: String = ""

    override fun fetchSdkItemPrivacyPolicies(
        context: Context,
        listener: PrivacyManager.OnFetchSdkItemPrivacyPoliciesListener?,
    ) {
        // Fetches nothing and reports null at once, so callers continue straight away.
        listener?.onFetchFinished(null)
    }

    override fun obtainConsent(
        activity: Activity,
        unitId: String,
        listener: PrivacyManager.OnObtainConsentListener,
    ) {
        // A CoreLockerActivity gets no spinner. For any other activity, an earlier spinner is
        // dismissed first so the field tracks only one.
        if (activity !is CoreLockerActivity) {
            dismissProgressDialog()
            // The spinner is not indeterminate and can be cancelled by the user.
            progressDialog = ProgressDialog.show(activity, null, null, false, true)

            progressDialog?.let {
                it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            // Replacing the content view after show swaps the default look for the custom waiting
            // layout on a transparent window.
            progressDialog?.setContentView(R.layout.view_simple_waiting_progress)
        }

        // The fetch uses the injected context, not the activity.
        callPrivacyPolicy(
            context,
            unitId,
            object : PrivacyManager.PrivacyPolicyResponseListener {
                override fun onSuccess(
                    isRequired: Boolean,
                    translation: PrivacyPolicyTranslation,
                ) {
                    dismissProgressDialog()
                    // The spinner is dismissed before this check. If the activity is finishing,
                    // the listener never gets a result.
                    if (activity.isFinishing) {
                        return
                    }

                    if (isRequired) {
                        // Whether or not the third-party text is empty, this ends in
                        // showConsentDialog with the same translation.
                        if (StringUtils.isEmpty(thirdPartyPoliciesContent)) {
                            fetchSdkItemPrivacyPolicies(context, object : PrivacyManager.OnFetchSdkItemPrivacyPoliciesListener {
                                override fun onFetchFinished(thirdPartyPoliciesContent: String?) {
                                    showConsentDialog(activity, translation, listener)
                                }
                            })
                        } else {
                            showConsentDialog(activity, translation, listener)
                        }
                    } else {
                        listener.onResult(PrivacyManager.ObtainState.DISPENSABLE)
                    }
                }

                // Any error from the fetch maps to NETWORK_ERROR, whatever its cause.
                override fun onFail() {
                    dismissProgressDialog()
                    listener.onResult(PrivacyManager.ObtainState.NETWORK_ERROR)
                }
            },
        )
    }

    override fun showRevokeConsentDialog(
        context: Context,
        listener: BuzzScreen.OnConsentRevokeListener,
    ) {
        val revokeConsentDialog = PrivacyRevokeConsentDialog(context)
        // Dismissal is the only exit. isRevoked decides between clearing stored consent with
        // onConsentRevoked, or onCancelledByUser.
        revokeConsentDialog.setOnDismissListener { dialogInterface: DialogInterface? ->
            if (revokeConsentDialog.isRevoked) {
                privacyPreferenceStore.setConsentPrivacyPolicy(false)
                listener.onConsentRevoked()
            } else {
                listener.onCancelledByUser()
            }
        }
        revokeConsentDialog.show()
    }

    override fun onRevokeConsent(context: Context) {
    }

    override fun callPrivacyPolicy(
        context: Context,
        unitId: String,
        listener: PrivacyManager.PrivacyPolicyResponseListener,
    ) {
        // doOnSuccess saves the policy's isRequired flag before the success handler runs. Errors
        // skip it and go straight to onFail.
        fetchPrivacyPolicyUseCase.execute("", unitId)
            .doOnSuccess { privacyPolicy: PrivacyPolicy ->
                privacyPreferenceStore.setUsePrivacyPolicy(privacyPolicy.isRequired())
            }
            .subscribe(
                { privacyPolicy: PrivacyPolicy ->
                    if (privacyPolicy.isRequired()) {
                        BuzzLog.d(TAG, "Consent required")
                        // selectLanguage may return null when neither the device language nor
                        // English is offered.
                        val language = selectLanguage(privacyPolicy.getPrivacyPolicyTranslations().keys.iterator())
                        var privacyPolicyTranslation =
                            privacyPolicy.getPrivacyPolicyTranslations()[language]
                        // A null language or missing entry falls back to empty title, content and
                        // consent texts.
                        if (privacyPolicyTranslation == null) {
                            privacyPolicyTranslation = PrivacyPolicyTranslation("", "", "")
                        }
                        listener.onSuccess(privacyPolicy.isRequired(), privacyPolicyTranslation)
                    } else {
                        BuzzLog.d(TAG, "Consent not required")
                        // obtainConsent shows no dialog in this case, so the translation stays
                        // empty.
                        listener.onSuccess(privacyPolicy.isRequired(), PrivacyPolicyTranslation("", "", ""))
                    }
                },
                { throwable ->
                    listener.onFail()
                }
            )
            .let { disposables.add(it) }
    }

    /**
     * Any exception from dismiss is printed and swallowed. finally clears the field either way, so
     * later calls see no spinner.
     */
    private fun dismissProgressDialog() {
        try {
            progressDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            progressDialog = null
        }
    }

    /**
     * Builds the grant dialog text from the translation's content, adding a heading and the
     * third-party text when that text is present.
     */
    fun showConsentDialog(
        activity: Activity,
        privacyPolicyTranslation: PrivacyPolicyTranslation,
        listener: PrivacyManager.OnObtainConsentListener,
    ) {
        val grantConsentDialog = PrivacyGrantConsentDialog(activity)
        var content = privacyPolicyTranslation.getContent()
        if (!StringUtils.isEmpty(thirdPartyPoliciesContent)) {
            // For example, content "A" with third-party text "B" becomes "A<br><br>Heading<br>B".
            content += String.format(
                "<br><br>%s<br>",
                context.getString(R.string.buzzscreen_privacy_consent_third_party_partners_policies_title),
            )
            content += thirdPartyPoliciesContent
        }
        grantConsentDialog.setTexts(privacyPolicyTranslation.getTitle(), content, privacyPolicyTranslation.getConsent())
        // The answer is read on dismiss. isGranted is stored as the consent flag and sent as
        // CONSENT or DISSENT.
        grantConsentDialog.setOnDismissListener { dialogInterface: DialogInterface? ->
            val isGranted = grantConsentDialog.isGranted
            privacyPreferenceStore.setConsentPrivacyPolicy(isGranted)
            listener.onResult(if (isGranted) PrivacyManager.ObtainState.CONSENT else PrivacyManager.ObtainState.DISSENT)
        }
        grantConsentDialog.show()
    }

    // Prefers the device language, then a language starting with it, then English.
    private fun selectLanguage(langs: Iterator<String>): String? {
        // Copied into a set so the checks below are by membership. HashSet order is unspecified,
        // so when several keys share the prefix, which one wins is not fixed.
        val languageSet = HashSet<String>()
        while (langs.hasNext()) {
            languageSet.add(langs.next())
        }

        val language = Locale.getDefault().language
        var lang: String? = if (languageSet.contains(language)) language else null
        if (lang == null) {
            for (l in languageSet) {
                // With device language "pt", keys {"pt-BR","en"} give "pt-BR". Keys {"fr","de"}
                // give null after the English check below.
                if (l.startsWith(language)) {
                    lang = l
                    break
                }
            }
        }
        if (lang == null && languageSet.contains("en")) {
            lang = "en"
        }
        return lang
    }

    companion object {
        const val TAG = "PrivacyManagerNew"
    }
}
