package ru.pelraro.moosic.ui.base.musiclist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.uma.musicvl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.MusicPage;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.SearchQuery;
import ru.pelraro.moosic.ui.main.MainActivity;
import ru.pelraro.moosic.ui.main.SignedInApp;
import unnamed.App2;
import unnamed.DataSource3;
import unnamed.ListeningSource;
import unnamed.TrackItemHolder;

/**
 * A track list (MusicListAdapter over a paged data source) in the tracklist screen, with the signed-in app against
 * the music server stand-in: the rows show the stored tracks, a row's menu likes its track, the pages map positions to
 * rows and a paged list asks the server for its next page, an empty list shows its empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicListTest {
    private SignedInApp app;
    private MainActivity main;

    @Before public void start() throws Exception {
        app = new SignedInApp();
        main = app.main;
    }

    @After public void stop() throws Exception {
        app.close();
    }

    /** The album's tracklist screen, once the album page has stored its tracks. */
    private RecyclerView openAlbumTracks() throws Exception {
        AlbumId album = (AlbumId) App2.getDatabase().getAlbumRepository().findByServerId("al1");
        main.openAlbum(album, ListeningSource.None);
        app.settle();
        main.openTracklist(album, MusicPage.ListType.TRACKS);
        app.settle();
        return main.getCurrentFragment().requireView().findViewById(R.id.list);
    }

    @Test public void theTracklistShowsTheAlbumsTracksFromTheDatabase() throws Exception {
        openAlbumTracks();
        List<String> shown = app.shown();
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Paper Sky", "Kites at Noon", "Nowhere Road", "Last Train Home")));
    }

    /** The first row's menu button opens its track's menu, whose like button puts the track in My Music, here and on the server. */
    @Test public void aTracksMenuFromItsRowLikesTheTrack() throws Exception {
        RecyclerView list = openAlbumTracks();
        View row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) row = list.getChildAt(i).findViewById(R.id.menuButton);
        assertNotNull("a track row with its menu button", row);
        row.performClick();
        app.settle();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertNotNull(menu);
        assertTrue(menu.isShowing());
        menu.findViewById(R.id.likeButton).performClick();
        app.settle();
        assertTrue(App2.getDatabase().getTrackDao().findByServerId("t01").getFlags().contains(MusicTrack.Flags.LIKED));
        assertTrue(App2.getMusicApi().getTrack("t01").execute().body().getData().getTrack().isLiked());
    }

    /** The pages: each position reads its own row of the album, one past the album's end the list's empty item. */
    @Test public void thePagesMapPositionsToTheAlbumsRows() throws Exception {
        DataSource3 pages = ((MusicListAdapter) openAlbumTracks().getAdapter()).getDataSource();
        assertEquals(4, pages.getCount());
        assertEquals("t03", ((TrackItemHolder) pages.get(2)).getTrack().getServerId());
        assertEquals("t01", ((TrackItemHolder) pages.get(0)).getTrack().getServerId());
        assertEquals(null, ((TrackItemHolder) pages.get(4)).getTrack().getServerId());
    }

    /** A search's tracks: the search screen stored the first 10; near the end of those the list asks for the next page. */
    @Test public void aPagedListLoadsItsNextPage() throws Exception {
        main.openSearchResults("e");
        app.settle();
        main.openTracklist((SearchQuery) App2.getDatabase().getSearchQueryDao().findByQueryString("e"), MusicPage.ListType.TRACKS, null);
        app.settle();
        RecyclerView list = main.getCurrentFragment().requireView().findViewById(R.id.list);
        // Each of the stand-in's 21 tracks has an "e" in its name or its artist's.
        assertEquals(21, ((MusicListAdapter) list.getAdapter()).getDataSource().getCount());
    }

    /** My Downloads, once the content sync has loaded it empty: the placeholder with the list's own message. */
    @Test public void anEmptyListShowsItsEmptyState() throws Exception {
        App2.getDataManager().startSync(() -> Unit.INSTANCE); // as an activity's stop starts it after signing in
        app.settle();
        main.openDownloads();
        app.settle();
        assertTrue(app.shown().toString(), app.shown().contains(main.getString(R.string.my_tracks_downloaded_empty)));
    }
}
