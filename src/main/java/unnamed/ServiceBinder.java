package unnamed;

import android.os.Binder;

import com.renvanex.androidtoken.service.DataBaseGetIntentServiceHandler;

/**
 * Lets a client bound in the same process reach the service's handler directly.
 */
public class ServiceBinder extends Binder {

    final DataBaseGetIntentServiceHandler handler;
    
	public ServiceBinder (DataBaseGetIntentServiceHandler pHandler)
    {
        handler = pHandler;
    }
    
	public DataBaseGetIntentServiceHandler getHandler(){
		return handler;
	}
    
    
}
