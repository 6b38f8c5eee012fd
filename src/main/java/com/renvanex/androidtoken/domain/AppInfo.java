/*
 * Describes one app from the server's app list, as an ORMLite-mapped row that can also be passed
 * between components as a Parcelable. writeToParcel and the package-private Parcel constructor
 * move the same nine fields in the same order. CREATOR, an AppInfoCreator, calls that constructor
 * when the object is rebuilt.
 */
package com.renvanex.androidtoken.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Stored in table "appInfo"; id is the server's id of the app.
 */
@DatabaseTable(tableName = "appInfo")
public class AppInfo extends EntityBase {

    /**
     * ORMLite builds objects from rows through a no-argument constructor, so this one has to stay.
     */
    public AppInfo(){

    }

	@DatabaseField(columnName = "id", id = true)
    public int id;

	@DatabaseField(columnName = "appName")
    public String appName;

	@DatabaseField(columnName = "appSimpleDescription")
    public String appSimpleDescription;

	@DatabaseField(columnName = "imageUrl")
    public String imageUrl;

	@DatabaseField(columnName = "starLevel")
    public int starLevel;

	@DatabaseField(columnName = "sourceSize")
    public long sourceSize;

	@DatabaseField(columnName = "downloadNumber")
    public int downloadNumber;

	@DatabaseField(columnName = "packageName")
    public String packageName;

	@DatabaseField(columnName = "downloadUrl")
    public String downloadUrl;

	@Override
    public void writeToParcel(Parcel dest, int flags) {
        // AppInfo(Parcel) must read in exactly this order; a new field has to be added at the same
        // position in both methods, or every later field is read wrongly.
        dest.writeInt(id);
        dest.writeString(appName);
        dest.writeString(appSimpleDescription);
        dest.writeString(imageUrl);
        dest.writeInt(starLevel);
        dest.writeLong(sourceSize);
        dest.writeInt(downloadNumber);
        dest.writeString(packageName);
        dest.writeString(downloadUrl);
    }

    public static final Parcelable.Creator CREATOR = new AppInfoCreator();

    AppInfo(Parcel in) {
        id = in.readInt();
        appName = in.readString();
        appSimpleDescription = in.readString();
        imageUrl = in.readString();
        starLevel = in.readInt();
        sourceSize = in.readLong();
        downloadNumber = in.readInt();
        packageName = in.readString();
        downloadUrl = in.readString();
    }
}
