/*
 * Routes API response events to the AbstractLoadedAct that issued the request: errors go to
 * onRequestFailed, a parsed object to onEntityLoaded, and an empty body to onBindSuccess.
 */
package unnamed;

import com.renvanex.androidtoken.domain.EntityBase;
import com.renvanex.androidtoken.domain.EntityBaseInterface;
import com.renvanex.androidtoken.ui.activity.base.AbstractLoadedAct;

/**
 * Hands a single-object response to the activity that made the request.
 */
public class ActivityResponseHandler extends ApiResponseHandler {
	final AbstractLoadedAct activity;
	public ActivityResponseHandler(AbstractLoadedAct activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String e) {
		activity.onRequestFailed(e);
	}

	@Override
	public void onDataParsed(EntityBaseInterface el) {
		activity.onEntityLoaded((EntityBase) el);
	}

	@Override
	public void onEmptyData() {
		activity.onBindSuccess();
	}

	@Override
	public ResponseConverter getParser() {
		// The parser is built from the activity's current request entity, so that entity must be
		// set before the response arrives.
		return new ObjectResponseConverter(activity.getRequestEntity().responseType);
	}
}
