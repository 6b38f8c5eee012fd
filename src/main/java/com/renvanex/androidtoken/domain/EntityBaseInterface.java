/*
 * Marker interface giving entities and entity lists one common Parcelable type.
 */
package com.renvanex.androidtoken.domain;

import android.os.Parcelable;

public interface EntityBaseInterface extends Parcelable{
    
}
