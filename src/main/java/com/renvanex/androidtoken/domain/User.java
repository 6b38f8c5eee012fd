/*
 * Holds one stored account as an ORMLite-mapped row that can also be passed as a Parcelable.
 * UserAuthBusiness reads and writes these rows: isLogin marks the current account, and bindTime
 * and activationTime hold epoch-millisecond stamps. CREATOR, a UserCreator, rebuilds a User
 * through the Parcel constructor.
 */
package com.renvanex.androidtoken.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Stored in table "user"; the database generates userId on insert.
 */
@DatabaseTable(tableName = "user")
public class User extends EntityBase {

    /**
     * ORMLite needs this no-argument constructor to build objects from rows.
     */
    public User(){

    }

	@DatabaseField(columnName = "userId", generatedId = true)
    public int userId;

	@DatabaseField(columnName = "userName")
    public String userName;

	@DatabaseField(columnName = "realName")
    public String realName;

	@DatabaseField(columnName = "organization")
    public String organization;

	@DatabaseField(columnName = "secretKey")
    public String secretKey;

	/**
	 * A new user (bound or scanned) is the logged-in one until another is chosen.
	 */
	@DatabaseField(columnName = "isLogin")
    public boolean isLogin = true;

	@DatabaseField(columnName = "bindTime")
    public long bindTime;

	@DatabaseField(columnName = "activationTime")
    public long activationTime;

	@Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userId);
        dest.writeString(userName);
        dest.writeString(realName);
        dest.writeString(organization);
        dest.writeString(secretKey);
        // isLogin travels as the int 1 or 0, and the reader treats only 1 as true; User(Parcel)
        // must read every field in this same order.
        dest.writeInt(isLogin ? 1 : 0);
        dest.writeLong(bindTime);
        dest.writeLong(activationTime);
    }

    public static final Parcelable.Creator CREATOR = new UserCreator();

    User(Parcel in) {
        userId = in.readInt();
        userName = in.readString();
        realName = in.readString();
        organization = in.readString();
        secretKey = in.readString();
        isLogin = in.readInt() == 1;
        bindTime = in.readLong();
        activationTime = in.readLong();
    }
}
