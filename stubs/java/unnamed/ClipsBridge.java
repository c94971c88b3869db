package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Stand-in of the VK SDK's clips bridge, which the tree lacks (ServiceRegistry.getClipsBridge, written from
 * ClipBoxHandler): the host app's clip editor, which shows a web app's clip box and reports its end on the UI bus. The
 * clip editor is not rebuilt and this app has none, so no box is shown (null).
 */
public class ClipsBridge {
    public Disposable showClipBox(ClipBoxParams params, long appId, String requestId) {
        return null;
    }
}
