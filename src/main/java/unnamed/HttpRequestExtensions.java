/*
 * Fetches the RequestFeatures.Feature tag attached to an ApiRequest; a null request fails the
 * Kotlin null check.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HttpRequestExtensions {

    public static final RequestFeatures.Feature getFeature(ApiRequest request) {
        Intrinsics.checkNotNullParameter(request, "<this>");
        return request.tag(RequestFeatures.Feature.class);
    }
}
