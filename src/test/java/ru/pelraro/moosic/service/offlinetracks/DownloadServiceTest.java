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

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.stream.Collectors;

import javax.crypto.Cipher;

import ru.pelraro.moosic.model.entities.DownloadTrackView;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.BackgroundWork;
import stubs.server.MusicServer;
import unnamed.App2;
import unnamed.DownloadState;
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

        ServerStandIn.signInThroughTheApi();
        db = App2.getCurrentUser();
        App2.getDataManager().syncProfileData(db, App2.getProfileVersion());
        App2.getDataManager().getSyncService().getViewModelFactory().syncAllPlaylists(db);
        for (Playlist playlist : db.getPlaylistDao().rawQuery2("select * from Playlists where serverId not null").toList()) {
            App2.getDataManager().getSyncService().getViewModelFactory().loadPlaylistTracksPage(db, playlist, 0);
        }

        track = db.getTrackDao().rawQuery2("select * from Tracks where url not null limit 1").first();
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

    /** With the server out of reach the work ends, and the track stays queued for the next start, with no file. */
    @Test public void withNoNetworkTheTrackStaysQueued() {
        server.stop();
        runDownloadService();

        MusicTrack notDownloaded = (MusicTrack) db.getTrackDao().getByEntity(track);
        assertEquals(DownloadState.IN_PROGRESS, notDownloaded.getDownloadState());
        assertNull(notDownloaded.getPath());
        assertTrue(queued());
    }

    /** With the settings' "mobile network" switch off, a mobile network holds the queue back for a job that waits for Wi-Fi. */
    @Test public void withMobileDataOffTheQueueWaitsForWifi() throws Exception {
        try (unnamed.VersionedStore.Editor ignored = App2.getAppVersion().edit()) {
            App2.getAppVersion().getBehaviour().getDownload().setWifiOnly(true);
        }
        shadowOf(App2.getApp().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        runDownloadService();

        assertTrue(queued());
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(App2.getApp()).getWorkInfosByTag("download").get().get(0).getState());
    }
}
