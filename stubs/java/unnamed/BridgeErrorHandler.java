package unnamed;

/**
 * Stand-in of the VK SDK's per-method error handler, which the tree lacks (written from AddToFavoritesErrorHandler):
 * for its bridge method, turns a client error into the failure event the page gets.
 */
public interface BridgeErrorHandler {
    NavigationCommand onClientError(ClientError error);

    BridgeMethod getType();
}
