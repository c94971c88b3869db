package ru.pelraro.moosic.service.offlinetracks;

import ru.pelraro.moosic.ServerStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.uma.musicvl.R;

import com.google.android.exoplayer2.C;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import javax.crypto.CipherInputStream;

import kotlin.Unit;
import ru.pelraro.moosic.BackgroundWork;
import ru.pelraro.moosic.api.model.GsonTrack;
import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumIdImpl;
import ru.pelraro.moosic.model.entities.AlbumView;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.ui.base.ServerUnavailableAlertActivity;
import ru.pelraro.moosic.ui.main.MainActivity;
import ru.pelraro.moosic.ui.subscription.RestrictionAlertActivity;
import ru.pelraro.moosic.ui.tracks.TracklistFragment;
import stubs.server.MusicServer;
import unnamed.AlbumRepository;
import unnamed.App2;
import unnamed.DownloadState;
import unnamed.ListeningSource;
import unnamed.MusicDatabase;
import unnamed.MusicPlayer;
import unnamed.TrackEncryptor;
import unnamed.TracklistSourceParams;

/**
 * An album saved for offline from the main screen's download button (MainActivity.downloadAlbum, as the album menu
 * calls it), the download service's work against the music server stand-in, playback of the saved files with the
 * server gone, the unavailable screen's way to them, and the saved tracks reported to the server's downloads (also when
 * saved before the first content sync). Deleting all downloads: SettingsScreensTest.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineAlbumTest {
    private static final TracklistSourceParams SOURCE = new TracklistSourceParams(ListeningSource.album, null, 0, null, null, null);
    private MusicServer server;
    private MusicDatabase db;
    private String uid;

    @Before public void signIn() throws Exception {
        server = new MusicServer();
        ServerStandIn.pointTheAppAt(server);

        uid = ServerStandIn.signInThroughTheApi();
        db = App2.getDatabase();
        App2.getDataManager().syncProfileData(db, App2.getProfileVersion());
    }

    @After public void stopServer() throws Exception {
        BackgroundWork.awaitIdle();
        ServerStandIn.stop(server);
    }

    /** The test's own subscription, seen by the app after its profile sync. */
    private void subscribe() throws Exception {
        server.setSubscription(uid, true, System.currentTimeMillis() / 1000 + 3600);
        App2.getDataManager().syncProfileData(db, App2.getProfileVersion());
    }

    /** The album page's data, as the album screen loads it. */
    private AlbumView loadAlbum(String serverId) throws Exception {
        AlbumRepository albums = App2.getDataManager().getAppServices().getAlbumRepository();
        CountDownLatch loaded = new CountDownLatch(1);
        AlbumRepository.AlbumLoadedListener listener = id -> loaded.countDown();
        albums.getAlbumLoadedNotifier().plusAssign(listener);
        albums.refreshAlbum(new AlbumIdImpl(0L, serverId));
        long end = System.currentTimeMillis() + 20_000;
        while (!loaded.await(20, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("the album did not load", System.currentTimeMillis() < end);
        }
        albums.getAlbumLoadedNotifier().minusAssign(listener);
        Album album = (Album) db.getAlbumRepository().findByServerId(serverId);
        albums.fetchTracks(db, album);
        return db.getAlbumRepository().getByAlbumId(album);
    }

    /** Presses the album's download button on the main screen, once its start (and the content sync it runs) is done. */
    private MainActivity pressDownload(AlbumView album) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackgroundWork.awaitIdle();
        main.downloadAlbum(album, SOURCE, () -> Unit.INSTANCE);
        BackgroundWork.awaitIdle();
        return main;
    }

    /** The download service's work, which the queueing enqueues. */
    private static void runDownloads() {
        Robolectric.setupService(DownloadService.class).onHandleWork(new Intent(App2.getApp(), DownloadService.class));
    }

    private List<MusicTrack> tracks(AlbumView album) {
        return album.tracks(db, 0, -1, TrackState.ALL).toList();
    }

    @Test public void withoutASubscriptionTheDownloadButtonShowsTheTrackSavingScreenAndSavesNothing() throws Exception {
        MainActivity main = pressDownload(loadAlbum("al1"));

        Intent alert = shadowOf(main).getNextStartedActivity();
        assertEquals(RestrictionAlertActivity.class.getName(), alert.getComponent().getClassName());
        assertEquals(RestrictionAlertActivity.RestrictionReason.TRACK_SAVING.ordinal(), alert.getIntExtra("ru.pelraro.moosic.RestrictionAlertActivity.KeyReason", -1));
        assertTrue(db.getDownloadTrackRepository().getInProgressTracks().toList().isEmpty());
        assertTrue(db.getTrackDao().rawQuery("select * from Tracks where path not null").toList().isEmpty());
    }

    /** The saved files are encrypted; with the server stopped the player reads them decrypted: the first track's 30 s tone. */
    @Test public void aSubscribedProfileSavesAnAlbumThatPlaysOffline() throws Exception {
        subscribe();
        AlbumView album = loadAlbum("al1");
        pressDownload(album);
        runDownloads();
        for (MusicTrack track : tracks(album)) {
            assertEquals(track.getName(), DownloadState.SUCCESS, track.getDownloadState());
            // The file, read back as the player reads it (MusicPlayer's CipherInputStream), holds the bytes the server serves.
            try (InputStream served = new URL(track.getUrl()).openStream();
                 InputStream saved = new CipherInputStream(new FileInputStream(track.getPath()), new TrackEncryptor().createDecryptCipher(track.getEncryptionIV()))) {
                assertArrayEquals(track.getName(), served.readAllBytes(), saved.readAllBytes());
            }
        }

        server.stop();
        MusicPlayer player = (MusicPlayer) App2.getPlayer();
        AtomicBoolean failed = new AtomicBoolean();
        player.getErrorEvent().plusAssign(() -> failed.set(true));
        player.startTracklist(album, false, ListeningSource.album, 0L, false, null);
        long end = System.currentTimeMillis() + 20_000;
        while (player.getDuration() == C.TIME_UNSET && !failed.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        player.pause();
        assertFalse("the player could not read the saved file", failed.get());
        assertEquals("Paper Sky", player.getDataSource().getCurrentTrack().track.getName());
        assertEquals(30_000, player.getDuration());
    }

    /** The job that the downloads schedule (101) run, then the track ids in the server's downloads list. */
    private static Set<String> reportDownloads() throws Exception {
        JobInfo job = shadowOf(App2.getApp().getSystemService(JobScheduler.class)).getPendingJob(101);
        Robolectric.buildService(SyncDownloadedTracksService.class).create().get().onStartJob(BackgroundWork.jobParameters(job));
        BackgroundWork.awaitIdle();
        Set<String> served = new HashSet<>();
        String downloads = App2.getMusicApi().getDownloadedPlaylists().execute().body().getData().getPlaylist().apiId;
        for (GsonTrack track : App2.getMusicApi().getPlaylistTracks(downloads, null, null, 100).execute().body().getData().getTracksEx()) {
            served.add(track.apiId);
        }
        return served;
    }

    /** The job that the downloads schedule (101) reports the saved album's tracks to the server's downloads list. */
    @Test public void theSavedTracksReachTheServersDownloads() throws Exception {
        subscribe();
        AlbumView album = loadAlbum("al1");
        pressDownload(album);
        runDownloads();
        Set<String> served = reportDownloads();
        for (MusicTrack track : tracks(album)) {
            assertTrue(track.getName(), served.contains(track.getServerId()));
        }
    }

    /** A track's download pressed before the profile's first content sync: once that sync has run, My Downloads holds it and the server gets it. */
    @Test public void aTrackSavedBeforeTheFirstContentSyncStaysInMyDownloadsAndReachesTheServer() throws Exception {
        subscribe();
        MusicTrack track = tracks(loadAlbum("al1")).get(0);
        App2.getDataManager().getTracklistStore().downloadTrack(track, null, null);
        BackgroundWork.awaitIdle();
        runDownloads();
        Set<String> served = reportDownloads();
        App2.getDataManager().startSync(() -> Unit.INSTANCE);
        BackgroundWork.awaitIdle();

        assertTrue(served.contains(track.getServerId()));
        MusicTrack saved = (MusicTrack) db.getTrackDao().getByEntity(track);
        assertEquals(DownloadState.SUCCESS, saved.getDownloadState());
        assertEquals(List.of(track.get_id()), db.getPlaylistDao().getMyDownloads().tracks(db, 0, -1, TrackState.ALL).toList().stream().map(MusicTrack::get_id).collect(Collectors.toList()));
    }

    /**
     * A track whose file the server no longer serves fails alone: it is marked failed and the rest of the album is saved;
     * the completion notification says so, and its repeat queues the failed track for the download service again.
     */
    @Test public void aTrackTheServerDoesNotServeFailsAlone() throws Exception {
        subscribe();
        AlbumView album = loadAlbum("al1");
        pressDownload(album);
        MusicTrack gone = tracks(album).get(1);
        gone.setUrl(gone.getUrl().replace(gone.getServerId(), "gone"));
        db.getTrackDao().save(gone);
        runDownloads();

        for (MusicTrack track : tracks(album)) {
            assertEquals(track.getName(), track.get_id() == gone.get_id() ? DownloadState.FAIL : DownloadState.SUCCESS, track.getDownloadState());
        }
        assertTrue(db.getDownloadTrackRepository().getInProgressTracks().toList().isEmpty());

        BackgroundWork.awaitIdle();
        Notification done = shadowOf(App2.getApp().getSystemService(NotificationManager.class)).getNotification(104);
        int count = tracks(album).size();
        assertEquals(App2.getApp().getString(R.string.download_progress_notification_complete_with_errors, count - 1, count), done.extras.getString(Notification.EXTRA_TEXT));
        JobScheduler jobs = BackgroundWork.clearedJobScheduler();
        Intent repeat = shadowOf(done.actions[0].actionIntent).getSavedIntent();
        new DownloadTracksCommandsReceiver().onReceive(App2.getApp(), repeat);
        BackgroundWork.awaitIdle();
        assertEquals(List.of(gone.get_id()), db.getDownloadTrackRepository().getInProgressTracks().toList().stream().map(t -> t.get_id()).collect(Collectors.toList()));
        assertTrue(jobs.getPendingJob(105) != null);
    }

    /** A saved track marked failed while its storage was away, its file still there, is saved again once storage is mounted. */
    @Test public void aMountedStorageMarksTheFailedTracksWhoseFilesAreThereSaved() throws Exception {
        subscribe();
        AlbumView album = loadAlbum("al1");
        pressDownload(album);
        runDownloads();
        MusicTrack track = tracks(album).get(0);
        track.setDownloadState(DownloadState.FAIL);
        db.getTrackDao().save(track);
        // The system hands this broadcast to the manifest's receivers (exempt from Android 8's limits on implicit
        // broadcasts, which Robolectric applies to it): to each receiver whose filter takes it.
        Intent mounted = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///storage/sdcard1"));
        for (android.content.BroadcastReceiver receiver : shadowOf(App2.getApp()).getReceiversForIntent(mounted)) receiver.onReceive(App2.getApp(), mounted);
        BackgroundWork.awaitIdle();
        assertEquals(DownloadState.SUCCESS, tracks(album).get(0).getDownloadState());
    }

    /** A subscriber with saved tracks is offered them on the server-unavailable screen: its button opens Downloads on the main screen. */
    @Test public void theUnavailableScreenOffersASubscriberTheSavedTracks() throws Exception {
        subscribe();
        pressDownload(loadAlbum("al1"));
        runDownloads();
        ServerUnavailableAlertActivity alert = Robolectric.buildActivity(ServerUnavailableAlertActivity.class).setup().get();
        assertEquals(alert.getString(R.string.server_unavailable_button), ((TextView) alert.findViewById(R.id.button)).getText().toString());
        alert.findViewById(R.id.button).performClick();
        Intent open = shadowOf(alert).getNextStartedActivity();
        assertTrue(alert.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        assertTrue(main.getCurrentFragment() instanceof TracklistFragment);
        assertEquals(Tracklist.Type.MY_DOWNLOADS, ((TracklistFragment) main.getCurrentFragment()).getTracklist().getTracklistType());
    }
}
