/*
 * Holds the banner and popup records the server sends and the display forms built from them.
 * Banner and Popup are read from JSON through Gson. The extension functions at the end turn each
 * record into an image or ad entity, taking the landing URL as an argument rather than from the
 * record. PopupEntity is Parcelable so it can travel in a Bundle; writeToParcel and CREATOR share
 * one field order, and an ad popup carries its ad as a JSON string.
 */
package co.vellezo.offerwall.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The server sends the display type as "1" or "2", and its SerializedName value matches it to a
 * constant.
 */
enum class BannerDisplayType {
    @SerializedName("1") POPUP_IMAGE_ONLY,
    @SerializedName("2") AD_RESOURCE,
}

enum class PopupDisplayType {
    @SerializedName("1") POPUP_IMAGE_ONLY,
    @SerializedName("2") AD_RESOURCE,
}

/** A list banner as the server sends it; campaignId ties it to an ad. */
data class Banner(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("campaign_id") val campaignId: Int? = null,
    @SerializedName("is_visible") val isVisible: Boolean = true,
    @SerializedName("show_status") val showStatus: ShowStatus = ShowStatus.NORMAL,
    @SerializedName("landing_url") val landingUrl: String = "",
    @SerializedName("banner_display_type_id") val bannerDisplayTypeId: BannerDisplayType? = null,
    @SerializedName("banner_image") val bannerImage: String = "",
    @SerializedName("background_color") val backgroundColor: String = "#FFFFFF",
    /** Order of the banner among the list's banners; sent with its clicks. */
    @SerializedName("priority") val priority: Float = 0f,
)

data class Banners(
    @SerializedName("banners") val banners: List<Banner> = emptyList(),
)

/** A popup over the list as the server sends it; higher priority shows first. */
data class Popup(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("campaign_id") val campaignId: Int? = null,
    @SerializedName("priority") val priority: Int = 0,
    @SerializedName("is_visible") val isVisible: Boolean = true,
    @SerializedName("show_status") val showStatus: ShowStatus = ShowStatus.NORMAL,
    @SerializedName("landing_url") val landingUrl: String = "",
    @SerializedName("popup_display_type_id") val popupDisplayTypeId: PopupDisplayType? = null,
    @SerializedName("popup_image") val popupImage: String = "",
)

data class Popups(
    @SerializedName("popups") val popups: List<Popup> = emptyList(),
)

/** A banner ready to show: its own image, or the resources of the ad it names. */
sealed class BannerEntity {
    /**
     * Every subclass overrides these, so callers can read them on any BannerEntity without a type
     * check.
     */
    abstract val id: Int
    abstract val landingUrl: String
    abstract val priority: Float

    data class Image(
        override val id: Int,
        override val landingUrl: String,
        val bannerImage: String,
        val backgroundColor: String,
        override val priority: Float = 0f,
    ) : BannerEntity()

    data class Ad(
        override val id: Int,
        override val landingUrl: String,
        val iconImage: String?,
        val title: String,
        val subTitle: String,
        val backgroundColor: String,
        override val priority: Float = 0f,
    ) : BannerEntity()
}

/**
 * A popup ready to show: its own image, or the ad it names. It travels in a Bundle as a Parcelable;
 * the ad goes as its JSON form.
 */
sealed class PopupEntity : Parcelable {
    abstract val id: Int
    abstract val landingUrl: String
    abstract val priority: Float

    data class Image(
        override val id: Int,
        override val landingUrl: String,
        val popupImage: String,
        override val priority: Float = 0f,
    ) : PopupEntity()

    data class Ad(
        override val id: Int,
        override val landingUrl: String,
        val ad: co.vellezo.offerwall.data.Ad,
        override val priority: Float = 0f,
    ) : PopupEntity()

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the common fields first, then a kind tag (0 image, 1 ad) and that kind's payload.
     * createFromParcel reads in the same order, so a change to one must be mirrored in the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(landingUrl)
        dest.writeFloat(priority)
        when (this) {
            is Image -> {
                dest.writeInt(0)
                dest.writeString(popupImage)
            }
            is Ad -> {
                dest.writeInt(1)
                // The ad is stored as Gson JSON rather than field by field, and rebuilt with Gson
                // on read.
                dest.writeString(Gson().toJson(ad))
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopupEntity> {
            override fun createFromParcel(source: Parcel): PopupEntity {
                val id = source.readInt()
                // A null string read back becomes an empty landing URL.
                val landingUrl = source.readString() ?: ""
                val priority = source.readFloat()
                // Any tag other than 0 is read as an ad popup.
                return if (source.readInt() == 0) {
                    Image(id, landingUrl, source.readString() ?: "", priority)
                } else {
                    Ad(id, landingUrl, Gson().fromJson(source.readString(), co.vellezo.offerwall.data.Ad::class.java), priority)
                }
            }

            override fun newArray(size: Int): Array<PopupEntity?> = arrayOfNulls(size)
        }
    }
}

/**
 * landingUrl comes from the caller, not from the banner's own landingUrl field.
 */
fun Banner.toImageBannerEntity(landingUrl: String): BannerEntity =
    BannerEntity.Image(id, landingUrl, bannerImage, backgroundColor, priority)

/**
 * Takes only the ad's title; the icon is left null and the subtitle empty, while the colour and
 * priority come from the banner.
 */
fun Banner.toAdBannerEntity(ad: Ad, landingUrl: String): BannerEntity =
    BannerEntity.Ad(id, landingUrl, null, ad.title, "", backgroundColor, priority)

/**
 * Popup priority is an Int widened to Float; for example, 3 becomes 3.0f.
 */
fun Popup.toImagePopupEntity(landingUrl: String): PopupEntity =
    PopupEntity.Image(id, landingUrl, popupImage, priority.toFloat())

fun Popup.toAdPopupEntity(ad: Ad, landingUrl: String): PopupEntity =
    PopupEntity.Ad(id, landingUrl, ad, priority.toFloat())
