package vellezo.offerwall

/**
 * The offerwall server the SDK talks to; VellezoSdk.serverType picks its URLs from this.
 */
enum class VellezoEnvironment {
    Production,
    Staging,
    Development,
    Test
}
