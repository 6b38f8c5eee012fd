package com.renvanex.androidtoken.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Stored in table "downloadFile"; the database generates id on insert.
 */
@DatabaseTable(tableName = "downloadFile")
public class DownloadAppInfo extends EntityBase{


    public DownloadAppInfo(){

    }

	@DatabaseField(columnName = "id", generatedId = true)
    public int id;
	
	@DatabaseField(columnName = "totalSize")
    public long totalSize;
	
	@DatabaseField(columnName = "currentSize")
    public long currentSize;
	
	@DatabaseField(columnName = "packageName")
    public String packageName;


	/**
	 * Writes an int, two longs, then a String. The Parcel constructor must read in exactly this
	 * order, or every value after a mismatch shifts.
	 */
	@Override
    public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeLong(totalSize);
		dest.writeLong(currentSize);
		dest.writeString(packageName);
    }
    
    
    /**
     * Android uses this public static CREATOR field to unparcel instances.
     */
    public static final Parcelable.Creator CREATOR = new DownloadAppInfoCreator();
    
    DownloadAppInfo(Parcel in) {
        id = in.readInt();
        totalSize = in.readLong();
        currentSize = in.readLong();
        packageName = in.readString();

    }
}
