/*
 * Performs the network exchange for one request through the chain's Exchange: it writes the
 * headers and any body, then reads the response headers and attaches the response body. A failure
 * the exchange records while sending is held back so a response can still be read.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.net.ProtocolException;

public final class RequestExchangeInterceptor implements Interceptor {
  private final boolean forWebSocket;

  public RequestExchangeInterceptor(boolean forWebSocket) {
    this.forWebSocket = forWebSocket;
  }

  @Override
  public HttpResult intercept(Interceptor.Chain chain) throws IOException {
    Intrinsics.checkNotNullParameter(chain, "chain");
    RealInterceptorChain realChain = (RealInterceptorChain) chain;
    Exchange exchange = realChain.exchange();
    Intrinsics.checkNotNull(exchange);
    HttpRequest2 request = realChain.request();
    RequestBody requestBody = request.body();
    // Taken before the headers are written and stored on the response as its send time.
    long sentRequestMillis = System.currentTimeMillis();
    HttpResult.Builder responseBuilder = null;
    // Cleared once responseHeadersStart has been called, so the response path does not call it a
    // second time.
    boolean invokeStartEvent = true;
    IOException sendRequestException = null;

    try {
      exchange.writeRequestHeaders(request);
      if (HttpMethods.permitsRequestBody(request.method()) && requestBody != null) {
        // With "Expect: 100-continue" the body is only sent after the server has answered the headers.
        if (StringExtensionsKt.equals("100-continue", request.header("Expect"), true)) {
          exchange.flushRequest();
          responseBuilder = exchange.readResponseHeaders(true);
          exchange.responseHeadersStart();
          invokeStartEvent = false;
        }

        // Still null unless the server already answered the headers, in which case the body is not
        // sent.
        if (responseBuilder == null) {
          // Headers are flushed first and the sink is left open, because a duplex request is not
          // finished below.
          if (requestBody.isDuplex()) {
            exchange.flushRequest();
            requestBody.writeTo(Okio.buffer(exchange.createRequestBody(request, true)));
          } else {
            BufferedSink bufferedRequestBody = Okio.buffer(exchange.createRequestBody(request, false));
            requestBody.writeTo(bufferedRequestBody);
            bufferedRequestBody.close();
          }
        } else {
          exchange.noRequestBody();
          // On a connection that is not multiplexed, no further exchanges are started once a body
          // was skipped.
          if (!exchange.getConnection().isMultiplexed()) {
            exchange.noNewExchangesOnConnection();
          }
        }
      } else {
        exchange.noRequestBody();
      }

      if (requestBody == null || !requestBody.isDuplex()) {
        exchange.finishRequest();
      }
    } catch (IOException e) {
      // Only failures the exchange has recorded are held back; a connection shutdown or any other
      // error is thrown at once.
      if (e instanceof ConnectionShutdownException) {
        throw e;
      }

      if (!exchange.getHasFailure()) {
        throw e;
      }

      // The request failed part way; still try to read a response and report this failure if that fails too.
      sendRequestException = e;
    }

    try {
      if (responseBuilder == null) {
        responseBuilder = exchange.readResponseHeaders(false);
        Intrinsics.checkNotNull(responseBuilder);
        if (invokeStartEvent) {
          exchange.responseHeadersStart();
          invokeStartEvent = false;
        }
      }

      HttpResult response = responseBuilder.request(request).handshake(exchange.getConnection().handshake()).sentRequestAtMillis(sentRequestMillis).receivedResponseAtMillis(System.currentTimeMillis()).build();
      int code = response.code();
      if (code == 100) {
        // An interim "100 Continue" response; the real one follows.
        HttpResult.Builder continueBuilder = exchange.readResponseHeaders(false);
        Intrinsics.checkNotNull(continueBuilder);
        if (invokeStartEvent) {
          exchange.responseHeadersStart();
        }

        response = continueBuilder.request(request).handshake(exchange.getConnection().handshake()).sentRequestAtMillis(sentRequestMillis).receivedResponseAtMillis(System.currentTimeMillis()).build();
        code = response.code();
      }

      exchange.responseHeadersEnd(response);
      // A WebSocket handshake answered with 101 gets an empty body; every other response gets the
      // exchange's response stream.
      HttpResult result = (this.forWebSocket && code == 101
          ? response.newBuilder().body(Util.EMPTY_RESPONSE)
          : response.newBuilder().body(exchange.openResponseBody(response))).build();
      // "Connection: close" in either the request or the response stops the connection from taking
      // new exchanges.
      if (StringExtensionsKt.equals("close", result.request().header("Connection"), true)
          || StringExtensionsKt.equals("close", HttpResult.header$default(result, "Connection", null, 2, null), true)) {
        exchange.noNewExchangesOnConnection();
      }

      // A 204 or 205 may carry no body: a Content-Length above zero throws, while 0 or -1 (no
      // body, or length unknown) passes.
      if (code == 204 || code == 205) {
        ResponseBody body = result.body();
        if ((body != null ? body.contentLength() : -1L) > 0L) {
          ResponseBody currentBody = result.body();
          throw new ProtocolException("HTTP " + code + " had non-zero Content-Length: " + (currentBody != null ? Long.valueOf(currentBody.contentLength()) : null));
        }
      }

      return result;
    } catch (IOException e) {
      // If sending had failed, that earlier error is thrown with the read failure attached to it
      // as suppressed.
      if (sendRequestException != null) {
        ErrorFormatter.addSuppressed(sendRequestException, e);
        throw sendRequestException;
      }

      throw e;
    }
  }
}
