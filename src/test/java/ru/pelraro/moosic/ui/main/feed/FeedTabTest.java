package ru.pelraro.moosic.ui.main.feed;

import static org.junit.Assert.assertTrue;

import com.uma.musicvl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import ru.pelraro.moosic.ui.main.SignedInApp;
import stubs.server.MusicServer;

/**
 * The main screen's Feed tab, which the server's A/B experiment feed_following_reverse picks: in group 1 the editors'
 * promo posts (FeedFragment); otherwise the updates feed (MainScreenTest.eachTabShowsItsScreen).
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
        }
    }
}
