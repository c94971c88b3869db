/*
 * Wraps another call chain so that calls failing with token errors trigger a token confirmation
 * and are retried up to a limit. execute runs the wrapped chain. On an ApiException4 that reports
 * an access-token or token error, it hands confirmToken to the manager's session store and tries
 * again; any other ApiException4 is rethrown at once. confirmToken fetches a new token, writes it
 * into the token held in the manager's config and marks that token confirmed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TokenRetryChain<T> extends RetryableChain<T> {

    private final AbstractLogger<T> chain;

    public TokenRetryChain(ApiClient3 manager, int retryLimit, AbstractLogger<? extends T> chain) {
        super(manager, retryLimit);
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(chain, "chain");
        this.chain = (AbstractLogger<T>) chain;
    }

    private final AnonymousToken getCurrentToken() {
        // May return null when no token is held, so each caller checks for null on every read.
        return getManager().getConfig().getTokenHolder().getValue();
    }

    public static final void confirmToken(TokenRetryChain tokenRetryChain, boolean confirmMain, ApiException4 apiException) {
        try {
            // confirmMain is forwarded to the request; execute passes true only for access-token
            // errors.
            final TokenRequest request = new TokenRequest(confirmMain, tokenRetryChain.getManager(), apiException);
            boolean throwApi = true;
            try {
                final String token = tokenRetryChain.getManager().execute(request);
                // A null or empty response counts as a failure.
                if (token != null && token.length() != 0) {
                    throwApi = false;
                }
                if (!throwApi) {
                    final AnonymousToken token2 = tokenRetryChain.getCurrentToken();
                    if (token2 != null) {
                        token2.setToken(token);
                    }
                    final AnonymousToken token3 = tokenRetryChain.getCurrentToken();
                    if (token3 != null) {
                        token3.markConfirmed();
                    }
                } else if (apiException != null) {
                    // This throw is caught by the catch below, which rethrows the same exception.
                    throw apiException;
                }
            } catch (final Exception ee) {
                // Without an exception to rethrow, a failed request is dropped and the held token
                // stays unchanged.
                if (apiException != null) {
                    throw apiException;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    private final void scheduleConfirm(final boolean job, final ApiException4 delegate) {
        // The confirmation runs as a Function0 passed to the session store's execute, and that
        // store decides whether it runs at once or later.
        getManager().getSessionStore().execute(new Function0() {
            @Override
            public final Object invoke() {
                TokenRetryChain.confirmToken(TokenRetryChain.this, job, delegate);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public T execute(ChainArgs args) throws Exception {
        Intrinsics.checkNotNullParameter(args, "args");
        final int limit = getRetryLimit();
        // A negative limit skips every attempt and goes straight to the ApiError.
        if (limit >= 0) {
            int domain = 0;
            while (true) {
                try {
                    AnonymousToken curr = getCurrentToken();
                    // A valid token whose string is empty gets a confirmation scheduled before the
                    // call proceeds. The call itself does not wait for it.
                    boolean isValid = curr != null && curr.isValid();
                    if (isValid) {
                        AnonymousToken current = getCurrentToken();
                        String token = current != null ? current.getToken() : null;
                        boolean emptyToken = token == null || token.length() == 0;
                        if (emptyToken) {
                            this.scheduleConfirm(false, null);
                        }
                    }
                    return this.chain.execute(args);
                } catch (ApiException4 e) {
                    if (e.isAccessTokenError()) {
                        this.scheduleConfirm(true, e);
                    } else if (e.isTokenError()) {
                        this.scheduleConfirm(false, e);
                    } else {
                        throw e;
                    }
                    // domain counts retries, so the chain runs at most limit + 1 times. For
                    // example, limit 2 allows attempts at domain 0, 1 and 2, and a third token
                    // error ends in ApiError.
                    if (domain != limit) {
                        domain++;
                        continue;
                    }
                    break;
                }
            }
        }
        throw new ApiError("Can't confirm token due to retry limit!");
    }

    // Rethrows a checked exception without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
