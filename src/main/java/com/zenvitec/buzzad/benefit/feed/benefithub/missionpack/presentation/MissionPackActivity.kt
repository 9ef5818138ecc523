/*
 * Shows one mission pack: its title, reward, progress, missions list, notices, optional banner ad
 * and a complete button. onCreate checks the three ids from the launching intent, injects the
 * factory, builds the view model, then renders each ViewState it emits as loading, content or
 * error. One-shot messages and navigation requests come from four view-model flows, collected only
 * while the activity is at least STARTED. Toasts and the banner use the shared binding, which is
 * null before setContentView and after onDestroy, so callbacks that can fire late check _binding
 * first.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation

import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.zenvitec.booster.internal.library.ui.toPxInt
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.recyclerview.MissionPackAdapter
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.tutorial.TutorialDialog
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeedTheme
import com.zenvitec.buzzad.benefit.presentation.feed.FeedThemeManager
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedActivityMissionPackBinding
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponentProvider
import com.zenvitec.buzzad.benefit.util.InquiryManager
import com.zenvitec.buzzad.browser.BuzzAdBrowser
import com.zenvitec.buzzresource.R
import com.zenvitec.buzzsdkmediator.buzzbanner.AdError
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerConfig
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerViewListener
import com.zenvitec.dagger.base.Injection
import com.zenvitec.lib.BuzzLog
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.zenvitec.buzzad.benefit.base.R as BaseR
import com.zenvitec.buzzad.benefit.presentation.feed.R as FeedR

class MissionPackActivity : AppCompatActivity() {
    companion object {
        /**
         * Intent keys for the three ids; each is read with a default of 0, so a missing extra and
         * an explicit 0 both make onCreate finish.
         */
        const val EXTRA_MISSION_PACK_UNIT_ID = "extra_mission_pack_unit_id"
        const val EXTRA_MISSION_HUB_UNIT_ID = "extra_mission_hub_unit_id"
        const val EXTRA_MISSION_ID = "extra_mission_id"

        const val TAG = "MissionPackActivity"
    }

    /**
     * Set in onCreate after all checks pass and cleared in onDestroy; binding throws while it is
     * null.
     */
    private var _binding: ZenvitecFeedActivityMissionPackBinding? = null
    private val binding: ZenvitecFeedActivityMissionPackBinding
        get() = _binding!!

    private val missionPackAdapter: MissionPackAdapter by lazy {
        MissionPackAdapter(viewModel)
    }
    private val tutorialDialog by lazy { TutorialDialog(this) }
    /**
     * Hide animation waits 2000 ms after it is started, so the toast stays fully shown for about
     * two seconds between the show and hide animations.
     */
    private val toastShowAnimation by lazy { AnimationUtils.loadAnimation(this, R.anim.zenvitec_anim_toast_show) }
    private val toastHideAnimation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.zenvitec_anim_toast_hide).apply {
            startOffset = 2000
        }
    }

    /**
     * Filled by injectFeedComponent; it must run before any use of this field, or the lateinit
     * access throws.
     */
    @Inject
    internal lateinit var viewModelFactory: MissionPackActivityViewModelFactory
    private lateinit var viewModel: MissionPackActivityViewModel

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each failed check finishes the activity and returns before the layout is inflated,
        // leaving _binding null.
        val missionPackUnitId = intent.getLongExtra(EXTRA_MISSION_PACK_UNIT_ID, 0L)
        if (missionPackUnitId == 0L) {
            BuzzLog.w(TAG, "Mission pack unit id is not provided.")
            finish()
            return
        }
        val missionHubUnitId = intent.getLongExtra(EXTRA_MISSION_HUB_UNIT_ID, 0L)
        if (missionHubUnitId == 0L) {
            BuzzLog.w(TAG, "Mission hub unit id is not provided.")
            finish()
            return
        }
        val missionId = intent.getLongExtra(EXTRA_MISSION_ID, 0L)
        if (missionId == 0L) {
            BuzzLog.w(TAG, "Mission id is not provided.")
            finish()
            return
        }

        // Needs the pack unit id, since the feed component is looked up per unit id.
        if (!injectFeedComponent(missionPackUnitId)) {
            BuzzLog.w(TAG, "ZenvitecSdk is not initialized yet.")
            finish()
            return
        }
        _binding = ZenvitecFeedActivityMissionPackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val theme = FeedThemeManager.get(missionHubUnitId.toString())

        // Set before ViewModelProvider.get, because the factory only builds a view model when none
        // exists yet for this activity; a recreated activity gets the existing one and these
        // values are not read again.
        viewModelFactory.unitId = missionPackUnitId
        viewModelFactory.missionId = missionId

        viewModel =
            ViewModelProvider(this, viewModelFactory)
                .get(MissionPackActivityViewModel::class.java)
        viewModel.viewState.observe(this) { state ->
            binding.apply {
                when (state) {
                    is MissionPackActivityViewModel.ViewState.Loading -> {
                        // While the error screen is up, a reload shows a spinner inside the retry
                        // button instead of the full-screen loading view.
                        if (benefitHubErrorView.root.isVisible) {
                            benefitHubErrorView.buttonLoadingView.visibility = View.VISIBLE
                            benefitHubErrorView.buttonTextView.isInvisible = true
                            benefitHubErrorView.button.isEnabled = false
                        } else {
                            loadingView.visibility = View.VISIBLE
                        }
                        return@observe
                    }

                    is MissionPackActivityViewModel.ViewState.Success -> {
                        loadingView.visibility = View.GONE
                        benefitHubErrorView.root.visibility = View.GONE
                        contentView.visibility = View.VISIBLE

                        titleTextView.apply {
                            // Text is reassigned only on change, so re-renders leave the title
                            // alone; isSelected stays true, which TextView needs for marquee
                            // ellipsizing.
                            if (this.text != state.missionPack.title) {
                                text = state.missionPack.title
                            }
                            isSelected = true
                        }
                        missionPackAvailableRewardTextView.number = state.missionPack.availableReward
                        missionPackProgressPercentageTextView.text =
                            getString(
                                FeedR.string.zenvitec_feed_mission_pack_progress_percentage,
                                state.missionPack.missionPackProgressPercentage,
                            )

                        // Spinner and label switch together; the label becomes invisible, not
                        // gone, so the button keeps its size.
                        completeButtonLoadingView.isVisible = state.isCompleteButtonLoading
                        completeButtonText.isInvisible = state.isCompleteButtonLoading
                        completeButtonText.text = state.missionPack.rewardCtaText
                        // A claimed pack gets the muted text color and claimed background and is
                        // always disabled; otherwise the button is enabled only at exactly 100
                        // percent, e.g. 99 leaves it disabled.
                        if (state.missionPack.isClaimed) {
                            completeButtonText.setTextColor(
                                ContextCompat.getColor(
                                    this@MissionPackActivity,
                                    FeedR.color.zenvitec_benefit_hub_text_supportive,
                                ),
                            )
                            missionPackCompleteButton.background =
                                AppCompatResources.getDrawable(
                                    this@MissionPackActivity,
                                    FeedR.drawable.zenvitec_button_background_claimed,
                                )
                            missionPackCompleteButton.isEnabled = false
                        } else {
                            missionPackCompleteButton.isEnabled =
                                state.missionPack.missionPackProgressPercentage == 100
                        }

                        // A new gradient drawable is built on each Success; the theme comes from
                        // the mission hub unit id, not the pack's unit id.
                        missionPackInfoLayout.background =
                            PaintDrawable().apply {
                                shaderFactory = ThemeShaderFactory(theme)
                                setShape(RectShape())
                            }

                        // Re-registered on every Success so the click always uses the id of the
                        // latest pack.
                        missionPackCompleteButton.setOnClickListener {
                            viewModel.tryCompleteMissionPack(state.missionPack.id)
                        }

                        showNotices(state.missionPack.notices)

                        missionPackAdapter.submitList(state.itemList)

                        infoImageView.setOnClickListener {
                            tutorialDialog.showTutorial()
                        }
                        // Checked on every Success emission; whether the tutorial appears again
                        // depends on what the view model returns.
                        if (viewModel.hasVisitedFirstTime()) {
                            tutorialDialog.showTutorial()
                        }
                        // The banner is set up only when both size and placement id are present;
                        // otherwise the wrapper is left as it is.
                        if (state.missionPack.bannerSize != null && state.missionPack.bannerPlacementId != null) {
                            val config =
                                BuzzBannerConfig.Builder()
                                    .bannerSize(state.missionPack.bannerSize)
                                    .placementId(state.missionPack.bannerPlacementId)
                                    .build()
                            buzzBannerViewWrapper.setBuzzBannerViewListener(
                                object : BuzzBannerViewListener {
                                    override fun onFailed(adError: AdError) {
                                        // Launching on lifecycleScope runs the visibility change
                                        // on the main thread, whichever thread the ad SDK calls
                                        // back on.
                                        lifecycleScope.launch {
                                            binding.buzzBannerViewWrapper.isVisible = false
                                        }
                                    }

                                    override fun onLoaded() {
                                        lifecycleScope.launch {
                                            binding.buzzBannerViewWrapper.isVisible = true
                                        }
                                    }

                                    override fun onClicked() {
                                    }
                                },
                            )
                            buzzBannerViewWrapper.setBuzzBannerConfig(config)
                            // Resumed right away because the config can arrive after onResume has
                            // already run.
                            buzzBannerViewWrapper.onResume()
                        }
                        return@observe
                    }

                    is MissionPackActivityViewModel.ViewState.Error -> {
                        // Resets the retry button from its loading look, since a failed retry
                        // comes back here with the spinner still showing.
                        benefitHubErrorView.root.visibility = View.VISIBLE
                        benefitHubErrorView.buttonLoadingView.visibility = View.GONE
                        benefitHubErrorView.buttonTextView.visibility = View.VISIBLE
                        benefitHubErrorView.button.isEnabled = true
                        loadingView.visibility = View.GONE
                        contentView.visibility = View.GONE

                        benefitHubErrorView.image.visibility = View.GONE
                        benefitHubErrorView.title.text = getString(theme.serverErrorTitle)
                        benefitHubErrorView.description.text = getString(theme.serverErrorDescription)
                        benefitHubErrorView.buttonTextView.text =
                            getString(FeedR.string.zenvitec_feed_benefit_hub_network_error_button)

                        // Retry reloads and stops further taps; a later Error state sets the
                        // listener again, which makes the button clickable again.
                        benefitHubErrorView.button.setOnClickListener {
                            viewModel.updateMissionPackDetail()
                            binding.benefitHubErrorView.button.isClickable = false
                        }

                        return@observe
                    }
                }
            }
        }
        // Each flow is collected in its own coroutine, so one slow toast does not hold back the
        // others; collection stops below STARTED and restarts on the next start.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.missionPackCompleteMessage.collect { message ->
                    showCompleteToast(message)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.missionTaskCompleteMessage.collect { message ->
                    showTaskCompleteToast(message)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigateToMission.collect { state ->
                    navigateToMission(state, missionHubUnitId)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.errorMessageId.collect { messageId ->
                    showErrorMessage(messageId)
                }
            }
        }

        binding.toolbarBackButton.setOnClickListener { onBackClicked(it) }

        binding.missionsRecyclerView.apply {
            adapter = missionPackAdapter
            layoutManager = LinearLayoutManager(this@MissionPackActivity)
            // Lets updated items keep their ViewHolder during change animations instead of getting
            // a cross-faded copy.
            itemAnimator = ReusableItemAnimator()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // _binding is null when onCreate finished early, so the banner is only destroyed when the
        // layout was created.
        if (_binding != null) {
            binding.buzzBannerViewWrapper.onDestroy()
            _binding = null
        }
    }

    override fun onPause() {
        super.onPause()
        binding.buzzBannerViewWrapper.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the first one after onCreate, so the pack is reloaded
        // when the user returns from a mission.
        viewModel.updateMissionPackDetail()
        binding.buzzBannerViewWrapper.onResume()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onInquiryClicked(view: View) {
        InquiryManager.showInquiryPage(this, viewModel.unitId.toString())
    }

    private fun onPrivacyPolicyClicked(view: View) {
        val url = getString(BaseR.string.buzz_base_privacy_policy_bottom_sheet_url)
        BuzzAdBrowser.getInstance(this).open(url)
    }

    /**
     * Show animation makes the root visible, then starts the hide animation when it ends; the hide
     * animation's end hides the root and calls onComplete. Both listeners are replaced on each
     * call, so only the latest call's onComplete is run.
     */
    private fun showToast(
        text: String,
        onComplete: (() -> Unit)? = null,
    ) {
        binding.toastLayout.toastText.text = text
        toastHideAnimation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                }

                override fun onAnimationEnd(animation: Animation) {
                    // The animation can end after onDestroy has cleared the binding; then nothing
                    // is hidden and onComplete is skipped.
                    if (_binding != null) {
                        binding.toastLayout.root.isVisible = false
                    } else {
                        return
                    }
                    onComplete?.invoke()
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            },
        )
        toastShowAnimation.setAnimationListener(
            object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    binding.toastLayout.root.isVisible = true
                }

                override fun onAnimationEnd(animation: Animation) {
                    if (_binding != null) {
                        binding.toastLayout.root.startAnimation(toastHideAnimation)
                    } else {
                        return
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {
                }
            },
        )
        // Starts invisible so nothing shows until the show animation's start callback sets it
        // visible.
        binding.toastLayout.root.visibility = View.INVISIBLE
        binding.toastLayout.root.startAnimation(toastShowAnimation)
    }

    private fun injectFeedComponent(unitId: Long): Boolean {
        val feedComponentProvider =
            Injection.providerMap["BuzzAdBenefit"] as FeedComponentProvider? ?: return false
        feedComponentProvider.getFeedComponent(unitId.toString()).inject(this)
        return true
    }

    /**
     * Joins notices with newlines and puts one bullet span over each line, not counting the
     * newline. Example: ["ab", "cde"] gives "ab\ncde", spans [0,2) and [3,6); start moves by
     * length plus one for the separator.
     */
    private fun showNotices(notices: List<String>) {
        val spannableText = notices.joinToString("\n")
        val ssb = SpannableStringBuilder(spannableText)

        // Each notice occupies its own line; a bullet spans the whole line
        var start = 0
        notices.forEach { notice ->
            ssb.setSpan(BulletSpan(10.toPxInt(this)), start, start + notice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start += notice.length + 1
        }
        binding.noticeContent.text =
            ssb
        // Inquiry and privacy links are wired here, so they work only after the first Success.
        binding.inquiryButton.setOnClickListener { onInquiryClicked(it) }
        binding.privacyPolicyLink.setOnClickListener { onPrivacyPolicyClicked(it) }
    }

    /**
     * Builds prefix, bold " title ", suffix; the color span covers all three parts and the bold
     * span only the padded title. Because collect waits for this suspend function, a second
     * message waits until the card has been shown for 3000 ms and hidden.
     */
    private suspend fun showCompleteToast(missionPackTitle: String) {
        val spannable =
            SpannableStringBuilder().apply {
                val foregroundSpan = ForegroundColorSpan(ContextCompat.getColor(this@MissionPackActivity, FeedR.color.zenvitec_color_green_900))
                val foregroundStart = length
                append(getString(FeedR.string.zenvitec_feed_mission_pack_pack_complete_message_prefix))
                val boldSpan = StyleSpan(android.graphics.Typeface.BOLD)
                val boldStart = length
                append(" $missionPackTitle ")
                setSpan(boldSpan, boldStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append(getString(FeedR.string.zenvitec_feed_mission_pack_pack_complete_message_suffix))
                setSpan(foregroundSpan, foregroundStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        // Slides the card in from the top; endTransitions stops any running slide so hiding
        // happens at once.
        TransitionManager.beginDelayedTransition(binding.topToastAnimatingLayer, Slide(Gravity.TOP))
        binding.topToastCardView.isVisible = true
        binding.topToastTextView.text = spannable
        binding.topToastCardView.setCardBackgroundColor(ContextCompat.getColor(this, FeedR.color.zenvitec_color_green_400))
        delay(3000)
        TransitionManager.endTransitions(binding.topToastAnimatingLayer)
        binding.topToastCardView.isVisible = false
    }

    /**
     * Same layout as the pack toast, with the brand color for text and the default background for
     * the card.
     */
    private suspend fun showTaskCompleteToast(missionTitle: String) {
        val spannable =
            SpannableStringBuilder().apply {
                val foregroundSpan = ForegroundColorSpan(ContextCompat.getColor(this@MissionPackActivity, FeedR.color.zenvitec_benefit_hub_brand_primary_strong))
                val foregroundStart = length
                append(getString(FeedR.string.zenvitec_feed_mission_pack_task_complete_message_prefix))
                val boldSpan = StyleSpan(android.graphics.Typeface.BOLD)
                val boldStart = length
                append(" $missionTitle ")
                setSpan(boldSpan, boldStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append(getString(FeedR.string.zenvitec_feed_mission_pack_task_complete_message_suffix))
                setSpan(foregroundSpan, foregroundStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        TransitionManager.beginDelayedTransition(binding.topToastAnimatingLayer, Slide(Gravity.TOP))
        binding.topToastCardView.isVisible = true
        binding.topToastTextView.text = spannable
        binding.topToastCardView.setCardBackgroundColor(ContextCompat.getColor(this, FeedR.color.zenvitec_color_base_bg_default))
        delay(3000)
        TransitionManager.endTransitions(binding.topToastAnimatingLayer)
        binding.topToastCardView.isVisible = false
    }

    /**
     * Opens the mission hub for the same hub unit, passing the revenue types as an array; the
     * title extra is added only when present.
     */
    private suspend fun navigateToMission(
        missionState: MissionPackActivityViewModel.NavigateToMissionState,
        missionHubUnitId: Long,
    ) {
        val intent =
            Intent(this, MissionHubActivity::class.java).apply {
                // Same key string as EXTRA_MISSION_HUB_UNIT_ID.
                putExtra("extra_mission_hub_unit_id", missionHubUnitId)
                putExtra("extra_mission_hub_revenue_types", missionState.revenueTypes.toTypedArray())
                missionState.title?.let {
                    putExtra("extra_mission_hub_title", it)
                }
            }
        startActivity(intent)
    }

    /**
     * Resolves the resource id and shows it in the bottom toast without a completion callback.
     */
    private suspend fun showErrorMessage(messageId: Int) {
        val message = getString(messageId)
        showToast(message)
    }

    /**
     * Draws the info panel's diagonal gradient from the theme colors; resize gets the drawable
     * size, e.g. 300 by 100 runs from (0,0) to (300,100), with edge colors kept beyond the ends.
     */
    private class ThemeShaderFactory(
        private val theme: BuzzAdFeedTheme,
    ) : ShapeDrawable.ShaderFactory() {
        override fun resize(width: Int, height: Int): Shader =
            LinearGradient(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                theme.gradientStartColor,
                theme.gradientEndColor,
                Shader.TileMode.CLAMP,
            )
    }

    private class ReusableItemAnimator : DefaultItemAnimator() {
        /**
         * Always true, so RecyclerView rebinds the same holder on item changes.
         */
        override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
            return true
        }
    }
}
