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
	 * Each matching call replaces the static manager. Any other entity type returns the previously
	 * stored one, or null if none.
	 */
	public static DataBaseManager createDataBaseManager(Context context, EntityBase entityBase) {
		if (entityBase instanceof BasicAuth) {
			dataBaseManager = new BasicAuthBusiness(context);
		} else if (entityBase instanceof User) {
			dataBaseManager = new UserAuthBusiness(context);
		}
		return dataBaseManager;
	}

}
