package unnamed;

/** Stand-in of the VK SDK's web-app event tracker, which the tree lacks (written from BridgeEventHandler): counts a bridge method's use. */
public interface Tracker {
    void track(String event, String data);
}
