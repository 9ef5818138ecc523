package com.zenvitec.buzzscreen.sdk.reward.data.model

/** The data layer sends the domain's reward params as they are. */
typealias PostRewardParams = com.zenvitec.buzzscreen.sdk.reward.domain.model.PostRewardParams
