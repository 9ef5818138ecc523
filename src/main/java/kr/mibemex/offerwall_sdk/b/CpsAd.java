/*
 * Parcelable value, so a CPS ad can travel in an intent or bundle. writeToParcel and the Parcel
 * constructor must keep the same field order: index, title, then point.
 */
package kr.mibemex.offerwall_sdk.b;

import android.os.Parcel;
import android.os.Parcelable;

/** A shopping (CPS) ad of a banner: its index, title and the points it gives. */
public class CpsAd implements Parcelable {
    private final String adIndex;
    private final String title;
    private final long point;

    public CpsAd(String adIndex, String title, long point) {
        this.adIndex = adIndex;
        this.title = title;
        this.point = point;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side mixes up
     * the values.
     */
    protected CpsAd(Parcel in) {
        adIndex = in.readString();
        title = in.readString();
        point = in.readLong();
    }

    public String getTitle() {
        return title;
    }

    public long getPoint() {
        return point;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(adIndex);
        dest.writeString(title);
        dest.writeLong(point);
    }

    @Override
    public int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a parcel.
     */
    public static final Creator<CpsAd> CREATOR = new Creator<CpsAd>() {
        @Override
        public CpsAd createFromParcel(Parcel in) {
            return new CpsAd(in);
        }

        @Override
        public CpsAd[] newArray(int size) {
            return new CpsAd[size];
        }
    };
}
