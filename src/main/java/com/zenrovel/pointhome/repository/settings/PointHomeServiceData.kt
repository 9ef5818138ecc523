/*
 * Carries one service's credentials, its optional settings and the page's sign-in result between
 * components as a Parcelable. writeToParcel writes appID, appSecret and loginRaw, then a 1 or 0
 * flag, then six setting values only when settings exist. createFromParcel reads them back in that
 * same order, so the two methods must change together.
 */
package com.zenrovel.pointhome.repository.settings

import android.os.Parcel
import android.os.Parcelable

/**
 * One point-home service: the app's credentials, its settings and the session the page signs in with.
 * Handed to the point-home screen in its Intent.
 */
class PointHomeServiceData(
    val appID: String,
    val appSecret: String,
    var appSettingData: AppSettingData? = null,
    var loginRaw: String = "",
    var customData: String = "",
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appID)
        dest.writeString(appSecret)
        dest.writeString(loginRaw)
        // The flag tells the reader whether six setting values follow. Without it, a null setting
        // would leave the stream out of step.
        dest.writeInt(if (appSettingData != null) 1 else 0)
        appSettingData?.let {
            dest.writeString(it.app.name)
            dest.writeString(it.app.vendor)
            dest.writeString(it.app.storeUrl)
            dest.writeInt(if (it.isChanneling) 1 else 0)
            dest.writeString(it.openPage.raw)
            dest.writeString(it.openPage.pointhome)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PointHomeServiceData> {
        override fun createFromParcel(source: Parcel): PointHomeServiceData {
            val data = PointHomeServiceData(source.readString().orEmpty(), source.readString().orEmpty(), loginRaw = source.readString().orEmpty())
            if (source.readInt() == 1) {
                // storeUrl is read without orEmpty, so a null written for it comes back null,
                // while the other strings come back empty.
                data.appSettingData = AppSettingData(
                    app = AppData(source.readString().orEmpty(), source.readString().orEmpty(), source.readString()),
                    isChanneling = source.readInt() == 1,
                    openPage = OpenPage(source.readString().orEmpty(), source.readString().orEmpty()),
                )
            }
            return data
        }

        override fun newArray(size: Int) = arrayOfNulls<PointHomeServiceData>(size)
    }
}
