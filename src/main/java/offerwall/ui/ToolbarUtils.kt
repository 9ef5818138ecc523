package offerwall.ui

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

object ToolbarUtils {
    /**
     * Titles the toolbar in the fragment's view; a navigation click, when given, gets the toolbar's
     * navigation button. A view without that toolbar is left as it is.
     */
    fun setupFragmentToolbar(fragment: Fragment, toolbarId: Int, title: String, onNavigationClick: (() -> Unit)?) {
        val toolbar = fragment.view?.findViewById<Toolbar>(toolbarId) ?: return
        toolbar.title = title
        onNavigationClick?.let { click -> toolbar.setNavigationOnClickListener { click() } }
    }
}
