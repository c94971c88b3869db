/*
 * Builds an apps.recommend call that sets or clears the recommended flag for one app by its ID.
 */
package unnamed;

public final class AppRecommendRequest extends AppsRequest {
    public AppRecommendRequest(long appId, boolean recommended) {
        super("apps.recommend");
        addParam("app_id", appId);
        addParam("is_recommended", recommended);
    }
}
