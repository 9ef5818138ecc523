package vellezo.offerwall

/** The offerwall's settings for the current user; VellezoSdk.getSettings() gives none until loaded. */
class OfwSettings
