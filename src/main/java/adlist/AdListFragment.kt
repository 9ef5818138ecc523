/*
 * Shows the offer list in a RecyclerView as one tag header row, the ad rows and one footer row,
 * and sends taps, tag picks and sort changes to the presenter and the click subject. The layout
 * mode in VellezoSdk.config decides the row layout, the holder type (ListAdViewHolder for List,
 * AdItemViewHolder otherwise) and whether a divider is drawn. A coroutine scope on the main
 * dispatcher is rebuilt on each attach and drives the once-per-second countdown text of rows whose
 * call to action holds a time placeholder. onStop cancels only the running countdowns, onDestroy
 * cancels the whole job, and an onAttach that runs afterwards replaces both job and scope.
 */
package adlist

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.HighlightBadge
import co.vellezo.offerwall.data.Tag
import co.vellezo.offerwall.ui.base.list.DefaultOfwListFragment
import com.nbt.oss.barista.tabs.ANTagItem
import com.nbt.oss.barista.tabs.ANTagListView
import vellezo.offerwall.LayoutMode
import vellezo.offerwall.VellezoSdk
import offerwall.ui.ImageLoader
import offerwall.ui.PagerScroller
import offerwall.ui.RewardTypeStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

open class AdListFragment : DefaultOfwListFragment() {

