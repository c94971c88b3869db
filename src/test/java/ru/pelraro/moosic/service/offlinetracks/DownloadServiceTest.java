package ru.pelraro.moosic.service.offlinetracks;

import ru.pelraro.moosic.ServerStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.uma.musicvl.R;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.nio.file.Files;
import java.util.stream.Collectors;

import javax.crypto.Cipher;

import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.DownloadTrackView;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.ui.main.MainActivity;
import ru.pelraro.moosic.ui.main.SignedInApp;
import ru.pelraro.moosic.BackgroundWork;
import stubs.server.MusicServer;
import unnamed.App2;
import unnamed.DownloadState;
import unnamed.ListeningSource;
import unnamed.MusicDatabase;
import unnamed.MusicStorage;
import unnamed.PriorityExecutors;
import unnamed.TrackEncryptor;

/**
 * Offline downloads: a track queued as the track menu queues it (DownloadController2.downloadTrack), then the
 * download service's work run against the music server stand-in, which serves each track's audio.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private MusicServer server;
    private MusicDatabase db;
    private MusicTrack track;

    @Before public void signInSyncAndQueueATrack() throws Exception {
        server = new MusicServer();
        ServerStandIn.pointTheAppAt(server);
        server.setSubscription("u1", true, System.currentTimeMillis() / 1000 + 3600); // saving a tracklist takes one

        ServerStandIn.signInThroughTheApi();
        db = App2.getDatabase();
        App2.getDataManager().syncProfileData(db, App2.getProfileVersion());
        App2.getDataManager().getAppServices().getPlaylistRepository().syncAllPlaylists(db);
        for (Playlist playlist : db.getPlaylistDao().rawQuery("select * from Playlists where serverId not null").toList()) {
            App2.getDataManager().getAppServices().getPlaylistRepository().loadPlaylistTracksPage(db, playlist, 0);
        }

        track = db.getTrackDao().rawQuery("select * from Tracks where url not null limit 1").first();
        assertNotNull(track);
        App2.getDataManager().getTracklistStore().downloadTrack(track, null, null);
        PriorityExecutors.ioExecutor.submit(() -> { }).get();
    }

    @After public void stopServer() throws Exception {
        BackgroundWork.awaitIdle(); // the work this test started ends before the server and the test do
        ServerStandIn.stop(server);
    }

    private void runDownloadService() {
        DownloadService service = Robolectric.setupService(DownloadService.class);
        service.onHandleWork(new Intent(App2.getApp(), DownloadService.class));
    }

    private boolean queued() {
        return db.getDownloadTrackRepository().getInProgressTracks().toList().stream()
                .map(DownloadTrackView::get_id).collect(Collectors.toList()).contains(track.get_id());
    }

    @Test public void aQueuedTrackIsDownloadedEncryptedIntoTheMusicStorage() throws Exception {
        assertTrue(queued());
        runDownloadService();

        MusicTrack downloaded = (MusicTrack) db.getTrackDao().getByEntity(track);
        assertEquals(DownloadState.SUCCESS, downloaded.getDownloadState());
        assertFalse(queued());
        File file = new File(downloaded.getPath());
        assertTrue(file.getPath(), file.getPath().startsWith(MusicStorage.INSTANCE.getMusicStorageDir().getPath()));

        byte[] served;
        try (InputStream in = new URL(track.getUrl()).openStream()) {
            served = in.readAllBytes();
        }
        byte[] stored = Files.readAllBytes(file.toPath());
        Cipher cipher = new TrackEncryptor().createDecryptCipher(downloaded.getEncryptionIV());
        assertArrayEquals(served, cipher.doFinal(stored));
    }

    /**
     * A run that saves one of its two tracks (the server has no file at the other's address) ends with the completion notification,
     * which counts the saved of all, in place of the progress notification.
     */
    @Test public void aFinishedRunsNotificationCountsTheSavedTracksAndTheProgressOneGoes() throws Exception {
        MusicTrack broken = db.getTrackDao().rawQuery("select * from Tracks where url not null and _id <> ? limit 1", String.valueOf(track.get_id())).first();
        broken.setUrl(broken.getUrl() + "-gone"); // the server has no such file
        db.getTrackDao().save(broken);
        App2.getDataManager().getTracklistStore().downloadTrack(broken, null, null);
        BackgroundWork.awaitIdle();
        runDownloadService();
        BackgroundWork.awaitIdle();

        NotificationManager notifications = App2.getApp().getSystemService(NotificationManager.class);
        assertNull(shadowOf(notifications).getNotification(101));
        Notification done = shadowOf(notifications).getNotification(104);
        assertEquals("Downloaded 1 of 2 tracks", done.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Music downloads", done.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    /** With the server out of reach the work ends, and the track stays queued for the next start, with no file. */
    @Test public void withNoNetworkTheTrackStaysQueued() {
        server.stop();
        runDownloadService();

        MusicTrack notDownloaded = (MusicTrack) db.getTrackDao().getByEntity(track);
        assertEquals(DownloadState.IN_PROGRESS, notDownloaded.getDownloadState());
        assertNull(notDownloaded.getPath());
        assertTrue(queued());
    }

    /**
     * With the main screen shown, a run that loses the network says in place of its progress that the track waits for
     * the network; a page opened meanwhile fails to load. The work that waits for the network, run once it is back,
     * starts the download service again, with no other request made.
     */
    @Test public void aRunThatLosesTheNetworkWaitsForIt() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SignedInApp.settle(main);
        server.stop();
        runDownloadService();
        main.openArtist((ArtistId) db.getArtistDao().findByServerId("a2"), ListeningSource.None);
        SignedInApp.settle(main);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Notification postponed = shadowOf(App2.getApp().getSystemService(NotificationManager.class)).getNotification(101);
        assertEquals("1 track waits for the network", postponed.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        server.start(Integer.getInteger("http.proxyPort"));
        BackgroundWork.runUniqueWork("download");
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(App2.getApp()).getWorkInfosForUniqueWork("download").get().get(0).getState());
    }

    /**
     * A run that cannot reach the server (or its files' host) while the network is up: the wait's work, which then runs at
     * once, finds the server still out of reach and retries later instead of starting the download service again.
     */
    @Test public void withTheServerOutOfReachOnANetworkTheWaitRetriesWithoutARun() throws Exception {
        server.stop();
        runDownloadService();
        BackgroundWork.runUniqueWork("download");
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(App2.getApp()).getWorkInfosForUniqueWork("download").get().get(0).getState());
        WorkManager.getInstance(App2.getApp()).cancelUniqueWork("download").getResult().get(); // its later try outlives the test
    }

    /** The tracklist bar's status on the page shown, once the bar's refresh (every half second while it downloads) has it, or after 10 s. */
    private static String barReads(MainActivity main, String expected) throws Exception {
        String text = null;
        for (long end = System.currentTimeMillis() + 10_000; !expected.equals(text) && System.currentTimeMillis() < end; ) {
            SignedInApp.settle(main);
            text = ((TextView) main.getCurrentFragment().requireView().findViewById(R.id.statusText)).getText().toString();
        }
        return text;
    }

    /** The own playlist's bar saves its tracks; once the run has saved them the bar counts them, also on the page reopened. */
    @Test public void aSavedPlaylistsBarCountsItsTracksOnceTheRunEnds() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlaylistId roadTrip = (PlaylistId) db.getPlaylistDao().findByServerId("pl6");
        main.openMyPlaylist(roadTrip);
        SignedInApp.settle(main);
        main.getCurrentFragment().requireView().findViewById(R.id.actionView).performClick();
        SignedInApp.settle(main);
        runDownloadService();
        assertEquals("2 tracks downloaded", barReads(main, "2 tracks downloaded"));

        main.onBackPressed();
        SignedInApp.settle(main);
        main.openMyPlaylist(roadTrip);
        assertEquals("2 tracks downloaded", barReads(main, "2 tracks downloaded"));
    }

    /** The service's run on a mobile network with the settings' "mobile network" switch off. */
    private void runOnMobileDataWithWifiOnly() {
        try (unnamed.VersionedStore.Editor ignored = App2.getAppVersion().edit()) {
            App2.getAppVersion().getBehaviour().getDownload().setWifiOnly(true);
        }
        shadowOf(App2.getApp().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        runDownloadService();
    }

    /** With the settings' "mobile network" switch off, a mobile network holds the queue back for a job that waits for Wi-Fi. */
    @Test public void withMobileDataOffTheQueueWaitsForWifi() throws Exception {
        runOnMobileDataWithWifiOnly();

        assertTrue(queued());
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(App2.getApp()).getWorkInfosByTag("download").get().get(0).getState());
    }

    /** The notification action's broadcast, handed as the system hands it to the receiver that it names. */
    private static void tap(Notification.Action action) throws Exception {
        Intent intent = shadowOf(action.actionIntent).getSavedIntent();
        ((BroadcastReceiver) Class.forName(intent.getComponent().getClassName()).getDeclaredConstructor().newInstance()).onReceive(App2.getApp(), intent);
        BackgroundWork.awaitIdle();
    }

    /**
     * The notification that the wait for Wi-Fi posts: "download now" starts the download service at once; its cancel
     * empties the queue, removes the notification and drops the wait.
     */
    @Test public void thePostponedDownloadsNotificationDownloadsNowOrCancels() throws Exception {
        runOnMobileDataWithWifiOnly();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        NotificationManager notifications = App2.getApp().getSystemService(NotificationManager.class);
        Notification postponed = shadowOf(notifications).getNotification(101);
        assertEquals(App2.getApp().getString(R.string.downloading_postponed), postponed.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(App2.getApp().getString(R.string.download_now), postponed.actions[0].title.toString());

        JobScheduler jobs = BackgroundWork.clearedJobScheduler();
        tap(postponed.actions[0]);
        assertNotNull(jobs.getPendingJob(105));

        tap(postponed.actions[1]);
        assertFalse(queued());
        assertEquals(DownloadState.NONE, ((MusicTrack) db.getTrackDao().getByEntity(track)).getDownloadState());
        assertNull(shadowOf(notifications).getNotification(101));
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(App2.getApp()).getWorkInfosByTag("download").get().get(0).getState());
    }

    /**
     * A track larger than the free space of every volume ends the run at the storage error, whose notification offers to
     * repeat on the primary volume: that becomes the music storage, and the queue, kept, goes to the download service again.
     */
    @Test public void theStorageErrorsRepeatChoosesThePrimaryVolumeAndKeepsTheQueue() throws Exception {
        MusicTrack tooLarge = (MusicTrack) db.getTrackDao().getByEntity(track);
        tooLarge.setSize(Long.MAX_VALUE / 2);
        db.getTrackDao().save(tooLarge);
        runDownloadService();
        BackgroundWork.awaitIdle();
        Notification error = shadowOf(App2.getApp().getSystemService(NotificationManager.class)).getNotification(101);
        assertEquals(App2.getApp().getString(R.string.repeat), error.actions[0].title.toString());

        JobScheduler jobs = BackgroundWork.clearedJobScheduler();
        tap(error.actions[0]);
        assertEquals(App2.getApp().getExternalFilesDirs(Environment.DIRECTORY_MUSIC)[0], App2.getProfileVersion().getSettings().getMusicStorage());
        assertTrue(queued());
        assertNotNull(jobs.getPendingJob(105));
    }

    /**
     * The wait's work (StartDownloadWorker), run once Wi-Fi is there, finds the server up and succeeds, having started the
     * download service (a server that stays down has it retry instead).
     */
    @Test public void theWorkThatWaitsForWifiStartsTheDownloadService() throws Exception {
        runOnMobileDataWithWifiOnly();
        BackgroundWork.runUniqueWork("download");
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(App2.getApp()).getWorkInfosForUniqueWork("download").get().get(0).getState());
    }
}
