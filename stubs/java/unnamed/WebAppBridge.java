package unnamed;

/**
 * Stand-in of the VK SDK's web-app JS interface, which the tree lacks (its callers also name it WebAppBridge2):
 * PermissionRequester only holds it; no built code calls a member of it.
 */
public interface WebAppBridge {
}
