/*
 * Handler bound to the given Looper that passes each message's obj to
 * DataBaseGetIntentServiceHandler.handleIntent, so intents are processed on that looper's thread.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.renvanex.androidtoken.service.DataBaseGetIntentServiceHandler;

/**
 * @ClassName: IntentHandler 
 * @Description: 将消息中的Intent交给DataBaseGetIntentServiceHandler处理的Handler
 */
public final class IntentHandler extends Handler {
	
	private final DataBaseGetIntentServiceHandler myDataBaseGetHandler;
	public IntentHandler(DataBaseGetIntentServiceHandler dataBaseGetHandler, Looper looper) {
		super(looper);
		myDataBaseGetHandler = dataBaseGetHandler;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.obj must be an Intent or null; any other type makes the cast throw
		// ClassCastException.
		myDataBaseGetHandler.handleIntent((Intent) msg.obj);
	}
	
}
