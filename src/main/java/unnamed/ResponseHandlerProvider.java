/*
 * Lets an object supply the response handler to use for an HTTP request.
 */
package unnamed;

import com.loopj.android.http.ResponseHandlerInterface;

public interface ResponseHandlerProvider {
  public ResponseHandlerInterface getResponseHandler();
}
