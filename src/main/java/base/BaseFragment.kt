package base

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import co.vellezo.offerwall.ui.LoadingIndicator

/**
 * The offerwall screens' fragment base: shows a loading indicator over the fragment's view while a
 * page or list loads.
 */
abstract class BaseFragment : Fragment() {
    private var indicator: LoadingIndicator? = null

    open fun setLoading(loading: Boolean) {
        setProgressVisible(loading)
    }

    open fun setProgressVisible(visible: Boolean) {
        val root = view as? ViewGroup ?: return
        if (visible && indicator == null) {
            indicator = LoadingIndicator(root.context).also { root.addView(it) }
        } else if (!visible) {
            indicator?.let { root.removeView(it) }
            indicator = null
        }
    }
}
