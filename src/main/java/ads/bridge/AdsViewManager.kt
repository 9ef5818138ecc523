/*
 * Routes ad display to a child handler chosen by the host activity: FragmentAdsView when the
 * context resolves to a FragmentActivity, ActivityAdsView otherwise. The view model and listener
 * are stored here and forwarded to the current child, and they are handed to each new child when
 * show creates one, so they can be set before the first show. When the activity kind changes, the
 * old child loses its listener and is dismissed before being replaced. isReady checks the stored
 * view model's latest data result.
 */
package ads.bridge

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.coupang.ads.AdsException
import com.coupang.ads.custom.AdsNativeView
import com.coupang.ads.viewmodels.AdsViewModel
import util.ContextUtils

class AdsViewManager(nativeView: AdsNativeView? = null) : AdsViewHandler {
    private var viewModel: AdsViewModel? = null
    private var listener: AdsListener? = null

    private var nativeView: AdsNativeView? = nativeView

    /**
     * Null until the first show that finds an activity; after that its type matches the kind of
     * the last activity shown.
     */
    private var childView: AdsViewHandler? = null

    override fun setViewModel(viewModel: AdsViewModel) {
        this.viewModel = viewModel
        // Before the first show there is no child, so the value is only stored and applied when
        // the child is created.
        childView?.setViewModel(viewModel)
    }

    override fun setListener(listener: AdsListener?) {
        this.listener = listener
        childView?.setListener(listener)
    }

    override fun show(context: Context) {
        val activity = ContextUtils.findActivity(context)
        if (activity == null) {
            listener?.onAdFailedToShow(
                AdsException(null, "actualContext require Activity but is $activity")
            )
            return
        }
        if (activity is FragmentActivity) {
            // An existing child of the right kind is reused, so repeated shows in fragment
            // activities do not recreate it.
            if (childView !is FragmentAdsView) {
                childView?.run {
                    // The listener is cleared before dismiss so the outgoing child cannot report
                    // to the shared listener.
                    setListener(null)
                    dismiss()
                }
                childView = FragmentAdsView().apply {
                    setNativeView(nativeView)
                    setListener(listener)
                    viewModel?.let { setViewModel(it) }
                }
            }
        } else if (childView !is ActivityAdsView) {
            childView?.run {
                setListener(null)
                dismiss()
            }
            childView = ActivityAdsView().apply {
                setNativeView(nativeView)
                setListener(listener)
                viewModel?.let { setViewModel(it) }
            }
        }
        childView?.show(context)
    }

    override fun dismiss() {
        childView?.dismiss()
    }

    override fun isReady(): Boolean {
        val value = viewModel?.dataResult?.value
        // False when there is no view model, no data yet, or a failed result.
        return value != null && value.isSuccess
    }

    fun getViewModel(): AdsViewModel? {
        return this.viewModel
    }

    override fun getListener(): AdsListener? {
        return this.listener
    }

    fun getNativeView(): AdsNativeView? {
        return this.nativeView
    }
}
