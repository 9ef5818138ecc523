/*
 * Implements AdsViewHandler with a DialogFragment, so the ad is shown through the activity's
 * fragment manager and follows its lifecycle. show() takes the ad view from adViewToShow, hands it
 * to a new AdDialogFragment and wires the fragment's dismiss callback back to the listener;
 * dismiss() closes it even after the activity has saved its state.
 */
package ads.bridge

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.coupang.ads.custom.AdsNativeView
import com.coupang.ads.viewmodels.AdsViewModel
import util.ContextUtils

/** Shows the ad in a full-screen dialog fragment over a fragment activity. */
class FragmentAdsView : AdsViewHandler {
    private var viewModel: AdsViewModel? = null
    private var listener: AdsListener? = null
    private var nativeView: AdsNativeView? = null
    private var dialog: AdDialogFragment? = null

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
        // A context that leads to no activity, or to one that is not a FragmentActivity, shows
        // nothing and tells the listener nothing.
        val activity = ContextUtils.findActivity(context) as? FragmentActivity ?: return
        val view = adViewToShow(nativeView, viewModel, listener) ?: return
        // Allowing state loss lets the close go through even after the activity has saved its
        // state.
        dialog?.dismissAllowingStateLoss()
        dialog = AdDialogFragment().also {
            it.adView = view
            // Clearing the field lets the next show start fresh once this dialog is gone.
            it.onDismissed = {
                dialog = null
                listener?.onAdDismissed()
            }
            it.show(activity.supportFragmentManager, "ads_bridge_full_screen")
        }
        listener?.onAdShowed()
    }

    override fun dismiss() {
        dialog?.dismissAllowingStateLoss()
    }

    override fun isReady(): Boolean = viewModel.hasAd()

    class AdDialogFragment : DialogFragment() {
        var adView: View? = null
        var onDismissed: (() -> Unit)? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            // The ad view can't be kept across a re-creation: a restored dialog closes at once.
            if (savedInstanceState != null) dismissAllowingStateLoss()
        }

        // The content is the ad view set before show; the fragment inflates nothing itself.
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = adView

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            onDismissed?.invoke()
        }
    }
}
