package unnamed;

/**
 * Stand-in of the VK SDK's web-app JS interface, which the tree lacks (its callers also name it WebAppBridge2):
 * the object the page calls, which sends events to the page and tracks what the user chose in a bridge's
 * permission dialog (method, "show" / "allow" / "deny").
 */
public interface WebAppBridge {
    void dispatchEvent(String json);

    void sendEvent(String method, String action);
}
