package ru.pelraro.moosic.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.C;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import ru.pelraro.moosic.BackgroundWork;
import ru.pelraro.moosic.ServerStandIn;
import ru.pelraro.moosic.api.model.GsonTrack;
import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumIdImpl;
import stubs.server.MusicServer;
import unnamed.AlbumRepository;
import unnamed.App2;
import unnamed.ListeningSource;
import unnamed.MusicDatabase;
import unnamed.MusicPlayer;

/**
 * Listening statistics (job D8): the player tells TrackStatTracker when a track starts and ends, and the tracker's
 * batches go to the music server stand-in's PUT /track/stat, whose listening history (GET /user/last/listen/) is read
 * back. The first album's tracks are the stand-in's tones, which ExoPlayer plays.
 */
@RunWith(RobolectricTestRunner.class)
public class ListeningStatsTest {
    private MusicServer server;
    private String uid;
    private Album album;
    /** The app's player, taken once the app started and signed in. */
    private MusicPlayer player;

    @Before public void signInWithAnAlbum() throws Exception {
        server = new MusicServer();
        ServerStandIn.pointTheAppAt(server);
        uid = ServerStandIn.signInThroughTheApi();
        MusicDatabase db = App2.getDatabase();
        AlbumRepository albums = App2.getDataManager().getAppServices().getAlbumRepository();
        albums.fetchAlbum(new AlbumIdImpl(0L, "al1"));
        album = (Album) db.getAlbumRepository().findByServerId("al1");
        albums.fetchTracks(db, album);
        player = (MusicPlayer) App2.getPlayer();
    }

    @After public void stopServer() throws Exception {
        player.pause();
        BackgroundWork.awaitIdle();
        ServerStandIn.stop(server);
    }

