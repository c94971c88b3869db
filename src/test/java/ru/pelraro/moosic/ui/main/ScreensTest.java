package ru.pelraro.moosic.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.uma.musicvl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import androidx.recyclerview.widget.RecyclerView;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.GenreId;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.ui.main.search.v1.SearchResultsFragmentV1;
import unnamed.App2;
import unnamed.ListeningSource;
import unnamed.MusicDatabase;
import unnamed.PlaylistRepository;
import unnamed.TracklistSourceParams;

/**
 * The screens that MainActivity's open* members open, from the signed-in app's start against the music server
 * stand-in: each shows items of the stand-in's catalogue; what is liked and made shows on My Music; search.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private SignedInApp app;
    private MainActivity main;
    private MusicDatabase db;

    @Before public void start() throws Exception {
        app = new SignedInApp();
        main = app.main;
        db = App2.getCurrentUser();
    }

    @After public void stop() throws Exception {
        app.close();
    }

    /** The album page, which loads the album's tracks, so that they are stored. */
    private void openAlbum(String serverId) throws Exception {
        main.openAlbum((AlbumId) db.getAlbumRepository().findByServerId(serverId), ListeningSource.None);
        app.settle();
    }

    private static TracklistSourceParams source() {
        return new TracklistSourceParams(ListeningSource.None, null, 0, null, null, null);
    }

    @Test public void theArtistPageShowsTheArtistsTopTracks() throws Exception {
        main.openArtist((ArtistId) db.getArtistDao().findByServerId("a1"), ListeningSource.None);
        app.settle();
        List<String> shown = app.shown();
        assertTrue(shown.toString(), shown.contains("The Paper Kites of Nowhere"));
        assertTrue(shown.toString(), shown.contains("Paper Sky"));
    }

    @Test public void thePlaylistPageShowsItsTracks() throws Exception {
        main.openPlaylist((PlaylistId) db.getPlaylistDao().findByServerId("pl1"));
        app.settle();
        List<String> shown = app.shown();
        assertTrue(shown.toString(), shown.contains("Morning Drive"));
        assertTrue(shown.toString(), shown.contains("Departure"));
    }

    @Test public void aGenreFromTheHomeScreenShowsItsBlocks() throws Exception {
        // The home screen loads its pages as its list is scrolled; the genres' page stores the genres.
        RecyclerView home = main.getCurrentFragment().requireView().findViewById(R.id.list);
        for (int i = 0; i < 10 && db.getGenreDao().findByServerId("g-rock") == null; i++) {
            home.scrollToPosition(home.getAdapter().getItemCount() - 1);
            app.settle();
        }
        main.openGenre((GenreId) db.getGenreDao().findByServerId("g-rock"));
        app.settle();
        List<String> shown = app.shown();
        assertTrue(shown.toString(), shown.contains("Rock"));
        assertTrue(shown.toString(), shown.contains("Paper Sky"));
    }

    @Test public void aProfileShowsWhatThePersonListens() throws Exception {
        main.openProfile((PersonId) db.getPersonDataSource().findByServerId("u2"));
        app.settle();
        List<String> shown = app.shown();
        assertTrue(shown.toString(), shown.contains("Boris Listener"));
        assertTrue(shown.toString(), shown.contains("Boris's Mixtape"));
    }

    @Test public void theUpdatesFeedShowsTheReleasesOfALikedArtist() throws Exception {
        App2.getDataManager().getSyncService().getDataStore().addToMyMusic((ArtistId) db.getArtistDao().findByServerId("a2"), source());
        app.settle();
        main.openFeedOrUpdates();
        app.settle();
        List<String> shown = app.shown();
        assertTrue(shown.toString(), shown.contains("Night Trains"));
    }

    @Test public void aSearchShowsTheFoundTrackAndAnEmptyQueryTheHistory() throws Exception {
        main.openSearchResults("Paper");
        app.settle();
        assertTrue(app.shown().toString(), app.shown().contains("Paper Sky"));

        // Clearing the field returns the list to the search history, which holds the query.
        ((EditText) main.getCurrentFragment().requireView().findViewById(R.id.searchQueryView)).setText("");
        app.settle();
        List<String> shown = app.shown();
        assertFalse(shown.toString(), shown.contains("Paper Sky"));
        assertTrue(shown.toString(), shown.contains("Paper"));
    }

    @Test public void anEmptySearchOpensTheSearchHistory() throws Exception {
        main.openSearchResults(null);
        app.settle();
        SearchResultsFragmentV1 search = (SearchResultsFragmentV1) main.getCurrentFragment();
        assertEquals("", ((EditText) search.requireView().findViewById(R.id.searchQueryView)).getText().toString());
        assertEquals(null, db.getSearchQueryDao().findByQueryString(""));
    }

    @Test public void aLikedTrackAndANewPlaylistWithItsTracksShowOnMyMusic() throws Exception {
        openAlbum("al1");
        MusicTrack liked = db.getTrackDao().findByServerId("t02");
        App2.getDataManager().getSyncService().getTrackContentManager().addTrackToMyMusic(liked, source());
        // The create-playlist dialog's call, then the add-to-playlist sheet's.
        PlaylistRepository playlists = App2.getDataManager().getSyncService().getViewModelFactory();
        AtomicReference<PlaylistId> made = new AtomicReference<>();
        PlaylistRepository.EntityListener listener = ref -> made.set(ref.getPlaylistId());
        playlists.getEntityAdded().plusAssign(listener);
        playlists.addTrackStats("Evening walk", db.getTrackDao().findByServerId("t03"), source(), null);
        app.settle();
        playlists.getEntityAdded().minusAssign(listener);
        playlists.sendTrackStats(made.get(), db.getTrackDao().findByServerId("t04"), source(), null);
        app.settle();

        main.openMyMusicTab();
        app.settle();
        List<String> shown = app.shown();
        // My tracks: the liked one and the ones put in the new playlist.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Kites at Noon", "Nowhere Road", "Last Train Home")));

        // The new playlist's page: its name and its tracks' rows.
        main.openMyPlaylist(made.get());
        app.settle();
        shown = app.shown();
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Evening walk", "Nowhere Road", "Last Train Home")));
    }
}
