package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.PlayerQueueItem;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.links.PlaylistTrackLink;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.ui.player.free_user_player.SkipsController;

/**
 * The app's player (App2.getPlayer()) over a playlist stored in the app's database. The queue and its
 * state are checked; no audio is played: the tracks' addresses name no file, and ExoPlayer's callbacks stay on
 * the main looper, which these tests don't run.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest {
    /** A playlist of the given number of tracks, named "Track 1", "Track 2" ... in their order. */
    static Playlist playlist(int tracks) {
        MusicDatabase db = App2.getDatabase();
        Playlist playlist = new Playlist();
        playlist.setServerId("p1");
        db.getPlaylistDao().insert(playlist);
        for (int i = 1; i <= tracks; i++) {
            MusicTrack track = new MusicTrack();
            track.setServerId("t" + i);
            track.setName("Track " + i);
            track.setUrl("file:///nonexistent/t" + i + ".mp3");
            db.getTrackDao().insert(track);
            db.getPlaylistTrackLinkDao().insert(new PlaylistTrackLink(playlist, track, i - 1));
        }
        return playlist;
    }

    private static PlayerBase start(Playlist playlist) {
        PlayerBase player = App2.getPlayer();
        player.startTracklist(playlist, false, ListeningSource.playlist, 0L, false, null);
        return player;
    }

    static String current(PlayerBase player) {
        return player.getDataSource().getCurrentTrack().track.getName();
    }

    @Test public void startingATracklistQueuesItsTracksAndMakesTheFirstCurrent() {
        Playlist playlist = playlist(3);
        PlayerBase player = start(playlist);

        assertEquals(3, player.getQueue().size());
        assertEquals("Track 3", player.getQueue().get(2).getName());
        assertEquals(0, player.getQueuePosition());
        assertEquals("Track 1", current(player));
        assertEquals(MusicPlayer.PlaybackAction.PLAY, player.getPlaybackStatus());
        assertEquals(playlist, player.getTracklistId());
    }

    @Test public void nextAndPreviousMoveThroughTheQueue() {
        PlayerBase player = start(playlist(3));

        player.next();
        assertEquals("Track 2", current(player));
        assertEquals("Track 3", player.getDataSource().getNextTrack().track.getName());
        player.previous();
        assertEquals("Track 1", current(player));
        // At the first track, previous restarts it.
        player.previous();
        assertEquals("Track 1", current(player));
        assertEquals(0, player.getQueuePosition());
    }

    /** Removing a track that was played before the current one keeps the current track and the one after it. */
    @Test public void removingAnEarlierTrackKeepsTheCurrentOne() {
        PlayerBase player = start(playlist(3));
        player.next();
        player.removeTrack(player.getQueue().get(0));

        assertEquals(2, player.getQueue().size());
        assertEquals("Track 2", current(player));
        assertEquals("Track 3", player.getDataSource().getNextTrack().track.getName());
    }

    /** A track removed after a move (the queue's drag) leaves the others in the order the move gave them. */
    @Test public void removingATrackKeepsTheMovedOrder() {
        PlayerBase player = start(playlist(3));
        player.moveQueueItem(2, 0);
        assertEquals("Track 2", player.getQueue().get(2).getName());

        player.removeTrack(player.getQueue().get(2));
        List<String> order = new ArrayList<>();
        for (PlayerQueueItem item : player.getQueue()) order.add(item.getName());
        assertEquals(Arrays.asList("Track 3", "Track 1"), order);
    }

    /** With shuffle on (the full player's shuffle button), a picked track plays first and the rest of its list follows in the shuffled order, each once. */
    @Test public void withShuffleOnAPickedTrackPlaysFirstAndTheRestFollowEachOnce() {
        PlayerBase player = App2.getPlayer();
        try (VersionedStore.Editor ignored = player.getConfig().edit()) {
            player.getConfig().setShuffle(true);
        }
        Playlist playlist = playlist(5);
        player.playTrackItem(playlist.listItems(App2.getDatabase(), "", TrackState.ALL, 0, 10).toList().get(2), false, ListeningSource.playlist, null);

        List<String> order = new ArrayList<>();
        for (PlayerQueueItem item : player.getQueue()) order.add(item.getName());
        assertEquals("Track 3", order.get(0));
        assertEquals("Track 3", current(player));
        assertEquals(new HashSet<>(Arrays.asList("Track 1", "Track 2", "Track 3", "Track 4", "Track 5")), new HashSet<>(order));
        assertEquals(5, order.size());
        player.next();
        assertEquals(order.get(1), current(player));
    }

    /** At the end of the queue next stays on the last track, unless repeat ALL wraps it to the first. */
    @Test public void theEndOfTheQueueWrapsOnlyWithRepeatAll() {
        PlayerBase player = start(playlist(2));
        player.next();
        player.next();
        assertEquals("Track 2", current(player));

        player.toggleRepeat(); // OFF -> ALL
        assertEquals(MusicPlayer.RepeatMode.ALL, player.getRepeat());
        player.next();
        assertEquals("Track 1", current(player));

        player.next();
        player.toggleRepeat(); // ALL -> ONE: a skip at the end no longer wraps
        assertEquals(MusicPlayer.RepeatMode.ONE, player.getRepeat());
        player.next();
        assertEquals("Track 2", current(player));
    }

    /** An unpaid profile has six skips an hour; the seventh is refused and the track stays. */
    @Test public void anUnpaidProfileRunsOutOfSkips() {
        assertFalse(App2.getProfileVersion().getSubscription().isActive());
        PlayerBase player = start(playlist(8));
        SkipsController skips = player.getSkipsController();
        AtomicInteger skipped = new AtomicInteger();
        for (int i = 0; i < 7; i++) {
            skips.registerSkip(() -> {
                skipped.incrementAndGet();
                player.playAtIndex(player.getQueuePosition() + 1, 0, false, MusicPlayer.PlaybackAction.NEXT); // next() itself spends a skip
                return Unit.INSTANCE;
            });
        }
        assertEquals(6, skipped.get());
        assertEquals("Track 7", current(player));
        assertFalse(skips.hasAvailableSkips());
        assertEquals(6, player.getConfig().getSkips().getSkipTimes().length);
    }

    /** A skip older than an hour no longer counts: one such of six frees one skip, and only one. */
    @Test public void aSkipLeavesTheLimitAfterAnHour() {
        PlayerBase player = start(playlist(3));
        long now = App2.getTimeSource().currentTime();
        long minute = 60_000L;
        try (VersionedStore.Editor ignored = player.getConfig().edit()) {
            player.getConfig().getSkips().setSkipTimes(new long[]{now - 61 * minute, now - 5 * minute, now - 4 * minute, now - 3 * minute, now - 2 * minute, now - minute});
        }
        SkipsController skips = player.getSkipsController();
        AtomicInteger skipped = new AtomicInteger();
        for (int i = 0; i < 2; i++) {
            skips.registerSkip(() -> {
                skipped.incrementAndGet();
                return Unit.INSTANCE;
            });
        }
        assertEquals(1, skipped.get());
        assertFalse(skips.hasAvailableSkips());
    }
}
