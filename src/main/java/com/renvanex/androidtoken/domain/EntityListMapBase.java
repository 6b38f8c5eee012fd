/*
 * Same shape as EntityListBase: a raw ArrayList typed as EntityBaseInterface, writing nothing to
 * parcels.
 */
package com.renvanex.androidtoken.domain;

import android.os.Parcel;

import java.util.ArrayList;

public class EntityListMapBase extends ArrayList implements EntityBaseInterface {

	 
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
	}

}
