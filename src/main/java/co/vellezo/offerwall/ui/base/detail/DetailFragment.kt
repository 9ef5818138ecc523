/*
 * Shows the detail screen for one offer, filling its image, titles, bullet notice list, event
 * image and call-to-action button from the Ad that the presenter passes to showAd. Call-to-action
 * and help clicks go into PublishSubjects and are throttled to one per second. Their subscriptions
 * are made in onResume and cleared in onPause, together with any countdown timers. When the button
 * text holds a time placeholder, a one-second interval recomputes the remaining time against
 * server time and rewrites the button with styled spans. attachPresenter must run before the
 * lifecycle callbacks use presenter, and onViewCreated must bind the views before showAd runs.
 */
package co.vellezo.offerwall.ui.base.detail

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import vellezo.offerwall.VellezoSdk
import vellezo.offerwall.DeepLinkRouter
import vellezo.offerwall.OfwSdk
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.data.CustomDialog
import co.vellezo.offerwall.data.ViewItemsInfo
import offerwall.ui.ImageLoader
import co.vellezo.offerwall.ui.MessageDialog
import co.vellezo.offerwall.ui.RetryErrorView
import offerwall.ui.RewardTypeStore
import co.vellezo.offerwall.ui.activity.OfwDetailActivity
import co.vellezo.offerwall.ui.getParcelableCompat
import co.vellezo.offerwall.ui.web.VellezoOfwWebActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import mvp.DetailBaseFragment
import contract.OfwDetailPresenter

open class DetailFragment : DetailBaseFragment() {
    /**
     * Inflated in onCreateView; because it is private, subclasses change the layout only by
     * overriding onCreateView.
     */
    private var layoutId: Int = R.layout.vellezo_ofw_fragment_detail
    /**
     * Set only by attachPresenter; onResume, onPause, onDestroy and onSaveInstanceState throw
     * UninitializedPropertyAccessException if it is still unset.
     */
    open lateinit var presenter: OfwDetailPresenter
    lateinit var mainView: ViewGroup
    /**
     * Stays null until the first showAd; startCountdown and showParticipateFailure read it.
     */
    var ad: Ad? = null
        private set
    /**
     * Passed to ImageLoader with the detail image; it is null here unless a subclass overrides it.
     */
    open val adPosition: Int? = null

    private lateinit var imageDetail: ImageView
    /**
     * Nullable because the layout may lack R.id.info, in which case setInfoText does nothing.
     */
    private var infoText: TextView? = null
    private lateinit var titleText: TextView
    private lateinit var subtitleText: TextView
    private lateinit var infoSubTitleText: TextView
    /**
     * Null when the layout has no btn_call_to_action; updateCallToAction and updateCountdownText
     * then return at once.
     */
    private var callToActionButton: Button? = null
    private lateinit var eventImage: ImageView
    private var retryView: RetryErrorView? = null

    /**
     * Holds the click subscriptions and the countdown intervals; onPause clears it rather than
     * disposing it, so onResume can add new subscriptions to the same container.
     */
    private val disposables = CompositeDisposable()
    /**
     * The subscriber ignores the emitted string and only reacts to the event.
     */
    private val participateSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Protected so subclasses can push help clicks; the value is the click time in milliseconds.
     */
    protected val helpClickSubject: PublishSubject<Long> = PublishSubject.create()
    private lateinit var offerwallView: View


    /**
     * throttleFirst on the main-thread scheduler passes the first click and drops the rest within
     * one second; a click syncs the session when a session key exists and resets it otherwise.
     */
    private fun subscribeHelpClicks() {
        disposables.add(helpClickSubject
                .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe {

                    if (OfwSdk.sessionKey != null) {
                        VellezoSdk.syncSession()
                    } else {
                        OfwSdk.resetSession()
                    }

                })
    }

