/*
 * Builds the HTTP request for an entity: an AppInfo gets ApiManager's app-list request for the
 * given page number. The result is kept in a static field, so any other type, User included,
 * returns the request left over from an earlier call.
 */
package unnamed;

import android.content.Context;

import com.renvanex.androidtoken.api.ApiManager;
import com.renvanex.androidtoken.dispatch.HttpRequestEntity;
import com.renvanex.androidtoken.domain.AppInfo;
import com.renvanex.androidtoken.domain.EntityBase;
import com.renvanex.androidtoken.domain.User;

public class HttpRequestEntityFactory {
public static HttpRequestEntity requestEntity;
  public static  HttpRequestEntity createRequestEntity(Context context,EntityBase entityBase,int pagenum){
	  if(entityBase instanceof AppInfo){
		  requestEntity=ApiManager.getAppListInfo(pagenum);
	  }else if(entityBase instanceof User){
		 
	  }
	  
	 return  requestEntity;
  }
}
