package unnamed;

import android.content.Context;

/**
 * Opens a deep link of an ad in the app it names.
 */
public final class DeeplinkHandler {
    private DeeplinkHandler() {
    }

    public static boolean handle(String deepLink, Context context) {
        return UrlHandler.open(deepLink, context);
    }
}
