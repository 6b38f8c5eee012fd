/*
 * Base entity type with Parcelable defaults: describeContents returns 0 and writeToParcel writes
 * nothing.
 */
package com.renvanex.androidtoken.domain;

import android.os.Parcel;

public class EntityBase implements EntityBaseInterface {

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
	}

}