    /**
     * A fresh SupervisorJob is made on every attach, because a job cancelled in onDestroy cannot
     * launch again; with a supervisor, one failing row coroutine does not cancel the others.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        fetchJob = null
        scope = null
        fetchJob = SupervisorJob()
        scope = CoroutineScope(Dispatchers.Main + fetchJob!!)
    }

    /**
     * adListView must be set here, before onViewCreated and onDestroyView touch it, and the
     * adapter is stored in the base class before being put on the list.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        adListView = view.requireViewById(R.id.adListView)
        setAdapter(TagAdListAdapter())
        adListView.adapter = getAdapter()
        return view
    }

    /**
     * Lazy, so it is built on first use, which must happen while the fragment is attached because
     * requireContext throws otherwise; the one instance is both added and removed, so the removal
     * matches what was added.
     */
    private val dividerDecoration by lazy {
        DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
            ContextCompat.getDrawable(requireContext(), R.drawable.vellezo_ofw_list_item_divider)?.let {
                setDrawable(it)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, launches in scope do nothing until onAttach installs a new job.
        fetchJob?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        adListView.removeItemDecoration(dividerDecoration)
    }

    override fun onStop() {
        super.onStop()

        // Stops every countdown coroutine but keeps the job alive, so rows bound later can still
        // launch; stopped rows only restart their countdown when they are bound again.
        fetchJob?.cancelChildren()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dividers are drawn only in List mode.
        if (VellezoSdk.config.layoutMode == LayoutMode.List) {
            adListView.addItemDecoration(dividerDecoration)
        }
    }

    private var fetchJob: Job? = null
    private var scope: CoroutineScope? = null

    /**
     * Row holder for the Feed and FeedWithCta layouts. Its view fields are nullable because
     * findViewById returns null for an id the inflated layout lacks, so every use is guarded.
     */
    open inner class AdItemViewHolder constructor(v: View) : RecyclerView.ViewHolder(v) {

        /**
         * The countdown coroutine for the ad bound now; it is cancelled on rebind and on recycle
         * so an old ad's timer cannot write into a reused row.
         */
        private var ctaJob: Job? = null

        /**
         * A null item only cancels the countdown and leaves the views as they were. For an ad it
         * sets title, subtitle, reward, badge and call-to-action state, then may start a countdown
         * and loads the images.
         */
        open fun bindAd(item: Ad?) {
            cancelCtaBlink()
            item?.let { ad ->
                this.ad = ad
                itemView.setOnClickListener { getClickSubject().onNext(ad) }

                titleLabel?.let {
                    // fromHtml then toString turns markup and entities into plain text and drops
                    // any styling.
                    it.text = Html.fromHtml(ad.title).toString()
                    if (ad.isNew) showNewMark() else hideNewMark()
                }

                // Both a null and an empty subtitle2 fall back to the same fixed text.
                ad.subtitle2?.let { subtitle2 ->
                    if (subtitle2.isNotEmpty()) {
                        subtitleLabel?.text = Html.fromHtml(subtitle2).toString()
                    } else {
                        subtitleLabel?.text = "이벤트 참여하면"
                    }
                } ?: run {
                    subtitleLabel?.text = "이벤트 참여하면"
                }

                // When rewardText is null the reward labels are left unchanged. Example in Feed
                // with reward name "Point": "Point 500" shows "Point" in the name label and "500"
                // in the reward label. With no highest-priority reward the name is "",
                // contains("") is true, and only a leading space is removed.
                ad.rewardText?.let { rewardText ->
                    val rewardName = RewardTypeStore.getHighestPriorityReward()?.name ?: ""

                    if (VellezoSdk.config.layoutMode == LayoutMode.Feed) {
                        if (rewardText.contains(rewardName)) {
                            rewardNameLabel?.text = rewardName
                            rewardNameLabel?.visibility = View.VISIBLE
                            rewardLabel?.text = rewardText.removePrefix("$rewardName ")
                            rewardLabel?.textSize = 13f
                        } else {

                            rewardNameLabel?.visibility = View.GONE
                            rewardLabel?.text = ad.parsedRewardText?.trim().toString()
                            rewardLabel?.textSize = 13f
                        }
                    } else {
                        rewardNameLabel?.visibility = View.GONE
                        rewardLabel?.text = rewardText.removePrefix("$rewardName ")
                        rewardLabel?.textSize = 13f
                    }
                }

                bindHighlightBadge(ad.highlightBadge)

                val callToAction = ad.callToAction ?: ""
                // A countdown needs both a nonzero timestamp and the matching placeholder in the
                // text; for example a nonzero nextParticipateAt with "Open in
                // {NEXT_PARTICIPATE_TIME}" sets this flag, so the raw text is never shown and the
                // countdown below writes it instead.
                val hasNextParticipationTime = ad.nextParticipateAt != 0L && callToAction.contains("{NEXT_PARTICIPATE_TIME}")
                val hasDelayCompleteTime = ad.delayCompleteAt != 0L && callToAction.contains("{DELAY_COMPLETE_TIME}")

                when (VellezoSdk.config.layoutMode) {

                    LayoutMode.Feed, LayoutMode.List -> {

                        // A disabled call to action shows the info row on the disabled background,
                        // with a check icon for completed ads and a clock icon otherwise.
                        if (!ad.callToActionEnabled) {
                            infoWrapper?.visibility = View.VISIBLE
                            bottomView?.setBackgroundColor(resources.getColor(R.color.colorVellezoButtonDisabled))

                            if (ad.isCompleted) {
                                infoImage?.setImageResource(R.drawable.renew_ic_common_ico_select)
                            } else {
                                infoImage?.setImageResource(R.drawable.renew_ic_common_ico_time)
                            }

                            if (!hasNextParticipationTime && !hasDelayCompleteTime) {
                                infoTitle?.let {
                                    val sb = SpannableString(callToAction)
                                    // The bold span covers the whole text.
                                    sb.setSpan(StyleSpan(Typeface.BOLD), 0, sb.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                                    it.text = sb
                                }
                            }
                        } else {
                            bottomView?.setBackgroundColor(resources.getColor(R.color.colorVellezoListItemBackground))
                            infoWrapper?.visibility = View.GONE
                        }
                    }

                    // This layout has no info row; the button carries the text and switches
                    // between the enabled and disabled drawable and text color.
                    LayoutMode.FeedWithCta -> {
                        infoWrapper?.visibility = View.GONE
                        ctaButton?.let {
                            if (!hasNextParticipationTime && !hasDelayCompleteTime) {
                                it.text = ad.callToAction
                            }

                            if (!ad.callToActionEnabled) {
                                it.background = resources.getDrawable(R.drawable.vellezo_ofw_list_call_to_action_button_disable)
                                it.setTextColor(resources.getColor(R.color.colorVellezoListItemCtaButtonDisableText))
                            } else {
                                it.background = resources.getDrawable(R.drawable.vellezo_ofw_list_call_to_action_button_enable)
                                it.setTextColor(resources.getColor(R.color.colorVellezoListItemCtaButtonEnableText))
                            }
                        }
                    }
                }

                // Launched in the fragment scope; when the scope is null no countdown runs and
                // ctaJob becomes null.
                if (hasNextParticipationTime || hasDelayCompleteTime) {
                    ctaJob = scope?.launch {
                        blinkCta(ad)
                    }
                }

                thumbImage?.let { ImageLoader.loadImage(ad.thumbImage, it) }
                iconImage?.let { ImageLoader.loadImage(ad.iconImage, it) }
            }
        }

        /**
         * These lookups run in the constructor, before the first bindAd.
         */
        private val titleLabel = v.findViewById<TextView?>(R.id.lbl_title)
        private val subtitleLabel = v.findViewById<TextView?>(R.id.lbl_subtitle)
        private val rewardNameLabel = v.findViewById<TextView?>(R.id.lbl_reward_name)
        private val rewardLabel = v.findViewById<TextView?>(R.id.lbl_reward)
        private val newMark = v.findViewById<ImageView?>(R.id.iv_mark_new)
        private val infoWrapper = v.findViewById<View?>(R.id.info_wrapper)
        private val bottomView = v.findViewById<View?>(R.id.bottom_view)
        private val infoImage = v.findViewById<ImageView?>(R.id.info_image)
        private val infoTitle = v.findViewById<TextView?>(R.id.info_title)
        private val ctaButton = v.findViewById<Button?>(R.id.btn_call_to_action)
        private val thumbImage = v.findViewById<ImageView?>(R.id.image_thumb)
        private val iconImage = v.findViewById<ImageView?>(R.id.image_icon)
        private val highlightBadge = v.findViewById<AppCompatTextView?>(R.id.ao_feed_highlight_badge)

        private var ad: Ad? = null

        private fun hideNewMark() {
            newMark?.visibility = View.GONE
        }

        private fun showNewMark() {
            newMark?.visibility = View.VISIBLE
        }

        // Refreshes the time-based call-to-action text once per second until the scope is cancelled.
        private suspend fun blinkCta(a: Ad) {
            coroutineScope {
                // Ends when ctaJob or the fragment job is cancelled, either at this check or when
                // delay throws its cancellation exception.
                while (isActive) {
                    bindInfoText(a)
                    delay(1000)
                }
            }
        }

        /**
         * Writes the countdown to the view this mode uses for call-to-action text: infoTitle in
         * Feed and List, the button in FeedWithCta. The two size arguments are 18 and 14 in Feed
         * and 13 and 11 in the other modes.
         */
        private fun bindInfoText(a: Ad) {
            val r = AdTextFormatter.countdownText(a)
            val t = when (VellezoSdk.config.layoutMode) {
                LayoutMode.Feed, LayoutMode.List -> infoTitle
                LayoutMode.FeedWithCta -> ctaButton
            }

            t?.text = AdTextFormatter.format(r, if (VellezoSdk.config.layoutMode == LayoutMode.Feed) 18 else 13, if (VellezoSdk.config.layoutMode == LayoutMode.Feed) 14 else 11)

        }

        open fun cancelCtaBlink() {
            ctaJob?.cancel()
        }

        /**
         * Does nothing when the layout has no badge view and hides it for a null badge;
         * Color.parseColor throws for a color string it cannot parse.
         */
        private fun bindHighlightBadge(badge: HighlightBadge?) {
            val v = highlightBadge ?: return

            if(badge == null) {
                v.visibility = View.GONE
                return
            }

            val colorStateList = ColorStateList.valueOf(Color.parseColor(badge.color))
            v.visibility = View.VISIBLE
            v.text = badge.text
            v.backgroundTintList = colorStateList
            PagerScroller.setTextWeight(v, 600)
        }
    }

    /**
     * The footer's top button is wired in onCreateViewHolder.
     */
    open inner class FooterViewHolder constructor(v: View) : RecyclerView.ViewHolder(v)

    open inner class TagHeaderViewHolder constructor(private val headerView: View) : RecyclerView.ViewHolder(headerView) {

        /**
         * Rebuilds the tag bar on every bind: its parent is hidden only for a non-null empty list
         * (a null list keeps it visible), items are cleared and re-added as "#name", the one whose
         * slug matches the presenter's is selected, and the saved position and expanded state are
         * restored.
         */
        open fun bindTags(list: List<Tag>?) {

            this@AdListFragment.run {

                itemView.findViewById<ANTagListView>(R.id.tagListView)?.run{
                    (parent as View)?.run{
                        visibility = if(list?.isEmpty() == true){
                            View.GONE
                        }else{
                            View.VISIBLE
                        }
                    }
                    removeAllTabBarItems()
                    list?.forEach{ tag ->
                        ANTagItem("#${tag.name}", tag.slug).run{
                            if(presenter.tagSlug == tag.slug){
                                setSelectedItem(this)
                            }
                            addTabBarItem(this)
                        }
                    }
                    setSelectedIdPos(presenter.selectedTagPosition)

                    toggleButton?.run{
                        isChecked = presenter.isTagListExpanded
                    }

                    requestLayout()
                }

                // Totals the rewards still open: ads not completed, with status NONE or NORMAL and
                // an enabled call to action; a null accumulableReward counts as 0. Example: 100,
                // null and 250 give 350.
                val ads = presenter.ads?.filter{
                    !it.isCompleted &&
                            (it.adStatus == Ad.AdStatus.NONE || it.adStatus == Ad.AdStatus.NORMAL) &&
                            it.isCallToActionEnabled
                }?.sumOf { it.accumulableReward ?: 0 }

                RewardTypeStore.getHighestPriorityReward()?.let {
                    // With name "Point" and unit "P" this gives "Point 1,234P"; when unit equals
                    // name, the name is left out, as in "1,234Cash".
                    val rewardText = String.format((if (it.unit == it.name) "" else "${it.name} ") + "%,d" + it.unit, ads)
                    itemView.findViewById<TextView>(R.id.totalRewardLabel)?.text = rewardText
                }
            }
        }
    }

    /**
     * One header row and one footer row surround the ads, so adapter position p maps to items[p -
     * headerCount]; for example position 1 is the first ad and the last position is the footer.
     */
    open inner class TagAdListAdapter : DefaultOfwListFragment.AdListAdapter() {

        private var headerRows: Int = 1
        private var footerCount: Int = 1

        override val trailingCount: Int
            get() = footerCount

        override val headerCount: Int
            get() = headerRows

        /**
         * getOrNull makes a null list or an out-of-range index give null instead of throwing.
         */
        fun getAd(position: Int): Ad? {
            return items?.getOrNull(position - headerCount)
        }

        /**
         * Header positions bind the tags from secondaryItems and positions between header and
         * footer bind an ad. Footer positions get no bind, and an ad row with no ad at its index
         * returns early.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (position < headerCount) {
                val tagViewHolder = holder as? TagHeaderViewHolder
                tagViewHolder?.bindTags(secondaryItems)
            } else {
                if (position < itemCount - trailingCount) {
                    val ad = getAd(position) ?: return

                    val adItemViewHolder = holder as? AdItemViewHolder
                    if(adItemViewHolder != null) {
                        adItemViewHolder.bindAd(ad)
                    } else {
                        (holder as? ListAdViewHolder)?.bind(ad)
                    }
                }
            }
        }

        /**
         * The header holder is built once with its listeners and spinner. Footer and ad rows take
         * their layout from the mode, and List mode gets a ListAdViewHolder sharing the fragment
         * scope.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == headerViewType) {
                val headerView = LayoutInflater.from(parent.context).inflate(R.layout.vellezo_ofw_view_list_header, parent, false)

                headerView.run{
                    tagListView = findViewById(R.id.tagListView)
                    val sortButton = findViewById<Spinner>(R.id.btn_sort)


                    tagListView?.let {

                        it.setWrapper(findViewById(R.id.tagListWrapper))

                        it.addOnTagSelectedListener(TagSelectListener(this@AdListFragment))
                        val scrollListener = TagScrollListener(this@AdListFragment, it)
                        // The scroll listener sits on the view tree only while the tag list is
                        // attached, so a detached header stops reporting its scroll offset.
                        it.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(view: View) {
                                view.viewTreeObserver.addOnScrollChangedListener(scrollListener)
                            }

                            override fun onViewDetachedFromWindow(view: View) {
                                view.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
                            }
                        })
                    }

                    // Fills in the reward total when the header is created, using the same rule as
                    // bindTags.
                    this@AdListFragment.run {

                        val ads = presenter.ads?.filter{
                            !it.isCompleted &&
                                    (it.adStatus == Ad.AdStatus.NONE || it.adStatus == Ad.AdStatus.NORMAL) &&
                                    it.isCallToActionEnabled
                        }?.sumOf { it.accumulableReward ?: 0 }

                        RewardTypeStore.getHighestPriorityReward()?.let {
                            val rewardText = String.format((if (it.unit == it.name) "" else "${it.name} ") + "%,d" + it.unit, ads)
                            findViewById<TextView>(R.id.totalRewardLabel)?.text = rewardText
                        }
                    }

                    sortButton?.let {

                        // Entries follow SortType declaration order, so a spinner position
                        // converts back through fromValue and sortType.value is used as a
                        // position.
                        val list = Ad.SortType.values().map { s -> s.parsedName }
                        val adapter = ArrayAdapter(context, R.layout.vellezo_spinner, list)
                        adapter.setDropDownViewResource(R.layout.adsion_spinner_dropdown_item)
                        it.adapter = adapter
                        // Selected before the listener is set: a selection made while the list
                        // lays out this header must not reload the list in the middle of it.
                        it.setSelection(presenter.sortType.value)
                        it.onItemSelectedListener = SortSelectListener(this@AdListFragment)
                    }
                }


                TagHeaderViewHolder(headerView)
            } else if (viewType == footerViewType) {
                val footerView = LayoutInflater.from(parent.context).inflate(R.layout.renew_ofw_list_footer, parent, false)

                // The footer button scrolls the list back to the top.
                footerView.findViewById<ImageButton?>(R.id.btn_top)?.setOnClickListener {
                    this@AdListFragment.scrollToTop()
                }

                FooterViewHolder(footerView)
            } else {
                val view = LayoutInflater.from(parent.context).let{

                when (VellezoSdk.config.layoutMode) {
                    LayoutMode.Feed -> it.inflate(R.layout.renew_ofw_list_item, parent, false)
                    LayoutMode.FeedWithCta -> it.inflate(R.layout.renew_ofw_list_item_opt, parent, false)
                    LayoutMode.List -> it.inflate(R.layout.vellezo_ofw_list_item, parent, false)
                }
                }

                if(VellezoSdk.config.layoutMode == LayoutMode.List) {
                    ListAdViewHolder(view, this@AdListFragment.scope).apply {
                        itemView.setOnClickListener {
                            // The position is read at click time so the tap resolves to the ad now
                            // in the row; NO_POSITION, which RecyclerView reports for a row not
                            // laid out at a position, is ignored.
                            val position = adapterPosition
                            if (position != RecyclerView.NO_POSITION) {
                                val ad = getAd(position)
                                if (ad != null) {
                                    getClickSubject().onNext(ad)
                                }
                            }
                        }
                    }
                } else {
                    AdItemViewHolder(view)
                }
            }
        }

        /**
         * Recycling stops the row's countdown or lets the List holder release its own state before
         * the holder is reused.
         */
        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            super.onViewRecycled(holder)
            (holder as? AdItemViewHolder)?.run{
                this.cancelCtaBlink()
            }

            (holder as? ListAdViewHolder)?.run{
                this.recycle()
            }
        }

        private var tagListView: ANTagListView? = null
    }

    /**
     * Picking a tag stores its slug and refreshes the list; reselecting or unselecting a tag does
     * nothing.
     */
    private inner class TagSelectListener constructor(private val f: AdListFragment) : ANTagListView.OnANTagSelectedListener {
        override fun onTagReselected(ti: ANTagItem) {

        }

        override fun onTagSelected(ti: ANTagItem) {
            f.presenter.tagSlug = ti.slug
            f.presenter.refreshList()
        }

        override fun onTagUnselected(ti: ANTagItem) {

        }
    }

    /**
     * The spinner position becomes the sort type, then the list is refreshed and onListReady is
     * called.
     */
    private inner class SortSelectListener constructor(private val f: AdListFragment) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
            f.presenter.sortType = Ad.SortType.fromValue(i)
            f.presenter.refreshList()
            f.onListReady()
        }

        override fun onNothingSelected(adapterView: AdapterView<*>?) {}
    }

    /**
     * Saves the tag bar's horizontal scroll offset in the presenter on every scroll change in the
     * view tree.
     */
    private inner class TagScrollListener constructor(private val f: AdListFragment, private val v: ANTagListView) : ViewTreeObserver.OnScrollChangedListener {
        override fun onScrollChanged() {
            f.presenter.tagScrollX = v.scrollX
        }
    }
}
