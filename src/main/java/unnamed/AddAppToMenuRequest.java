/*
 * Builds an apps.addToMenu request carrying the given app_id parameter.
 */
package unnamed;

public final class AddAppToMenuRequest extends AppsRequest {

    public AddAppToMenuRequest(long appId) {
        super("apps.addToMenu");
        addParam("app_id", appId);
    }
}
