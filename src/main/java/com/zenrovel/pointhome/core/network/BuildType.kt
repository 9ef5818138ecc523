package com.zenrovel.pointhome.core.network

/**
 * The manifest meta-data keys the SDK reads: the server environment and the point-home domain.
 */
enum class BuildType(val value: String) {
    CONFIG_ENVIRONMENT("com.zenrovel.pointhome.environment"),
    DOMAIN("api.pointhome.domain"),
}
