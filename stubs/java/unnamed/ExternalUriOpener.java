package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in of the VK SDK's opener of links outside the SDK, which the tree lacks (BrowserUrlHandler): hands the link
 * to the app the system picks for it; false when no app can open it.
 */
public final class ExternalUriOpener {
    public static final ExternalUriOpener SHARED = new ExternalUriOpener();

    public boolean open(Context context, Uri uri) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