    /**
     * Uses the same one-second throttle; with no session key it resets the session instead of
     * asking the presenter to participate.
     */
    open fun subscribeParticipateClicks() {
        disposables.add(participateSubject
                .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    if (OfwSdk.sessionKey == null) {
                        OfwSdk.resetSession()
                    } else {
                        presenter.participate()
                    }
                })
    }

    /**
     * The cast fails if another activity hosts the fragment; the exception is printed and the
     * title stays unchanged.
     */
    override fun showTitle(title: String) {
        try {
            (activity as OfwDetailActivity).setToolbarTitle(title)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reveals the offer container and stores the ad first; every other field is updated only when
     * viewItemsInfo is non-null.
     */
    override fun showAd(ad: Ad) {
        showOfferwallView()

        this.ad = ad

        ad.viewItemsInfo?.let {
            val image = it.image
            // A null or blank image skips loading, so the previous image remains; the context
            // check requires the fragment to be attached.
            if (!image.isNullOrBlank()) {
                context?.let {
                    ImageLoader.loadImage(image, imageDetail, adPosition)
                }
            }
            val title = it.title
            // Newlines become <br/> because Html.fromHtml collapses plain whitespace; a null or
            // empty title clears the text.
            val textTitle: CharSequence = if (title.isNullOrEmpty()) {
                ""
            } else {
                Html.fromHtml(title.replace("\n", "<br/>"))
            }

            titleText.text = textTitle

            val subtitle = it.subtitle
            val textSubtitle: CharSequence = if (subtitle.isNullOrEmpty()) {
                ""
            } else {
                Html.fromHtml(subtitle.replace("\n", "<br/>"))
            }
            subtitleText.text = textSubtitle

            setInfoText(it.eventNotice)

            val noticeDetail = it.noticeDetail
            if(!noticeDetail.isNullOrBlank()){
                // sub_title is hidden and emptied in both branches; notices are shown only through
                // the bullet rows.
                infoSubTitleText.visibility = View.GONE
                infoSubTitleText.text = ""
                val parentLayout = requireView().findViewById<LinearLayout>(R.id.bulletList)!!
                // Cleared first so a repeated showAd does not append the same bullets twice.
                parentLayout.removeAllViews()
                var addIndex = 0
                val indexArray = ArrayList<Int>()
                // Delimiters are tried in order at each position, so "・ " is consumed whole before
                // "・"; e.g. "・A\n・ B" splits into "", "A\n" and "B", the empty piece is skipped
                // and the rows read "A" and "B".
                noticeDetail.split("・ " , "・").forEach {
                    if(it.isNotEmpty()) {
                        indexArray.add(addIndex)
                        addIndex += it.length
                        indexArray.add(addIndex - 1)
                        var item = it.replace("\n", "")
                        "<li>" + item + "</li>"
                        // Newlines are removed and the text goes into the row as plain text
                        // without HTML parsing.
                        addBulletItem(it.replace("\n", ""))
                    }
                }

            }else{
                infoSubTitleText.visibility = View.GONE
                infoSubTitleText.text = ""
            }

            val eventNoticeImage =  it.eventNoticeImage
            // The event image is made visible only when a URL is present; this method never hides
            // it again.
            if (!eventNoticeImage.isNullOrBlank()){
                context?.let {
                    eventImage.visibility = View.VISIBLE
                    ImageLoader.loadImage(eventNoticeImage, eventImage)
                }
            }

            // The toolbar title changes only when titleBar is non-null.
            it.titleBar?.let {
                showTitle(it)
            }
            updateCallToAction(ad, it)
            // The help button is optional in the layout; when present it is shown and rewired on
            // every showAd.
            val helpButton: Button? = requireView().findViewById(R.id.btn_detail_help)
            helpButton?.let { button ->
                button.visibility = View.VISIBLE
                button.setOnClickListener {
                    helpClickSubject.onNext(System.currentTimeMillis())
                }
            }
        }
    }

    /**
     * CLEAR_TOP removes the activities above an existing OfwDetailActivity in the task; the ad id
     * is passed under AD_ID_KEY.
     */
    override fun openDetail(adId: Int) {
        val intent = Intent(context, OfwDetailActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION
        intent.putExtra(AD_ID_KEY, adId)
        startActivity(intent)
    }

    /**
     * Inflates one row per bullet, gives it a bottom margin from the dimen resource and appends it
     * to bulletList; requireView throws if the view is gone.
     */
    open fun addBulletItem(html: String) {
        val item = View.inflate(requireContext(), R.layout.vellezo_ofw_bullet_list, null) as LinearLayout
        item.findViewById<TextView>(R.id.lbl_title)!!.text = html
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0,0,0, this.resources.getDimension(R.dimen.vellezo_ofw_bullet_list_bottom_margin).toInt())
        item.layoutParams = layoutParams
        requireView().findViewById<LinearLayout>(R.id.bulletList)!!.addView(item)
    }

    /**
     * Override point for layouts that place the button under another id.
     */
    open fun bindCallToAction(view: View) {
        callToActionButton = view.findViewById(R.id.btn_call_to_action)
    }

    /**
     * Does nothing without an ad; each call adds a separate interval to disposables, and onPause
     * clears them all together.
     */
    open fun startCountdown() {
        val ad = this.ad ?: return
        // The first tick comes after one second, so callers fill the text once right away, as
        // updateCallToAction does.
        disposables.add(Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe {
                    updateCountdownText(ad)
                })
    }

    open fun updateCallToAction(ad: Ad, viewItems: ViewItemsInfo) {
        val button = callToActionButton ?: return
        button.text = viewItems.callToAction
        button.isAllCaps = false
        // The flag changes only the styling; the click listener is set either way.
        if(!viewItems.callToActionEnabled) {
            button.setBackgroundResource(R.drawable.vellezo_ofw_default_base_button_disable)
            button.setTextColor(button.resources.getColor(R.color.colorVellezoButtonDisableText))
        }
        else {
            button.setBackgroundResource(R.drawable.vellezo_ofw_default_base_button_enable)
            button.setTextColor(button.resources.getColor(R.color.colorVellezoButtonEnableText))
        }

        button.setTypeface(button.typeface, Typeface.BOLD)
        // viewItemsInfo is non-null here because showAd calls this method only inside its let
        // block. The next-participate placeholder is checked first and the delay placeholder only
        // if that check fails. callToAction must be non-null whenever either timestamp is nonzero.
        // The typeface is set to normal so the spans decide what is bold.
        if (ad.nextParticipateAt != 0L && ad.viewItemsInfo!!.callToAction!!.contains("{NEXT_PARTICIPATE_TIME}")) {
            button.setTypeface(button.typeface, Typeface.NORMAL)
            updateCountdownText(ad)
            startCountdown()
        } else if(ad.delayCompleteAt != 0L && ad.viewItemsInfo!!.callToAction!!.contains("{DELAY_COMPLETE_TIME}")) {
            button.setTypeface(button.typeface, Typeface.NORMAL)
            updateCountdownText(ad)
            startCountdown()
        }
        button.setOnClickListener {
            participateSubject.onNext("participate")
        }
    }

    /**
     * Null or empty input clears the text; text is set only when the info view exists.
     */
    open fun setInfoText(infoString: String?) {
        infoText?.let {
            val text = if(infoString.isNullOrEmpty()) {
                ""
            }else {
                Html.fromHtml(infoString.replace("\n", "<br/>"))
            }
            it.text = text
        }
    }

    override fun isActive(): Boolean {
        return isAdded
    }

    open fun showOfferwallView() {
        offerwallView.visibility = View.VISIBLE
    }

     /**
      * Shown only while attached; the single submit button has no callback.
      */
     open fun showMessageDialog(msg: String) {
         context?.let { context ->
             MessageDialog.Builder(context)
                     .setMessage(msg)
                     .setSubmitButton("확인", null)
                     .create()
                     .show()
         }
     }

    /**
     * DeepLinkRouter builds the intent from the URL and starts it; requireContext throws when
     * detached.
     */
    override fun landing(url: String) {
        val context = requireContext()
        val uri = Uri.parse(url)
        val intent = DeepLinkRouter.createIntent(context, uri)
        DeepLinkRouter.startIntent(requireContext(), intent)
    }

    /**
     * Runs on each tick and fills every placeholder from the ad's timestamps.
     */
    open fun updateCountdownText(ad: Ad) {

        val button = callToActionButton ?: return
        val viewItems = ad.viewItemsInfo!!
        var callToAction = viewItems.callToAction!!
        var replacement: String? = null
        var countDownSize = 0.0f
        if (ad.nextParticipateAt != 0L && callToAction.contains("{NEXT_PARTICIPATE_TIME}")) {
            // Millisecond difference from server time, turned into whole seconds and clamped at
            // zero. E.g. 90061 s is at least 86400, giving day 1 and (3661)/3600 = 1 hour in the
            // day format; 3725 s gives "01:02:05".
            val diff = (ad.nextParticipateAt - OfwSdk.currentServerTime()) / 1000
            val countdown = if (diff < 0) 0L else diff
            replacement = if (countdown >= 86400) {
                String.format("%d일 %02d시간 남음",
                        countdown / 86400,
                        (countdown % 86400) / 3600)
            } else {
                String.format("%02d:%02d:%02d",
                        countdown / 3600,
                        (countdown % 3600) / 60,
                        countdown % 60)
            }
            callToAction = callToAction.replace("{NEXT_PARTICIPATE_TIME}", replacement)
            countDownSize = 18.0f
        }
        // Works on the already replaced text, so both placeholders can be filled; replacement then
        // holds the delay string, and only that string is styled.
        if(ad.delayCompleteAt != 0L && callToAction.contains("{DELAY_COMPLETE_TIME}")) {
            val diff = (ad.delayCompleteAt - OfwSdk.currentServerTime()) / 1000
            val countdown = if (diff < 0) 0L else diff
            replacement = if (countdown >= 86400) {
                String.format("%d일 %02d시간 남음",
                        countdown / 86400,
                        (countdown % 86400) / 3600)
            } else {
                String.format("%02d:%02d:%02d",
                        countdown / 3600,
                        (countdown % 3600) / 60,
                        countdown % 60)
            }
            callToAction = callToAction.replace("{DELAY_COMPLETE_TIME}", replacement)
            countDownSize = 18.0f
        }

        // With no placeholder, the button keeps the raw text set by updateCallToAction.
        if (replacement != null) {
            val spannableButtonText = SpannableString(callToAction)
            val bold = StyleSpan(Typeface.BOLD)
            val normal = StyleSpan(Typeface.NORMAL)
            // indexOf finds the first occurrence; e.g. "Join 00:01:05" gives 5 and 13, so "Join "
            // is 18 dp bold, the countdown is 18 dp normal, and any text after it gets no span.
            val buttonNameEndPoint = callToAction.indexOf(replacement)
            val countDownEndPoint = buttonNameEndPoint + replacement.length
            // The true flag makes the size dp-based rather than pixels.
            spannableButtonText.setSpan(AbsoluteSizeSpan(18, true),
                    0,
                    buttonNameEndPoint,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableButtonText.setSpan(bold, 0, buttonNameEndPoint, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableButtonText.setSpan(AbsoluteSizeSpan(countDownSize.toInt(), true),
                    buttonNameEndPoint,
                    countDownEndPoint,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            spannableButtonText.setSpan(normal, buttonNameEndPoint, countDownEndPoint, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            button.text = spannableButtonText
        }
    }

    /**
     * The listener runs on every layout pass and sets the image height to width/12*13 using
     * integer division; width 1080 gives 1170 and width 100 gives 104.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(layoutId, container , false)
        setHasOptionsMenu(true)
        mainView = view as ViewGroup
        mainView.viewTreeObserver.addOnGlobalLayoutListener {
            try {
                val imageSection: ImageView = view.findViewById<ImageView>(R.id.image_detail)!!
                imageSection.apply {
                    val brandingHeight = width / 12 * 13
                    val layoutParam = layoutParams
                    layoutParam.height = brandingHeight
                    layoutParams = layoutParam
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return view
    }

    /**
     * Detaches the SDK listener and destroys the presenter before the base teardown.
     */
    override fun onDestroy() {
        OfwSdk.setListener(null)
        presenter.destroy()
        super.onDestroy()
    }

    /**
     * Stops the presenter and clears click handling and countdowns while paused.
     */
    override fun onPause() {
        super.onPause()
        presenter.unsubscribe()
        disposables.clear()
    }

    /**
     * Starts the presenter, then re-subscribes the click streams that onPause cleared.
     */
    override fun onResume() {
        super.onResume()

        presenter.start()

        subscribeParticipateClicks()

        subscribeHelpClicks()
    }

    /**
     * Saves the presenter's delay data under "delayCpcData"; onViewStateRestored reads it back
     * under the same key.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("delayCpcData", presenter.delayCpcData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindCallToAction(view)
        imageDetail = view.findViewById<ImageView>(R.id.image_detail)!!
        infoText = view.findViewById(R.id.info)
        titleText = view.findViewById<TextView>(R.id.title)!!
        subtitleText = view.findViewById<TextView>(R.id.subtitle)!!
        infoSubTitleText = view.findViewById<TextView>(R.id.sub_title)!!
        eventImage = view.findViewById<ImageView>(R.id.view_event_image)!!
        offerwallView = view.findViewById<View>(R.id.view_offerwall)!!
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        savedInstanceState?.let {
            presenter.delayCpcData = it.getParcelableCompat("delayCpcData", AODelayCpcData::class.java)
        }
    }

    /**
     * Removes any current retry view, then builds a new one by reflection; the configured class
     * needs a (Context) constructor and must be a RetryErrorView. Retry reloads through the
     * presenter, and the view is added to the fragment root, which must be a ViewGroup.
     */
    override fun showRetryView() {
        removeRetryView()
        context?.let {
            retryView = (VellezoSdk
                    .networkErrorViewClass
                    .getDeclaredConstructor(Context::class.java)
                    .newInstance(it) as RetryErrorView)
                    .apply {
                        setOnRetryListener(object : RetryErrorView.OnRetryListener {
                            override fun onRetry() {
                                presenter.loadAd("reload")
                            }
                        })
                    }
            (view as ViewGroup).addView(retryView)
        }
    }

    /**
     * Hides the current view and drops the reference so showRetryView builds a new one.
     */
    override fun removeRetryView() {
        retryView?.hide()
        retryView = null
    }

    /**
     * When positiveCallbackUrl is non-null, the submit button starts an explicit intent for the
     * named Google Play services component; otherwise it closes the dialog.
     */
    override fun showCustomDialog(custom: CustomDialog) {
        context?.let {
            MessageDialog.Builder(it)
                    .setMessage(custom.message)
                    .setSubmitButton(custom.positiveButton) { dialog, which ->
                        if (custom.positiveCallbackUrl != null) {
                            val intent = Intent()
                            intent.component = ComponentName(
                                    "com.google.android.gms",
                                    "com.google.android.gms.ads.settings.AdsSettingsActivity"
                            )
                            startActivity(intent)
                        }
                        else {
                            dialog.dismiss()
                        }
                    }
                    .create()
                    .show()
        }
    }

    override fun setProgressVisible(visible: Boolean) {
        showProgress(visible)
    }

    /**
     * Unchecked cast; any other type throws ClassCastException.
     */
    override fun attachPresenter(o: Any) {
        presenter = o as OfwDetailPresenter
    }

    override fun openWebPage(url: String, title: String) {
        val context = requireContext()
        startActivity(VellezoOfwWebActivity.getIntent(context, url, title))
    }

    /**
     * The reward name comes from RewardTypeStore by the ad's rewardTypeId, with a fixed fallback
     * label, and only the time-cap message uses it. Other error types produce an empty message and
     * no dialog.
     */
    override fun showParticipateFailure(type: DetailView.ErrorType) {

        val currentAd = ad
        val rewardTypeName = if (currentAd == null) {
            "리워드"
        } else {
            RewardTypeStore.findById(currentAd.rewardTypeId)?.name ?: "리워드"
        }

        val disMsg: String = when (type) {
            DetailView.ErrorType.ALREADY_DONE -> "이미 참여한 이벤트입니다."
            DetailView.ErrorType.ALREADY_INSTALLED -> "앱이 이미 설치되어 있습니다."
            DetailView.ErrorType.NOT_FOUND_PLAYSTORE -> "최신버전의 google play가 설치되어 있어야 참여가 가능합니다."
            DetailView.ErrorType.EXCEED_TIME_CAP -> "준비된 수량이 모두 소진되었습니다.\n${rewardTypeName} 준비가 완료되면\n다시 참여 하실 수 있습니다."
            else -> ""
        }
        if (disMsg.isEmpty()) {
            return
        }

        showMessageDialog(disMsg)
    }

    /**
     * Plain messages and server error messages both go through the same dialog.
     */
    override fun showError(message: String) {
        showMessageDialog(message)
    }

    override fun showErrorResponse(errorResponse: VellezoError) {
        showMessageDialog(errorResponse.message)
    }

    companion object {
        /**
         * Intent extra key that openDetail uses for the ad id.
         */
        private const val AD_ID_KEY = "AD_ID"
    }
}
