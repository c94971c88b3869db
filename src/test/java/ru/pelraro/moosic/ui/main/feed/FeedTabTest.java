package ru.pelraro.moosic.ui.main.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.uma.musicvl.R;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import ru.pelraro.moosic.ui.album.AlbumFragment;
import ru.pelraro.moosic.ui.main.SignedInApp;
import ru.pelraro.moosic.ui.main.search.v2.SearchFragmentV2;
import ru.pelraro.moosic.ui.main.search.v2.SearchResultsFragmentV2;
import stubs.server.MusicServer;

/**
 * The main screen's tabs that the server's A/B experiments pick: in feed_following_reverse's group 1 the Feed tab
 * shows the editors' promo posts (FeedFragment), in new_search_start's group 1 the Search tab is the second search
 * version; otherwise the updates feed and the first search (MainScreenTest.eachTabShowsItsScreen).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTabTest {
    @Test public void withTheFeedExperimentOnTheFeedTabShowsTheServersPromoPosts() throws Exception {
        MusicServer server = new MusicServer();
        server.setExperiment("u1", "feed_following_reverse", 1);
        try (SignedInApp app = new SignedInApp(server)) {
            app.main.binding.navbar.setSelectedItemId(R.id.navigation_feed);
            app.settle();
            assertTrue(app.main.getCurrentFragment() instanceof FeedFragment);
            List<String> shown = app.shown();
            assertTrue(shown.toString(), shown.containsAll(Arrays.asList("My new single is out now!", "Satellite: a song about waiting for a signal.")));
            // each post dated the day the server gives (13 June 2025; 12 June west of UTC)
            assertTrue(shown.toString(), shown.stream().anyMatch(date -> date.contains("June 2025")));

            // the second post's playlist, further down, opens its page
            ((RecyclerView) app.main.getCurrentFragment().requireView().findViewById(R.id.list)).scrollBy(0, 800);
            app.settle();
            SignedInApp.row(app.main.getCurrentFragment().requireView(), "Morning Drive").performClick();
            app.settle();
            assertTrue(app.shown().toString(), app.shown().containsAll(Arrays.asList("Bright guitars and synths for the road.", "Departure")));
        }
    }

    /** The second search version: its start screen opens the query field, Enter finds the track, an emptied field goes back to the (empty) history. */
    @Test public void withTheNewSearchExperimentTheSearchTabFindsATrack() throws Exception {
        try (SignedInApp app = new SignedInApp(newSearchServer())) {
            EditText query = searchV2For(app, "Paper");
            View screen = app.main.getCurrentFragment().requireView();
            // the found track's row, with its length
            List<String> shown = app.shown();
            assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Paper Sky", "00:30")));

            query.setText("");
            app.settle();
            assertFalse(app.shown().toString(), app.shown().contains("00:30"));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.searchHistoryPlaceholder).getVisibility());
        }
    }

    /** In the second search version an album opened from the results goes to the search history. */
    @Test public void withTheNewSearchExperimentAFoundAlbumOpenedGoesToTheHistory() throws Exception {
        try (SignedInApp app = new SignedInApp(newSearchServer())) {
            EditText query = searchV2For(app, "Neon");
            // the album's card in the results' album carousel (the list's row with a list of its own)
            RecyclerView results = app.main.getCurrentFragment().requireView().findViewById(R.id.list);
            for (int i = 0; i < results.getChildCount(); i++) {
                RecyclerView carousel = results.getChildAt(i).findViewById(R.id.list);
                if (carousel != null && SignedInApp.row(carousel, "Neon Rain") != null) SignedInApp.row(carousel, "Neon Rain").performClick();
            }
            app.settle();
            assertTrue(String.valueOf(app.main.getCurrentFragment()), app.main.getCurrentFragment() instanceof AlbumFragment);

            app.main.onBackPressed();
            app.settle();
            query = app.main.getCurrentFragment().requireView().findViewById(R.id.searchQueryView);
            query.setText("");
            app.settle();
            assertTrue(app.shown().toString(), app.shown().contains("Neon Rain"));
        }
    }

    private static MusicServer newSearchServer() throws Exception {
        MusicServer server = new MusicServer();
        server.setExperiment("u1", "new_search_start", 1);
        return server;
    }

    /** The second search version's start screen opens the query field, where Enter finds the text; the field is returned. */
    private static EditText searchV2For(SignedInApp app, String text) throws Exception {
        app.main.binding.navbar.setSelectedItemId(R.id.navigation_search);
        app.settle();
        assertTrue(String.valueOf(app.main.getCurrentFragment()), app.main.getCurrentFragment() instanceof SearchFragmentV2);
        app.main.getCurrentFragment().requireView().findViewById(R.id.searchText).performClick();
        app.settle();
        assertTrue(String.valueOf(app.main.getCurrentFragment()), app.main.getCurrentFragment() instanceof SearchResultsFragmentV2);
        EditText query = app.main.getCurrentFragment().requireView().findViewById(R.id.searchQueryView);
        query.setText(text);
        app.settle();
        query.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        query.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        app.settle();
        return query;
    }
}
