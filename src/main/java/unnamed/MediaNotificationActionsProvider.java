/*
 * Supplies the custom buttons of the player's media notification and handles their presses.
 * createCustomActions builds, once per instance, a map from action strings to notification
 * actions. Each action fires a broadcast limited to the app's package. getCustomActions picks five
 * of those keys to match the current track and playback state. onCustomAction maps a pressed key
 * to a player, library or analytics call for the current track. The map is cached, so calls after
 * the first ignore the context they are given.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.uma.musicvl.R;

import androidx.core.app.NotificationCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import ru.pelraro.moosic.model.entities.MusicTrack;

import ru.pelraro.moosic.model.entities.PlayerTrackView;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.ui.subscription.RestrictionAlertActivity;

public final class MediaNotificationActionsProvider implements PlayerNotificationManager.CustomActionReceiver {
    public static final Companion companion      = new Companion(null);
    /**
     * Shared by all instances and increased by one as each instance is created, which gives every
     * instance its own instanceId.
     */
    private static       int      instanceCounter;
    private              Map<String, NotificationCompat.Action> actions;
    /**
     * Used as the request code of this instance's PendingIntents. Intents for the same action from
     * two instances therefore stay separate, and the system does not treat them as one.
     */
    private final        int      instanceId     = instanceCounter++;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final PendingIntent createPendingIntent(Context context, String action) {
        // setPackage makes the broadcast explicit to this app's package, so only its own receivers
        // get the button presses.
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        Intrinsics.checkNotNullExpressionValue(intent, "Intent(action).setPackage(context.packageName)");
        PendingIntent broadcast = PendingIntent.getBroadcast(context, this.instanceId, intent, 335544320);
        Intrinsics.checkNotNullExpressionValue(broadcast, "getBroadcast(context, instanceId, intent, flags)");
        return broadcast;
    }

    @Override
    public Map<String, NotificationCompat.Action> createCustomActions(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Built on the first call only; later calls return the same map, even when they pass a
        // different context.
        if (this.actions == null) {
            this.actions = MapsKt.hashMapOf(TuplesKt.to("ru.pelraro.moosic.player.LIKE", new NotificationCompat.Action(R.drawable.ic_add_unthemed, context.getString(R.string.add), createPendingIntent(context, "ru.pelraro.moosic.player.LIKE"))), TuplesKt.to("ru.pelraro.moosic.player.DISLIKE", new NotificationCompat.Action(R.drawable.ic_check_unthemed, context.getString(R.string.add), createPendingIntent(context, "ru.pelraro.moosic.player.DISLIKE"))), TuplesKt.to("ru.pelraro.moosic.player.REPLAY", new NotificationCompat.Action(R.drawable.ic_replay_unthemed_alpha20, context.getString(R.string.replay), createPendingIntent(context, "ru.pelraro.moosic.player.REPLAY"))), TuplesKt.to("ru.pelraro.moosic.player.PREV", new NotificationCompat.Action(R.drawable.ic_previous_unthemed, context.getString(R.string.previous), createPendingIntent(context, "ru.pelraro.moosic.player.PREV"))), TuplesKt.to("ru.pelraro.moosic.player.PLAY", new NotificationCompat.Action(R.drawable.ic_play_unthemed, context.getString(R.string.play), createPendingIntent(context, "ru.pelraro.moosic.player.PLAY"))), TuplesKt.to("ru.pelraro.moosic.player.PAUSE", new NotificationCompat.Action(R.drawable.ic_pause_unthemed, context.getString(R.string.pause), createPendingIntent(context, "ru.pelraro.moosic.player.PAUSE"))), TuplesKt.to("ru.pelraro.moosic.player.NEXT", new NotificationCompat.Action(R.drawable.ic_next_unthemed, context.getString(R.string.next), createPendingIntent(context, "ru.pelraro.moosic.player.NEXT"))), TuplesKt.to("ru.pelraro.moosic.player.RADIO", new NotificationCompat.Action(R.drawable.ic_radio_enabled_unthemed, context.getString(R.string.radio), createPendingIntent(context, "ru.pelraro.moosic.player.RADIO"))));
        }
        Map<String, NotificationCompat.Action> map = this.actions;
        // Only satisfies Kotlin's non-null check on the field, which the branch above has already
        // set.
        Intrinsics.checkNotNull(map);
        return map;
    }

    /**
     * The buttons shown, in order: add or remove the current track from my music, previous, play or
     * pause, next, and radio from the current track.
     */
    @Override
    public List<String> getCustomActions(Player player) {
        // The like or dislike key follows the current track's LIKED flag; with no current track,
        // LIKE is shown.
        PlayerTrackView current = App2.getPlayer().getDataSource().getCurrentTrack();
        boolean liked = current != null && current.getTrack().getFlags().contains(MusicTrack.Flags.LIKED);
        // PLAY or PAUSE is chosen from getPlayWhenReady, so the pause button shows whenever
        // playback is requested, including while buffering.
        return Arrays.asList(liked ? "ru.pelraro.moosic.player.DISLIKE" : "ru.pelraro.moosic.player.LIKE", "ru.pelraro.moosic.player.PREV",
                player.getPlayWhenReady() ? "ru.pelraro.moosic.player.PAUSE" : "ru.pelraro.moosic.player.PLAY", "ru.pelraro.moosic.player.NEXT", "ru.pelraro.moosic.player.RADIO");
    }

    @Override
    public void onCustomAction(Player playerHost, String action, Intent intent) {
        Playlist playlist;
        Intrinsics.checkNotNullParameter(playerHost, "exoPlayer");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(intent, "intent");
        PlayerTrackView playerTrackView = App2.getPlayer().getDataSource().getCurrentTrack();
        // With no current track, every action is dropped, including the playback controls.
        if (playerTrackView != null) {
            switch (action) {
                case "ru.pelraro.moosic.player.PREV":
                    App2.getPlayer().previous();
                    break;
                case "ru.pelraro.moosic.player.NEXT":
                    App2.getPlayer().shuffleQueue();
                    break;
                case "ru.pelraro.moosic.player.PLAY":
                    App2.getPlayer().play();
                    break;
                case "ru.pelraro.moosic.player.PAUSE":
                    App2.getPlayer().pause();
                    break;
                // REPLAY does not restart the track; it shows the restriction alert with the
                // non-interactive replay reason and the track type.
                case "ru.pelraro.moosic.player.REPLAY":
                    RestrictionAlertActivity.companion.show(RestrictionAlertActivity.RestrictionReason.NON_INTERACTIVE_REPLAY_UNAVAILABLE, RestrictionAlertActivity.RestrictionType.TRACK);
                    break;
                case "ru.pelraro.moosic.player.LIKE":
                    // The track also goes into the playing playlist, but only when the current
                    // tracklist is a playlist; otherwise null is passed.
                    if (playerTrackView.getTracklistType() == Tracklist.Type.PLAYLIST) {
                        playlist = (Playlist) App2.getDatabase().getPlaylistDao().getById(playerTrackView.getTracklistId());
                    } else {
                        playlist = null;
                    }
                    // The library call gets source params that carry only the play-source screen,
                    // while the analytics event below also gets the tracklist and the track's
                    // position in it.
                    App2.getDataManager().getAppServices().getTrackContentManager().addTrackToMyMusic(playerTrackView.getTrack(), new TracklistSourceParams(playerTrackView.getPlaySourceScreen(), null, 0, null, null, null, 62, null), playlist);
                    App2.getAnalytics().getTrackEvents().addTrack(playerTrackView.getTrack(), new TracklistSourceParams(playerTrackView.getPlaySourceScreen(), App2.getPlayer().getTracklist(), playerTrackView.getTracklistPosition(), null, null, null, 56, null));
                    break;
                case "ru.pelraro.moosic.player.DISLIKE":
                    // Unlike LIKE, removing a track logs no analytics event.
                    App2.getDataManager().getAppServices().getTrackContentManager().removeTrackFromMyMusic(playerTrackView.getTrack());
                    break;
                case "ru.pelraro.moosic.player.RADIO":
                    // Starts radio seeded by the current track, with the player-notification mix
                    // as its listening source.
                    App2.getPlayer().playRadio(playerTrackView.getTrack(), ListeningSource.mix_player_notification);
                    break;
            }
        }
    }
}
