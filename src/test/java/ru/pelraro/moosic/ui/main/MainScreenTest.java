package ru.pelraro.moosic.ui.main;

import ru.pelraro.moosic.ServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.MediaMetadataCompat;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.uma.musicvl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.pelraro.moosic.BackgroundWork;
import ru.pelraro.moosic.model.entities.Album;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.AlbumIdImpl;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.ui.album.AlbumFragment;
import ru.pelraro.moosic.ui.base.musiclist.AlbumTrackItem;
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter;
import ru.pelraro.moosic.ui.login.LoginActivity;
import ru.pelraro.moosic.ui.main.home.HomeFragment;
import ru.pelraro.moosic.ui.main.mymusic.MyMusicFragment;
import ru.pelraro.moosic.ui.main.radio.RadioFragment;
import ru.pelraro.moosic.ui.main.search.v1.SearchFragmentV1;
import ru.pelraro.moosic.ui.main.updates_feed.UpdatesFeedFragment;
import ru.pelraro.moosic.ui.tutorial.TutorialActivity;
import stubs.server.MusicServer;
import unnamed.App2;
import unnamed.ListeningSource;
import unnamed.MusicDatabase;
import unnamed.MusicPlayer;

/**
 * The main screen of a profile signed in against the music server stand-in: its bottom tabs with the Home tab's
 * content from the server, each tab's screen, an album page opened from a tab, and the tutorial tip over the tabs.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreenTest {
    private static final int[] TABS = {R.id.navigation_home, R.id.navigation_feed, R.id.navigation_radio, R.id.navigation_search, R.id.navigation_music};
    private MusicServer server;
    private MainActivity main;

    @Before public void signInAndStartTheMainScreen() throws Exception {
        server = new MusicServer();
        ServerStandIn.pointTheAppAt(server);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.loginButton).performClick();
        long end = System.currentTimeMillis() + 30_000;
        Intent restart;
        while ((restart = shadowOf(login).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            BackgroundWork.awaitIdle();
            Thread.sleep(20);
        }
        assertNotNull("signed in", restart);
        main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        settle();
    }

    @After public void stopServer() throws Exception {
        BackgroundWork.awaitIdle();
        ServerStandIn.stop(server);
    }

    /** Runs the screen's background work and posts, then lays the window out. */
    private void settle() throws Exception {
        BackgroundWork.awaitIdle();
        shadowOf(Looper.getMainLooper()).idle();
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    private List<String> shownTexts(int id) {
        List<String> out = new ArrayList<>();
        texts(main.findViewById(id), out);
        return out;
    }

    @Test public void aSignedInProfileSeesTheFiveTabsAndTheHomeBlocksFromTheServer() {
        Menu tabs = main.binding.navbar.getMenu();
        assertEquals(5, tabs.size());
        for (int i = 0; i < TABS.length; i++) assertEquals(TABS[i], tabs.getItem(i).getItemId());
        assertEquals(R.id.navigation_home, main.binding.navbar.getSelectedItemId());
        assertTrue(main.getCurrentFragment() instanceof HomeFragment);
        // the profile header, then the first block's title and its carousel of albums that the server recommends
        List<String> shown = shownTexts(R.id.content);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Alex Tester", "New releases", "Paper Sky", "Night Trains")));
    }

    @Test public void eachTabShowsItsScreen() throws Exception {
        Class<?>[] screens = {UpdatesFeedFragment.class, RadioFragment.class, SearchFragmentV1.class, MyMusicFragment.class, HomeFragment.class};
        for (int i = 1; i <= TABS.length; i++) {
            main.binding.navbar.setSelectedItemId(TABS[i % TABS.length]);
            settle();
            Fragment shown = main.getCurrentFragment();
            assertEquals(screens[i - 1], shown.getClass());
            assertTrue(shown.isResumed());
            assertSame(main.findViewById(R.id.content), shown.getView().getParent());
        }
        // the Radio tab lists the server's clusters
        main.binding.navbar.setSelectedItemId(R.id.navigation_radio);
        settle();
        assertTrue(shownTexts(R.id.content).contains("Energy"));
    }

    @Test public void anAlbumOpenedFromTheMainScreenShowsItsTracksFromTheServer() throws Exception {
        MusicDatabase db = App2.getDatabase();
        main.openAlbum((AlbumId) db.getAlbumRepository().findByServerId("al5"), ListeningSource.None);
        settle();
        assertTrue(main.getCurrentFragment() instanceof AlbumFragment);
        List<String> names = new ArrayList<>();
        MusicListAdapter list = (MusicListAdapter) ((RecyclerView) main.getCurrentFragment().getView().findViewById(R.id.list)).getAdapter();
        for (int i = 0; i < list.getItemCount(); i++) {
            if (list.getDataSource().get(i) instanceof AlbumTrackItem.AlbumTrackData) names.add(((AlbumTrackItem.AlbumTrackData) list.getDataSource().get(i)).getTrack().getName());
        }
        assertEquals(Arrays.asList("Golden Hour", "Call Me Later", "Summer Letters"), names);
        assertTrue(shownTexts(R.id.content).contains("Call Me Later"));
    }

    /** A track played from an album's page: its cover, fetched from the server, reaches the media session (lock screen, car). */
    @Test public void aPlayedTracksCoverReachesTheMediaSession() throws Exception {
        MusicDatabase db = App2.getDatabase();
        App2.getDataManager().getAppServices().getAlbumRepository().fetchAlbum(new AlbumIdImpl(0L, "4"));
        Album album = (Album) db.getAlbumRepository().findByServerId("4");
        App2.getDataManager().getAppServices().getAlbumRepository().fetchTracks(db, album);
        main.openAlbum(album, ListeningSource.None);
        App2.getPlayer().playTrackItem(album.listItems(db, "", TrackState.ALL, 0, 1).toList().get(0), false, ListeningSource.album, null);
        settle();
        // what the session connector asks its metadata provider, with the player it was given
        MediaSessionConnector connector = ((MusicPlayer) App2.getPlayer()).getPlayerStatistics();
        Field metadata = MediaSessionConnector.class.getDeclaredField("mediaMetadataProvider");
        Field player = MediaSessionConnector.class.getDeclaredField("player");
        metadata.setAccessible(true);
        player.setAccessible(true);
        MediaMetadataCompat shown = ((MediaSessionConnector.MediaMetadataProvider) metadata.get(connector)).getMetadata((Player) player.get(connector));
        assertNotNull(shown.getBitmap(MediaMetadataCompat.METADATA_KEY_ART));
    }

    /** The tip that the main screen opens once the list has settled, its title checked. */
    private TutorialActivity theTipShown(int title) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500)); // the tip waits for the list to settle
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), start.getComponent().getClassName());
        TutorialActivity tip = Robolectric.buildActivity(TutorialActivity.class, start).setup().get();
        assertFalse(tip.isFinishing());
        assertEquals(tip.getString(title), tip.getBinding().title.getText().toString());
        return tip;
    }

    /** The Home tab points out the Updates tab (the feed-following tutorial); a tap closes the tip. */
    private void closeTheFeedTip() {
        TutorialActivity tip = theTipShown(R.string.tutorial_feed_following_title);
        tip.getBinding().tutorialRoot.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(tip.isFinishing());
        // the first start asked for the tip from its sync and its resume alike
        while (shadowOf(main).getNextStartedActivity() != null) continue;
    }

    /** The Home tab points out the Updates tab once (the feed-following tutorial); a tap closes the tip for good. */
    @Test public void theFeedTutorialTipShowsOnceAndATapClosesIt() throws Exception {
        closeTheFeedTip();

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertTrue(next == null || !TutorialActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    /** With the feed tip closed, Home scrolled to the celebrities' playlists points them out once the app is back in front. */
    @Test public void theCelebrityPlaylistsTipShowsOnTheirCarousel() throws Exception {
        closeTheFeedTip();
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        main = again.get();
        settle();
        RecyclerView home = main.getCurrentFragment().requireView().findViewById(R.id.list);
        // the tip points at the first matched-playlist carousel shown, when that one is the celebrities'
        for (int i = 0; i < 60 && (SignedInApp.row(home, "Gleb's Favourites") == null || SignedInApp.row(home, "Boris's Mixtape") != null); i++) {
            home.scrollBy(0, 200);
            settle();
        }
        again.pause().resume();
        theTipShown(R.string.celebrity_carousel_tutorial_title);
    }
}
