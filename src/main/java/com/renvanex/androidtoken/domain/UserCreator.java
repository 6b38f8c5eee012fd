/*
 * Rebuilds User objects from a Parcel through User's package-private constructor and creates typed
 * arrays.
 */
package com.renvanex.androidtoken.domain;

import android.os.Parcel;
import android.os.Parcelable;

 final class UserCreator implements Parcelable.Creator {

    @Override
    public User createFromParcel(Parcel source) {
        return new User(source);
    }

    @Override
    public User[] newArray(int size) {
        return new User[size];
    }

}
