/*
 * Holds a banner title and its CpsAd list so both can travel between screens inside a Bundle or
 * Intent. writeToParcel writes the title and then the typed ad list. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package kr.mibemex.offerwall_sdk.b;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** A shopping (CPS) banner: its title and the ads it groups. */
public class CpsBanner implements Parcelable {
    private final String title;
    private final ArrayList<CpsAd> ads;

    public CpsBanner(String title, ArrayList<CpsAd> ads) {
        this.title = title;
        this.ads = ads;
    }

    /**
     * The reads must follow writeToParcel's order: the string first, then the typed list. Reading
     * them in the other order would misread the parcel.
     */
    protected CpsBanner(Parcel in) {
        title = in.readString();
        ads = in.createTypedArrayList(CpsAd.CREATOR);
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<CpsAd> getAds() {
        return ads;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(ads);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CpsBanner> CREATOR = new Creator<CpsBanner>() {
        @Override
        public CpsBanner createFromParcel(Parcel in) {
            return new CpsBanner(in);
        }

        @Override
        public CpsBanner[] newArray(int size) {
            return new CpsBanner[size];
        }
    };
}
