package ru.pelraro.moosic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.os.Looper;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import ru.pelraro.moosic.api.model.GsonTrack;
import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumIdImpl;
import ru.pelraro.moosic.model.entities.Artist;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.SearchQuery;
import ru.pelraro.moosic.service.DbGCService;
import ru.pelraro.moosic.ui.main.MainActivity;
import ru.pelraro.moosic.service.TrackContentManager;
import stubs.server.MusicServer;
import unnamed.AlbumRepository;
import unnamed.ApiException3;
import unnamed.App2;
import unnamed.CursorBackedList;
import unnamed.ArtistManager;
import unnamed.ListeningSource;
import unnamed.MusicDatabase;
import unnamed.PlaylistRepository;
import unnamed.PromoSection;
import unnamed.SearchQueryManager;
import unnamed.TracklistSourceParams;

/**
 * The content jobs of the app's managers (as the screens call them) against the music server stand-in
 * (stubs/server), with the app pointed at it as in ServerSyncTest: album and artist pages, search, liking a
 * track, a new playlist with a track, a failed page load, and the database clean-up.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentSyncTest {
    private MusicServer server;
    private MusicDatabase db;

    @Before public void startServerAndSignIn() throws Exception {
        server = new MusicServer();
        ServerStandIn.pointTheAppAt(server);

        // Sign-in as the sign-in screen does it, then the profile sync that the managers' tasks wait for.
        ServerStandIn.signInThroughTheApi();
        db = App2.getDatabase();
        App2.getDataManager().syncProfileData(db, App2.getProfileVersion());
    }

    @After public void stopServer() throws Exception {
        BackgroundWork.awaitIdle(); // the work this test started ends before the server and the test do
        ServerStandIn.stop(server);
    }

    /** Waits for a manager's background task to report, running the main thread's posts meanwhile. */
    private static void await(CountDownLatch done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.await(10, TimeUnit.MILLISECONDS)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("the task did not report");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The album page: its meta, then its tracks, as the album screen asks the repository for them. */
    private Album loadAlbum(String serverId) throws Exception {
        AlbumRepository albums = App2.getDataManager().getAppServices().getAlbumRepository();
        CountDownLatch loaded = new CountDownLatch(1);
        AlbumRepository.AlbumLoadedListener listener = id -> loaded.countDown();
        albums.getAlbumLoadedNotifier().plusAssign(listener);
        albums.refreshAlbum(new AlbumIdImpl(0L, serverId));
        await(loaded);
        albums.getAlbumLoadedNotifier().minusAssign(listener);
        Album album = (Album) db.getAlbumRepository().findByServerId(serverId);
        assertNotNull(album);
        albums.fetchTracks(db, album);
        return (Album) db.getAlbumRepository().findByServerId(serverId);
    }

    private static int count(CursorBackedList<?> links) {
        try {
            return links.count();
        } finally {
            links.close();
        }
    }

    private static TracklistSourceParams source() {
        return new TracklistSourceParams(ListeningSource.None, null, 0, null, null, null);
    }

    @Test public void anAlbumPageIsLoadedWithItsTracks() throws Exception {
        Album album = loadAlbum("al1");
        assertEquals("Paper Sky", album.getName());
        assertTrue(album.getFlags().contains(Album.Flags.TRACKLIST_READY));
        assertEquals(4, count(db.getAlbumTrackLink().queryByParent(album)));
    }

    @Test public void anArtistPageIsLoadedWithItsTopTracks() throws Exception {
        loadAlbum("al1"); // the album's artist is stored, and the artist screen opens on it
        Artist stored = db.getArtistDao().findByServerId("a1");
        ArtistManager artists = App2.getDataManager().getAppServices().getArtistManager();
        CountDownLatch loaded = new CountDownLatch(1);
        ArtistManager.SimpleArtistListener listener = id -> loaded.countDown();
        artists.getSimpleArtistNotifier().plusAssign(listener);
        artists.loadArtist(stored);
        await(loaded);
        artists.getSimpleArtistNotifier().minusAssign(listener);

        Artist artist = db.getArtistDao().findByServerId("a1");
        assertEquals("The Paper Kites of Nowhere", artist.getName());
        assertTrue(artist.getFlags().contains(Artist.Flags.LOADING_COMPLETE));
        assertTrue(count(db.getArtistTrackLink().queryByParent(artist)) > 0);
    }

    @Test public void aSearchStoresTheServersResults() throws Exception {
        SearchQueryManager search = App2.getDataManager().getAppServices().getSearchQueryManager();
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<SearchQuery> result = new AtomicReference<>();
        SearchQueryManager.SearchQueryHandler listener = query -> {
            result.set(query);
            done.countDown();
        };
        search.getQueryEvent().plusAssign(listener);
        search.executeSearch("Paper");
        await(done);
        search.getQueryEvent().minusAssign(listener);

        // The screen reads the query ids from the event's query; the tracks are linked to the stored one.
        assertNotNull(result.get().getTrackQid());
        SearchQuery stored = db.getSearchQueryDao().findByQueryString("Paper");
        assertTrue(count(db.getSearchQueryTrackLink().queryByParent(stored)) > 0);
        assertTrue(Arrays.asList(search.getResultCategories()).contains(PromoSection.all_tracks));
    }

    @Test public void aLikedTrackIsInMyMusicAndLikedInTheServersAnswers() throws Exception {
        loadAlbum("al1");
        MusicTrack track = db.getTrackDao().findByServerId("t02");
        TrackContentManager tracks = App2.getDataManager().getAppServices().getTrackContentManager();
        CountDownLatch done = new CountDownLatch(1);
        TrackContentManager.TrackIdHandler listener = id -> done.countDown();
        tracks.getTrackIdNotifier().plusAssign(listener);
        tracks.addTrackToMyMusic(track, source());
        await(done);
        tracks.getTrackIdNotifier().minusAssign(listener);

        MusicTrack stored = db.getTrackDao().findByServerId("t02");
        assertTrue(stored.getFlags().contains(MusicTrack.Flags.LIKED));
        assertTrue(stored.getFlags().contains(MusicTrack.Flags.MY));
        assertTrue(App2.getMusicApi().getTrack("t02").execute().body().getData().getTrack().isLiked());
    }

    /**
     * The database clean-up (DbGCService, the weekly work that the main screen schedules, which the server's system
     * settings enable for this build): each pass completes, a generation further, and keeps the user's liked track and
     * what links to it.
     */
    @Test public void theDatabaseCleanUpPassesKeepTheUsersTracks() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup(); // its start sync takes the system settings
        BackgroundWork.awaitIdle();
        loadAlbum("al1");
        TrackContentManager tracks = App2.getDataManager().getAppServices().getTrackContentManager();
        CountDownLatch done = new CountDownLatch(1);
        TrackContentManager.TrackIdHandler listener = id -> done.countDown();
        tracks.getTrackIdNotifier().plusAssign(listener);
        tracks.addTrackToMyMusic(db.getTrackDao().findByServerId("t02"), source());
        await(done);
        tracks.getTrackIdNotifier().minusAssign(listener);

        // A new row is first aged, then kept for one more pass, then dropped unless a pass marked it.
        BackgroundWork.runUniqueWork("dbgc");
        for (int pass = 1; pass < 3; pass++) DbGCService.runNow(); // the week's further passes, as the downloads' clean-up runs them
        assertEquals(3, App2.getProfileVersion().getDbGeneration());
        assertNotNull(db.getTrackDao().findByServerId("t02"));
        assertNotNull(db.getAlbumRepository().findByServerId("al1"));
    }

    @Test public void aNewPlaylistHoldsTheTrackItWasCreatedWith() throws Exception {
        loadAlbum("al1");
        MusicTrack track = db.getTrackDao().findByServerId("t03");
        PlaylistRepository playlists = App2.getDataManager().getAppServices().getPlaylistRepository();
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<PlaylistId> created = new AtomicReference<>();
        PlaylistRepository.EntityListener listener = ref -> {
            created.set(ref.getPlaylistId());
            done.countDown();
        };
        playlists.getEntityAdded().plusAssign(listener);
        playlists.addTrackStats("Road trip", track, source(), null);
        await(done);
        playlists.getEntityAdded().minusAssign(listener);

        Playlist playlist = (Playlist) db.getPlaylistDao().getByEntity(created.get());
        assertEquals("Road trip", playlist.getName());
        assertNotNull(db.getPlaylistTrackLinkDao().findLinkByEntities(playlist, track));
        GsonTrack[] onServer = App2.getMusicApi().getPlaylistTracks(playlist.getServerId(), null, null, 100).execute().body().getData().getTracksEx();
        assertEquals(1, onServer.length);
        assertEquals("t03", onServer[0].apiId);
    }

    @Test public void anAlbumTheServerDoesNotKnowFailsToLoadAndStoresNothing() throws Exception {
        AlbumRepository albums = App2.getDataManager().getAppServices().getAlbumRepository();
        try {
            albums.fetchAlbum(new AlbumIdImpl(0L, "al404"));
            fail("the page load went through");
        } catch (Exception e) { // Kotlin declares no checked exceptions
            assertTrue(String.valueOf(e), e instanceof ApiException3);
            assertEquals(404, ((ApiException3) e).getErrorCode());
        }
        assertNull(db.getAlbumRepository().findByServerId("al404"));
    }
}
