package vellezo.offerwall

/** The ads active in a session, as OfwSdk.resetSession() hands them back. */
class ActiveAdsStore
