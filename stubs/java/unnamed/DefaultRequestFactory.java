package unnamed;

import io.reactivex.Observable;

/** Stand-in for the VK SDK's default currency conversion part of its API (SuperappDependencies), which the tree lacks: the VK API part is not rebuilt, so each call is refused. */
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
