package com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One horizontal ad feed of the lucky box: its title, the endpoint and filters its ads are asked
 * with (null: no filter), and whether it loads more ads as it is scrolled. Handed to the feed's
 * fragment in its arguments.
 */
data class HorizontalFeed(
    val feedTitle: String,
    val requestTargetUrl: String?,
    val revenueTypes: List<String>?,
    val adCategories: List<String>?,
    val shoppingCategories: List<String>?,
    val autoLoading: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(feedTitle)
        dest.writeString(requestTargetUrl)
        dest.writeValue(revenueTypes)
        dest.writeValue(adCategories)
        dest.writeValue(shoppingCategories)
        dest.writeInt(if (autoLoading) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<HorizontalFeed> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): HorizontalFeed {
            val loader = HorizontalFeed::class.java.classLoader
            return HorizontalFeed(
                feedTitle = source.readString().orEmpty(),
                requestTargetUrl = source.readString(),
                revenueTypes = source.readValue(loader) as List<String>?,
                adCategories = source.readValue(loader) as List<String>?,
                shoppingCategories = source.readValue(loader) as List<String>?,
                autoLoading = source.readInt() == 1,
            )
        }

        override fun newArray(size: Int): Array<HorizontalFeed?> = arrayOfNulls(size)
    }
}
