/*
 * run passes the client to the subclass's execute, returning its response and propagating its
 * exceptions unchanged.
 */
package unnamed;

import java.io.IOException;

public abstract class Request<Response> {

  protected abstract Response execute(ApiClient3 apiClient)
      throws InterruptedException, IOException, ApiError;

  public final Response run(ApiClient3 apiClient) throws InterruptedException, IOException, ApiError {
    return execute(apiClient);
  }
}
