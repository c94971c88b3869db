package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * Stand-in of the VK SDK's app-link check, which the tree lacks (BrowserUrlHandler): a link opens a web app when it
 * leads to the API host (ApiHostConfig) and its first path segment names an app, as AppId writes app links: "app"
 * and the app's id (appName) or the app's own path (getPath).
 */
public final class AppLinkMatcher {
    public static final AppLinkMatcher DEFAULT = new AppLinkMatcher();

    public boolean isAppLink(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (!ApiHostConfig.getHost().equals(uri.getHost()) || segments.isEmpty()) {
            return false;
        }
        String segment = segments.get(0);
        if (segment.matches("app\\d+")) {
            return true;
        }
        for (AppId app : AppId.values()) {
            if (segment.equals(app.getPath())) {
                return true;
            }
        }
        return false;
    }
}
