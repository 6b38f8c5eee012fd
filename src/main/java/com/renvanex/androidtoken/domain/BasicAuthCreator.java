/*
 * Rebuilds BasicAuth objects from a parcel through BasicAuth's package-private Parcel constructor,
 * and makes BasicAuth arrays of the requested size.
 */
package com.renvanex.androidtoken.domain;

import android.os.Parcel;
import android.os.Parcelable;

 final class BasicAuthCreator implements Parcelable.Creator {
    
    @Override
    public BasicAuth createFromParcel(Parcel source) {
        return new BasicAuth(source);
    }

    @Override
    public BasicAuth[] newArray(int size) {
        return new BasicAuth[size];
    }

}
