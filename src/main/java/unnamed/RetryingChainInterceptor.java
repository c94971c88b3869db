/*
 * Wraps another chain step and retries its call when it fails with a retryable API error raised
 * under an outdated access token. Retries recurse through executeWithRetry with an attempt counter
 * bounded by maxRetries. When no retry is taken, a retryable error is reported to the manager's
 * auth-state callback before the same exception is rethrown, while non-retryable errors and other
 * exception types pass through unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RetryingChainInterceptor<T> extends AbstractLogger<T> {
    private final AbstractLogger<T> chain;
    private final int maxRetries;

    public RetryingChainInterceptor(ApiClient3 manager, AbstractLogger<? extends T> chain, int maxRetries) {
        super(manager);
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(chain, "chain");
        this.chain = (AbstractLogger<T>) chain;
        this.maxRetries = maxRetries;
    }

    /**
     * attempt counts retries already made and starts at 0 from execute; with maxRetries 2,
     * attempts 0 and 1 may retry, so the wrapped chain runs at most three times.
     */
    private final T executeWithRetry(ChainArgs callArgs, int attempt) throws Exception {
        try {
            return this.chain.execute(callArgs);
        } catch (ApiException4 exception) {
            if (exception.isRetryable()) {
                int maxRetries = this.maxRetries;
                // A maxRetries of zero or less turns retrying off entirely.
                if (maxRetries > 0 && attempt < maxRetries) {
                    // Retry when the token that failed is no longer the current one or is the secondary one
                    String failedToken = exception.getAccessToken();
                    String currentToken = getManager().getTransport().getCredentials().getAccessToken();
                    String secondaryToken = getManager().getTransport().getCredentials().getSecondaryAccessToken();
                    boolean tokenChanged = !Intrinsics.areEqual(failedToken, currentToken);
                    boolean matchesSecondary = secondaryToken != null && Intrinsics.areEqual(failedToken, secondaryToken);
                    // A null failed token never retries. Example: the request failed with token A
                    // while the credentials now hold B, so another request has already refreshed
                    // it and a retry can use B; if A is still current and is not the secondary
                    // token, the code falls through to the auth-state report.
                    if (failedToken != null && (tokenChanged || matchesSecondary)) {
                        return executeWithRetry(callArgs, attempt + 1);
                    }
                }
                // Code 3610 goes to onError with the error data, and any other retryable code goes
                // to onSuccess with data and extra; both calls are skipped when the manager has no
                // auth state.
                if (exception.getCode() == 3610) {
                    JsonResultCallback client = getManager().getAuthState();
                    if (client != null) {
                        client.onError(exception.getData());
                    }
                } else {
                    JsonResultCallback client2 = getManager().getAuthState();
                    if (client2 != null) {
                        client2.onSuccess(exception.getData(), exception.getExtra());
                    }
                }
            }
            // Reached whenever no retry returned a value, so the caller always sees the original
            // exception even after the auth state was told about it.
            throw exception;
        }
    }

    @Override
    public T execute(ChainArgs callArgs) throws Exception {
        Intrinsics.checkNotNullParameter(callArgs, "args");
        return executeWithRetry(callArgs, 0);
    }
}
