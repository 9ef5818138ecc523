/*
 * Carries an adcash app id, its secret and a test-mode flag.
 */
package com.zenrovel.adcash

data class AppKeySetting(val appID: String, val appSecret: String, val isTestMode: Boolean)
