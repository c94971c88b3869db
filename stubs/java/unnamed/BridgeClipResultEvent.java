package unnamed;

/**
 * Stand-in of the VK SDK's event of a clip box that ended with a clip, which the tree lacks (written from
 * ClipBoxHandler): the app (timeMillis) and the page's request id (label); like a failure it ends the box.
 */
public final class BridgeClipResultEvent extends TimedItem {
    public BridgeClipResultEvent(long appId, String requestId) {
        super(appId, requestId, true, true, null);
    }
}
