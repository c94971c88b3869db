package unnamed;

/**
 * Stand-in of the VK SDK's web-app JS interface, which the tree lacks (its callers also name it WebAppBridge2):
 * PermissionRequester holds it, and the handlers tell the page through it how a dialog they showed ended.
 */
public interface WebAppBridge {
    /** An event of a bridge method for the page, e.g. ("join_group", "allow"). */
    void sendEvent(String method, String event);
}
