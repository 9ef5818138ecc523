/*
 * Network types a native layout config can be registered for in NativeLoaderConfigBuilder.
 */
package com.zenrovel.adcash.platform.provider.adpopcorn

enum class NativeNetworkType { AdPopcorn, AppLovin, Pangle, Vungle }
