/*
 * An entity with no fields: it writes nothing to a parcel, reads nothing back, and EmptyCreator
 * builds it.
 */
package com.renvanex.androidtoken.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class Empty extends EntityBase{

    public Empty(){

    }

	@Override
    public void writeToParcel(Parcel dest, int flags) {
        
    }
    

    public static final Parcelable.Creator CREATOR = new EmptyCreator();
    
    Empty(Parcel in) {
        
    }
}
