package unnamed;

public final class HttpRequestExtensions {

    /**
     * Returns the request's tag stored under the Feature class. request must be non-null.
     */
    public static final RequestFeatures.Feature getFeature(ApiRequest request) {
        ka2.try__2(request, "<this>");
        return request.tag(RequestFeatures.Feature.class);
    }
}
