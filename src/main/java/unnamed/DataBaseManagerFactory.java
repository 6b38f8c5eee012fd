/*
 * Picks a database manager by the entity's runtime type: BasicAuthBusiness for a BasicAuth and
 * UserAuthBusiness for a User, each built on the given Context. The chosen manager is also left in
 * the public static field for code that reads it later.
 */
package unnamed;

import android.content.Context;

import com.renvanex.androidtoken.database.BasicAuthBusiness;
import com.renvanex.androidtoken.database.UserAuthBusiness;
import com.renvanex.androidtoken.database.base.DataBaseManager;
import com.renvanex.androidtoken.domain.BasicAuth;
import com.renvanex.androidtoken.domain.EntityBase;
import com.renvanex.androidtoken.domain.User;

public class DataBaseManagerFactory {
	public static DataBaseManager dataBaseManager;

	/**
	 * Each call replaces the static manager; any other entity type gets null.
	 */
	public static DataBaseManager createDataBaseManager(Context context, EntityBase entityBase) {
		dataBaseManager = null;
		if (entityBase instanceof BasicAuth) {
			dataBaseManager = new BasicAuthBusiness(context);
		} else if (entityBase instanceof User) {
			dataBaseManager = new UserAuthBusiness(context);
		}
		return dataBaseManager;
	}

}
