package unnamed;

import com.renvanex.androidtoken.domain.EntityBaseInterface;
import com.renvanex.androidtoken.exception.BFengException;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Callback for server responses of the form {result, message, data}.
 */
public abstract class ApiResponseHandler extends TextHttpResponseHandler {

	@Override
	public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
		AppLogger.warn(this.getClass(), "Connect Server Failed!!!");
		String retmsg = "\u65e0\u6cd5\u8bbf\u95ee\u670d\u52a1\u5668";
		onError(retmsg);
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}

	@Override
	public void onProgress(long bytesWritten, long totalSize) {
		super.onProgress(bytesWritten, totalSize);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, String res) {
		AppLogger.debug(this.getClass(), "result = " + res);

		try {
			JSONObject resultObj = new JSONObject(res);
			// Nothing is called back unless both "result" and "message" are present; result 0
			// means success.
			if (resultObj.has("result")) {
				int code = resultObj.getInt("result");
				if (resultObj.has("message")) {
					String retmsg = resultObj.getString("message");
					switch (code) {
					case 0: {
						if (getParser() == null) {
							throw new BFengException("Parser Can't Be Null !");
						}

						if (resultObj.has("data")) {
							EntityBaseInterface response = getParser().parse(resultObj.getString("data"));
							// A null parse result triggers no callback.
							if (response != null) {
								onDataParsed(response);
							}
						} else {
							onEmptyData();
						}

					}
						break;
					default: {
						// The enclosing catch hands retmsg on to onError.
						throw new BFengException(retmsg);
					}
					}
				}
			}

		} catch (Exception e) {
			// Malformed JSON, a missing parser, a failed parse or a server error end here in onError.
			e.printStackTrace();
			onError(e.getMessage());
		}
	}

	/**
	 * Called with an error message.
	 */
	public abstract void onError(String e);

	/**
	 * Called with the parsed data.
	 */
	public abstract void onDataParsed(EntityBaseInterface el);

	/**
	 * Called when the response carries no data.
	 */
	public abstract void onEmptyData();

	/**
	 * Parser for the response data.
	 */
	public abstract ResponseConverter getParser();
}
