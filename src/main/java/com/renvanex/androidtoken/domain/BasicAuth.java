package com.renvanex.androidtoken.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "basicAuth")
public class BasicAuth extends EntityBase {

    /**
     * ORMLite needs a no-argument constructor to build objects from rows.
     */
    public BasicAuth(){
        
    }
	@DatabaseField(columnName = "id", generatedId = true)
    public int id;
	
	@DatabaseField(columnName = "sid")
    public String sid;
	
	@DatabaseField(columnName = "authtype")
    public String authtype;
	
	@Override
	 public String toString() {
	  return "BasicAuth{" + 
	    "id=" + id + 
	    ", sid='" + sid + '\'' + 
	    ", authtype='" + authtype + '\'' +  
	    '}';
	 }


	@Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(sid);
        dest.writeString(authtype);
    }
    
    
    public static final Parcelable.Creator CREATOR = new BasicAuthCreator();
    
    BasicAuth(Parcel in) {
        id = in.readInt();
        sid = in.readString();
        authtype = in.readString();
    }
}
