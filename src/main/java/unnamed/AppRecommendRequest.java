package unnamed;

/**
 * Sends app_id together with is_recommended as true or false to apps.recommend.
 */
public final class AppRecommendRequest extends AppsRequest {
    public AppRecommendRequest(long appId, boolean recommended) {
        super("apps.recommend");
        putLong("app_id", appId);
        putBoolean("is_recommended", recommended);
    }
}
