/*
 * Runs an API call chain through the client and waits for its result. When the call's retry count
 * on backend error is non-zero, the chain is wrapped first in RetryingCall and then in RetryChain
 * with the client's interceptor holder; with zero, the caller's chain is awaited unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ChainCallExecutor {
  public static final <T extends Object> T executeCall(ApiClient3 client,
                                                       HttpUrlPostCall call, AbstractLogger<? extends T> chainCall)
      throws InterruptedException, java.io.IOException, ApiError {
    Intrinsics.checkNotNullParameter(client, "<this>");
    Intrinsics.checkNotNullParameter(call, "call");
    Intrinsics.checkNotNullParameter(chainCall, "chainCall");
    AbstractLogger resultChainCall;
    if (call.getRetryCountOnBackendError() != 0) {
      resultChainCall = (AbstractLogger) (new RetryingCall(client,
          call.getRetryCountOnBackendError(), chainCall));
    } else {
      resultChainCall = chainCall;
    }

    if (call.getRetryCountOnBackendError() != 0) {
      ApiClient4.CountDownGate interceptorHolder = client.getInterceptorHolder();
      chainCall =
          (AbstractLogger) (new RetryChain(client, call.getRetryCountOnBackendError(),
              resultChainCall, interceptorHolder));
    }

    return client.awaitResult(chainCall);
  }
}
