package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import androidx.media.SentResult;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.uma.musicvl.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import ru.pelraro.moosic.BackgroundWork;
import ru.pelraro.moosic.auto.MyCarMediaBrowserService;
import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.service.offlinetracks.DownloadService;
import stubs.server.MusicServer;
import ru.pelraro.moosic.ui.album.AlbumFragment;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.player.PlayerKeepAliveService;
import ru.pelraro.moosic.ui.login.LoginActivity;
import ru.pelraro.moosic.ui.main.MainActivity;
import ru.pelraro.moosic.ui.main.SignedInApp;
import ru.pelraro.moosic.ui.subscription.InteractiveRestrictionNotificationManager;
import ru.pelraro.moosic.ui.subscription.RestrictionAlertActivity;
import ru.pelraro.moosic.ui.player.PlayerViewHolder;
import ru.pelraro.moosic.ui.widget.PlayerAppWidget;

/**
 * The player's controls outside its screen: a track picked in a list plays, the notification's and a media button's
 * pause, the home-screen widget, the media browser (Android Auto) and the sleep timer. The tests that start the app sign in
 * against the music server stand-in and play its audio from a list of its content; the others play a stored list whose
 * tracks name no file. The main looper is run where the app posts to it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerControlsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The app's player: taken once the test started the app, which makes it then over the started profile's player
     * settings, or at the start of a test that starts none.
     */
    private PlayerBase player;

    /** The app signed in against the server stand-in, for the tests that start it. */
    private SignedInApp started;

    @After public void finishBackgroundWork() throws Exception {
        if (started == null) {
            player.release(); // as SignedInApp.close does
            BackgroundWork.awaitIdle();
        } else {
            player.pause();
            started.close();
        }
        // The player's streaming cache keeps its folder for the whole run, and the next test's tracks take the same ids.
        File[] cached = TrackDownloadTask.Companion.getCacheDir().listFiles();
        for (int i = 0; cached != null && i < cached.length; i++) cached[i].delete();
    }

    private static void runMainLooper() {
        BackgroundWork.idleMainLooper();
    }

    /** Runs the main looper, its clock standing, while the app asks the server on its own threads, until done holds. */
    private static void runUntil(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            idle();
            Thread.sleep(10);
            if (System.currentTimeMillis() > end) throw new AssertionError(what);
        }
    }

    /** From the app's start: the main screen of a profile signed in against the server stand-in. */
    private MainActivity startTheApp() throws Exception {
        started = new SignedInApp();
        player = App2.getPlayer();
        return started.main;
    }

    /** From the app's start: the main screen of a profile that the server stand-in serves as subscribed (no on-demand limit; its full player is the tracklist player). */
    private MainActivity startSubscribed() throws Exception {
        MusicServer server = new MusicServer();
        server.setSubscription("u1", true, System.currentTimeMillis() / 1000 + 86_400);
        started = new SignedInApp(server);
        player = App2.getPlayer();
        return started.main;
    }

    /** The main screen opens the server's album al1, whose row of the named track is tapped; returns once the stand-in's audio plays. */
    private void tapInTheAlbumPage(MainActivity main, String track) throws Exception {
        if (!(main.getCurrentFragment() instanceof AlbumFragment)) {
            main.openAlbum((AlbumId) App2.getDatabase().getAlbumRepository().findByServerId("al1"), ListeningSource.None);
            started.settle();
        }
        RecyclerView list = main.getCurrentFragment().requireView().findViewById(R.id.list);
        View row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.name);
            if (name != null && track.contentEquals(name.getText())) row = list.getChildAt(i);
        }
        assertNotNull(track + "'s row", row);
        row.performClick();
        runUntil(track + " did not play", () -> plays(track));
    }

    /** The player is to play the track, ExoPlayer given the stand-in's audio of it, as the server's stream info named it. */
    private boolean plays(String track) {
        ru.pelraro.moosic.model.entities.PlayerTrackView current = player.getDataSource().getCurrentTrack();
        MediaItem item;
        try {
            item = exoPlayer().getCurrentMediaItem();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return current != null && track.equals(current.track.getName()) && !player.isPaused() && item != null
                && item.localConfiguration.uri.buildUpon().fragment(null).build().toString().endsWith("/audio/" + current.track.getServerId() + ".wav");
    }

    /**
     * Runs the main looper's posts that are due, without moving the clock, as ExoPlayer would play the stand-in's audio
     * far faster than the clock moves; at most 200, as the mini player's slide (PhysicsAnimator) reposts itself until the clock moves.
     */
    private static void idle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int posts = 0; posts < 200 && !main.isIdle(); posts++) main.runOneTask();
    }

    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** The ExoPlayer that the media session's connector was given. */
    private Player exoPlayer() throws ReflectiveOperationException {
        Field exoPlayer = MediaSessionConnector.class.getDeclaredField("player");
        exoPlayer.setAccessible(true);
        return (Player) exoPlayer.get(player.getPlayerStatistics());
    }

    /** The title that the media session shows (lock screen, car): what its connector asks the app's metadata provider. */
    private String sessionTitle() throws Exception {
        Field metadata = MediaSessionConnector.class.getDeclaredField("mediaMetadataProvider");
        metadata.setAccessible(true);
        return ((MediaSessionConnector.MediaMetadataProvider) metadata.get(player.getPlayerStatistics())).getMetadata(exoPlayer())
                .getString(MediaMetadataCompat.METADATA_KEY_TITLE);
    }

    /**
     * From the app's start a track row tapped in an album page from the server plays the stand-in's audio, its album
     * queued; the mini player (one) and the media session show it playing, and the mini player's button pauses it.
     */
    @Test public void aTrackTappedInAListPlaysTheServersAudio() throws Exception {
        MainActivity main = startTheApp();
        tapInTheAlbumPage(main, "Kites at Noon");

        assertEquals(4, player.getQueue().size());
        assertEquals("Kites at Noon", sessionTitle());
        ArrayList<View> miniPlayers = new ArrayList<>();
        main.getPlayerViewHolder().getRoot().findViewsWithText(miniPlayers, app.getString(R.string.track_menu), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, miniPlayers.size());
        View playPause = main.findViewById(R.id.miniplayer_play_pause);
        assertTrue(playPause.getContentDescription().toString().startsWith(" " + app.getString(R.string.pause)));

        playPause.performClick();
        assertTrue(player.isPaused());
        // The pager binds the track once ExoPlayer reports it ready, which takes the clock moving.
        runWithTheClockUntil("the mini player did not show the track", this::theMiniPlayerShowsTheCurrentTrack);
        assertTrue(playPause.getContentDescription().toString().startsWith(" " + app.getString(R.string.play)));
    }

    /** From the app's start the Play of Home's album card, whose tracks are not stored yet, loads the album and plays it. */
    @Test public void aHomeAlbumCardsPlayLoadsTheAlbumsTracksAndPlaysThem() throws Exception {
        MainActivity main = startTheApp();
        SignedInApp.row(main.getCurrentFragment().requireView(), "Golden Hour").findViewById(R.id.playPause).performClick();
        runUntil("the album did not play", () -> plays("Golden Hour"));
        assertEquals(3, player.getQueue().size());
    }

    /**
     * From the app's start the Play of Home's "Golden Hour" card, whose tracks are not stored yet, and at once the Play
     * of "Paper Sky", stored as its page was opened: Paper Sky plays, and Golden Hour's tracks, whose load ended on its
     * thread just before (its play posted to the main thread), do not replace it.
     */
    @Test public void aCardsLoadThatEndsAfterAnotherAlbumStartedLeavesThatOnePlaying() throws Exception {
        MainActivity main = startTheApp();
        main.openAlbum((AlbumId) App2.getDatabase().getAlbumRepository().findByServerId("al1"), ListeningSource.None);
        started.settle();
        main.onBackPressed();
        started.settle();
        View home = main.getCurrentFragment().requireView();
        SignedInApp.row(home, "Golden Hour").findViewById(R.id.playPause).performClick();
        BackgroundWork.awaitPools(); // Golden Hour's load ends, its play posted, before the other Play is tapped
        SignedInApp.row(home, "Paper Sky").findViewById(R.id.playPause).performClick();
        player.pause(); // held, so that the app's work, Golden Hour's load with it, goes idle
        BackgroundWork.awaitIdle();
        assertTrue(((Album) App2.getDatabase().getAlbumRepository().findByServerId("al5")).getReady());
        assertEquals("Paper Sky", MusicPlayerTest.current(player));
        assertEquals(App2.getDatabase().getAlbumRepository().findByServerId("al1"), player.getTracklistId());
    }

    /** The mini player's middle slot, the one in view, holds the player's current track. */
    private boolean theMiniPlayerShowsTheCurrentTrack() {
        ru.pelraro.moosic.model.entities.PlayerTrackView shown = started.main.getPlayerViewHolder().getMiniPlayer().getPagerController().getItems()[1].getTrack();
        return shown != null && shown.track.getName().equals(MusicPlayerTest.current(player));
    }

    /** Runs the main looper and lets the clock move while the player's work goes on, until done holds. */
    private static void runWithTheClockUntil(String what, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean(); Thread.sleep(10)) {
            idle();
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(100));
            if (System.currentTimeMillis() > end) throw new AssertionError(what);
        }
    }

    private boolean ready() {
        try {
            return exoPlayer().getPlaybackState() == Player.STATE_READY;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A streamed track goes through the player's streaming cache (TrackDataSource, HttpCachingDataConnection): it is
     * kept whole in the cache (its file and index of ranges), and played again it is read from there, the server asked
     * for its audio no more.
     */
    @Test public void aStreamedTrackIsKeptInTheCacheAndPlayedAgainFromIt() throws Exception {
        MainActivity main = startSubscribed();
        tapInTheAlbumPage(main, "Kites at Noon");
        player.pause(); // as ExoPlayer plays far faster than the clock moves, the track is held where READY shows
        TrackId track = player.getDataSource().getCurrentTrack().track;
        runUntil("the track was not cached whole", () -> TrackDownloadTask.Companion.isFullyDownloaded(track));
        int served = started.server.audioServed("t02");
        assertTrue(served > 0);
        MediaItem first = exoPlayer().getCurrentMediaItem();

        player.shuffleQueue(); // the next button, then the previous one: the track is prepared again
        player.previous();
        player.pause();
        assertEquals("Kites at Noon", MusicPlayerTest.current(player));
        assertNotSame(first, exoPlayer().getCurrentMediaItem());
        runWithTheClockUntil("the cached track did not play", this::ready);
        assertEquals(served, started.server.audioServed("t02"));
    }

    /**
     * A track half kept in the streaming cache streams on from a server that answers the rest's range with the whole
     * audio (200, its Range header ignored): the cache file then holds the track's audio as served.
     */
    @Test public void aWholeAudioAnswerToARangeIsCachedInPlace() throws Exception {
        MainActivity main = startSubscribed();
        main.openAlbum((AlbumId) App2.getDatabase().getAlbumRepository().findByServerId("al1"), ListeningSource.None);
        started.settle();
        MusicTrack track = App2.getDatabase().getTrackDao().findByServerId("t02");
        byte[] wav;
        try (java.io.InputStream in = new java.net.URL(track.getUrl()).openStream()) {
            wav = in.readAllBytes();
        }
        started.server.serve("/audio/t02.wav", ex -> {
            ex.sendResponseHeaders(200, wav.length);
            ex.getResponseBody().write(wav);
            ex.close();
        });
        TrackDownloadTask.Companion.deleteTrack(track);
        File file = TrackDownloadTask.Companion.audioFileFor(track);
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), Arrays.copyOf(wav, wav.length / 2));
        java.nio.file.Files.writeString(new File(file.getParent(), track.get_id() + ".json").toPath(), "[{\"start\":0,\"end\":" + wav.length / 2 + "}]");

        tapInTheAlbumPage(main, "Kites at Noon");
        player.pause();
        runUntil("the track was not cached whole", () -> TrackDownloadTask.Companion.isFullyDownloaded(track));
        assertArrayEquals(wav, java.nio.file.Files.readAllBytes(file.toPath()));
    }

    /**
     * A track whose cache is moved to another track's id (replaceTrack) while its task still waits for the server: the
     * task's ranges go into the moved file and its index, which then hold the whole audio.
     */
    @Test public void aCacheMovedToAnotherTrackWhileDownloadingGetsTheRestOfTheAudio() throws Exception {
        startTheApp();
        MusicTrack track = App2.getDatabase().getTrackDao().findByServerId("t02");
        MusicTrack other = App2.getDatabase().getTrackDao().findByServerId("t01");
        byte[] wav;
        try (java.io.InputStream in = new java.net.URL(track.getUrl()).openStream()) {
            wav = in.readAllBytes();
        }
        java.util.concurrent.CountDownLatch moved = new java.util.concurrent.CountDownLatch(1);
        started.server.serve("/audio/t02.wav", ex -> { // each range once the cache is moved
            try { moved.await(); } catch (InterruptedException e) { throw new java.io.IOException(e); }
            String[] range = ex.getRequestHeaders().getFirst("Range").replaceAll("[^0-9-]", "").split("-");
            int from = Integer.parseInt(range[0]), to = range.length > 1 ? Integer.parseInt(range[1]) : wav.length - 1;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + wav.length);
            ex.sendResponseHeaders(206, to - from + 1);
            ex.getResponseBody().write(wav, from, to - from + 1);
            ex.close();
        });
        File file = TrackDownloadTask.Companion.audioFileFor(track);
        file.getParentFile().mkdirs();
        byte[] middle = new byte[wav.length];
        System.arraycopy(wav, 100, middle, 100, wav.length / 2 - 100);
        java.nio.file.Files.write(file.toPath(), middle);
        java.nio.file.Files.writeString(new File(file.getParent(), track.get_id() + ".json").toPath(), "[{\"start\":100,\"end\":" + wav.length / 2 + "}]");

        TrackDownloadTask task = new TrackDownloadTask(App2.getDatabase(), null, track, 0, -1);
        task.open();
        task.start(); // asks for 0..100, then the second half
        TrackDownloadTask.Companion.replaceTrack(App2.getDatabase().getTrackDao().findByServerId("t02"), other);
        moved.countDown();
        runUntil("the download did not end", () -> !task.isPaused());
        task.close();
        CacheFileIndex.Companion.getIndexCache().clear();
        File movedFile = TrackDownloadTask.Companion.audioFileFor(other);
        assertArrayEquals(wav, java.nio.file.Files.readAllBytes(movedFile.toPath()));
        assertEquals("[0-" + wav.length + "]", CacheFileIndex.Companion.openReadOnly(new File(movedFile.getParent(), other.get_id() + ".json")).snapshotRanges().toString());
    }

    /** A subscriber's track downloaded through the app (the download service's work) plays from its file: its audio is not streamed. */
    @Test public void aDownloadedTrackPlaysFromItsFile() throws Exception {
        MainActivity main = startSubscribed();
        main.openAlbum((AlbumId) App2.getDatabase().getAlbumRepository().findByServerId("al1"), ListeningSource.None);
        started.settle();
        MusicTrack track = App2.getDatabase().getTrackDao().rawQuery("select * from Tracks where serverId = 't02'").first();
        App2.getDataManager().getTracklistStore().downloadTrack(track, null, null);
        BackgroundWork.awaitIdle();
        // The download service's work, as the system runs the job it enqueued.
        Method work = DownloadService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        work.invoke(Robolectric.setupService(DownloadService.class), new Intent(app, DownloadService.class));
        assertEquals(DownloadState.SUCCESS, ((MusicTrack) App2.getDatabase().getTrackDao().getByEntity(track)).getDownloadState());
        int served = started.server.audioServed("t02");

        started.settle();
        tapInTheAlbumPage(main, "Kites at Noon");
        player.pause();
        runWithTheClockUntil("the downloaded track did not play", this::ready);
        assertEquals(served, started.server.audioServed("t02"));
    }

    /**
     * With the settings' "Save on play" on (the offline cache that TrackDataSource reads), a subscriber's track that waits
     * in My Downloads is, once streamed whole, kept as its download, encrypted with the profile's key.
     */
    @Test public void withSaveOnPlayAStreamedTrackIsKeptEncrypted() throws Exception {
        MainActivity main = startSubscribed();
        try (VersionedStore.Editor ignored = App2.getAppVersion().edit()) {
            App2.getAppVersion().getBehaviour().getDownload().setSaveOnPlay(true);
        }
        main.openAlbum((AlbumId) App2.getDatabase().getAlbumRepository().findByServerId("al1"), ListeningSource.None);
        started.settle();
        MusicTrack track = App2.getDatabase().getTrackDao().rawQuery("select * from Tracks where serverId = 't02'").first();
        App2.getDataManager().getTracklistStore().downloadTrack(track, null, null);
        started.settle();

        tapInTheAlbumPage(main, "Kites at Noon");
        player.pause();
        runUntil("the streamed track was not kept", () -> ((MusicTrack) App2.getDatabase().getTrackDao().getByEntity(track)).getDownloadState() == DownloadState.SUCCESS);
        MusicTrack kept = (MusicTrack) App2.getDatabase().getTrackDao().getByEntity(track);
        byte[] served;
        try (java.io.InputStream in = new java.net.URL(track.getUrl()).openStream()) {
            served = in.readAllBytes();
        }
        byte[] stored = java.nio.file.Files.readAllBytes(new File(kept.getPath()).toPath());
        assertArrayEquals(served, new TrackEncryptor().createDecryptCipher(kept.getEncryptionIV()).doFinal(stored));
    }

    /**
     * The track that follows on its own, a while after the user's last tap, passes the stream check on its data from the
     * server (fresh for 15 minutes) and plays.
     */
    @Test public void theTrackThatFollowsOnItsOwnPlays() throws Exception {
        MainActivity main = startTheApp();
        tapInTheAlbumPage(main, "Kites at Noon");
        player.pause();
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        player.play();
        runWithTheClockUntil("the next track did not play", () -> "Nowhere Road".equals(MusicPlayerTest.current(player)) && ready());
        assertTrue(started.server.audioServed("t03") > 0);
    }

    /**
     * A track that the server marks blocked is refused as the player comes to it (a skip from the track before it):
     * TrackPermissionHelper.checkSource answers TRACK_PERMISSION on the loading thread, and the player reports the error
     * with that restriction; none of its audio is fetched. The player pauses (the mini player shows play) and the
     * restriction screen says why.
     */
    @Test public void aTrackTheServerBlocksIsRefusedWithItsRestriction() throws Exception {
        MainActivity main = startTheApp();
        started.server.blockTrack("t02");
        tapInTheAlbumPage(main, "Paper Sky");

        player.shuffleQueue();
        assertEquals("Kites at Noon", MusicPlayerTest.current(player));
        runWithTheClockUntil("the player reported no error", () -> {
            try {
                return exoPlayer().getPlayerError() != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        TrackDataSource.TrackFileException refused = (TrackDataSource.TrackFileException) exoPlayer().getPlayerError().getCause();
        assertEquals(TrackPermissionHelper.TrackCheckResult.TRACK_PERMISSION, refused.getCheckResult());
        assertEquals(0, started.server.audioServed("t02"));
        assertTrue(player.isPaused());
        assertTrue(main.findViewById(R.id.miniplayer_play_pause).getContentDescription().toString().startsWith(" " + app.getString(R.string.play)));
        Intent restriction;
        do restriction = shadowOf(main).getNextStartedActivity();
        while (restriction != null && !RestrictionAlertActivity.class.getName().equals(restriction.getComponent().getClassName()));
        assertNotNull("the restriction screen started", restriction);
    }

    /**
     * From the app's start a tap on the mini player opens the full player (once the window's insets have reached it),
     * which shows the track played from the album page, paused from the mini player, its artist and its play button;
     * that button plays the track on, and then shows pause.
     */
    @Test public void aTapOnTheMiniPlayerOpensTheFullPlayer() throws Exception {
        PlayerViewHolder holder = openTheFullPlayer(startTheApp());
        View playPause = assertTheFullPlayerShowsTheTrack(holder).findViewById(R.id.playPause);
        assertEquals("Kites at Noon", MusicPlayerTest.current(player));
        assertTrue(playPause.getContentDescription().toString().startsWith(" " + app.getString(R.string.play)));
        playPause.performClick();
        assertTrue(plays("Kites at Noon"));
        idle();
        assertTrue(playPause.getContentDescription().toString().startsWith(" " + app.getString(R.string.pause)));
    }

    /** "Kites at Noon" played from its album page (four tracks), paused from the mini player, and a tap on the mini player. */
    private PlayerViewHolder openTheFullPlayer(MainActivity main) throws Exception {
        tapInTheAlbumPage(main, "Kites at Noon");
        main.findViewById(R.id.miniplayer_play_pause).performClick();
        assertTrue(player.isPaused());
        // The frame that lays out the player holder, shown since the track plays (the clock stands here, and so do the frames).
        layOut(main.getWindow().getDecorView());
        PlayerViewHolder holder = main.getPlayerViewHolder();
        View pager = holder.getMiniPlayer().getPagerController().getPagerRoot();
        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        runMainLooper();
        return holder;
    }

    /** The full player's covers, on the album's four tracks, show the track before the current one, the current one and those after it, round the queue. */
    @Test public void theFullPlayersCoversFollowThePlayOrder() throws Exception {
        PlayerViewHolder holder = openTheFullPlayer(startSubscribed());
        CoverSwipePager covers = (CoverSwipePager) ((PlayerTracklistViewHolder) holder.getPlayer()).getCoversHolder();
        List<String> shown = new ArrayList<>();
        for (ru.pelraro.moosic.model.entities.PlayerTrackView track : covers.getTracks()) shown.add(track == null ? null : track.track.getName());
        assertEquals(Arrays.asList("Paper Sky", "Kites at Noon", "Nowhere Road", "Last Train Home", "Paper Sky"), shown);
    }

    /** The full player's queue button shows the queue: the album's four tracks. */
    @Test public void theFullPlayersQueueButtonShowsTheQueue() throws Exception {
        PlayerViewHolder holder = openTheFullPlayer(startSubscribed());
        holder.getPlayer().getRootView().findViewById(R.id.playerQueueButton).performClick();
        runMainLooper();
        RecyclerView queue = holder.getRoot().findViewById(R.id.playerQueue);
        assertEquals(4, queue.getAdapter().getItemCount());
        assertTrue(texts(queue, new ArrayList<>()).contains("Nowhere Road"));
    }

    /**
     * The full player's queue (the album's four tracks): "Paper Sky" dragged by its handle two places down, as a finger
     * moves it, the rows show the player's queue, and a tap on the moved row plays the track it shows; the queue stays
     * open through the drop, the track change and a pause.
     */
    @Config(qualifiers = "h900dp") // a screen the queue's four rows fit on, so the drag passes two laid-out rows
    @Test public void aQueueRowDraggedByItsHandlePlaysTheTrackItShows() throws Exception {
        PlayerViewHolder holder = openTheFullPlayer(startSubscribed());
        holder.getPlayer().getRootView().findViewById(R.id.playerQueueButton).performClick();
        runMainLooper();
        RecyclerView queue = holder.getRoot().findViewById(R.id.playerQueue);
        View window = dragRowsDown(queue, "Paper Sky", 2);
        runWithTheClockUntil("the drop did not move the track", () -> "Paper Sky".equals(player.getQueue().get(2).getName()));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the time that the queue's close animates
        layOut(window);
        assertTrue("the drop closed the queue", queue.isShown());
        List<String> shown = new ArrayList<>(), queued = new ArrayList<>();
        for (int i = 0; i < queue.getChildCount(); i++) {
            shown.add(((TextView) queue.getChildAt(i).findViewById(R.id.name)).getText().toString());
            queued.add(player.getQueue().get(queue.getChildLayoutPosition(queue.getChildAt(i))).getName());
        }
        assertEquals(queued, shown);
        SignedInApp.row(queue, "Paper Sky").performClick();
        assertEquals("Paper Sky", MusicPlayerTest.current(player));
        runUntil("the moved row's track did not play", () -> plays("Paper Sky"));
        holder.getPlayer().getRootView().findViewById(R.id.playPause).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(player.isPaused());
        assertTrue("the track change or the pause closed the queue", queue.isShown());
    }

    /** The track before the playing one dragged one place down in the full player's queue: the playing track stays current, and Next follows the queue's new order. */
    @Test public void aTrackDraggedPastThePlayingOneLeavesItCurrent() throws Exception {
        PlayerViewHolder holder = openTheFullPlayer(startSubscribed());
        holder.getPlayer().getRootView().findViewById(R.id.playerQueueButton).performClick();
        runMainLooper();
        RecyclerView queue = holder.getRoot().findViewById(R.id.playerQueue);
        // The queue opens at the tracks that follow; a scroll to its top shows the ones before.
        queue.scrollToPosition(0);
        layOut(queue.getRootView());
        dragRowsDown(queue, "Paper Sky", 1);
        runWithTheClockUntil("the drop did not move the track", () -> "Paper Sky".equals(player.getQueue().get(1).getName()));
        assertEquals("Kites at Noon", MusicPlayerTest.current(player));
        assertEquals("Paper Sky", player.getDataSource().getNextTrack().track.getName());
    }

    /**
     * Shuffle turned on with the full player's button and the album played again from its page: the track after the
     * playing one dragged by its handle two places down in the full player's queue gives the dragged order, in the rows
     * and in the player (Next follows it), and the playing track stays current.
     */
    @Config(qualifiers = "h900dp") // a screen the queue's four rows fit on, so the drag passes two laid-out rows
    @Test public void aDragInAShuffledQueueGivesTheDraggedOrder() throws Exception {
        MainActivity main = startSubscribed();
        openTheFullPlayer(main).getPlayer().getRootView().findViewById(R.id.shuffle).performClick();
        // Back on the album page, another track and then "Kites at Noon" tapped: the album plays shuffled from it.
        main.onBackPressed();
        runWithTheClockUntil("the full player did not close", () -> main.getPlayerViewHolder().getPlayer() == null);
        tapInTheAlbumPage(main, "Paper Sky");
        PlayerViewHolder holder = openTheFullPlayer(main);
        holder.getPlayer().getRootView().findViewById(R.id.playerQueueButton).performClick();
        runMainLooper();
        RecyclerView queue = holder.getRoot().findViewById(R.id.playerQueue);
        List<String> before = new ArrayList<>(), shown = new ArrayList<>(), after = new ArrayList<>();
        for (int i = 0; i < 4; i++) before.add(player.getQueue().get(i).getName());
        assertEquals("Kites at Noon", before.get(0));
        List<String> dragged = new ArrayList<>(before);
        dragged.add(3, dragged.remove(1));
        View window = dragRowsDown(queue, before.get(1), 2);
        runWithTheClockUntil("the drop did not move the track", () -> !before.get(1).equals(player.getQueue().get(1).getName()));
        idle();
        layOut(window);
        for (int i = 0; i < queue.getChildCount(); i++) shown.add(((TextView) queue.getChildAt(i).findViewById(R.id.name)).getText().toString());
        for (int i = 0; i < 4; i++) after.add(player.getQueue().get(i).getName());
        assertEquals(dragged, shown);
        assertEquals(dragged, after);
        assertEquals("Kites at Noon", MusicPlayerTest.current(player));
        assertEquals(dragged.get(1), player.getDataSource().getNextTrack().track.getName());
    }

    /** Drags the queue's row of the named track by its handle the given rows and a half down, as a finger moves it; returns the window. */
    private static View dragRowsDown(RecyclerView queue, String name, int rows) {
        View window = queue.getRootView(), row = SignedInApp.row(queue, name), handle = row.findViewById(R.id.orderHandle);
        int[] at = new int[2];
        handle.getLocationInWindow(at);
        float x = at[0] + handle.getWidth() / 2f, y = at[1] + handle.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // A quarter of a row at a time, each move laid out before the next (the clock stands, and so do the frames).
        int steps = 4 * rows + 2;
        for (int step = 1; step <= steps; step++) {
            layOut(window);
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x, y + step * row.getHeight() / 4f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + (steps + 1) * 20, MotionEvent.ACTION_UP, x, y + steps * row.getHeight() / 4f, 0));
        return window;
    }

    /** Measures and lays out the window, as a frame would. */
    private static void layOut(View window) {
        window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
        window.layout(0, 0, window.getWidth(), window.getHeight());
    }

    /** The full player's settings button opens the player's settings sheet, its VK broadcast button (off) tinted in the theme's base colour. */
    @Test public void theFullPlayersSettingsButtonOpensTheSheet() throws Exception {
        PlayerViewHolder holder = openTheFullPlayer(startTheApp());
        holder.getPlayer().getRootView().findViewById(R.id.playerMenu).performClick();
        runMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof PlayerSettingsDialog && sheet.isShowing());
        ImageView broadcast = sheet.findViewById(R.id.vkButton);
        assertEquals(App2.getApp().getThemeWrapper().resolveAttributeValue(R.attr.themeColorBase80), broadcast.getImageTintList().getDefaultColor());
    }

    /**
     * The notifications' taps, as they build their intents, open the player: the player notification's
     * (com.uma.musicvl.PLAYER) starts the main screen, whose mini player shows the paused track and its play button;
     * the restriction notification's (com.uma.musicvl.EXPAND_PLAYER) opens the full player on it. (That one goes to
     * the screen shown as a new intent: Robolectric runs a new screen's start with its clock standing, which the
     * full player's opening slide waits on.)
     */
    @Test public void theNotificationsTapsOpenThePlayer() throws Exception {
        tapInTheAlbumPage(startTheApp(), "Paper Sky");
        player.pause();
        runMainLooper();
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, tapIntent(1001)).setup().get();
        assertTrue(texts(opened.findViewById(R.id.miniplayer_pager), new ArrayList<>()).contains(MusicPlayerTest.current(player)));
        assertTrue(opened.findViewById(R.id.miniplayer_play_pause).getContentDescription().toString().startsWith(" " + app.getString(R.string.play)));

        InteractiveRestrictionNotificationManager.INSTANCE.showSkipsExceededRestriction();
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(opened, tapIntent(102));
        runMainLooper();
        assertTheFullPlayerShowsTheTrack(opened.getPlayerViewHolder());
    }

    /** What the posted notification's tap starts. */
    private Intent tapIntent(int notification) {
        return shadowOf(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(notification).contentIntent).getSavedIntent();
    }

    /** The full player is open over the main screen and names the current track and its artist; returns its view. */
    private View assertTheFullPlayerShowsTheTrack(PlayerViewHolder holder) {
        assertTrue(holder.isEnabled());
        assertEquals(0f, holder.getRoot().getTranslationY(), 0f);
        View full = holder.getPlayer().getRootView();
        ru.pelraro.moosic.model.entities.AbsTrackImpl track = player.getDataSource().getCurrentTrack().track;
        String title = ((TextView) full.findViewById(R.id.trackName)).getText().toString();
        assertTrue(title, title.startsWith(track.getName())); // an explicit track's title has a mark after it
        assertEquals("The Paper Kites of Nowhere", ((TextView) full.findViewById(R.id.artistName)).getText().toString());
        return full;
    }

    /** A free profile's track asks the ad SDK for an audio ad; with none served the player stays out of ad mode and plays the track. */
    @Test public void aFreeProfilesTrackAsksForAnAdAndPlaysOnWithNone() {
        player = App2.getPlayer();
        assertFalse(App2.getProfileVersion().getSubscription().isActive());
        player.startTracklist(MusicPlayerTest.playlist(2), false, ListeningSource.playlist, 0L, false, null);
        runMainLooper();

        assertEquals(List.of("AudioAd created", "AudioAd: no ad"), adLog());
        assertFalse(player.isMuted());
        assertFalse(player.isPaused());
        assertEquals("Track 1", MusicPlayerTest.current(player));
    }

    /** What the ad SDK logged of the player's audio ads. */
    public static List<String> adLog() {
        return ShadowLog.getLogsForTag("myTarget").stream().map(log -> log.msg).filter(msg -> msg.startsWith("AudioAd")).collect(java.util.stream.Collectors.toList());
    }

    /**
     * A track played from the app's list posts the notification that names it, in its channel, which keeps the player's
     * service alive; its pause button pauses the audio, and its play button then plays it on.
     */
    @Test public void theNotificationsPauseButtonPauses() throws Exception {
        tapInTheAlbumPage(startTheApp(), "Paper Sky");
        idle();
        Notification notification = player.getNotification();
        assertNotNull(notification);
        // ExoPlayer plays the stand-in's audio far faster than the clock moves: the title is that of the track it has reached.
        assertEquals(MusicPlayerTest.current(player), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId()));
        Intent service;
        do service = shadowOf(app).getNextStartedService();
        while (service != null && !PlayerKeepAliveService.class.getName().equals(service.getComponent().getClassName()));
        assertNotNull("the keep-alive service started", service);

        action(notification, R.string.pause).actionIntent.send();
        runUntil("the pause did not reach the player", player::isPaused);
        assertEquals(MusicPlayer.PlaybackAction.PAUSE, player.getPlaybackStatus());

        action(player.getNotification(), R.string.play).actionIntent.send();
        idle();
        assertTrue(plays(MusicPlayerTest.current(player)));
    }

    /** The notification's next, on a free profile, moves on as one of the hour's counted skips (as the media session's next does). */
    @Test public void theNotificationsNextCountsAFreeProfilesSkip() throws Exception {
        tapInTheAlbumPage(startTheApp(), "Kites at Noon");
        player.pause(); // held on the track, as ExoPlayer plays the stand-in's audio far faster than the clock moves
        idle();
        action(player.getNotification(), R.string.next).actionIntent.send();
        idle();
        assertNotEquals("Kites at Noon", MusicPlayerTest.current(player));
        assertEquals(1, player.getConfig().getSkips().getSkipTimes().length);
    }

    /** The notification's next on the album's last track, where nothing follows, stays on it and spends no skip. */
    @Test public void theNotificationsNextAtTheAlbumsEndSpendsNoSkip() throws Exception {
        tapInTheAlbumPage(startTheApp(), "Last Train Home");
        player.pause();
        idle();
        action(player.getNotification(), R.string.next).actionIntent.send();
        idle();
        assertEquals("Last Train Home", MusicPlayerTest.current(player));
        assertEquals(0, player.getConfig().getSkips().getSkipTimes().length);
    }

    /** While the player plays its service holds the foreground with the player's notification; a pause lets go of it, keeping the notification. */
    @Test public void theKeepAliveServiceHoldsTheForegroundWhilePlaying() throws Exception {
        player = App2.getPlayer();
        player.startTracklist(MusicPlayerTest.playlist(2), false, ListeningSource.playlist, 0L, false, null);
        runMainLooper();
        ServiceController<PlayerKeepAliveService> service = Robolectric.buildService(PlayerKeepAliveService.class).create().startCommand(0, 1);
        assertSame(player.getNotification(), shadowOf(service.get()).getLastForegroundNotification());
        assertFalse(shadowOf(service.get()).isForegroundStopped());

        player.pause();
        runMainLooper();
        assertTrue(shadowOf(service.get()).isForegroundStopped());
        assertFalse(shadowOf(service.get()).getNotificationShouldRemoved());
        service.destroy();
    }

    private Notification.Action action(Notification notification, int title) {
        for (Notification.Action action : notification.actions) {
            if (app.getString(title).contentEquals(action.title)) return action;
        }
        return null;
    }

    /**
     * A headset's pause key reaches the player's media session the way Android hands it over (Robolectric's session
     * service routes no key events, so its private entry is called); the player and what shows it then say paused.
     */
    @Test public void aMediaButtonPauses() throws Exception {
        tapInTheAlbumPage(startTheApp(), "Paper Sky");
        mediaButton(KeyEvent.KEYCODE_MEDIA_PAUSE);

        assertTrue(player.isPaused());
        assertEquals(MusicPlayer.PlaybackAction.PAUSE, player.getPlaybackStatus());
    }

    /** A headset's next and previous keys move through the app's queue (ExoPlayer itself holds only the current track). */
    @Test public void mediaButtonsSkipThroughTheQueue() throws Exception {
        player = App2.getPlayer();
        player.startTracklist(MusicPlayerTest.playlist(3), false, ListeningSource.playlist, 0L, false, null);
        runMainLooper();
        mediaButton(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals("Track 2", MusicPlayerTest.current(player));
        mediaButton(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        assertEquals("Track 1", MusicPlayerTest.current(player));
    }

    private void mediaButton(int key) throws Exception {
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        Method dispatch = MediaSession.class.getDeclaredMethod("dispatchMediaButton", MediaSessionManager.RemoteUserInfo.class, Intent.class);
        dispatch.setAccessible(true);
        dispatch.invoke(player.getMediaSession().getMediaSession(), new MediaSessionManager.RemoteUserInfo("android", 0, 1000), intent);
        idle();
    }

    /**
     * The full player opened before the track is ready enables its Shuffle once the track is. With Repeat on, and then
     * with Shuffle on too, a track tapped in the album page and a headset's Next each leave the playing track in the mini
     * player's middle slot.
     */
    @Config(qualifiers = "h900dp") // a screen the album page's third row fits on
    @Test public void theMiniPlayerShowsThePlayingTrackWithRepeatAndWithShuffleOn() throws Exception {
        MainActivity main = startSubscribed();
        View controls = openTheFullPlayer(main).getPlayer().getRootView();
        runWithTheClockUntil("the track did not come ready", this::ready);
        assertTrue("Shuffle stayed disabled once the track was ready", controls.findViewById(R.id.shuffle).isEnabled());
        controls.findViewById(R.id.repeat).performClick();
        playAndSkipFromTheAlbumPage(main);
        openTheFullPlayer(main).getPlayer().getRootView().findViewById(R.id.shuffle).performClick();
        assertTrue(player.isRepeating() && player.isShuffleEnabled());
        playAndSkipFromTheAlbumPage(main);
    }

    /** Back from the full player on the album page, "Nowhere Road" tapped and then a headset's Next: the mini player shows each. */
    private void playAndSkipFromTheAlbumPage(MainActivity main) throws Exception {
        main.onBackPressed();
        runWithTheClockUntil("the full player did not close", () -> main.getPlayerViewHolder().getPlayer() == null);
        tapInTheAlbumPage(main, "Nowhere Road");
        mediaButton(KeyEvent.KEYCODE_MEDIA_PAUSE); // held, so that the track stays current while the clock moves
        runWithTheClockUntil("the mini player did not show the tapped track", this::theMiniPlayerShowsTheCurrentTrack);
        mediaButton(KeyEvent.KEYCODE_MEDIA_NEXT);
        mediaButton(KeyEvent.KEYCODE_MEDIA_PAUSE);
        runWithTheClockUntil("the mini player did not show the next track", this::theMiniPlayerShowsTheCurrentTrack);
    }

    /**
     * On a tablet the rebuilt mini player is the blurred one: each of its draws captures the screen behind it (the
     * activity's content) once.
     */
    @Config(qualifiers = "sw600dp")
    @Test public void aTabletsBlurredMiniPlayerCapturesTheScreenOncePerDraw() throws Exception {
        MainActivity main = startTheApp();
        main.getPlayerViewHolder().rebuildLayout();
        View mini = main.findViewById(R.id.miniplayer);
        assertTrue(mini instanceof ru.pelraro.moosic.ui.base.blur.BlurredFrameLayout);
        int[] captures = {0};
        main.findViewById(R.id.content).setForeground(new android.graphics.drawable.ColorDrawable(0) {
            @Override public void draw(android.graphics.Canvas canvas) { captures[0]++; }
        });
        mini.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        mini.layout(0, 0, 600, 120);
        mini.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(600, 120, android.graphics.Bitmap.Config.ARGB_8888)));
        assertEquals(1, captures[0]);
    }

    /** Headphones pulled out pause the player. */
    @Test public void unpluggedHeadphonesPause() {
        player = App2.getPlayer();
        player.startTracklist(MusicPlayerTest.playlist(2), false, ListeningSource.playlist, 0L, false, null);
        runMainLooper();
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        runMainLooper();

        assertTrue(player.isPaused());
        assertEquals(MusicPlayer.PlaybackAction.PAUSE, player.getPlaybackStatus());
    }

    /** A player widget on the home screen shows the track played from the app's list and its pause button, which pauses. */
    @Test public void theWidgetShowsTheTrack() throws Exception {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        int widget = shadowOf(widgets).createWidget(PlayerAppWidget.class, R.layout.widget_default);

        tapInTheAlbumPage(startTheApp(), "Nowhere Road");
        idle();

        View view = shadowOf(widgets).getViewFor(widget);
        assertEquals(MusicPlayerTest.current(player), ((TextView) view.findViewById(R.id.trackName)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.pause).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.play).getVisibility());

        view.findViewById(R.id.pause).performClick();
        idle();
        assertTrue(player.isPaused());
        view = shadowOf(widgets).getViewFor(widget);
        assertEquals(View.VISIBLE, view.findViewById(R.id.play).getVisibility());
    }

    /** A media browser (Android Auto) reaches a playlist from its root through My Music and its playlists, lists its tracks, and picking one plays it. */
    @Test public void theMediaBrowserListsAPlaylistAndPlaysItsTrack() {
        player = App2.getPlayer();
        Playlist playlist = MusicPlayerTest.playlist(3);
        MyCarMediaBrowserService browser = Robolectric.setupService(MyCarMediaBrowserService.class);

        MediaBrowserCompat.MediaItem myMusic = children(browser, browser.onGetRoot("com.google.android.projection.gearhead", 1000, null).getRootId()).get(2);
        assertEquals(app.getString(R.string.navigation_music), myMusic.getDescription().getTitle().toString());
        MediaBrowserCompat.MediaItem playlists = children(browser, myMusic.getMediaId()).get(0);
        assertEquals(app.getString(R.string.playlists), playlists.getDescription().getTitle().toString());
        assertEquals("/PLAYLIST/" + playlist.get_id(), children(browser, playlists.getMediaId()).get(0).getMediaId());
        List<MediaBrowserCompat.MediaItem> tracks = children(browser, "/PLAYLIST/" + playlist.get_id());
        assertEquals(3, tracks.size());
        assertEquals("Track 2", tracks.get(1).getDescription().getTitle().toString());

        browser.new SessionCallback().onPlayFromMediaId(tracks.get(1).getMediaId(), null);
        assertEquals("Track 2", MusicPlayerTest.current(player));
        assertFalse(player.isPaused());
    }

    /** What the media browser sends for the given parent, as a car's browsing asks it. */
    private static List<MediaBrowserCompat.MediaItem> children(MyCarMediaBrowserService browser, String parentId) {
        SentResult<List<MediaBrowserCompat.MediaItem>> children = new SentResult<>();
        browser.onLoadChildren(parentId, children);
        return children.sent;
    }

    /** A media browser's search (Android Auto) asks the server and lists the tracks found; a voice search plays what it finds. */
    @Test public void theMediaBrowserSearchesTheServerAndAVoiceSearchPlays() throws Exception {
        startTheApp();
        MyCarMediaBrowserService browser = Robolectric.setupService(MyCarMediaBrowserService.class);
        SentResult<List<MediaBrowserCompat.MediaItem>> found = new SentResult<>();
        browser.onSearch("Letters", null, found);
        runUntil("the search sent nothing", () -> found.sent != null);
        assertEquals(1, found.sent.size());
        assertEquals("Summer Letters", found.sent.get(0).getDescription().getTitle().toString());

        browser.new SessionCallback().onPlayFromSearch("Tunnel", null);
        runUntil("the voice search played nothing", () -> player.getDataSource().getCurrentTrack() != null && plays("Tunnel Lights"));
        idle();
        assertEquals("Tunnel Lights", sessionTitle());
    }

    /** The sleep timer, set to ten minutes in its dialog from the player's settings sheet (on the sign-in screen here), stops the player when they pass: it shows paused, the notification's button plays. */
    @Test public void theSleepTimerStopsThePlayer() {
        player = App2.getPlayer();
        player.startTracklist(MusicPlayerTest.playlist(2), false, ListeningSource.playlist, 0L, false, null);
        runMainLooper();
        PlayerSettingsDialog settings = new PlayerSettingsDialog(Robolectric.buildActivity(LoginActivity.class).setup().get());
        settings.show();
        settings.findViewById(R.id.sleepTimerButton).performClick();
        Dialog timer = ShadowDialog.getLatestDialog();
        timer.findViewById(R.id.plusButton).performClick();
        timer.findViewById(R.id.plusButton).performClick();
        timer.findViewById(R.id.toggleButton).performClick();
        assertTrue(player.getSleepTimer().isScheduled());
        assertEquals("10", ((TextView) timer.findViewById(R.id.valueView)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(9));
        assertEquals(MusicPlayer.PlaybackAction.PLAY, player.getPlaybackStatus());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1));
        assertEquals(MusicPlayer.PlaybackAction.PAUSE, player.getPlaybackStatus());
        assertTrue(player.isPaused()); // what the mini player's button shows
        assertNotNull(action(player.getNotification(), R.string.play));
    }

    /** The notification's buttons are the app's own: add, previous, play or pause, next and radio. */
    @Test public void theNotificationShowsTheAppsOwnButtons() throws Exception {
        tapInTheAlbumPage(startTheApp(), "Paper Sky");
        player.pause();
        idle();
        List<String> buttons = new ArrayList<>();
        for (Notification.Action action : player.getNotification().actions) buttons.add(action.title.toString());
        assertEquals(Arrays.asList(app.getString(R.string.add), app.getString(R.string.previous), app.getString(R.string.play),
                app.getString(R.string.next), app.getString(R.string.radio)), buttons);
    }

    /**
     * The player settings sheet's audio effects button closes it to open the audio effects (the equalizer's dialog, which
     * Robolectric's audio effects cannot build), and its settings button closes the full player on the app's Settings.
     */
    @Test public void thePlayerSettingsSheetOpensTheAudioEffectsAndTheSettings() throws Exception {
        MainActivity main = startTheApp();
        PlayerViewHolder holder = openTheFullPlayer(main);
        holder.getPlayer().getRootView().findViewById(R.id.playerMenu).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.audioFxButton).performClick();
        assertFalse(sheet.isShowing());

        holder.getPlayer().getRootView().findViewById(R.id.playerMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.settingsButton).performClick();
        runWithTheClockUntil("the full player did not close", holder::isCollapsed);
        assertTrue(main.getCurrentFragment() instanceof ru.pelraro.moosic.ui.settings.SettingsFragment);
    }

    /** A voice search in the car that finds nothing leaves the queue and its track as they were, in the player and its notification. */
    @Test public void aCarVoiceSearchThatFindsNothingKeepsTheQueue() throws Exception {
        tapInTheAlbumPage(startTheApp(), "Kites at Noon");
        player.pause();
        String current = MusicPlayerTest.current(player);
        Robolectric.setupService(MyCarMediaBrowserService.class).new SessionCallback().onPlayFromSearch("qqqzzz", null);
        BackgroundWork.awaitIdle();
        idle();
        assertEquals(4, player.getQueue().size());
        assertEquals(current, MusicPlayerTest.current(player));
        assertEquals(current, player.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    /**
     * On the album's first track a left swipe on the subscriber's full player's cover plays the next track, and the
     * full player stays open.
     */
    @Test public void aLeftSwipeOnTheFullPlayersCoverPlaysTheNextTrackAndKeepsItOpen() throws Exception {
        PlayerViewHolder holder = openTheFullPlayer(startSubscribed());
        player.previous();
        player.pause();
        runMainLooper();
        assertEquals("Paper Sky", MusicPlayerTest.current(player));

        View cover = ((PlayerTracklistViewHolder) holder.getPlayer()).getTrackPager();
        long now = SystemClock.uptimeMillis();
        cover.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 400, 300, 0));
        for (int x = 380; x >= 100; x -= 40) cover.dispatchTouchEvent(MotionEvent.obtain(now, now + 500 - x, MotionEvent.ACTION_MOVE, x, 300, 0));
        cover.dispatchTouchEvent(MotionEvent.obtain(now, now + 450, MotionEvent.ACTION_UP, 100, 300, 0));
        runWithTheClockUntil("the swipe did not play the next track", () -> "Kites at Noon".equals(MusicPlayerTest.current(player)));
        assertTrue(holder.isEnabled());
        assertEquals(0f, holder.getRoot().getTranslationY(), 0f);
    }

    /**
     * A free profile's next from the home-screen widget and from a headset, once the car browser took over the media
     * session's callback, is one of the hour's six skips: each moves on while skips are left, and is refused after.
     */
    @Test public void theWidgetsAndTheCarsNextCountAFreeProfilesSkips() throws Exception {
        player = App2.getPlayer();
        int widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(PlayerAppWidget.class, R.layout.widget_default);
        long now = App2.getTimeSource().currentTime();
        try (VersionedStore.Editor ignored = player.getConfig().edit()) {
            player.getConfig().getSkips().setSkipTimes(new long[]{now - 4, now - 3, now - 2, now - 1});
        }
        player.startTracklist(MusicPlayerTest.playlist(5), false, ListeningSource.playlist, 0L, false, null);
        runMainLooper();
        Robolectric.setupService(MyCarMediaBrowserService.class);

        shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget).findViewById(R.id.next).performClick();
        idle();
        assertEquals("Track 2", MusicPlayerTest.current(player));
        mediaButton(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals("Track 3", MusicPlayerTest.current(player));
        shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget).findViewById(R.id.next).performClick();
        idle();
        mediaButton(KeyEvent.KEYCODE_MEDIA_NEXT);
        assertEquals("Track 3", MusicPlayerTest.current(player));
        assertEquals(6, player.getConfig().getSkips().getSkipTimes().length);
    }
}
