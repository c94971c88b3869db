/*
 * Logs navigation and screen events through Analytics. logAction stores the action name and its
 * start time; a later logScreen reports the milliseconds since then together with that action, so
 * the two fields form state shared between them. Before any logAction, the start time is 0 and the
 * action is empty, so logScreen reports the full elapsedRealtime since boot. The artist, album and
 * nav-bar methods log one event each without touching that state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.os.SystemClock;

import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.ArtistId;

public final class ScreenTracker {
    /**
     * Set from SystemClock.elapsedRealtime, which is monotonic and unaffected by wall-clock
     * changes.
     */
    private long actionStartTime;

    private String lastAction;

    private final Analytics tracker;

    public ScreenTracker(Analytics parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.tracker = parent;
    }

    public final void logLoginScreen() {
        this.tracker.logEvent("Log_in_screen");
    }

    public final void logAction(String action, String value) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(value, "value");
        this.lastAction = action;
        this.actionStartTime = SystemClock.elapsedRealtime();
        // The action event itself carries zero duration and an empty previous action.
        this.tracker.logEvent2(action, 0L, "", value);
    }

    public final void logGoToArtist(ArtistId artistId, ListeningSource sourceScreen) {
        Intrinsics.checkNotNullParameter(artistId, "artistId");
        Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");
        // ListeningSource.None is sent as an empty "from" value; any other source is sent as its
        // enum name.
        this.tracker.logEvent("Go_to_artist", new ConfigEntry.StringEntry("artist_id",
            artistId.getServerId()), new ConfigEntry.StringEntry("from", (sourceScreen == ListeningSource.
                None) ? "" : sourceScreen.name()));
    }

    public final void logGoToAlbum(AlbumId albumId, ListeningSource sourceScreen) {
        Intrinsics.checkNotNullParameter(albumId, "albumId");
        Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");
        this.tracker.logEvent("Go_to_album", new ConfigEntry.StringEntry("album_id",
            albumId.getServerId()), new ConfigEntry.StringEntry("from", (sourceScreen == ListeningSource.
                None) ? "" : sourceScreen.name()));
    }

    public final void logNavBarTap(int index) {
        // Maps index 0 to main, 1 to feed, 2 to mix, 3 to search, 4 to my_music; any other index
        // logs an empty tap.
        this.tracker.logEvent("Nav_bar", new ConfigEntry.StringEntry("tap",
                (index != 0) ? ((index != 1) ? ((index != 2) ? ((index != 3) ? ((index != 4) ? "" : "my_music") : "search") : "mix") : "feed") : "main"));
    }

    public final void logScreen(String screen, String value) {
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(value, "value");
        Analytics analytics = this.tracker;
        long l = SystemClock.elapsedRealtime();
        long startTime = this.actionStartTime;
        String str = this.lastAction;
        // For example, logAction at 10000 ms and logScreen at 12500 ms log 2500 with that action.
        // The state is not reset, so repeated screens measure from the same action.
        analytics.logEvent2(screen, l - startTime, (str == null) ? "" : str, value);
    }

    public final void logActivity(Activity activity) {
        // A null activity logs nothing.
        if (activity == null)
            return;
        Analytics analytics = this.tracker;
        String str = activity.getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(str, "activity.javaClass.simpleName");
        // Mask 14: the time, action and value arguments take their default values
        Analytics.logEvent2$default(analytics, str, 0L, null, null, 14, null);
    }

    public final void onActivityStopped(Activity activity) {}
}