    private static void runUntil(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            if (System.currentTimeMillis() > end) fail(what);
        }
    }

    /**
     * Listens to the album's first two tracks for two seconds each, once the first one's stat reached the server (at
     * once: the tracker's first batch, which starts its 10 s batch wait); returns the time before the skip that writes it.
     */
    private long listenToTheFirstTwoTracks() throws InterruptedException {
        player.startTracklist(album, false, ListeningSource.album, 0L, false, null);
        runUntil("the track did not load", () -> player.getDuration() != C.TIME_UNSET);
        Thread.sleep(2000);
        long first = System.currentTimeMillis();
        player.next();
        runUntil("the first stat was not sent", () -> server.trackStats(uid).size() == 1);
        Thread.sleep(2000);
        player.next();
        return first;
    }

    private static GsonTrack[] lastListened() throws Exception {
        BackgroundWork.awaitIdle();
        return App2.getMusicApi().getLastListened().execute().body().getData().getTracksEx();
    }

    private static List<String> ids(GsonTrack[] tracks) {
        List<String> ids = new ArrayList<>();
        for (GsonTrack track : tracks) ids.add(track.apiId);
        return ids;
    }

    /**
     * A track played to its end: its stat reaches the server with the track's id, the span it was listened in, all of
     * it played and "completed"; the server's listening history has it.
     */
    @Test public void aTrackPlayedToItsEndReachesTheServer() throws Exception {
        long start = App2.getTimeSource().now() / 1000;
        player.startTracklist(album, false, ListeningSource.album, 0L, false, null);
        runUntil("the track did not load", () -> player.getDuration() != C.TIME_UNSET);
        Thread.sleep(2000); // plays under a second are not counted (the clock follows the server's, to the second)
        player.seek(player.getDuration() - 300);
        runUntil("the track did not end", () -> player.getQueuePosition() == 1);

        assertEquals(List.of("t01"), ids(lastListened()));
        List<JsonObject> stats = server.trackStats(uid);
        assertEquals(1, stats.size());
        JsonObject stat = stats.get(0);
        assertEquals("t01", stat.get("file_id").getAsString());
        long from = stat.get("client_time").getAsLong();
        long to = stat.get("client_stop_time").getAsLong();
        assertTrue(start + " " + from + " " + to, start <= from && from <= to && to <= App2.getTimeSource().now() / 1000 + 1);
        assertEquals(100, stat.get("progress").getAsInt());
        assertEquals("completed", stat.get("end_stream_reason").getAsString());
    }

    /**
     * Another list picked reports the track it leaves (not the one at its place in the new queue), with the share
     * played and no "completed"; a track skipped within its first second is not reported.
     */
    @Test public void anotherListPickedReportsTheLeftTrackAndAPlayUnderASecondNothing() throws Exception {
        AlbumRepository albums = App2.getDataManager().getAppServices().getAlbumRepository();
        albums.fetchAlbum(new AlbumIdImpl(0L, "al2"));
        Album other = (Album) App2.getDatabase().getAlbumRepository().findByServerId("al2");
        albums.fetchTracks(App2.getDatabase(), other);
        player.startTracklist(album, false, ListeningSource.album, 0L, false, null);
        player.next();
        Thread.sleep(2000);
        player.startTracklist(other, false, ListeningSource.album, 0L, false, null);

        assertEquals(List.of("t02"), ids(lastListened()));
        JsonObject stat = server.trackStats(uid).get(0);
        assertTrue(String.valueOf(stat), stat.get("progress").getAsInt() < 100);
        assertEquals("unknown", stat.get("end_stream_reason").getAsString());
    }

    /**
     * Leaving the app ends its session (AppSessionTracker), whose statistics flush also sends the tracker's waiting
     * stats: a second stat within the tracker's 10 s batch wait reaches the server before that wait is over.
     */
    @Test public void theSessionsEndSendsTheStatsThatWaitForTheirBatch() throws Exception {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).get();
        App2.getSessionTracker().attachActivity(screen);
        long first = listenToTheFirstTwoTracks();
        App2.getSessionTracker().detachActivity(screen);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        awaitTheSecondStatBeforeTheBatchWaitsEnd(first);
        List<String> sent = new ArrayList<>();
        for (JsonObject stat : server.trackStats(uid)) sent.add(stat.get("file_id").getAsString());
        assertEquals(List.of("t01", "t02"), sent);
    }

    /**
     * A batch that could not be sent (the server out of reach) stays on the device and goes with the next one. The
     * tracker writes a batch at once, and the next only after its 10 s wait.
     */
    @Test public void aBatchTheServerDidNotGetGoesWithTheNext() throws Exception {
        int port = Integer.parseInt(System.getProperty("http.proxyPort"));
        server.stop();
        player.startTracklist(album, false, ListeningSource.album, 0L, false, null);
        Thread.sleep(2000);
        long sent = System.currentTimeMillis();
        player.next();
        BackgroundWork.awaitIdle();
        server.start(port);
        Thread.sleep(Math.max(0, sent + 10_500 - System.currentTimeMillis()));
        player.next();

        assertEquals(List.of("t01", "t02"), ids(lastListened()).stream().sorted().collect(Collectors.toList()));
    }

    /** The statistics job (100) that the session's start schedules sends the stats that wait for their batch, before the wait is over. */
    @Test public void theStatisticsJobSendsTheStatsThatWaitForTheirBatch() throws Exception {
        App2.getSessionTracker().attachActivity(Robolectric.buildActivity(AppCompatActivity.class).get());
        long first = listenToTheFirstTwoTracks();
        BackgroundWork.awaitIdle(); // the left track's stat is written before the job runs
        android.app.job.JobInfo job = shadowOf(App2.getApp().getSystemService(android.app.job.JobScheduler.class)).getPendingJob(100);
        Robolectric.buildService(SendStatService.class).create().get().onStartJob(BackgroundWork.jobParameters(job));
        awaitTheSecondStatBeforeTheBatchWaitsEnd(first);
    }

    /**
     * The flush hands the second stat to the tracker's next send, due 5 s after the first one's; without it the stat
     * waits for the end of the 10 s batch wait that the first stat's batch started. That wait began after the time
     * taken before the skip, so a second stat within 10 s of it came through the flush.
     */
    private void awaitTheSecondStatBeforeTheBatchWaitsEnd(long first) throws InterruptedException {
        runUntil("the second stat was not sent", () -> server.trackStats(uid).size() == 2);
        long waited = System.currentTimeMillis() - first;
        assertTrue("the second stat came " + waited + " ms after the skip before the first", waited < 10_000);
    }
}
