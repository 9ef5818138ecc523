/*
 * Rebuilds SdkPayload objects from a Parcel for Android's Parcelable machinery, and makes typed
 * SdkPayload arrays.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.meverage.sdk.model.SdkPayload;

public final class SdkParcelCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel in) {
        return new SdkPayload(in);
    }

    public final Object[] newArray(int size) {
        return new SdkPayload[size];
    }
}
