/*
 * A raw ArrayList that also counts as an EntityBaseInterface, with no-op parcel methods.
 */
package com.renvanex.androidtoken.domain;

import android.os.Parcel;

import java.util.ArrayList;

public class EntityListBase extends ArrayList  implements EntityBaseInterface {

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
	}

}
