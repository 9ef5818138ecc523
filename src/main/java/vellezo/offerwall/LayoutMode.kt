package vellezo.offerwall

/** How the offerwall list draws its rows. */
enum class LayoutMode {
    /** Large cards with the call to action under each. */
    Feed,
    /** Large cards with a call-to-action button. */
    FeedWithCta,
    /** One line per ad. */
    List,
}
