/*
 * Runs the daily lucky-box page. It reads the unit, feed config and entry point from the launch
 * intent, injects its view-model factory, and then redraws the screen from each view state the
 * view model emits: loading, loaded, error, revival tutorial, after-attendance, interstitial ad
 * and consecutive reward. Taps on the attend button, gift box, skipped days and retry button go to
 * the view model, and its next state drives the layout again. A full-screen overlay view is added
 * to the root and removed again to catch touches while tooltips, toasts or ads are in progress.
 * Three lazily built popups show tutorial tooltips anchored to the progress view and the revival
 * card, and interstitial placements are tried in priority order through interstitialIndex.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.setMargins
import androidx.core.view.setPadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.transition.ChangeBounds
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt
import com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model.LuckyBoxDetail
import com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model.LuckyBoxState
import com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model.LuckyBoxUnit
import com.zenvitec.buzzad.benefit.feed.benefithub.list.viewadapter.DefaultBenefitHubAdViewAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeedTheme
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedThemeManager
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedActivityLuckyBoxBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedLuckyBoxConsecutiveRewardDialogBinding
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponentProvider
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdViewBinder
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult
import com.zenvitec.buzzad.benefit.presentation.video.VideoErrorStatus
import com.zenvitec.buzzad.benefit.presentation.video.VideoEventListener
import com.zenvitec.buzzad.benefit.util.InquiryManager
import com.zenvitec.buzzad.browser.BuzzAdBrowser
import com.zenvitec.buzzbanner.AdError
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerConfig
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerViewWrapper
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerWrapper
import com.zenvitec.buzzsdkmediator.buzzbanner.interstitial.BuzzBannerInterstitialAdLoaderWrapper
import com.zenvitec.buzzsdkmediator.buzzbanner.interstitial.BuzzBannerInterstitialAdTypeWrapper
import com.zenvitec.dagger.base.Injection
import com.zenvitec.lib.BuzzLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject
import com.zenvitec.buzzad.benefit.base.R as BaseR
import com.zenvitec.buzzresource.R as BuzzResourceR

public class LuckyBoxActivity : AppCompatActivity() {
    /**
     * These lateinit fields are assigned in onCreate before the layout is inflated;
     * benefitHubTheme is set inside injectDependencies and is later read by renderError.
     */
    private lateinit var benefitHubTheme: BuzzAdFeedTheme
    private lateinit var luckyBoxFeedConfig: FeedConfig
    private lateinit var entryPoint: EntryPoint

    /**
     * Null until onCreate inflates the layout, and null again after onDestroy; posted callbacks
     * and animation listeners test it before touching views.
     */
    private var viewBinding: ZenvitecFeedActivityLuckyBoxBinding? = null
    /**
     * Throws when read while viewBinding is null, so code that may run after onDestroy has to
     * check viewBinding instead of reading this.
     */
    private val binding
        get() = viewBinding!!

    /** The same binding, in the form the page's coroutines read it. */
    internal fun binding(): ZenvitecFeedActivityLuckyBoxBinding = binding

    /**
     * A transparent, full-size view that callers add as the root's last child so it lies over the
     * content and takes taps during a flow; each flow sets its own click listener, and callers
     * remove the view before adding it so it never has two parents.
     */
    internal val overlayView by
        lazy {
            View(this).apply { layoutParams = ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT) }
        }

    /**
     * The popups have no background drawable and ignore touches, so taps fall through to the
     * overlay view, whose listener decides when they are dismissed.
     */
    private val revivalStatusPopup by
        lazy { PopupWindow(this).apply { setBackgroundDrawable(null); isTouchable = false } }

    private val revivalTutorialPopup by
        lazy { PopupWindow(this).apply { setBackgroundDrawable(null); isTouchable = false } }

    private val consecutiveTutorialPopup by
        lazy { PopupWindow(this).apply { setBackgroundDrawable(null); isTouchable = false } }

    public companion object {
        /**
         * These keys are shared by createIntent and the readers in onCreate; the unit and config
         * travel as Serializable, the entry point as Parcelable.
         */
        private const val EXTRA_LUCKY_BOX_UNIT: String = "com.zenvitec.buzzad.benefit.feed.benefithub.luckybox.EXTRA_LUCKY_BOX_UNIT"
        private const val EXTRA_BENEFIT_HUB_FEED_CONFIG: String =
            "com.zenvitec.buzzad.benefit.feed.benefithub.luckybox.EXTRA_BENEFIT_HUB_FEED_CONFIG"

        private const val EXTRA_ENTRY_POINT: String = "com.zenvitec.buzzad.benefit.feed.benefithub.luckybox.EXTRA_ENTRY_POINT"

        /**
         * luckyBoxUnit may be null; the extra is then absent when read back, and onCreate falls
         * back to LuckyBoxUnit(0) instead of finishing.
         */
        private fun createIntent(
            context: Context,
            luckyBoxUnit: LuckyBoxUnit?,
            benefitHubFeedConfig: FeedConfig,
            entryPoint: EntryPoint,
        ): Intent {
            val intent = Intent(context, LuckyBoxActivity::class.java)
            intent.putExtra(EXTRA_LUCKY_BOX_UNIT, luckyBoxUnit)
            intent.putExtra(EXTRA_BENEFIT_HUB_FEED_CONFIG, benefitHubFeedConfig)
            intent.putExtra(EXTRA_ENTRY_POINT, entryPoint)
            return intent
        }

        /**
         * Public entry point that builds the intent with createIntent and starts it on the given
         * context.
         */
        public fun startActivity(
            context: Context,
            luckyBoxUnit: LuckyBoxUnit?,
            benefitHubFeedConfig: FeedConfig,
            entryPoint: EntryPoint,
        ) {
            context.startActivity(createIntent(context, luckyBoxUnit, benefitHubFeedConfig, entryPoint))
        }
    }

    private val toastShowAnimation: Animation by
        lazy { AnimationUtils.loadAnimation(this, BuzzResourceR.anim.zenvitec_anim_toast_show) }

    /**
     * The hide animation waits 2000 ms after it is started, so a toast stays fully shown for about
     * two seconds after the show animation ends.
     */
    private val toastHideAnimation: Animation by
        lazy {
            AnimationUtils.loadAnimation(this, BuzzResourceR.anim.zenvitec_anim_toast_hide).apply { startOffset = 2000 }
        }

    /**
     * Filled by injectDependencies; onCreate sets its luckyBoxUnitId before the view model is
     * first requested.
     */
    @Inject internal lateinit var viewModelFactory: LuckyBoxActivityViewModelFactory

    internal lateinit var viewModel: LuckyBoxActivityViewModel
    /**
     * Holds one interstitial loader per entry of prioritizedInterstitialAdPlacementIds, in that
     * order, built once on the first Loaded render; interstitialIndex points at the loader being
     * requested now and is reset to 0 for each new ad flow.
     */
    internal val interstitialAds = mutableListOf<BuzzBannerInterstitialAdLoaderWrapper>()
    internal var interstitialIndex: Int = 0

    /**
     * Reports impressions, clicks and participation of the extra-reward CPC banner to the tracker
     * with the ad id and revenue type, using "unknown" when revenueType is null; the reward
     * callbacks do nothing.
     */
    private val nativeAdEventListenerForCpcAdBannerBiEvent =
        object : NativeAdEventListener {
            override fun onImpressed(nativeAd: NativeAd) {
                viewModel.luckyBoxBiEventTracker.sendEvent_LuckyBoxImpression_AdditionalBanner(
                    nativeAd.id.toString(),
                    nativeAd.revenueType ?: "unknown",
                )
            }

            override fun onClicked(nativeAd: NativeAd) {
                viewModel.luckyBoxBiEventTracker.sendEvent_LuckyBoxClick_AdditionalBanner(
                    nativeAd.id.toString(),
                    nativeAd.revenueType ?: "unknown",
                )
            }

            override fun onRewardRequested(nativeAd: NativeAd) {}

            override fun onRewarded(nativeAd: NativeAd, result: RewardResult?) {}

            override fun onParticipated(nativeAd: NativeAd) {
                viewModel.luckyBoxBiEventTracker.sendEvent_LuckyBoxParticipated_AdditionalBanner(
                    nativeAd.id.toString(),
                    nativeAd.revenueType ?: "unknown",
                )
            }
        }

    /**
     * Same reporting as the CPC listener, but for the bonus ad placed in nativeAdView by
     * renderBenefitHubAd.
     */
    private val nativeAdEventListenerForBonusAdBiEvent =
        object : NativeAdEventListener {
            override fun onImpressed(nativeAd: NativeAd) {
                viewModel.luckyBoxBiEventTracker.sendEvent_LuckyBoxImpression_BonusAd(
                    nativeAd.id.toString(),
                    nativeAd.revenueType ?: "unknown",
                )
            }

            override fun onClicked(nativeAd: NativeAd) {
                viewModel.luckyBoxBiEventTracker.sendEvent_LuckyBoxClick_BonusAd(
                    nativeAd.id.toString(),
                    nativeAd.revenueType ?: "unknown",
                )
            }

            override fun onRewardRequested(nativeAd: NativeAd) {}

            override fun onRewarded(nativeAd: NativeAd, result: RewardResult?) {}

            override fun onParticipated(nativeAd: NativeAd) {
                viewModel.luckyBoxBiEventTracker.sendEvent_LuckyBoxParticipated_BonusAd(
                    nativeAd.id.toString(),
                    nativeAd.revenueType ?: "unknown",
                )
            }
        }

    /**
     * Set by registerFinishReceiver and cleared on unregister, so a second unregister call does
     * nothing.
     */
    private var finishReceiver: FinishDuplicateActivityBroadcastReceiver? = null

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun registerFinishReceiver() {
        finishReceiver = FinishDuplicateActivityBroadcastReceiver(this)
        val filter =
            IntentFilter().apply {
                addAction("FINISH_DUPLICATE_ACTIVITY_ACTION")
            }

        // From API 34 the receiver is registered as not exported; older versions use the
        // two-argument form, which takes no export flag.
        if (Build.VERSION.SDK_INT >= UPSIDE_DOWN_CAKE) {
            registerReceiver(finishReceiver, filter, RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(finishReceiver, filter)
        }
    }

    private fun unregisterFinishReceiver() {
        finishReceiver?.let {
            unregisterReceiver(it)
            finishReceiver = null
        }
    }

    /**
     * The explicit package keeps the broadcast inside this app, and it carries this instance's
     * hashCode under BROADCASTING_ACTIVITY_HASH_KEY.
     */
    private fun sendFinishDuplicateBroadcast() {
        val intent =
            Intent("FINISH_DUPLICATE_ACTIVITY_ACTION").apply {
                putExtra("BROADCASTING_ACTIVITY_HASH_KEY", hashCode())
                `package` = packageName
            }
        sendBroadcast(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 중복 실행되는 액티비티가 있다면 먼저 실행되던 액티비티를 종료시키기위해 브로드캐스팅
        sendFinishDuplicateBroadcast()
        // The receiver is registered only after the broadcast has been sent, and it stays
        // registered until onDestroy.
        registerFinishReceiver()

        // A missing or unreadable unit extra does not stop the page: the exception is logged and
        // LuckyBoxUnit(0) is used, which then feeds luckyBoxFeedConfig below.
        val luckyBoxUnit: LuckyBoxUnit =
            try {
                if (Build.VERSION.SDK_INT >= TIRAMISU) {
                    intent.extras!!.getSerializable(EXTRA_LUCKY_BOX_UNIT, LuckyBoxUnit::class.java)!!
                } else {
                    @Suppress("DEPRECATION") intent.getSerializableExtra(EXTRA_LUCKY_BOX_UNIT) as LuckyBoxUnit
                }
            } catch (e: Exception) {
                BuzzLog.e("LuckyBoxActivity", "Failed to get LuckyBoxUnit extra", e)
                LuckyBoxUnit(0)
            }
        // Any failure here ends the page before the layout is inflated: a missing extra, a failed
        // cast, a missing component provider or the check below. viewBinding then stays null and
        // viewModel stays unset.
        try {
            val feedConfig: FeedConfig =
                if (Build.VERSION.SDK_INT >= TIRAMISU) {
                    intent.extras!!.getSerializable(EXTRA_BENEFIT_HUB_FEED_CONFIG, FeedConfig::class.java)!!
                } else {
                    @Suppress("DEPRECATION") intent.getSerializableExtra(EXTRA_BENEFIT_HUB_FEED_CONFIG) as FeedConfig
                }
            // check throws IllegalStateException when injection returns false, and the catch below
            // turns that into finish().
            check(injectDependencies(feedConfig)) { "Failed to inject dependency" }
            // The page's own config is keyed by the lucky-box unit id, not by the incoming config;
            // it goes to the horizontal feed fragment, and its unitId goes to the view-model
            // factory.
            luckyBoxFeedConfig = FeedConfig.Builder(luckyBoxUnit.unitId.toString()).build()

            entryPoint =
                if (Build.VERSION.SDK_INT >= TIRAMISU) {
                    intent.extras!!.getParcelable(EXTRA_ENTRY_POINT, EntryPoint::class.java)!!
                } else {
                    @Suppress("DEPRECATION") intent.extras!!.getParcelable<Parcelable>(EXTRA_ENTRY_POINT)!! as EntryPoint
                }
        } catch (e: Exception) {
            BuzzLog.e("LuckyBoxActivity", "Failed to get extra", e)
            // finish() returns Unit, so this both closes the activity and leaves onCreate.
            return finish()
        }

        viewBinding = ZenvitecFeedActivityLuckyBoxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbarBackButton.setOnClickListener { finish() }

        // Must be assigned before ViewModelProvider.get. When the activity is recreated, the
        // provider returns the existing view model and does not call the factory again.
        viewModelFactory.luckyBoxUnitId = luckyBoxFeedConfig.unitId
        viewModel =
            ViewModelProvider(this, viewModelFactory).get<LuckyBoxActivityViewModel>(LuckyBoxActivityViewModel::class.java)
        viewModel.luckyBoxBiEventTracker.sendEvent_LuckyBoxShow_LuckyBox(entryPoint)

        // Each view state is mapped to a layout change here; the states that need user interaction
        // add the overlay first and remove it once their flow ends.
        viewModel.viewState.observe(this) { viewState ->
            when (viewState) {
                is LuckyBoxActivityViewModel.ViewState.LoadedWithRevivalTutorial -> {
                    showRevivalTutorial(viewState.detail, viewState.ad)
                }
                is LuckyBoxActivityViewModel.ViewState.Loaded -> {
                    renderLoaded(viewState.detail, viewState.ad, viewState.cpcAd)
                    // today is 1-based, so with today = 3 this reads states[2]. A covi video ad is
                    // shown only when today's box is already REWARDED.
                    if (viewState.detail.states[viewState.detail.today.dec()] == LuckyBoxState.REWARDED) {
                        viewState.coviAd?.let { showCoviAd(it) }
                    }
                }
                is LuckyBoxActivityViewModel.ViewState.Error -> {
                    // Once the content has been shown, an error appears as a toast over it; before
                    // that, the full error view replaces the loading view.
                    if (binding.contentView.isVisible) {
                        showErrorToast(viewState.errorType)
                    } else {
                        renderError(viewState.errorType)
                    }
                }
                // A reload started from the error view shows a spinner on its button and disables
                // the button. A reload started from the attend button keeps that button's own
                // spinner. Only other reloads show the full-screen loading view.
                LuckyBoxActivityViewModel.ViewState.Loading -> {
                    if (binding.benefitHubErrorView.root.isVisible) {
                        binding.benefitHubErrorView.buttonLoadingView.isVisible = true
                        binding.benefitHubErrorView.buttonTextView.isInvisible = true
                        binding.benefitHubErrorView.button.isEnabled = false
                    } else if (binding.attendButtonLoadingView.isVisible.not()) {
                        binding.loadingView.isVisible = true
                    }
                }

                is LuckyBoxActivityViewModel.ViewState.ShowInterstitialVideoAd -> {
                    // The overlay blocks taps while the interstitial loads. With no placements the
                    // flow fails at once; otherwise the first loader is requested, and onFailed
                    // walks down the list.
                    overlayView.setOnClickListener {}
                    binding.root.removeView(overlayView)
                    binding.root.addView(overlayView)
                    if (interstitialAds.isEmpty()) {
                        binding.root.removeView(overlayView)
                        showToast(getString(R.string.zenvitec_feed_lucky_box_error_message_try_again))
                        viewModel.onVideoAdError()
                    } else {
                        interstitialIndex = 0
                        interstitialAds[0].requestAd()
                    }
                }

                is LuckyBoxActivityViewModel.ViewState.AfterAttendance -> {
                    animateToAfterAttendLayout(viewState.detail, viewState.coviAd, viewState.cpcAd)
                }

                is LuckyBoxActivityViewModel.ViewState.ShowConsecutiveReward -> {
                    // With a revival text, the overlay blocks taps while the revival toast runs
                    // for about 3 s; after that the overlay is removed and the reward dialog
                    // opens. return@observe skips the direct call below.
                    viewState.luckyBoxDetail.revivalText?.let { revivalText ->
                        overlayView.setOnClickListener {}
                        binding.root.removeView(overlayView)
                        binding.root.addView(overlayView)
                        lifecycleScope.launch {
                            showRevivalToast(revivalText)
                            binding.root.removeView(overlayView)
                            renderConsecutiveReward(viewState.luckyBoxDetail)
                        }
                        return@observe
                    }

                    renderConsecutiveReward(viewState.luckyBoxDetail)
                }
            }
        }

        // A null message is ignored, and an empty message is replaced by the default
        // revival-success text.
        viewModel.revivalToastMessage.observe(this) { message ->
            message ?: return@observe
            lifecycleScope.launch {
                showRevivalToast(message.ifEmpty { getString(R.string.zenvitec_feed_lucky_box_revival_success_toast) })
            }
            // This runs as soon as the coroutine is launched, not when the toast ends, because
            // launch does not suspend this observer.
            viewModel.onShowToast()
        }

        // Updates the hub banner text with the total reward each time the view model publishes a
        // new total.
        viewModel.totalReward.observe(this) { totalReward ->
            binding.toBenefitHubBannerText.text = getString(R.string.zenvitec_feed_lucky_box_total_reward, totalReward)
        }

        // This runs after the observers are attached, so without BuzzBanner the page is set up and
        // then finished.
        if (!BuzzBannerWrapper.isIntegrated()) {
            BuzzLog.w("LuckyBoxActivity", "Finish LuckyBox: BuzzBanner is NOT integrated.")
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterFinishReceiver()
        // Reading these lazy popups builds any that were never shown, then dismisses them so none
        // outlives the window.
        revivalStatusPopup.dismiss()
        revivalTutorialPopup.dismiss()
        consecutiveTutorialPopup.dismiss()

        // viewBinding is null when onCreate finished early, so the banner views are torn down only
        // when the layout exists.
        if (viewBinding != null) {
            binding.buzzBannerViewWrapper.onDestroy()
            binding.buzzBannerH100ViewWrapper.onDestroy()
            viewBinding = null
        }

        interstitialAds.forEach { interstitialAd -> interstitialAd.onDestroy() }
    }

    /**
     * Forwards the pause to both banner views and every interstitial loader.
     */
    override fun onPause() {
        super.onPause()
        binding.buzzBannerViewWrapper.onPause()
        binding.buzzBannerH100ViewWrapper.onPause()
        interstitialAds.forEach { interstitialAd -> interstitialAd.onPause() }
    }

    override fun onResume() {
        super.onResume()
        // If the page comes back while the state is still ShowInterstitialVideoAd, the ad flow
        // counts as failed. whenResumed waits for RESUMED, then removes the overlay and reports
        // the error to the view model.
        if (viewModel.viewState.value is LuckyBoxActivityViewModel.ViewState.ShowInterstitialVideoAd) {
            lifecycleScope.launch {
                whenResumed {
                    binding.root.removeView(overlayView)
                    viewModel.onVideoAdError()
                }
            }
        }
        interstitialAds.forEach { interstitialAd -> interstitialAd.onResume() }
        binding.buzzBannerViewWrapper.onResume()
        binding.buzzBannerH100ViewWrapper.onResume()
    }

    private var revivalShown = false

    /**
     * The revival-show event is sent only on a change from false to true, so repeated
     * onShownRevivalIcon calls report once.
     */
    private fun setRevivalShown(newValue: Boolean) {
        if (revivalShown == newValue) {
            return
        }
        if (newValue) {
            viewModel.luckyBoxBiEventTracker.sendEvent_LuckyBoxRevivalShow_RevivalShow()
        }
        revivalShown = newValue
    }

    /**
     * Returns false when no provider is registered under "BuzzAdBenefit". A value of another type
     * throws ClassCastException, which onCreate catches. On success it injects the fields and
     * loads the theme for the incoming config's unit.
     */
    private fun injectDependencies(feedConfig: FeedConfig): Boolean {
        val componentProvider = Injection.providerMap["BuzzAdBenefit"] as FeedComponentProvider? ?: return false
        componentProvider.getFeedComponent(feedConfig).inject(this)
        benefitHubTheme = FeedThemeManager.get(feedConfig.unitId)
        return true
    }

    /**
     * Shows the after-attendance layout. The opened-box image falls back to a bundled drawable,
     * and the CTA text falls back to a default string when postCtaText is empty.
     */
    private fun renderAfterAttend(cpcAd: NativeAd?, luckyBoxDetail: LuckyBoxDetail) {
        with(binding.afterAttendLayout) { isVisible = true }

        binding.openedGiftBox.setUrl(luckyBoxDetail.postBannerImageUrl, R.drawable.zenvitec_ic_open_present)

        // also returns the non-null ad, so the lambda after ?: is built and invoked only when
        // cpcAd is null, which hides the CPC banner.
        cpcAd?.also { renderCpcAdBannerContainer(it, luckyBoxDetail) } ?: { binding.cpcAdView.isGone = true }()

        binding.todayRewardedPointDescription.text =
            luckyBoxDetail.postCtaText.ifEmpty { getString(R.string.zenvitec_feed_lucky_box_today_rewarded) }
    }

    /**
     * First step of the revival tutorial. The content is rendered without a CPC ad and the first
     * tooltip is shown; a tap on the overlay dismisses it and opens the second tooltip through
     * showRevivalCompleteTooltip.
     */
    private fun showRevivalTutorial(luckyBoxDetail: LuckyBoxDetail, ad: NativeAd?) {
        overlayView.setOnClickListener {
            revivalStatusPopup.dismiss()
            showRevivalCompleteTooltip()
        }
        binding.root.removeView(overlayView)
        binding.root.addView(overlayView)

        renderLoaded(luckyBoxDetail, ad, null)

        binding.revivalStatusCardView.isVisible = true
        binding.revivalStatus.text =
            getString(R.string.zenvitec_feed_lucky_box_revival_status, luckyBoxDetail.revivableCount)

        revivalStatusPopup.apply {
            contentView =
                LinearLayout(this@LuckyBoxActivity).apply {
                    addView(
                        CardView(this@LuckyBoxActivity).apply {
                            radius = 8.toPxFloat(this@LuckyBoxActivity)
                            cardElevation = 4.toPxFloat(this@LuckyBoxActivity)
                            setCardBackgroundColor(
                                ContextCompat.getColor(
                                    this@LuckyBoxActivity,
                                    R.color.zenvitec_benefit_hub_background_default,
                                ),
                            )
                            addView(
                                TextView(this@LuckyBoxActivity).apply {
                                    text = context.getString(R.string.zenvitec_feed_lucky_box_revival_tooltip_1)
                                    elevation = 16.toPxFloat(this@LuckyBoxActivity)
                                    setPadding(8.toPxInt(this@LuckyBoxActivity))
                                },
                            )
                        },
                        LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                            setMargins(4.toPxInt(this@LuckyBoxActivity))
                        },
                    )
                }
        }
        try {
            // Posted so the popup opens after the pending layout pass, when the progress view is
            // attached and firstSkippedDayXOffset can be read.
            binding.luckyBoxProgressView.post {
                revivalStatusPopup.showAsDropDown(
                    binding.luckyBoxProgressView,
                    binding.luckyBoxProgressView.luckyBoxProgressView.firstSkippedDayXOffset,
                    0,
                )
            }
        } catch (e: WindowManager.BadTokenException) {
            revivalStatusPopup.dismiss()
            binding.root.removeView(overlayView)
            viewModel.onViewStateError()
        }
    }

    /**
     * Returns early once an ad view exists, so repeated Loaded states never stack a second ad. A
     * null ad leaves the container as it was.
     */
    private fun renderBenefitHubAd(ad: NativeAd?) {
        if (binding.nativeAdView.childCount > 0) {
            return
        }

        ad ?: return

        val adapter = DefaultBenefitHubAdViewAdapter()
        val adView = adapter.onCreateView(this, binding.nativeAdView)
        // Removing the listener before adding it keeps exactly one registration when the same ad
        // is bound again.
        ad.removeNativeAdEventListener(nativeAdEventListenerForBonusAdBiEvent)
        ad.addNativeAdEventListener(nativeAdEventListenerForBonusAdBiEvent)
        adapter.onBindView(ad)
        binding.nativeAdView.addView(adView)

        binding.nativeAdContainerView.isVisible = true
    }

    /**
     * Draws the loaded content from the detail. The horizontal feed fragment, the banners and the
     * interstitial loaders are created only on the first call, while texts, progress states and
     * listeners are refreshed on every call.
     */
    private fun renderLoaded(luckyBoxDetail: LuckyBoxDetail, benefitHubAd: NativeAd?, cpcAd: NativeAd?) {
        // The tag check keeps the fragment from being added twice; after recreation the fragment
        // manager already holds the restored fragment.
        if (supportFragmentManager.findFragmentByTag("horizontalFeedFragment") == null) {
            val horizontalFeedFragment =
                LuckyBoxHorizontalFeedFragment.getInstance(luckyBoxFeedConfig, luckyBoxDetail.horizontalFeeds)
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.horizontalFeedFragmentContainer, horizontalFeedFragment, "horizontalFeedFragment")
                .commit()
        }

        binding.benefitHubErrorView.root.isGone = true
        binding.benefitHubErrorView.buttonLoadingView.isGone = true
        binding.loadingView.isGone = true
        binding.contentView.isVisible = true

        with(binding.luckyBoxProgressView.luckyBoxProgressView) { stopLoadingAnimation() }
        binding.luckyBoxProgressView.apply {
            setConsecutiveUrl(luckyBoxDetail.progressConsecutiveRewardIconUrl)
            setPreParticipateUrl(luckyBoxDetail.progressPreParticipatedIconUrl)
            setParticipateUrl(luckyBoxDetail.progressParticipatedIconUrl)
            setRevivalUrl(luckyBoxDetail.progressRevivalIconUrl)
            setStates(luckyBoxDetail.states)
        }
        binding.luckyBoxTitle.text = luckyBoxDetail.title
        renderNotice(luckyBoxDetail.notice)
        renderBenefitHubAd(benefitHubAd)
        renderBenefitHubBanner(luckyBoxDetail)

        // Same 1-based lookup as in onCreate: today = 1 reads states[0] and picks the
        // after-attendance or attend layout.
        if (luckyBoxDetail.states[luckyBoxDetail.today.dec()] == LuckyBoxState.REWARDED) {
            renderAfterAttend(cpcAd, luckyBoxDetail)
        } else {
            renderAttend(luckyBoxDetail)
        }

        // The revival card is turned on here only after the tutorial; during the tutorial
        // showRevivalTutorial shows it.
        if (luckyBoxDetail.hasShownTutorial) {
            binding.revivalStatusCardView.isVisible = true
        }

        binding.revivalStatus.text =
            getString(R.string.zenvitec_feed_lucky_box_revival_status, luckyBoxDetail.revivableCount)

        // A tap on a skipped day logs a click, requests revival for that day and starts the
        // loading animation on it until the next state arrives.
        binding.luckyBoxProgressView.luckyBoxProgressView.setSkippedDayClickListener(
            object : LuckyBoxProgressView.SkippedDayClickListener {
                override fun onClickSkippedDay(day: Int) {
                    viewModel.luckyBoxBiEventTracker.sendEvent_LuckyBoxRevivalClick_RevivalClick()
                    viewModel.requestRevival(day)
                    binding.luckyBoxProgressView.luckyBoxProgressView.startLoadingAnimation(day)
                    binding.luckyBoxProgressView.updateState()
                }

                override fun onShownRevivalIcon() {
                    setRevivalShown(true)
                }
            },
        )

        binding.luckyBoxProgressView.setConsecutiveIconClickListener {
            showConsecutiveTutorial(luckyBoxDetail)
        }

        // Both banner sizes are configured only when monetization is enabled; otherwise they keep
        // their layout visibility.
        if (luckyBoxDetail.monetizationBannerEnable) {
            setBannerView(
                luckyBoxDetail.bannerW320XH50PlacementId,
                binding.buzzBannerViewWrapper,
                BuzzBannerWrapper.BannerSize.W320XH50,
            )

            setBannerView(
                luckyBoxDetail.bannerW320XH100PlacementId,
                binding.buzzBannerH100ViewWrapper,
                BuzzBannerWrapper.BannerSize.W320XH100,
            )
        }

        // Loaders are created once, in priority order. Later Loaded states reuse them and do not
        // add duplicates.
        if (interstitialAds.isEmpty()) {
            luckyBoxDetail.prioritizedInterstitialAdPlacementIds.forEach { placementId ->
                BuzzBannerInterstitialAdLoaderWrapper(
                    this,
                    placementId,
                    object : BuzzBannerInterstitialAdLoaderWrapper.BuzzBannerInterstitialListener {
                        // Each failure moves to the next placement. With three placements: index 0
                        // fails → 1, 1 fails → 2, 2 fails → 3, which is not below size 3, so the
                        // overlay is removed, a retry toast appears and the view model hears of
                        // the error.
                        override fun onFailed(error: AdError) {
                            lifecycleScope.launch {
                                whenResumed {
                                    BuzzLog.e("LuckyBoxActivity", "Interstitial ad error: $error")
                                    // Fall back to the next placement in priority order
                                    interstitialIndex++
                                    if (interstitialIndex < interstitialAds.size) {
                                        interstitialAds[interstitialIndex].requestAd()
                                    } else {
                                        binding.root.removeView(overlayView)
                                        showToast(getString(R.string.zenvitec_feed_lucky_box_error_message_try_again))
                                        viewModel.onVideoAdError()
                                    }
                                }
                            }
                        }
                        // The ad is shown only once the activity is resumed; whenResumed suspends
                        // until then.
                        override fun onLoaded(
                            executor: BuzzBannerInterstitialAdLoaderWrapper.BuzzBannerInterstitialExecutorWrapper,
                            adType: BuzzBannerInterstitialAdTypeWrapper,
                        ) {
                            lifecycleScope.launch {
                                whenResumed {
                                    executor.show()
                                }
                            }
                        }

                        // The overlay is dropped once the ad is on screen, since the ad covers the
                        // page.
                        override fun onOpened() {
                            binding.root.removeView(overlayView)
                        }

                        // Closing the ad reloads the detail whether or not it rewarded, after the
                        // activity is resumed again.
                        override fun onClosed(rewarded: Boolean) {
                            lifecycleScope.launch {
                                whenResumed {
                                    binding.root.removeView(overlayView)
                                    viewModel.loadDetail()
                                }
                            }
                        }

                        override fun onClicked() {}
                    },
                ).let { interstitialAd ->
                    interstitialAds += interstitialAd
                }
            }
        }
    }

    /**
     * Turns on autoplay for the covi view and binds the ad to upperVideoAdView. On a video error
     * or at the end of playback the upper view is collapsed, and the content animates to its new
     * bounds.
     */
    private fun showCoviAd(coviNativeAd: NativeAd) {
        binding.coviView.isVisible = true
        binding.coviView.setAutoPlayEnabled(true)
        binding.coviView.setVideoEventListener(
            object : VideoEventListener {
                override fun onError(videoErrorStatus: VideoErrorStatus, message: String?) {
                    BuzzLog.e("LuckyBoxActivity", "Covi video ad error: $videoErrorStatus, $message")
                    binding.upperVideoAdView.isGone = true
                    TransitionManager.beginDelayedTransition(binding.contentView, ChangeBounds())
                }

                override fun onVideoEnded() {
                    binding.upperVideoAdView.isGone = true
                    TransitionManager.beginDelayedTransition(binding.contentView, ChangeBounds())
                }

                override fun onVideoStarted() {}

                override fun onResume() {}

                override fun onPause() {}

                override fun onReplay() {}

                override fun onLanding() {}
            },
        )
        binding.upperVideoAdView.invalidate()
        NativeAdViewBinder
            .Builder(binding.upperVideoAdView, binding.coviView)
            .build()
            .bind(coviNativeAd)
    }

    /**
     * Each notice line gets its own bullet span. For ["ab", "cde"] the text is "ab\ncde", with
     * spans [0,2) and [3,6); the +1 steps over the newline.
     */
    private fun renderNotice(notice: List<String>) {
        val text = notice.joinToString(separator = "\n")
        with(binding.luckyBoxNoticeContent) {
            val spannableString = SpannableStringBuilder(text)
            var index = 0
            notice.forEach {
                spannableString.setSpan(
                    BulletSpan(10.toPxInt(this@LuckyBoxActivity)),
                    index,
                    index + it.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                index += it.length + 1
            }

            setText(spannableString)
        }
        // The inquiry page opens for the view model's unit id, after the click is tracked.
        binding.inquiryButton.setOnClickListener {
            viewModel.luckyBoxBiEventTracker.sendEvent_LuckyBoxInquiryClick_InquiryClick()
            InquiryManager.showInquiryPage(this, viewModel.luckyBoxUnitId)
        }

        binding.privacyPolicyLink.setOnClickListener {
            BuzzAdBrowser.getInstance(this)
                .open(getString(BaseR.string.buzz_base_privacy_policy_bottom_sheet_url))
        }
    }

    /**
     * The attend button and the gift box share one behaviour: both are disabled against a double
     * request, the view scrolls to the top, attendance is requested and the button spinner
     * replaces its text.
     */
    private fun renderAttend(luckyBoxDetail: LuckyBoxDetail) {
        binding.beforeAttendLayout.isVisible = true

        binding.giftBoxLottieView.setUrl(luckyBoxDetail.preBannerImageUrl, R.raw.zenvitec_feed_lucky_box_gift_box)
        binding.giftBoxLottieView.isEnabled = true

        binding.attendButton.isEnabled = true
        binding.attendButton.setOnClickListener {
            binding.giftBoxLottieView.isEnabled = false
            binding.attendButton.isEnabled = false
            binding.contentView.smoothScrollTo(0, 0)
            viewModel.requestAttend()

            binding.attendButtonLoadingView.isVisible = true
            binding.attendButtonText.isInvisible = true
        }
        binding.giftBoxLottieView.setOnClickListener {
            binding.giftBoxLottieView.isEnabled = false
            binding.attendButton.isEnabled = false
            binding.contentView.smoothScrollTo(0, 0)
            viewModel.requestAttend()

            binding.attendButtonLoadingView.isVisible = true
            binding.attendButtonText.isInvisible = true
        }

        // The CPC banner stays hidden until attendance completes; renderAfterAttend or
        // animateToAfterAttendLayout bind it later.
        binding.cpcAdView.isGone = true

        binding.attendButtonText.text =
            luckyBoxDetail.preCtaText.ifEmpty {
                getString(R.string.zenvitec_feed_lucky_box_attend_button)
            }
        binding.attendButtonText.isVisible = true
        binding.attendButtonLoadingView.isGone = true
    }

    /**
     * The view keeps its current visibility until a callback arrives; it is shown on load and
     * hidden on failure. onResume is called right after the config is set.
     */
    private fun setBannerView(placementId: String?, view: BuzzBannerViewWrapper, bannerSize: BuzzBannerWrapper.BannerSize) {
        val buzzBannerConfig =
            BuzzBannerConfig.Builder()
                .bannerSize(bannerSize)
                .placementId(placementId)
                .build()
        view.setBuzzBannerViewListener(
            object : BuzzBannerViewWrapper.BuzzBannerViewListener {
                override fun onLoaded() {
                    view.isVisible = true
                }

                override fun onFailed(error: AdError) {
                    view.isGone = true
                }

                override fun onClicked() {}
            },
        )
        view.setBuzzBannerConfig(buzzBannerConfig)
        view.onResume()
    }

    /**
     * Updates the progress icons and states, plays a short reward animation, then switches to the
     * after-attendance layout about a second later.
     */
    private fun animateToAfterAttendLayout(detail: LuckyBoxDetail, coviAd: NativeAd?, cpcAd: NativeAd?) {
        binding.loadingView.isGone = true
        with(binding.luckyBoxProgressView) {
            setConsecutiveUrl(detail.progressConsecutiveRewardIconUrl)
            setPreParticipateUrl(detail.progressPreParticipatedIconUrl)
            setParticipateUrl(detail.progressParticipatedIconUrl)
            setRevivalUrl(detail.progressRevivalIconUrl)
            setStates(detail.states)
        }

        // Slides the reward layout up 10 dp into place over 100 ms; fillAfter keeps it at the end
        // position.
        TranslateAnimation(0f, 0f, 10.toPxFloat(this), 0f).apply {
            duration = 100
            fillAfter = true
            binding.rewardedPointDescription.text =
                if (detail.dailyRewardText.isNullOrEmpty()) {
                    getString(R.string.zenvitec_feed_lucky_box_rewarded_point_description, detail.dailyRewardAmount)
                } else {
                    detail.dailyRewardText
                }

            binding.animatingRewardLayout.isVisible = true
            binding.animatingRewardLayout.startAnimation(this)

            binding.attendButton.isInvisible = true
        }

        // 출석 애니메이션이 끝난 후, UI를 애프터 출석 모드로 변경
        lifecycleScope.launch {
            // The delay runs in a lifecycleScope coroutine, so the layout switch is cancelled if
            // the activity is destroyed first; the views are then changed back on Main.
            withContext(Dispatchers.IO) {
                delay(1000L)
            }
            withContext(Dispatchers.Main) {
                binding.animatingRewardLayout.isGone = true
                binding.beforeAttendLayout.isGone = true
                binding.afterAttendLayout.isVisible = true
                // A null cpcAd leaves the banner hidden as renderAttend left it.
                cpcAd?.let { renderCpcAdBannerContainer(it, detail) }
                coviAd?.let { showCoviAd(it) }
            }
        }
    }

    /**
     * Empty text falls back to a default string and the icon to the coin drawable. The binder
     * wires the banner view and CTA view as clickable for the ad.
     */
    private fun renderCpcAdBannerContainer(cpcAd: NativeAd, luckyBoxDetail: LuckyBoxDetail) {
        binding.additionalRewardAdBannerDescription.text =
            luckyBoxDetail.bonusRewardBannerText.ifEmpty {
                getString(R.string.zenvitec_feed_lucky_box_additional_reward_description)
            }
        binding.additionalRewardAdBannerIcon.setUrl(
            luckyBoxDetail.bonusRewardBannerIconUrl,
            R.drawable.zenvitec_icon_base_reward_coin,
        )

        cpcAd.removeNativeAdEventListener(nativeAdEventListenerForCpcAdBannerBiEvent)
        cpcAd.addNativeAdEventListener(nativeAdEventListenerForCpcAdBannerBiEvent)

        NativeAdViewBinder
            .Builder(binding.cpcAdView, binding.cpcMediaView)
            .addClickableView(binding.cpcAdBannerView)
            .ctaView(binding.cpcAdCtaView)
            .build()
            .bind(cpcAd)
    }

    /**
     * Suspends the caller for about 3 s: slides the top toast in, waits, then hides it with a
     * default transition. Callers such as the consecutive-reward flow wait for it to finish.
     */
    internal suspend fun showRevivalToast(text: String) {
        TransitionManager.beginDelayedTransition(binding.topToastAnimatingLayer, Slide(Gravity.TOP))
        binding.topToastCardView.isVisible = true
        binding.topToastTextView.text = text
        delay(3000L)
        TransitionManager.beginDelayedTransition(binding.topToastAnimatingLayer)
        binding.topToastCardView.isGone = true
    }

    /**
     * Blocks taps with the overlay, shows a tooltip that quotes the number of days (states.size)
     * next to the consecutive icon, and removes both after 3000 ms.
     */
    private fun showConsecutiveTutorial(luckyBoxDetail: LuckyBoxDetail) {
        overlayView.setOnClickListener {}
        binding.root.removeView(overlayView)
        binding.root.addView(overlayView)
        consecutiveTutorialPopup.apply {
            contentView =
                LinearLayout(this@LuckyBoxActivity).apply {
                    addView(
                        CardView(this@LuckyBoxActivity).apply {
                            radius = 8.toPxFloat(this@LuckyBoxActivity)
                            cardElevation = 4.toPxFloat(this@LuckyBoxActivity)
                            setCardBackgroundColor(
                                ContextCompat.getColor(
                                    this@LuckyBoxActivity,
                                    R.color.zenvitec_benefit_hub_background_default,
                                ),
                            )

                            addView(
                                TextView(this@LuckyBoxActivity).apply {
                                    text =
                                        context.getString(
                                            R.string.zenvitec_feed_lucky_box_consecutive_tutorial_tooltip,
                                            luckyBoxDetail.states.size,
                                        )
                                    setTextColor(
                                        ContextCompat.getColor(
                                            this@LuckyBoxActivity,
                                            R.color.zenvitec_benefit_hub_text_default,
                                        ),
                                    )
                                    textSize = 14f
                                    typeface = Typeface.DEFAULT_BOLD
                                    elevation = 16.toPxFloat(this@LuckyBoxActivity)
                                    setPadding(8.toPxInt(this@LuckyBoxActivity))
                                },
                            )
                        },
                        LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                            setMargins(4.toPxInt(this@LuckyBoxActivity))
                        },
                    )
                }
        }

        try {
            binding.luckyBoxProgressView.post {
                // Posted runnables can run after onDestroy, so both of them return without
                // touching views when viewBinding is null.
                if (viewBinding != null) {
                    consecutiveTutorialPopup.showAsDropDown(
                        binding.luckyBoxProgressView,
                        binding.luckyBoxProgressView.consecutiveIconOffset(),
                        0,
                    )
                }
            }
            binding.luckyBoxProgressView.postDelayed({
                if (viewBinding == null) {
                    return@postDelayed
                }
                consecutiveTutorialPopup.dismiss()
                binding.root.removeView(overlayView)
            }, 3000L)
        } catch (e: WindowManager.BadTokenException) {
            if (viewBinding == null) {
                return
            }
            consecutiveTutorialPopup.dismiss()
            binding.root.removeView(overlayView)
            viewModel.onViewStateError()
        }
    }

    /**
     * Second revival-tutorial step. The tooltip is anchored 4 dp below the revival card, and the
     * next overlay tap removes the overlay and the tooltip and tells the view model the tutorial
     * is complete.
     */
    private fun showRevivalCompleteTooltip() {
        overlayView.setOnClickListener {
            binding.root.removeView(overlayView)
            revivalTutorialPopup.dismiss()
            viewModel.onRevivalTutorialComplete()
        }

        revivalTutorialPopup.apply {
            contentView =
                LinearLayout(this@LuckyBoxActivity).apply {
                    addView(
                        CardView(this@LuckyBoxActivity).apply {
                            radius = 8.toPxFloat(this@LuckyBoxActivity)
                            cardElevation = 4.toPxFloat(this@LuckyBoxActivity)
                            setCardBackgroundColor(
                                ContextCompat.getColor(
                                    this@LuckyBoxActivity,
                                    R.color.zenvitec_benefit_hub_background_default,
                                ),
                            )
                            addView(
                                TextView(this@LuckyBoxActivity).apply {
                                    text = context.getString(R.string.zenvitec_feed_lucky_box_revival_tooltip_2)
                                    elevation = 16.toPxFloat(this@LuckyBoxActivity)
                                    setPadding(8.toPxInt(this@LuckyBoxActivity))
                                },
                            )
                        },
                        LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                            setMargins(4.toPxInt(this@LuckyBoxActivity))
                        },
                    )
                }
        }

        try {
            binding.revivalStatusCardView.post {
                revivalTutorialPopup.showAsDropDown(binding.revivalStatusCardView, 0, 4.toPxInt(this))
            }
        } catch (e: WindowManager.BadTokenException) {
            revivalTutorialPopup.dismiss()
            binding.root.removeView(overlayView)
            viewModel.onViewStateError()
        }
    }

    /**
     * Empty text and icon fall back to defaults. Both the banner and its button simply close this
     * activity.
     */
    private fun renderBenefitHubBanner(luckyBoxDetail: LuckyBoxDetail) {
        binding.toBenefitHubBannerDescription.text =
            luckyBoxDetail.hubEntryBannerText.ifEmpty {
                getString(R.string.zenvitec_feed_lucky_box_navigate_to_benefit_hub_description)
            }
        binding.toBenefitHubBannerIcon.setUrl(
            luckyBoxDetail.hubEntryBannerIconUrl,
            R.drawable.zenvitec_icon_base_reward_coin,
        )

        binding.toBenefitHubBanner.setOnClickListener { finish() }
        binding.toBenefitHubBannerButton.setOnClickListener { finish() }
    }

    /**
     * Opens a full-screen, non-cancelable dialog that shows the consecutive-reward effect, icon,
     * amount and title, and closes itself after 3000 ms.
     */
    internal fun renderConsecutiveReward(luckyBoxDetail: LuckyBoxDetail) {
        val consecutiveRewardDialog = Dialog(this).apply { setCanceledOnTouchOutside(false) }
        consecutiveRewardDialog.setCancelable(false)
        consecutiveRewardDialog.window?.setBackgroundDrawableResource(R.color.zenvitec_benefit_hub_dimmed_background)
        val dialogBinding = ZenvitecFeedLuckyBoxConsecutiveRewardDialogBinding.inflate(consecutiveRewardDialog.layoutInflater)

        dialogBinding.lottieAnimationView.setUrl(
            luckyBoxDetail.consecutiveParticipateEffect,
            R.raw.zenvitec_feed_lucky_box_confetti,
        )

        dialogBinding.coinIcon.setUrl(luckyBoxDetail.consecutiveParticipateIconUrl, R.drawable.zenvitec_icon_base_reward_coin)

        // A null consecutiveRewardAmount leaves the amount text empty.
        dialogBinding.rewardAmount.text =
            luckyBoxDetail.consecutiveRewardAmount?.let {
                getString(R.string.zenvitec_feed_lucky_box_consecutive_reward_amount, it)
            } ?: ""

        // Color.parseColor throws on a malformed or null string; the catch keeps the default text
        // color.
        try {
            dialogBinding.rewardAmount.setTextColor(
                Color.parseColor(luckyBoxDetail.consecutiveParticipateCoinPointColor),
            )
        } catch (e: Exception) {
            // An invalid color string keeps the default text color
        }

        dialogBinding.title.text = luckyBoxDetail.consecutiveRewardText
        consecutiveRewardDialog.setContentView(dialogBinding.root)

        val params =
            WindowManager.LayoutParams().apply {
                copyFrom(consecutiveRewardDialog.window?.attributes)
                width = MATCH_PARENT
                height = MATCH_PARENT
                windowAnimations = R.style.zenvitec_feed_dialog_transition
            }

        consecutiveRewardDialog.window?.attributes = params
        consecutiveRewardDialog.show()

        // The auto-dismiss runs on lifecycleScope, so it is cancelled along with the activity.
        lifecycleScope.launch {
            delay(3000L)
            consecutiveRewardDialog.dismiss()
        }
    }

    /**
     * Hides the loading view and maps the error type to a message: network errors get the network
     * message, server errors get the try-again message.
     */
    private fun showErrorToast(errorType: LuckyBoxActivityViewModel.ViewState.ErrorType) {
        binding.loadingView.isVisible = false
        val errorMessage =
            when (errorType) {
                is LuckyBoxActivityViewModel.ViewState.ErrorType.NetworkError ->
                    getString(R.string.zenvitec_feed_lucky_box_error_message_network)
                is LuckyBoxActivityViewModel.ViewState.ErrorType.ServerError ->
                    getString(R.string.zenvitec_feed_lucky_box_error_message_try_again)
            }
        showToast(errorMessage)
    }

    /**
     * The toast layout is made invisible and the show animation starts. When that animation starts
     * the layout becomes visible; when it ends the hide animation begins, which waits 2 s before
     * running. When the hide animation ends the layout is gone and onHidden runs. Listeners are
     * replaced on each call, so only the latest onHidden is kept.
     */
    internal fun showToast(message: String, onHidden: (() -> Unit)? = null) {
        binding.toastLayout.toastText.text = message
        // A tap on the overlay cancels the pending hide animation, which ends it early, and then
        // clears its own listener so later taps do nothing.
        overlayView.setOnClickListener {
            toastHideAnimation.cancel()
            overlayView.setOnClickListener {}
        }
        toastHideAnimation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    if (viewBinding == null) {
                        return
                    }
                    binding.toastLayout.root.isGone = true
                    onHidden?.invoke()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            },
        )
        toastShowAnimation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    binding.toastLayout.root.isVisible = true
                }

                override fun onAnimationEnd(animation: Animation) {
                    if (viewBinding == null) {
                        return
                    }
                    binding.toastLayout.root.startAnimation(toastHideAnimation)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            },
        )

        with(binding.toastLayout.root) {
            isInvisible = true
            startAnimation(toastShowAnimation)
        }
    }

    /**
     * Shows the full error view with its button ready. Both error types use the theme's
     * server-error title and description here.
     */
    private fun renderError(errorType: LuckyBoxActivityViewModel.ViewState.ErrorType) {
        benefitHubTheme.apply {
            with(binding.benefitHubErrorView) {
                root.isVisible = true
                buttonLoadingView.isGone = true
                buttonTextView.isVisible = true
                button.isEnabled = true
            }
            binding.loadingView.isGone = true
            binding.benefitHubErrorView.image.isGone = true
            binding.benefitHubErrorView.title.text = getString(serverErrorTitle)
            binding.benefitHubErrorView.description.text = getString(serverErrorDescription)
            binding.benefitHubErrorView.buttonTextView.text =
                getString(R.string.zenvitec_feed_benefit_hub_network_error_button)
            // Retry reloads the detail and stops further clicks; the Loading state that follows
            // puts a spinner on this button.
            binding.benefitHubErrorView.button.setOnClickListener {
                viewModel.loadDetail()
                binding.benefitHubErrorView.button.isClickable = false
            }
        }
    }
}
