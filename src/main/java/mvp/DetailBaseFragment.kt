package mvp

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import co.vellezo.offerwall.ui.LoadingIndicator
import co.vellezo.offerwall.ui.base.detail.DetailView

/**
 * The detail screen's fragment base: shows a loading indicator over the fragment's view while its
 * ad loads or a join is sent.
 */
abstract class DetailBaseFragment : Fragment(), DetailView {
    private var indicator: LoadingIndicator? = null

    override fun setLoading(loading: Boolean) {
        showProgress(loading)
    }

    open fun showProgress(visible: Boolean) {
        val root = view as? ViewGroup ?: return
        if (visible && indicator == null) {
            indicator = LoadingIndicator(root.context).also { root.addView(it) }
        } else if (!visible) {
            indicator?.let { root.removeView(it) }
            indicator = null
        }
    }
}
