package ru.pelraro.moosic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumIdImpl;
import ru.pelraro.moosic.model.entities.HomeMusicPage;
import ru.pelraro.moosic.model.entities.MusicPage;
import ru.pelraro.moosic.model.entities.Radio;
import ru.pelraro.moosic.model.types.TrackState;
import stubs.server.MusicServer;
import unnamed.AlbumRepository;
import unnamed.App2;
import unnamed.CursorBackedList;
import unnamed.HomeContentSync;
import unnamed.ListeningSource;
import unnamed.MusicDatabase;
import unnamed.MusicPlayer;
import unnamed.PlayerBase;

/**
 * The discovery jobs of the app's managers against the music server stand-in (stubs/server), set up as in
 * ContentSyncTest: the home page sync, an album's radio, and the user's settings from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverySyncTest {
    private MusicServer server;
    private MusicDatabase db;

    @Before public void startServerAndSignIn() throws Exception {
        server = new MusicServer();
        ServerStandIn.pointTheAppAt(server);

        ServerStandIn.signInThroughTheApi();
        db = App2.getDatabase();
        App2.getDataManager().syncProfileData(db, App2.getProfileVersion());
    }

    @After public void stopServer() throws Exception {
        BackgroundWork.awaitIdle(); // the work this test started ends before the server and the test do
        ServerStandIn.stop(server);
    }

    private static void await(CountDownLatch done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.await(10, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("the task did not report");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test public void theHomeSyncStoresTheMainPagesBlocksAndFillsTheFirst() throws Exception {
        HomeContentSync home = App2.getDataManager().getAppServices().getHomeContentSync();
        CountDownLatch synced = new CountDownLatch(1);
        HomeContentSync.SyncListener listener = synced::countDown;
        home.getSyncedNotifier().plusAssign(listener);
        home.startSync();
        await(synced);
        home.getSyncedNotifier().minusAssign(listener);

        List<HomeMusicPage> list = db.getHomePageDao().listPages().toList();
        assertTrue(String.valueOf(list.size()), list.size() > 3);
        assertTrue(list.get(0).getFlags().contains(MusicPage.Flags.TRACKLIST_READY));
        // Bodies are fetched only until three non-empty pages are in; the rest stay for later loading.
        assertNotNull(db.getHomePageDao().findFirstUnready());
        assertTrue(App2.getProfileVersion().getHomeScreen().getLastSyncTs() > 0);
    }

    @Test public void anAlbumsRadioIsLoadedWithTracks() throws Exception {
        AlbumRepository albums = App2.getDataManager().getAppServices().getAlbumRepository();
        albums.fetchAlbum(new AlbumIdImpl(0L, "al1"));
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Radio> result = new AtomicReference<>();
        App2.getDataManager().getAppServices().getRadioContentManager().loadRadio(db.getAlbumRepository().findByServerId("al1"), true, radio -> {
            result.set(radio);
            done.countDown();
            return kotlin.Unit.INSTANCE;
        });
        await(done);

        Radio radio = result.get();
        assertNotNull(radio);
        assertTrue(radio.getName(), radio.getName().contains("Paper Sky"));
        CursorBackedList<?> tracks = db.getRadioTrackLink().queryByParent(radio);
        try {
            assertTrue(tracks.count() > 0);
        } finally {
            tracks.close();
        }
    }

    /**
     * An album's radio plays once it loaded and leaves no radio root pending (RadioPlayHandler2); a track then picked in
     * the album plays the album, with no auto play rows in the queue (no playlist plays).
     */
    @Test public void anAlbumsRadioPlaysAndLeavesNoRootPending() throws Exception {
        AlbumRepository albums = App2.getDataManager().getAppServices().getAlbumRepository();
        albums.fetchAlbum(new AlbumIdImpl(0L, "al1"));
        Album album = (Album) db.getAlbumRepository().findByServerId("al1");
        albums.fetchTracks(db, album);
        PlayerBase player = App2.getPlayer();
        player.playRadio(album, ListeningSource.mix_album);
        long end = System.currentTimeMillis() + 30_000;
        while (!(player.getTracklistId() instanceof Radio)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("the radio did not start");
            Thread.sleep(10);
        }
        assertNull(player.getRadioRootId());

        player.playTrackItem(album.listItems(db, "", TrackState.ALL, 0, 1).toList().get(0), false, ListeningSource.album, null);
        assertEquals(album, player.getTracklistId());
        assertFalse(player.getDataSource().isRadioMode());
    }

    /** Near a radio's last track its next tracks are fetched and follow in the queue, so the radio plays on past its first ones. */
    @Test public void aRadioPlaysOnPastItsFirstTracks() throws Exception {
        App2.getDataManager().getAppServices().getAlbumRepository().fetchAlbum(new AlbumIdImpl(0L, "al1"));
        MusicPlayer player = (MusicPlayer) App2.getPlayer();
        player.playRadio(db.getAlbumRepository().findByServerId("al1"), ListeningSource.mix_album);
        long end = System.currentTimeMillis() + 30_000;
        while (!(player.getTracklistId() instanceof Radio)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("the radio did not start");
            Thread.sleep(10);
        }
        BackgroundWork.awaitIdle();
        int first = (int) player.getMediaSourceList().count();
        player.playAtIndex(first - 1, 0, false, MusicPlayer.PlaybackAction.NEXT);
        BackgroundWork.awaitIdle();
        assertTrue(player.getMediaSourceList().count() > first);
        player.next();
        assertEquals(first, player.getCurrentIndex());
    }

    /** A radio that does not load (the server out of reach) leaves the player out of radio mode. */
    @Test public void aRadioThatFailsToLoadLeavesNoRadioMode() throws Exception {
        App2.getDataManager().getAppServices().getAlbumRepository().fetchAlbum(new AlbumIdImpl(0L, "al1"));
        server.stop();
        App2.getPlayer().playRadio(db.getAlbumRepository().findByServerId("al1"), ListeningSource.mix_album);
        BackgroundWork.awaitIdle();
        assertFalse(App2.getPlayer().getDataSource().isRadioMode());
    }

        @Test public void theUsersSettingsOnTheServerReachTheProfile() throws Exception {
        assertFalse(App2.getProfileVersion().getSettings().getPrivateAccount());
        // Another device of the user's changes a setting, as the settings screen sends it.
        App2.getMusicApi().updateUserSettings(new FormBody.Builder().add("private_account", "true").build()).execute();
        App2.getDataManager().fetchUserSettings();
        assertTrue(App2.getProfileVersion().getSettings().getPrivateAccount());
    }
}
