package unnamed;

import io.reactivex.Observable;

/**
 * Stand-in for the tree's EmailAuthApi, the VK SDK's currency conversion part of its API (the RequestFactory2 that
 * SuperappDependencies builds, SuperappDependencies.java:40), which stays out: EmailRepository
 * (EmailAuthApi.java:15) is only in files that stay out, AsyncTransformer and ServiceResultKt (:16) are in no file,
 * and GeneratedMapper (:23) is a file that stays out, which has convert, not the map that EmailAuthApi calls. The VK
 * API part is not rebuilt, so each call is refused.
 */
public final class DefaultRequestFactory implements RequestFactory2 {
    @Override
    public Observable<ConvertedResult> createRequest(String ticker, String currency) {
        return Observable.error(new UnsupportedOperationException("The VK API's conversions are not rebuilt"));
    }

    @Override
    public Observable<ConvertedResult> createRequestWithFlag(String ticker, boolean includeMarketCap, String currency) {
        return Observable.error(new UnsupportedOperationException("The VK API's conversions are not rebuilt"));
    }
}
