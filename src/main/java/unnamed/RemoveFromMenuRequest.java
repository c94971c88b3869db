/*
 * Builds an apps.removeFromMenu request sending the given app id as app_id.
 */
package unnamed;

public final class RemoveFromMenuRequest extends AppsRequest {
    public RemoveFromMenuRequest(long appId) {
        super("apps.removeFromMenu");
        addParam("app_id", appId);
    }
}
