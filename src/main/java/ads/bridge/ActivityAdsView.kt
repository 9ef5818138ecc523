/*
 * Implements AdsViewHandler with a platform Dialog. show() finds the activity behind the context,
 * takes the ad view from adViewToShow and fills a full-screen dialog with it; the dialog's dismiss
 * listener reports the close.
 */
package ads.bridge

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import com.coupang.ads.custom.AdsNativeView
import com.coupang.ads.viewmodels.AdsViewModel
import util.ContextUtils

/** Shows the ad in a full-screen dialog over a plain activity. */
class ActivityAdsView : AdsViewHandler {
    private var viewModel: AdsViewModel? = null
    private var listener: AdsListener? = null
    private var nativeView: AdsNativeView? = null
    private var dialog: Dialog? = null

    fun setNativeView(nativeView: AdsNativeView?) {
        this.nativeView = nativeView
    }

    override fun setViewModel(viewModel: AdsViewModel) {
        this.viewModel = viewModel
    }

    override fun setListener(listener: AdsListener?) {
        this.listener = listener
    }

    override fun getListener(): AdsListener? = listener

    override fun show(context: Context) {
        // When the context leads to no activity, nothing is shown and the listener is not told.
        val activity = ContextUtils.findActivity(context) ?: return
        val view = adViewToShow(nativeView, viewModel, listener) ?: return
        // Closes a dialog left from an earlier show before a new one takes its place.
        dialog?.dismiss()
        dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            setOnDismissListener {
                dialog = null
                listener?.onAdDismissed()
            }
            show()
        }
        listener?.onAdShowed()
    }

    override fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * Ready means the view model holds a successful result; the native view is checked only when
     * showing.
     */
    override fun isReady(): Boolean = viewModel.hasAd()
}
