/*
 * Collects one native layout config per network type in insertion order; a repeated type replaces
 * its config, and build returns a copy.
 */
package com.zenrovel.adcash.platform.provider.adpopcorn

class NativeLoaderConfigBuilder {
    private val configs = linkedMapOf<NativeNetworkType, NativeConfig>()

    fun network(type: NativeNetworkType, config: NativeConfig) {
        configs[type] = config
    }

    fun build(): Map<NativeNetworkType, NativeConfig> = configs.toMap()
}
