package com.zenrovel.adcash.biz.entity.app

/**
 * One placement of a network: its unit and the network's placement id.
 */
data class AdsUnitPlacementData(val unitId: AdsPlacementUnit?, val unitValue: String)
