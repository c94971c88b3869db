/*
 * Reports navigation into and out of a mini app or game by sending a logging event. Both open and
 * close build the same parameters through buildEvent, using the stored URLs and app data plus the
 * caller's ID. They differ only in the blocking flag given to the Logger before send.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MiniAppNavigator implements Navigator {
    private final AppInfo2 app;
    private final String originalUrl;
    private final String url;

    public MiniAppNavigator(String originalUrl, String url, AppInfo2 app) {
        Intrinsics.checkNotNullParameter(originalUrl, "originalUrl");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(app, "app");
        this.originalUrl = originalUrl;
        this.url = url;
        this.app = app;
    }

    private final Logger.Params buildEvent(long id) {
        EventSource.Type type = EventSource.Type.NAVIGATION;
        String url = this.url;
        EventSource source = new EventSource(type, url, null, 4, null);
        Screen screen = Screen.MINI_APP;
        // The payload kind follows the app's game flag, so games and other mini apps are reported
        // under separate kinds.
        EventPayload.Kind kind = this.app.isGame() ? EventPayload.Kind.GAME : EventPayload.Kind.MINI_APP;
        // The payload combines the caller's ID, the app's own ID, the original URL and the app
        // version; the navigation source built from url is the only listed item.
        Logger.Params params = new Logger.Params(screen, new EventPayload(kind, Long.valueOf(id), Long.valueOf(this.app.getId()), this.originalUrl, this.app.getVersion()), CollectionsKt.arrayListOf(new Item2[]{source}));
        return params;
    }

    @Override // unnamed.Navigator
    public void open(long id) {
        // A new Logger is created on each call, so no logger state carries over between open and
        // close.
        new Logger().setParams(buildEvent(id)).blocking(true).send();
    }

    @Override // unnamed.Navigator
    public void close(long id) {
        new Logger().setParams(buildEvent(id)).blocking(false).send();
    }
}
