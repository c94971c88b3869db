package unnamed;

import io.reactivex.Single;

/**
 * Stand-in for the tree's ServiceApiImpl, the VK SDK's web-app link resolver (the Footer that SuperappDependencies
 * builds, SuperappDependencies.java:18), which stays out: it runs on the SDK's API request layer, ServiceResultKt
 * (ServiceApiImpl.java:25), ApiRequest4.toSingle (:30) and CreateSubscriptionRequest (:37) among more in no file,
 * and has no sendAppRequest. Here a link resolves through the API method apps.resolveUrl, through the SDK's app API
 * part (DefaultAppRequestApi).
 */
public final class DefaultFooter implements Footer {
    private final AppRequestApi apps = new DefaultAppRequestApi();

    @Override
    public Single<ResolvingResult> sendAppRequest(String url, String ref) {
        return apps.resolveUrl(url, ref);
    }
}
