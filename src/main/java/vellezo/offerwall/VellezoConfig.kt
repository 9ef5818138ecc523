package vellezo.offerwall

import android.graphics.drawable.Drawable
import co.vellezo.offerwall.R
import co.vellezo.offerwall.ui.indicator.VellezoOfwIndicatorView

/** The offerwall's switches and texts, as VellezoSdk reads them. */
class VellezoConfig(
    /** Title of the in-app browser. */
    var webTitle: String? = null,
    /** When set, a deep-linked ad is looked up as a child ad first. */
    var isDeepLinkEnabled: Boolean = false,
    /** When set, a new uid is sent to the server for agreement. */
    var isUidSyncEnabled: Boolean = false,
    /** When set, the list asks the server for its banners and popups. */
    var isEnabled: Boolean = true,
    /** When set, the offerwall's screens draw dark icons on light system bars. */
    var lightSystemBars: Boolean = true,
    /** The custom action bar of the offerwall's web screens. */
    var toolbarLayout: Int = R.layout.toolbar_base,
    /** When set, the web screens pause the web view's timers while they are in the background. */
    var isWebViewTimerControlEnabled: Boolean = false,
    /** The loading indicator of the web screens; it needs a constructor taking a Context. */
    var indicatorViewClass: Class<out VellezoOfwIndicatorView> = VellezoOfwIndicatorView::class.java,
    /** The picture (an animation plays once) of the screen that counts up the rewards on offer. */
    var prepareDrawable: Drawable? = null,
    /** When set, replaces that screen's reward title. */
    var titleText: String? = null,
    /** When set, the list is embedded in the host's screen: no reward count-up, popups at once. */
    var isNativeMode: Boolean = false,
    /** When set, tabs of the brand type list their ads grouped by brand. */
    var isBrandListEnabled: Boolean = false,
    /** How the list draws its rows. */
    var layoutMode: LayoutMode = LayoutMode.Feed,
    /** The text under the last row of the list. */
    var footerDescription: String = "",
) {
    fun useLightSystemBars(): Boolean = lightSystemBars
}
