package vellezo.offerwall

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
) {
    fun useLightSystemBars(): Boolean = lightSystemBars
}
