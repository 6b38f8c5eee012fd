/*
 * Rebuilds AppInfo objects from a Parcel through AppInfo's package-private constructor and creates
 * typed arrays.
 */
package com.renvanex.androidtoken.domain;

import android.os.Parcel;
import android.os.Parcelable;

 final class AppInfoCreator implements Parcelable.Creator {

    @Override
    public AppInfo createFromParcel(Parcel source) {
        return new AppInfo(source);
    }

    @Override
    public AppInfo[] newArray(int size) {
        return new AppInfo[size];
    }

}
