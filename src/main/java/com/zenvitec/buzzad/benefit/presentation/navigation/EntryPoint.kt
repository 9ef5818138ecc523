package com.zenvitec.buzzad.benefit.presentation.navigation

import android.os.Parcel
import android.os.Parcelable

/**
 * Where a benefit screen was opened from: the kind of entry, the unit that opened it (if any) and
 * a deeplink for the screen to follow (if any). Passed to the benefit hub as an intent extra.
 */
class EntryPoint @JvmOverloads constructor(
    val type: Type,
    val unitId: String? = null,
    val deeplink: String? = null,
) : Parcelable {
    enum class Type { UNKNOWN, CUSTOM_FRAGMENT, INTERSTITIAL, POP, POP_SERVICE_NOTI }

    override fun describeContents(): Int = 0

    /**
     * The write order (type, unitId, deeplink) must match the read order in CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(unitId)
        dest.writeString(deeplink)
    }

    override fun toString(): String = "EntryPoint(type=$type, unitId=$unitId, deeplink=$deeplink)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EntryPoint> = object : Parcelable.Creator<EntryPoint> {
            override fun createFromParcel(parcel: Parcel): EntryPoint =
                EntryPoint(Type.valueOf(parcel.readString()!!), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<EntryPoint?> = arrayOfNulls(size)
        }
    }
}
