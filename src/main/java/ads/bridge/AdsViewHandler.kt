package ads.bridge

import android.content.Context
import com.coupang.ads.viewmodels.AdsViewModel

/** Shows a loaded full-screen ad over the host's screen. */
interface AdsViewHandler {
    fun setViewModel(viewModel: AdsViewModel)

    fun setListener(listener: AdsListener?)

    fun getListener(): AdsListener?

    fun show(context: Context)

    fun dismiss()

    fun isReady(): Boolean
}
