/*
 * Builds an apps.remove request whose only parameter is the given id.
 */
package unnamed;

public final class RemoveAppRequest extends AppsRequest {
    public RemoveAppRequest(long id) {
        super("apps.remove");
        addParam("id", id);
    }
}
