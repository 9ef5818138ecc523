/*
 * Banner sizes; APsspBannerLoader maps each to an SSP size, and DYNAMIC to adaptive.
 */
package com.zenrovel.adcash.platform.provider.basement.bannerad

enum class AdsviserBannerUnitSize { W320XH50, W320XH100, W300XH250, DYNAMIC }
