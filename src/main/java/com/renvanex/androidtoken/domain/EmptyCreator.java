/*
 * Creates Empty objects from a parcel, which this type reads nothing from, and Empty arrays of a
 * given size.
 */
package com.renvanex.androidtoken.domain;

import android.os.Parcel;
import android.os.Parcelable;

 final class EmptyCreator implements Parcelable.Creator {
    
    @Override
    public Empty createFromParcel(Parcel source) {
        return new Empty(source);
    }

    @Override
    public Empty[] newArray(int size) {
        return new Empty[size];
    }

}
