/*
 * Handles the response to a fragment's single-entity request. getParser builds an
 * ObjectResponseConverter for the response type of the fragment's request entity. A parsed result
 * is cast to EntityBase and passed to the fragment's onEntityLoaded. An error is only logged, and
 * an empty answer changes nothing.
 */
package unnamed;

import com.renvanex.androidtoken.domain.EntityBase;
import com.renvanex.androidtoken.domain.EntityBaseInterface;
import com.renvanex.androidtoken.ui.fragment.base.AbstractFragmentLoaded;

/**
 * Hands a single-object response to the fragment that made the request.
 */
public class FragmentResponseHandler extends ApiResponseHandler {
	final AbstractFragmentLoaded fragment;
	public FragmentResponseHandler(AbstractFragmentLoaded fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(String e) {
		AppLogger.warn(getClass(), e);
	}

	@Override
	public void onDataParsed(EntityBaseInterface el) {
		// The cast assumes the ObjectResponseConverter from getParser produced an EntityBase.
		fragment.onEntityLoaded((EntityBase) el);
	}

	@Override
	public void onEmptyData() {
	}

	@Override
	public ResponseConverter getParser() {
		return new ObjectResponseConverter(fragment.getRequestEntity().responseType);
	}
}
