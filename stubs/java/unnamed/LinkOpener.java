package unnamed;

import android.content.Context;
import android.net.Uri;

/** Stand-in of the VK SDK's link opener, which the tree lacks: it opens a link through the SDK's links bridge. */
public final class LinkOpener {
    private final Context context;

    public LinkOpener(Context context) {
        this.context = context;
    }

    public void open(String link) {
        ServiceRegistry.getLinksBridge().openUri(context, Uri.parse(link));
    }
}
