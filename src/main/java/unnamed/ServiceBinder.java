/*
 * Binder that carries one DataBaseGetIntentServiceHandler, fixed at construction, and returns that
 * same instance from getHandler.
 */
package unnamed;

import android.os.Binder;

import com.renvanex.androidtoken.service.DataBaseGetIntentServiceHandler;

public class ServiceBinder extends Binder {

    final DataBaseGetIntentServiceHandler handler;
    
	public ServiceBinder (DataBaseGetIntentServiceHandler handler)
    {
        this.handler = handler;
    }
    
	public DataBaseGetIntentServiceHandler getHandler(){
		return handler;
	}
    
    
}
