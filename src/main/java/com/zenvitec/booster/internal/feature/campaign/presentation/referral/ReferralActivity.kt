/*
 * Lets a signed-in user enter a friend's referral code and shows the server's answer in the
 * toolbar's text view. On each button press the trimmed code is first verified and, only when
 * valid, authorized for the user. Both requests go through one ReferralServiceImpl, to URLs built
 * from the app key and the user id. Requests run on the io scheduler and are held until onDestroy.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.zenvitec.booster.R
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.AuthorizeReferral
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.VerifyReferral
import com.zenvitec.booster.internal.feature.campaign.infrastructure.service.ReferralServiceImpl
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.booster.internal.library.ui.setToolbarContent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The friend-invitation screen that a banner or entry with the "referral" destination opens: the
 * user enters a friend's code, which is verified, then authorized for the user; the server's
 * message shows under the toolbar.
 */
class ReferralActivity : DestroyableAppCompatActivity() {
    override val buzzBoosterActivityTag: BuzzBoosterActivityTag get() = BuzzBoosterActivityTag.REFERRAL
    override val buzzBoosterPage: Page get() = Page.Referral

    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val messageView = setToolbarContent(getString(R.string.bst_referral_title))
        val component = BuzzBooster.userComponent
        // Without a user there is no id for the URLs, so only the login message shows and no input
        // is added.
        if (component == null) {
            messageView.setText(R.string.bst_login_needed)
            return
        }
        // One referral service for the screen, its ReferralScope.
        val referralService = ReferralServiceImpl(BuzzBooster.getInstance().api)
        val verifyReferral = VerifyReferral(referralService)
        val authorizeReferral = AuthorizeReferral(referralService)
        // Base path apps/<appKey>/users/<userId>/referral; the two steps append /verification and
        // /authorization to it.
        val url = "apps/${BuzzBooster.getInstance().config.appKey}/users/${component.userId}/referral"
        val codeView = EditText(this).apply { setHint(R.string.bst_referral_code_hint) }
        val button = Button(this).apply { setText(R.string.bst_referral_submit) }
        (messageView.parent as ViewGroup).apply {
            addView(codeView)
            // The code field and the button go into the message view's parent, after its existing
            // children.
            addView(button)
        }
        // Each press starts a new chain while earlier ones keep running, and whichever answers
        // last sets the message.
        button.setOnClickListener {
            val code = codeView.text.toString().trim()
            // Held so that onDestroy can cancel a request still in flight; a failure in either
            // request shows one generic error text.
            disposables.add(
                verifyReferral(code, "$url/verification", component.userId)
                    .flatMap {
                        if (it.isValid) {
                            // Only the authorization's message is shown, and isSuccess is not read
                            // here.
                            authorizeReferral(code, "$url/authorization", component.userId).map { result -> result.message.orEmpty() }
                        } else {
                            // An invalid code skips authorization and shows the verification's own
                            // message instead.
                            Single.just(it.message.orEmpty())
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ messageView.text = it }, { messageView.setText(R.string.bst_referral_error) }),
            )
        }
    }

    override fun onDestroy() {
        // Cancels pending requests before the activity's views go away.
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun makeStartActivityIntent(context: Context): Intent = Intent(context, ReferralActivity::class.java)
    }
}
