package unnamed;

import io.reactivex.Single;

/**
 * Stand-in for the VK SDK's default web-app link resolver (SuperappDependencies' Footer), which the tree lacks: the
 * API method apps.resolveUrl, through the SDK's app API part (DefaultAppRequestApi).
 */
public final class DefaultFooter implements Footer {
    private final AppRequestApi apps = new DefaultAppRequestApi();

    @Override
    public Single<ResolvingResult> sendAppRequest(String url, String ref) {
        return apps.resolveUrl(url, ref);
    }
}
