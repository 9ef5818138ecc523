package kr.veltefen.naswallkit.obfuscated

/**
 * Which server setup the SDK was started with: initializeDeveloperServer or initializeNasServer.
 */
enum class SdkMode {
    Developer,
    Nas
}
