package com.zenrovel.adcash.platform.provider.basement

/**
 * Whether the user's age is verified for the ads the networks serve.
 */
class AdsviserAgeVerifier(var isVerified: Boolean = true)
