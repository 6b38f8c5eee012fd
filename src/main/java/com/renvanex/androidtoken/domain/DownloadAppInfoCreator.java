/*
 * Lets Android recreate DownloadAppInfo from a parcel by calling its package-private Parcel
 * constructor, and builds DownloadAppInfo arrays of the requested size.
 */
package com.renvanex.androidtoken.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class DownloadAppInfoCreator implements Parcelable.Creator {
    
    @Override
    public DownloadAppInfo createFromParcel(Parcel source) {
        return new DownloadAppInfo(source);
    }

    @Override
    public DownloadAppInfo[] newArray(int size) {
        return new DownloadAppInfo[size];
    }

}
