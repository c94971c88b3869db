package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.uma.musicvl.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import ru.pelraro.moosic.BackgroundWork;
import ru.pelraro.moosic.model.entities.PlayerTrackView;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.Radio;
import ru.pelraro.moosic.ui.main.SignedInApp;
import ru.pelraro.moosic.ui.player.PlayerViewHolder;
import stubs.server.MusicServer;

/**
 * The Settings' Auto play switch (RadioQueueManager, its one reader): at the end of a playlist played from its page,
 * the playlist's radio plays on with the switch on, and the player stops with it off.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoPlayTest {
    /** The app's player, taken once the app started, as it makes it then over the started profile's player settings. */
    private MusicPlayer player;
    private SignedInApp app;

    @After public void stop() throws Exception {
        player.stop(); // a radio plays on without end
        app.close();
    }

    /**
     * Runs the main looper while the app works on its own threads, until done holds; the clock moves 10 ms a round, as a
     * playing radio's posts would keep an idleFor running. A list's tones take some 25 s to play through that way, so
     * only a player that hangs meets the 5 minute guard.
     */
    private static void runUntil(String what, BooleanSupplier done) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + 300_000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue(what, System.currentTimeMillis() < end);
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            for (int posts = 0; posts < 200 && !main.isIdle(); posts++) main.runOneTask();
        }
    }

    /** Taps the Settings' Auto play row. */
    private void switchAutoPlay() throws Exception {
        app.main.openSettings();
        app.settle();
        SignedInApp.row(app.main.getCurrentFragment().requireView(), "Auto play").performClick();
        app.settle();
    }

    @Test public void atAPlaylistsEndItsRadioPlaysOnWithAutoPlayOnAndThePlayerStopsWithItOff() throws Exception {
        app = new SignedInApp();
        player = (MusicPlayer) App2.getPlayer();
        PlaylistId playlist = (PlaylistId) App2.getDatabase().getPlaylistDao().findByServerId("pl1");

        app.main.openPlaylist(playlist);
        app.settle();
        SignedInApp.row(app.main.getCurrentFragment().requireView(), "Departure").performClick(); // the stand-in's tones play to their end at once
        runUntil("no radio followed the list", () -> player.getTracklistId() instanceof Radio && !player.isPaused());
        assertTrue(((Radio) player.getTracklistId()).isRoot(playlist));
        PlayerTrackView next = player.getCurrentTrack();
        assertFalse(next.track.getName(), List.of("t01", "t05", "t14", "t06", "t12", "t02").contains(next.track.getServerId())); // pl1's own

        player.pause(); // the radio is paused first: while it plays, the app's background work is never idle for the screens' settle
        switchAutoPlay();
        assertFalse(App2.getProfileVersion().getPlayer().getAutoPlay());
        app.main.openPlaylist(playlist);
        app.settle();
        RecyclerView list = app.main.getCurrentFragment().requireView().findViewById(R.id.list);
        list.scrollBy(0, 600); // down to the list's last track
        app.settle();
        SignedInApp.row(list, "Kites at Noon").performClick();
        runUntil("the player did not stop at the list's end", () -> player.isPaused() && player.isReady());
        assertEquals(playlist, player.getTracklistId());
        assertEquals("Kites at Noon", player.getCurrentTrack().track.getName());
    }

    /**
     * A subscriber's list reaches its radio (Auto play on); a tap on the mini player then opens the full player of a
     * radio, which names the list it plays the radio of.
     */
    @Test public void aSubscribersTapOnTheMiniPlayerOpensTheListsRadio() throws Exception {
        MusicServer server = new MusicServer();
        server.setSubscription("u1", true, System.currentTimeMillis() / 1000 + 3600);
        app = new SignedInApp(server);
        player = (MusicPlayer) App2.getPlayer();
        app.main.openPlaylist((PlaylistId) App2.getDatabase().getPlaylistDao().findByServerId("pl1"));
        app.settle();
        SignedInApp.row(app.main.getCurrentFragment().requireView(), "Departure").performClick();
        runUntil("no radio followed the list", () -> player.getTracklistId() instanceof Radio && !player.isPaused());
        player.pause();
        app.settle();

        PlayerViewHolder holder = app.main.getPlayerViewHolder();
        View pager = holder.getMiniPlayer().getPagerController().getPagerRoot();
        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        BackgroundWork.idleMainLooper();
        assertTrue(holder.getPlayer() instanceof EntityRadioPlayerHolder);
        assertEquals("Morning Drive", ((TextView) holder.getPlayer().getRootView().findViewById(R.id.tracklistSubTitle)).getText().toString());
    }
}
