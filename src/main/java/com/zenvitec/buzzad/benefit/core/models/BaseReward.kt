package com.zenvitec.buzzad.benefit.core.models

import com.google.gson.annotations.SerializedName

/** The points a user gets once for opening a feed unit; 0 when there is none to give. */
data class BaseReward(
    @SerializedName("amount") val amount: Int,
)
