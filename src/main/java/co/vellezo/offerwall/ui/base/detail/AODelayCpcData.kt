/*
 * Parcelable record of a pending delayed completion: the click key, the delay in seconds that the
 * presenter waits, and the participation time in epoch milliseconds, which defaults to the time of
 * creation. writeToParcel and ParcelCreator use the same field order (string, int, long), and the
 * two must stay in step.
 */
package co.vellezo.offerwall.ui.base.detail

import android.os.Parcel
import android.os.Parcelable

class AODelayCpcData(
    val clickKey: String,
    val delayCompletedTime: Int,
    val participateTime: Long = System.currentTimeMillis()
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * All three fields are compared, so two records for the same click that were made at different
     * times are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AODelayCpcData) return false

        if (clickKey != other.clickKey) return false
        if (delayCompletedTime != other.delayCompletedTime) return false
        if (participateTime != other.participateTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = clickKey.hashCode()
        result = 31 * result + delayCompletedTime
        result = 31 * result + participateTime.hashCode()
        return result
    }

    override fun toString(): String =
        "AODelayCpcData(clickKey=$clickKey, delayCompletedTime=$delayCompletedTime, participateTime=$participateTime)"

    class ParcelCreator : Parcelable.Creator<AODelayCpcData> {
        /**
         * Reads the fields in the order writeToParcel writes them. A null clickKey in the parcel
         * throws here.
         */
        override fun createFromParcel(parcel: Parcel): AODelayCpcData = AODelayCpcData(
            clickKey = parcel.readString()!!,
            delayCompletedTime = parcel.readInt(),
            participateTime = parcel.readLong()
        )

        override fun newArray(size: Int): Array<AODelayCpcData?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clickKey)
        dest.writeInt(delayCompletedTime)
        dest.writeLong(participateTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AODelayCpcData> = ParcelCreator()
    }
}
