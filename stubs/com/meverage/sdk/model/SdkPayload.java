// Stand-in for the Meverage SDK's payload model (an SDK not served here): a parcelable that carries its fields through a Parcel as a Bundle.
package com.meverage.sdk.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class SdkPayload implements Parcelable {
    private final Bundle fields;

    public SdkPayload(Parcel in) {
        fields = in.readBundle(SdkPayload.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(fields);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
