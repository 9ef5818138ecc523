package com.zenvitec.buzzad.benefit.core.models

import com.google.gson.annotations.SerializedName

/** The product a CPS ad sells: its price, its discounted price (if any) and a page to compare prices. */
data class Product(
    @SerializedName("price") val price: Float,
    @SerializedName("discounted_price") val discountedPrice: Float? = null,
    @SerializedName("price_check_url") val priceCheckUrl: String? = null,
)
