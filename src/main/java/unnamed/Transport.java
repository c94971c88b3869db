/*
 * Declares a transport contract: opening a request spec to a long, creating a Sink at an offset,
 * fetching a Source2 response, building requests, plus reset, flush, cancel and release.
 */
package unnamed;

import java.io.IOException;

public interface Transport {
  long open(HttpResult httpDataSpec) throws IOException;
  void release(HttpRequest2 brotliDecoderOutputStream) throws IOException;
  Sink createStream(HttpRequest2 request, long offset) throws IOException;

  TrackSelection getTrackSelection();

  void reset() throws IOException;

  HttpResult.Builder getRequestBuilder(boolean urlBuffer) throws IOException;

  Source2 getResponse(HttpResult idReference) throws IOException;

  void cancel();

  void flush() throws IOException;
}
