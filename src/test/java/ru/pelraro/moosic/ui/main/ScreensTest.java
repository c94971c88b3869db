package ru.pelraro.moosic.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.pelraro.moosic.ui.main.SignedInApp.row;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.uma.musicvl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import ru.pelraro.moosic.BackgroundWork;
import ru.pelraro.moosic.ServerStandIn;
import ru.pelraro.moosic.api.model.MusicPageType;
import ru.pelraro.moosic.model.entities.links.PlaylistTrackLink;
import ru.pelraro.moosic.model.entities.MusicPage;
import ru.pelraro.moosic.model.entities.HomeMusicPage;
import ru.pelraro.moosic.api.model.GsonTrack;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.types.EntityId;
import ru.pelraro.moosic.model.entities.GenreId;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.Radio;
import ru.pelraro.moosic.model.entities.SearchQuery;
import ru.pelraro.moosic.service.offlinetracks.DownloadService;
import ru.pelraro.moosic.ui.album.AlbumFragment;
import ru.pelraro.moosic.ui.album.MyAlbumFragment;
import ru.pelraro.moosic.ui.album.MyAlbumsFragment;
import ru.pelraro.moosic.ui.artist.ArtistFragment;
import ru.pelraro.moosic.ui.artist.ArtistsFragment;
import ru.pelraro.moosic.ui.artist.UpdatesFeedRecommendedArtistsFragment;
import ru.pelraro.moosic.ui.artist.MyArtistsFragment;
import ru.pelraro.moosic.ui.specialproject.SpecialProjectFragment;
import ru.pelraro.moosic.ui.main.home.HomeFragment;
import ru.pelraro.moosic.ui.profile.ProfileFragment;
import ru.pelraro.moosic.ui.main.mymusic.MyMusicFragment;
import ru.pelraro.moosic.ui.main.search.v1.SearchResultsFragmentV1;
import ru.pelraro.moosic.ui.main.search.v1.SearchFragmentV1;
import ru.pelraro.moosic.ui.playlist.MyPlaylistFragment;
import ru.pelraro.moosic.ui.playlist.MyPlaylistsFragment;
import ru.pelraro.moosic.ui.playlist.PlaylistFragment;
import ru.pelraro.moosic.ui.tracks.TracklistFragment;
import ru.pelraro.moosic.ui.subscription.RestrictionAlertActivity;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import unnamed.AlbumMenuDialog;
import unnamed.ArtistMenuDialog;
import unnamed.PlaylistMenuDialog;
import unnamed.App2;
import unnamed.ListeningSource;
import unnamed.MusicPlayer;
import unnamed.PersonalRadioClustersDialog;
import unnamed.MusicDatabase;
import unnamed.PlaylistRepository;
import unnamed.TrackMenuDialog;
import unnamed.TracklistSourceParams;

/**
 * The screens that MainActivity's open* members open, from the signed-in app's start against the music server
 * stand-in: each shows items of the stand-in's catalogue; what is liked and made shows on My Music; search; playlists
 * made, edited and deleted; feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private SignedInApp app;
    private MainActivity main;
    private MusicDatabase db;

    @Before public void start() throws Exception {
        app = new SignedInApp();
        main = app.main;
        db = App2.getDatabase();
    }

    @After public void stop() throws Exception {
        app.close();
    }

    /** The album page, which loads the album's tracks, so that they are stored. */
    private void openAlbum(String serverId) throws Exception {
        main.openAlbum((AlbumId) db.getAlbumRepository().findByServerId(serverId), ListeningSource.None);
        app.settle();
    }

    /** Taps the list row of the current screen that shows the text, as the user taps it. */
    private void tap(String text) throws Exception {
        View row = row(main.getCurrentFragment().requireView(), text);
        assertTrue("no row " + text + " in " + app.shown(), row != null);
        row.performClick();
        app.settle();
    }

    /** Taps the button (menu or action) of the current screen's row that shows the text; the menu that opens. */
    private Dialog openMenuOf(String text, int button) throws Exception {
        View row = row(main.getCurrentFragment().requireView(), text);
        assertTrue("no row " + text + " in " + app.shown(), row != null);
        row.findViewById(button).performClick();
        app.settle();
        return ShadowDialog.getLatestDialog();
    }

    private static RecyclerView firstNestedList(ViewGroup v) {
        for (int i = 0; i < v.getChildCount(); i++) {
            View child = v.getChildAt(i);
            if (child instanceof RecyclerView) return (RecyclerView) child;
            RecyclerView found = child instanceof ViewGroup ? firstNestedList((ViewGroup) child) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** The card of Home's feat block (its first nested list) that shows the text, the block swiped to its artist. */
    private View featCard(String text) throws Exception {
        RecyclerView feat = firstNestedList((ViewGroup) main.getCurrentFragment().requireView().findViewById(R.id.list));
        feat.scrollToPosition(2);
        app.settle();
        return row(feat, text);
    }

    /** Opens the feat block's card with the text once (the artist's tracks stored), then taps its play button: the player takes the artist. */
    private void assertTheFeatCardPlaysItsArtist(String text) throws Exception {
        featCard(text).performClick();
        app.settle();
        main.onBackPressed();
        app.settle();
        featCard(text).findViewById(R.id.playPause).performClick();
        App2.getPlayer().pause();
        assertEquals(db.getArtistDao().findByServerId("a2"), App2.getPlayer().getTracklistId());
    }

    /** Scrolls the screen's list as a person does, a screen at a time, until the text shows (each page loads as the list nears it). */
    private void scrollListTo(String text) throws Exception {
        RecyclerView home = main.getCurrentFragment().requireView().findViewById(R.id.list);
        for (int i = 0; i < 30 && row(home, text) == null; i++) {
            home.scrollBy(0, 600);
            app.settle();
        }
        assertNotNull(app.shown().toString(), row(home, text));
    }

    private static TracklistSourceParams source() {
        return new TracklistSourceParams(ListeningSource.None, null, 0, null, null, null);
    }

    /** The current page's toolbar (back and actions) ends above its list begins, as a person sees the page. */
    private void assertTheToolbarIsAboveTheList() {
        View page = main.getCurrentFragment().requireView(), toolbar = page.findViewById(R.id.toolbar), list = page.findViewById(R.id.list);
        int[] toolbarAt = new int[2], listAt = new int[2];
        toolbar.getLocationInWindow(toolbarAt);
        list.getLocationInWindow(listAt);
        assertTrue(toolbarAt[1] + " + " + toolbar.getHeight() + " > " + listAt[1], toolbarAt[1] + toolbar.getHeight() <= listAt[1]);
    }

    @Test public void theArtistPageShowsTheArtistsTopTracks() throws Exception {
        main.openArtist((ArtistId) db.getArtistDao().findByServerId("a1"), ListeningSource.None);
        app.settle();
        List<String> shown = app.shown();
        assertTrue(shown.toString(), shown.contains("The Paper Kites of Nowhere"));
        assertTrue(shown.toString(), shown.contains("Paper Sky"));
        assertTheToolbarIsAboveTheList();
    }

    @Test public void anArtistsListenersShowThePeopleWhoListen() throws Exception {
        main.openListeners((ArtistId) db.getArtistDao().findByServerId("a1"));
        app.settle();
        assertTrue(app.shown().toString(), app.shown().contains("Gleb Star"));
    }

    @Test public void thePlaylistPageShowsItsTracks() throws Exception {
        main.openPlaylist((PlaylistId) db.getPlaylistDao().findByServerId("pl1"));
        app.settle();
        List<String> shown = app.shown();
        assertTrue(shown.toString(), shown.contains("Morning Drive"));
        assertTrue(shown.toString(), shown.contains("Departure"));
        // below the tracks, their count and length (163 s) and the day the server gives (1 June 2025; 31 May west of UTC)
        ((RecyclerView) main.getCurrentFragment().requireView().findViewById(R.id.list)).scrollBy(0, 1200);
        app.settle();
        shown = app.shown();
        assertTrue(shown.toString(), shown.contains("6 tracks, 3 min"));
        assertTrue(shown.toString(), shown.contains("Updated 1 June") || shown.contains("Updated 31 May"));
    }

    /** A playlist page opened as the app is left, its load ended while away: back in the app, it shows its tracks. */
    @Test public void aPlaylistPageOpenedAsTheAppIsLeftShowsItsTracksOnReturn() throws Exception {
        app.screen.pause();
        main.openPlaylist((PlaylistId) db.getPlaylistDao().findByServerId("pl1"));
        app.settle();
        app.screen.resume();
        app.settle();
        assertTrue(app.shown().toString(), app.shown().contains("Departure"));
    }

    /** The genre, once the home screen stored it: it loads its pages as its list is scrolled, the genres' page among them. */
    private GenreId genreFromTheHomeScreen(String serverId) throws Exception {
        RecyclerView home = main.getCurrentFragment().requireView().findViewById(R.id.list);
        for (int i = 0; i < 10 && db.getGenreDao().findByServerId(serverId) == null; i++) {
            home.scrollToPosition(home.getAdapter().getItemCount() - 1);
            app.settle();
        }
        return (GenreId) db.getGenreDao().findByServerId(serverId);
    }

    @Test public void aGenreFromTheHomeScreenShowsItsBlocks() throws Exception {
        main.openGenre(genreFromTheHomeScreen("g-rock"));
        app.settle();
        List<String> shown = app.shown();
        assertTrue(shown.toString(), shown.contains("Rock"));
        assertTrue(shown.toString(), shown.contains("Paper Sky"));
        // The artists' carousel's card (its title the name, which the album card before it gives as its artist) opens
        // the artist, the click counted under the carousel's source.
        titled(main.getCurrentFragment().requireView(), "The Paper Kites of Nowhere").performClick();
        app.settle();
        assertTrue(String.valueOf(main.getCurrentFragment()), main.getCurrentFragment() instanceof ArtistFragment);
        assertEquals(List.of("genre_page_artist"), sourcesSentFor("Artist.Click"));
    }

    /** A genre's first opening shows progress while its blocks load, not the empty page's words; then its blocks. */
    @Test public void aGenreOpenedFirstShowsProgressUntilItsBlocksCome() throws Exception {
        GenreId rock = genreFromTheHomeScreen("g-rock");
        CountDownLatch blocks = app.server.hold("/genre/");
        main.openGenre(rock);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> loading = app.shown();
        boolean progress = main.getCurrentFragment().requireView().findViewById(R.id.progress).isShown();
        blocks.countDown();
        app.settle();
        assertFalse(loading.toString(), loading.contains("Nothing to show here"));
        assertTrue(loading.toString(), progress);
        List<String> shown = app.shown();
        assertTrue(shown.toString(), shown.contains("Paper Sky"));
        assertFalse(shown.toString(), shown.contains("Nothing to show here"));
    }

    /** The list row under v whose title shows the text, or null. */
    private static View titled(View v, String text) {
        if (v.getId() == R.id.title && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return row(v, text);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = titled(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The app left (its session's end sends the statistics' events): the sources of the named events the server got. */
    private List<String> sourcesSentFor(String event) throws Exception {
        app.screen.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        BackgroundWork.awaitIdle();
        return app.server.clickEvents().stream().filter(e -> event.equals(e.get("name").getAsString()))
                .map(e -> e.get("p1").getAsString()).collect(Collectors.toList());
    }

    /** The editors' picks full list counts a compilation's click under its own source. */
    @Test public void theEditorsPicksListCountsAPlaylistClickUnderItsSource() throws Exception {
        main.openCompilations();
        app.settle();
        tap("Morning Drive");
        assertEquals(List.of("main_editors_playlists"), sourcesSentFor("Playlist.Click"));
    }

    @Test public void aProfileShowsWhatThePersonListens() throws Exception {
        main.openProfile((PersonId) db.getPersonDataSource().findByServerId("u2"));
        app.settle();
        List<String> shown = app.shown();
        assertTrue(shown.toString(), shown.contains("Boris Listener"));
        assertTrue(shown.toString(), shown.contains("Boris's Mixtape"));
        assertTheToolbarIsAboveTheList();
    }

    /** The home screen's feat block offers the server's special project; its card opens the project's page with its blocks. */
    @Test public void theHomeFeatCardOpensTheSpecialProjectPage() throws Exception {
        RecyclerView feat = firstNestedList((ViewGroup) main.getCurrentFragment().requireView().findViewById(R.id.list));
        feat.scrollToPosition(feat.getAdapter().getItemCount() - 1); // the project's card is the block's last
        app.settle();
        tap("Summer Sounds");
        assertTrue(main.getCurrentFragment() instanceof SpecialProjectFragment);
        List<String> shown = app.shown();
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Summer Sounds", "The season's soundtrack", "Golden Hour", "Morning Drive")));
        assertTheToolbarIsAboveTheList();
        // The block title's foreground (its press shade) is clear while it is not pressed, so "Albums" shows through it.
        Drawable titleShade = row(main.getCurrentFragment().requireView(), "Albums").getForeground().getCurrent();
        assertEquals(0, Color.alpha(((GradientDrawable) titleShade).getColor().getDefaultColor()));
        // The project's album and playlist cards open their pages.
        tap("Golden Hour");
        assertTrue(app.shown().toString(), app.shown().contains("Call Me Later"));
        main.onBackPressed();
        app.settle();
        tap("Morning Drive");
        assertTrue(app.shown().toString(), app.shown().contains("Departure"));
    }

    /** An album card of Home's new releases, opened once (its tracks stored) and then played, plays under the block's source. */
    @Test public void aHomeAlbumCardPlaysUnderItsBlocksSource() throws Exception {
        scrollListTo("Night Trains");
        tap("Night Trains");
        main.onBackPressed();
        app.settle();
        row(main.getCurrentFragment().requireView(), "Night Trains").findViewById(R.id.playPause).performClick();
        App2.getPlayer().pause();
        assertEquals(ListeningSource.main_new_releases, App2.getPlayer().getDataSource().getCurrentTrack().getPlaySourceScreen());
    }

    /** An album card of Home's new releases, opened once and then its Play tapped three times: the album plays, stops, and plays again. */
    @Test public void aHomeAlbumCardsPlayTappedAgainStopsAndThenResumesTheAlbum() throws Exception {
        scrollListTo("Night Trains");
        tap("Night Trains");
        main.onBackPressed();
        app.settle();
        MusicPlayer player = (MusicPlayer) App2.getPlayer();
        View play = row(main.getCurrentFragment().requireView(), "Night Trains").findViewById(R.id.playPause);
        boolean[] playing = new boolean[3];
        for (int tap = 0; tap < 3; tap++) {
            play.performClick();
            playing[tap] = player.isPlaying();
        }
        player.pause();
        assertEquals("Departure", player.getCurrentTrack().displayName());
        assertEquals("[true, false, true]", Arrays.toString(playing));
    }

    /** The feat block's playlist card, swiped to, opens the playlist's page. */
    @Test public void theHomeFeatPlaylistCardOpensThePlaylist() throws Exception {
        RecyclerView feat = firstNestedList((ViewGroup) main.getCurrentFragment().requireView().findViewById(R.id.list));
        feat.scrollToPosition(1);
        app.settle();
        tap("Morning Drive");
        assertTrue(app.shown().toString(), app.shown().contains("Departure"));
    }

    /** The feat block's artist card, swiped to and opened once (the artist's tracks stored): its play button plays the artist. */
    @Test public void theHomeFeatArtistCardsPlayButtonPlaysTheArtist() throws Exception {
        assertTheFeatCardPlaysItsArtist("Low Orbit");
    }

    /** The feat block served with its artist as a promoted artist's banner, opened once: the banner's play button plays the artist. */
    @Test public void theHomeFeatPromotedArtistsPlayButtonPlaysTheArtist() throws Exception {
        String base = "http://127.0.0.1:" + System.getProperty("http.proxyPort");
        app.server.serve("/smart/page/feat/", ex -> {
            String query = ex.getRequestURI().getRawQuery();
            HttpURLConnection served = (HttpURLConnection) new URL(base + "/smart/page//feat/" + (query == null ? "" : "?" + query)).openConnection(Proxy.NO_PROXY);
            served.setRequestProperty("Authorization", ex.getRequestHeaders().getFirst("Authorization"));
            JsonObject page = JsonParser.parseReader(new InputStreamReader(served.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement unit : page.getAsJsonObject("data").getAsJsonArray("units")) {
                JsonObject card = unit.getAsJsonObject();
                if (!card.get("type").getAsString().equals("artist")) continue;
                JsonObject offer = new JsonObject();
                offer.addProperty("offerType", "artistOffer");
                offer.addProperty("bannerSubtitle", "Artist of the week");
                offer.add("artist", card.remove("artist"));
                card.addProperty("type", "promoOffer");
                card.add("promoOffer", offer);
            }
            byte[] body = page.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        ((HomeFragment) main.getCurrentFragment()).onRefresh();
        app.settle();
        assertTheFeatCardPlaysItsArtist("Artist of the week");
    }

    /** Home's "Playlists from listeners": the matched playlist's card shows its first tracks and opens the playlist. */
    @Test public void aMatchedPlaylistCardOnHomeOpensThePlaylist() throws Exception {
        scrollListTo("Playlists from listeners");
        scrollListTo("Boris's Mixtape");
        View card = row(main.getCurrentFragment().requireView(), "Boris's Mixtape");
        card.findViewById(R.id.card).performClick();
        app.settle();
        assertTrue(app.shown().toString(), app.shown().containsAll(Arrays.asList("What I play on repeat.", "Satellite")));
    }

    /** Home's "Your friends are listening": each friend with the track they listen to; the block's title lists them all. */
    @Test public void theFriendsListeningBlockShowsEachFriendsTrack() throws Exception {
        scrollListTo("Your friends are listening");
        scrollListTo("Boris Listener");
        tap("Your friends are listening");
        assertTrue(app.shown().toString(), app.shown().containsAll(Arrays.asList("Boris Listener", "Vera Curator", "Gleb Star")));
    }

    /** The artist a2 followed from its page's like; the app left (its session ends 3 s later) and come back to, which syncs the profile. */
    private void followArtistA2() throws Exception {
        main.openArtist((ArtistId) db.getArtistDao().findByServerId("a2"), ListeningSource.None);
        app.settle();
        shadowOf(main).clickMenuItem(R.id.like);
        app.settle();
        app.screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        app.screen.restart().start().resume();
        app.settle();
    }

    /** The artist a2 followed, then the Updates feed. */
    private void followArtistA2AndOpenUpdates() throws Exception {
        followArtistA2();
        main.openFeedOrUpdates();
        app.settle();
    }

    /** An artist followed from its page's like: the Updates feed shows its events; the albums-and-playlists event's "view all" lists them. */
    @Test public void theUpdatesFeedShowsTheReleasesOfALikedArtist() throws Exception {
        followArtistA2AndOpenUpdates();
        List<String> shown = app.shown();
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Low Orbit", "Morning Drive")));
        scrollListTo(main.getString(R.string.view_all));
        tap(main.getString(R.string.view_all));
        assertTrue(app.shown().toString(), app.shown().containsAll(Arrays.asList("Gleb's Favourites", "Satellite")));
    }

    /** After the follow the feed's card names the recommended artists; its link opens their list, whose row opens the artist's page. */
    @Test public void theUpdatesFeedsRecommendedArtistsCardOpensTheirList() throws Exception {
        followArtistA2AndOpenUpdates();
        View card = row(main.getCurrentFragment().requireView(), "Artists like Low Orbit");
        assertNotNull(app.shown().toString(), card);
        String recommended = ((TextView) card.findViewById(R.id.block_description)).getText().toString().split(", ")[0];
        shadowOf(main).clearNextStartedActivities();
        card.findViewById(R.id.button).performClick();
        // the system hands the link to the activity the manifest's filters resolve, which starts the main screen on its list
        Intent link = shadowOf(main).getNextStartedActivity();
        ActivityInfo resolver = main.getPackageManager().resolveActivity(link, 0).activityInfo;
        Robolectric.buildActivity(Class.forName(resolver.name).asSubclass(Activity.class), link).setup();
        ActivityController<MainActivity> opened = Robolectric.buildActivity(MainActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        MainActivity list = opened.get();
        SignedInApp.settle(list);
        assertTrue(String.valueOf(list.getCurrentFragment()), list.getCurrentFragment() instanceof UpdatesFeedRecommendedArtistsFragment);
        row(list.getCurrentFragment().requireView(), recommended).performClick();
        SignedInApp.settle(list);
        assertTrue(String.valueOf(list.getCurrentFragment()), list.getCurrentFragment() instanceof ArtistFragment);
        assertEquals(recommended, ((ArtistFragment) list.getCurrentFragment()).getArtist().getName());
        opened.close();
    }

    /** On the recommended artists' list a row's menu button opens that artist's menu; it starts no playback. */
    @Test public void aRecommendedArtistsMenuButtonOpensTheArtistMenu() throws Exception {
        followArtistA2AndOpenUpdates();
        View card = row(main.getCurrentFragment().requireView(), "Artists like Low Orbit");
        assertNotNull(app.shown().toString(), card);
        String recommended = ((TextView) card.findViewById(R.id.block_description)).getText().toString().split(", ")[0];
        shadowOf(main).clearNextStartedActivities();
        card.findViewById(R.id.button).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        ActivityInfo resolver = main.getPackageManager().resolveActivity(link, 0).activityInfo;
        Robolectric.buildActivity(Class.forName(resolver.name).asSubclass(Activity.class), link).setup();
        ActivityController<MainActivity> opened = Robolectric.buildActivity(MainActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        MainActivity list = opened.get();
        SignedInApp.settle(list);
        Object playing = App2.getPlayer().getTracklistId();
        row(list.getCurrentFragment().requireView(), recommended).findViewById(R.id.menu_button).performClick();
        SignedInApp.settle(list);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(menu), menu instanceof ArtistMenuDialog && menu.isShowing());
        assertEquals(playing, App2.getPlayer().getTracklistId());
        opened.close();
    }

    /** On the Updates feed an album row's action button opens the album's menu and counts the album's action click. */
    @Test public void anUpdatesFeedAlbumsActionButtonCountsAnAlbumActionClick() throws Exception {
        followArtistA2AndOpenUpdates();
        scrollListTo("Satellite");
        Dialog menu = openMenuOf("Satellite", R.id.action_button);
        assertTrue(String.valueOf(menu), menu instanceof AlbumMenuDialog && menu.isShowing());
        assertEquals(1, sourcesSentFor("Album.ActionClick").size());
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

    /**
     * Typing shows the server's suggestions for the text; a tapped suggestion is searched for. A query typed and sent at
     * once shows its results, which the suggestions' later reply for it leaves in place (one test: the app's suggestions
     * wait is one for the process, and answers the app that made it).
     */
    @Test public void typingShowsSuggestionsAndATappedOneIsSearched() throws Exception {
        main.openSearchResults(null);
        app.settle();
        ((EditText) main.getCurrentFragment().requireView().findViewById(R.id.searchQueryView)).setText("Paper");
        app.settle();
        assertTrue(app.shown().toString(), app.shown().containsAll(Arrays.asList("Paper Sky", "Paper Cuts", "The Paper Kites of Nowhere")));
        tap("Paper Sky");
        // The suggestion's results replace the suggestions: the found track with its length.
        List<String> shown = app.shown();
        assertFalse(shown.toString(), shown.contains("Paper Cuts"));
        assertTrue(shown.toString(), shown.contains("00:30"));
        assertTrue(db.getSearchQueryDao().hasQueryString("Paper Sky"));

        EditText field = main.getCurrentFragment().requireView().findViewById(R.id.searchQueryView);
        field.setText("Paper");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        app.settle();
        BackgroundWork.awaitScheduledWorkDueBefore(System.currentTimeMillis() + 1_000); // the suggestions' request, due 0.5 s after the typing
        app.settle();
        assertTrue(app.shown().toString(), app.shown().contains("00:30"));
    }

    /** A search opened again while the server is down for maintenance shows no earlier result of the query while it runs. */
    @Test public void aSearchRepeatedWhileTheServerIsDownShowsNoEarlierResult() throws Exception {
        main.openSearchResults("Paper");
        app.settle();
        assertTrue(app.shown().toString(), app.shown().contains("Paper Sky"));
        app.server.down = true;
        main.openSearchResults("Paper");
        app.settle();
        assertFalse(app.shown().toString(), app.shown().contains("Paper Sky"));
        ServerStandIn.awaitTheAppSeesItAvailable(app.server);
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
        App2.getDataManager().getAppServices().getTrackContentManager().addTrackToMyMusic(liked, source());
        // The create-playlist dialog's call, then the add-to-playlist sheet's.
        PlaylistId made = newPlaylistWithTrack03();
        App2.getDataManager().getAppServices().getPlaylistRepository().sendTrackStats(made, db.getTrackDao().findByServerId("t04"), source(), null);
        app.settle();

        main.openMyMusicTab();
        app.settle();
        List<String> shown = app.shown();
        // My tracks: the liked one and the ones put in the new playlist.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Kites at Noon", "Nowhere Road", "Last Train Home")));
        // Nothing is stacked under the list, which reaches the page's bottom, so no track row is cut off above a band.
        View page = main.getCurrentFragment().requireView(), list = page.findViewById(R.id.list);
        int[] pageAt = new int[2], listAt = new int[2];
        page.getLocationInWindow(pageAt);
        list.getLocationInWindow(listAt);
        assertEquals(pageAt[1] + page.getHeight(), listAt[1] + list.getHeight());

        // The new playlist's page: its name and its tracks' rows.
        main.openMyPlaylist(made);
        app.settle();
        shown = app.shown();
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Evening walk", "Nowhere Road", "Last Train Home")));
    }

    /** A liked track's row on My Music: its menu button opens the track's menu. */
    @Test public void aTrackRowOnMyMusicOpensTheTracksMenu() throws Exception {
        openAlbum("al1");
        App2.getDataManager().getAppServices().getTrackContentManager().addTrackToMyMusic(db.getTrackDao().findByServerId("t02"), source());
        main.openMyMusicTab();
        app.settle();
        Dialog menu = openMenuOf("Kites at Noon", R.id.menuButton);
        assertTrue(String.valueOf(menu), menu instanceof TrackMenuDialog && menu.isShowing());
    }

    /** Job A4: while the server moves the account's playlists, My Music shows how far over its content; once done, a tap closes the banner. */
    @Test public void myMusicShowsThePlaylistMovesProgressUntilItIsDoneAndTapped() throws Exception {
        String uid = App2.getAppVersion().getUid();
        app.server.setPlaylistSyncProgress(uid, 1, 4);
        App2.getDataManager().syncProfileData(db, App2.getProfileVersion());
        main.openMyMusicTab();
        app.settle();
        MyMusicFragment myMusic = (MyMusicFragment) main.getCurrentFragment();
        View banner = myMusic.getMigrationViewHolder().getRoot();
        assertEquals("25% done", ((TextView) banner.findViewById(R.id.percentView)).getText().toString());
        assertEquals(View.GONE, myMusic.getBinding().contentContainer.getVisibility());

        app.server.setPlaylistSyncProgress(uid, 4, 4);
        App2.getDataManager().syncProfileData(db, App2.getProfileVersion());
        // the banner reads the migration every 2 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(main.getString(R.string.migration_progress_title3), ((TextView) banner.findViewById(R.id.titleView)).getText().toString());
        banner.findViewById(R.id.clickArea).performClick();
        app.settle();
        assertNull(banner.getParent());
        assertEquals(View.VISIBLE, myMusic.getBinding().contentContainer.getVisibility());
    }

    /** "Road trip", made from album al1's page through the create dialog. */
    private PlaylistId roadTripMadeFromAlbumAl1() throws Exception {
        openAlbum("al1");
        PlaylistRepository playlists = App2.getDataManager().getAppServices().getPlaylistRepository();
        AtomicReference<PlaylistId> made = new AtomicReference<>();
        PlaylistRepository.EntityListener listener = ref -> made.set(ref.getPlaylistId());
        playlists.getEntityAdded().plusAssign(listener);
        main.showCreatePlaylistDialog((AlbumId) db.getAlbumRepository().findByServerId("al1"), source(), null);
        app.settle();
        Dialog dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("create_playlist")).getDialog();
        ((EditText) dialog.findViewById(R.id.playlistName)).setText("Road trip");
        dialog.findViewById(R.id.createButton).performClick();
        app.settle();
        playlists.getEntityAdded().minusAssign(listener);
        return made.get();
    }

    /** A playlist made from an album in the create dialog, renamed and rid of a track on its edit screen, then deleted once confirmed. */
    @Test public void aPlaylistIsMadeFromAnAlbumEditedAndDeleted() throws Exception {
        PlaylistId made = roadTripMadeFromAlbumAl1();
        String serverId = made.getServerId();
        assertEquals(4, App2.getMusicApi().getPlaylistTracks(serverId, null, null, 100).execute().body().getData().getTracksEx().length);

        // The edit screen, from the playlist's page, which loads its tracks.
        main.openMyPlaylist(made);
        app.settle();
        main.openEditPlaylist(made);
        app.settle();
        RecyclerView list = main.getCurrentFragment().requireView().findViewById(R.id.list);
        ((EditText) list.getChildAt(0).findViewById(R.id.title)).setText("Long road trip");
        View handle = list.getChildAt(1).findViewById(R.id.orderHandle), delete = list.getChildAt(1).findViewById(R.id.delete);
        assertTrue("one row: the handle, then Delete beside it", handle.getRight() <= delete.getLeft() && delete.getTop() < handle.getBottom());
        delete.performClick();
        app.settle();
        main.getCurrentFragment().requireView().findViewById(R.id.save).performClick();
        app.settle();
        assertTrue(main.getCurrentFragment() instanceof MyPlaylistFragment);
        GsonTrack[] left = App2.getMusicApi().getPlaylistTracks(serverId, null, null, 100).execute().body().getData().getTracksEx();
        assertEquals(Arrays.asList("t02", "t03", "t04"), Arrays.asList(left[0].apiId, left[1].apiId, left[2].apiId));
        assertEquals("Long road trip", App2.getMusicApi().getPlaylist(serverId).execute().body().getData().getPlaylist().name);

        main.showDeletePlaylistDialog(made);
        app.settle();
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("delete_playlist")).getDialog().findViewById(R.id.deleteButton).performClick();
        app.settle();
        assertEquals(404, App2.getMusicApi().getPlaylist(serverId).execute().code());
        assertNull(db.getPlaylistDao().getByEntity(made));
    }

    /** A playlist whose tracks are edited while its name field is left empty is saved under its old name. */
    @Test public void aPlaylistEditedWithItsNameClearedKeepsItsName() throws Exception {
        PlaylistId made = roadTripMadeFromAlbumAl1();
        String serverId = made.getServerId();

        main.openMyPlaylist(made);
        app.settle();
        main.openEditPlaylist(made);
        app.settle();
        RecyclerView list = main.getCurrentFragment().requireView().findViewById(R.id.list);
        ((EditText) list.getChildAt(0).findViewById(R.id.title)).setText("");
        list.getChildAt(1).findViewById(R.id.delete).performClick();
        app.settle();
        main.getCurrentFragment().requireView().findViewById(R.id.save).performClick();
        app.settle();
        assertEquals(3, App2.getMusicApi().getPlaylistTracks(serverId, null, null, 100).execute().body().getData().getTracksEx().length);
        assertEquals("Road trip", App2.getMusicApi().getPlaylist(serverId).execute().body().getData().getPlaylist().name);
    }

    /** A track deleted on an own playlist's edit screen leaves the stored tracks at positions 0, 1, 2, with none shared (a row's tap plays the track at its position). */
    @Test public void aTrackDeletedOnTheEditScreenLeavesTheOthersInDistinctPositions() throws Exception {
        PlaylistId made = roadTripMadeFromAlbumAl1();

        main.openMyPlaylist(made);
        app.settle();
        main.openEditPlaylist(made);
        app.settle();
        RecyclerView list = main.getCurrentFragment().requireView().findViewById(R.id.list);
        list.getChildAt(2).findViewById(R.id.delete).performClick();
        app.settle();
        main.getCurrentFragment().requireView().findViewById(R.id.save).performClick();
        app.settle();
        List<Integer> positions = new ArrayList<>();
        for (PlaylistTrackLink link : db.getPlaylistTrackLinkDao().queryByParent(made)) positions.add(link.getPosition());
        positions.sort(null);
        assertEquals(Arrays.asList(0, 1, 2), positions);
    }

    /** B9: a search's full album and artist lists, as its results' "all" rows open them. */
    @Test public void aSearchsFullAlbumAndArtistListsShowTheFound() throws Exception {
        main.openSearchResults("Paper");
        app.settle();
        SearchQuery query = (SearchQuery) db.getSearchQueryDao().findByQueryString("Paper");
        main.openAlbumList(query, MusicPage.ListType.ALBUMS);
        app.settle();
        assertTrue(app.shown().toString(), app.shown().contains("Paper Sky"));
        main.openArtists(query, null);
        app.settle();
        assertTrue(app.shown().toString(), app.shown().contains("The Paper Kites of Nowhere"));
    }

    /** C1: My Music's header counts the liked albums and artists; its rows open the lists of the liked ones. */
    @Test public void myMusicCountsTheLikedAlbumsAndArtistsAndListsThem() throws Exception {
        openAlbum("al1");
        App2.getDataManager().getAppServices().getAlbumRepository().addToMyMusic((AlbumId) db.getAlbumRepository().findByServerId("al1"), source(), null);
        App2.getDataManager().getAppServices().getArtistManager().addToMyMusic((ArtistId) db.getArtistDao().findByServerId("a2"), source());
        app.settle();
        main.openMyMusicTab();
        app.settle();
        View header = main.getCurrentFragment().requireView();
        assertEquals("1", ((TextView) header.findViewById(R.id.countAlbums)).getText().toString());
        assertEquals("1", ((TextView) header.findViewById(R.id.countArtists)).getText().toString());

        header.findViewById(R.id.myAlbums).performClick();
        app.settle();
        assertTrue(String.valueOf(main.getCurrentFragment()), main.getCurrentFragment() instanceof MyAlbumsFragment);
        assertTrue(app.shown().toString(), app.shown().contains("Paper Sky"));
        main.onBackPressed();
        app.settle();
        main.getCurrentFragment().requireView().findViewById(R.id.myArtists).performClick();
        app.settle();
        assertTrue(String.valueOf(main.getCurrentFragment()), main.getCurrentFragment() instanceof MyArtistsFragment);
        assertTrue(app.shown().toString(), app.shown().contains("Low Orbit"));
    }

    /** With nothing liked, My Music's albums and artists rows open lists that say they have nothing. */
    @Test public void emptyMyAlbumsAndMyArtistsSayTheyHaveNothing() throws Exception {
        main.openMyMusicTab();
        app.settle();
        main.getCurrentFragment().requireView().findViewById(R.id.myAlbums).performClick();
        app.settle();
        assertTrue(app.shown().toString(), app.shown().contains(main.getString(R.string.error_feed_empty)));
        main.onBackPressed();
        app.settle();
        main.getCurrentFragment().requireView().findViewById(R.id.myArtists).performClick();
        app.settle();
        assertTrue(app.shown().toString(), app.shown().contains(main.getString(R.string.error_feed_empty)));
    }

    /** A finger's tap on the My Music tab's "Playlists" row, where the screen shows it, opens My Playlists with the user's own one. */
    @Test public void aTapOnMyMusicsPlaylistsRowOpensTheUsersPlaylists() throws Exception {
        main.binding.navbar.setSelectedItemId(R.id.navigation_music);
        app.settle();
        fingerTap(main.getCurrentFragment().requireView().findViewById(R.id.myPlaylists));
        assertTrue(String.valueOf(main.getCurrentFragment()), main.getCurrentFragment() instanceof MyPlaylistsFragment);
        assertTrue(app.shown().toString(), app.shown().contains("Road Trip"));
    }

    /** A playlist made on another device after the app last synced its playlists shows on My Playlists, whose profile load brings it. */
    @Test public void aPlaylistMadeElsewhereShowsOnMyPlaylists() throws Exception {
        // the server counts its update times in whole seconds, so it is made in a later second than that sync
        while (System.currentTimeMillis() / 1000 * 1000 <= App2.getProfileVersion().getSyncTime().getPlaylists()) Thread.sleep(10);
        App2.getMusicApi().createPlaylist("Made elsewhere", null, null, null, null, null).execute();
        main.openMyMusicTab();
        app.settle();
        main.getCurrentFragment().requireView().findViewById(R.id.myPlaylists).performClick();
        app.settle();
        assertTrue(app.shown().toString(), app.shown().contains("Made elsewhere"));
    }

    /** A finger's tap on Home's profile row, the person's name, opens their profile. */
    @Test public void aTapOnHomesProfileNameOpensTheProfile() throws Exception {
        fingerTap(main.getCurrentFragment().requireView().findViewById(R.id.title));
        assertTrue(String.valueOf(main.getCurrentFragment()), main.getCurrentFragment() instanceof ProfileFragment);
    }

    /** An artist followed, Home's dot says there are new updates; its Updates button opens them; back on Home, no dot. */
    @Test public void afterUpdatesIsOpenedHomeShowsNoNewUpdatesDot() throws Exception {
        followArtistA2();
        main.onBackPressed();
        app.settle();
        assertEquals(View.VISIBLE, main.getCurrentFragment().requireView().findViewById(R.id.updates_feed_badge).getVisibility());
        fingerTap(main.getCurrentFragment().requireView().findViewById(R.id.updates_feed));
        assertTrue(app.shown().toString(), app.shown().contains("Morning Drive"));
        main.onBackPressed();
        app.settle();
        assertEquals(View.GONE, main.getCurrentFragment().requireView().findViewById(R.id.updates_feed_badge).getVisibility());
    }

    /** A profile sync that brings a newer feed time while Home shows brings its dot; Updates opened and left drops it, with no scroll. */
    @Test public void aSyncWithNewUpdatesBringsHomesDotWhileHomeShows() throws Exception {
        assertEquals(View.GONE, main.getCurrentFragment().requireView().findViewById(R.id.updates_feed_badge).getVisibility());
        // followed on another device: the server's feed time moves
        App2.getMusicApi().likeArtist("a2", null, null, null).execute();
        App2.getDataManager().syncProfileAndReschedule();
        app.settle();
        assertEquals(View.VISIBLE, main.getCurrentFragment().requireView().findViewById(R.id.updates_feed_badge).getVisibility());
        fingerTap(main.getCurrentFragment().requireView().findViewById(R.id.updates_feed));
        assertTrue(app.shown().toString(), app.shown().contains("Morning Drive"));
        main.onBackPressed();
        app.settle();
        assertEquals(View.GONE, main.getCurrentFragment().requireView().findViewById(R.id.updates_feed_badge).getVisibility());
    }

    /** A new profile, with nothing in its updates feed: the Updates page opened from Home says so instead of loading on. */
    @Test public void aNewProfilesUpdatesPageSaysThereAreNoUpdates() throws Exception {
        fingerTap(main.getCurrentFragment().requireView().findViewById(R.id.updates_feed));
        assertTrue(app.shown().toString(), app.shown().contains(main.getString(R.string.updates_feed_empty)));
    }

    /** An artist followed, the Updates page opened from Home while its feed cannot be loaded: back on Home, the dot stays. */
    @Test public void updatesThatCouldNotLoadLeaveHomesNewUpdatesDot() throws Exception {
        followArtistA2();
        app.server.serve("/audio_updates_feed/", ex -> { ex.sendResponseHeaders(500, -1); ex.close(); });
        main.onBackPressed();
        app.settle();
        fingerTap(main.getCurrentFragment().requireView().findViewById(R.id.updates_feed));
        main.onBackPressed();
        app.settle();
        assertEquals(View.VISIBLE, main.getCurrentFragment().requireView().findViewById(R.id.updates_feed_badge).getVisibility());
    }

    /** A finger's down and up at the centre of the view, through the main screen's window. */
    private void fingerTap(View view) throws Exception {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
    }

    /**
     * B7: the Radio tab's mix card opens the picker of the server's personal mixes; the one picked there is kept as the
     * profile's choice and its mix plays, Calm's jazz first. The player is stopped, as its own stop does, before the
     * test's end: a radio plays on without end.
     */
    @Test public void theRadioTabsPickerKeepsAndPlaysThePickedMix() throws Exception {
        main.binding.navbar.setSelectedItemId(R.id.navigation_radio);
        app.settle();
        View card = row(main.getCurrentFragment().requireView(), "Energy");
        assertNotNull(app.shown().toString(), card);
        card.findViewById(R.id.selectCluster).performClick();
        app.settle();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(picker), picker instanceof PersonalRadioClustersDialog && picker.isShowing());
        for (String mix : Arrays.asList("Energy", "Calm", "Hits")) assertNotNull(mix, row(picker.findViewById(R.id.list), mix));

        row(picker.findViewById(R.id.list), "Calm").performClick();
        assertFalse(picker.isShowing());
        assertEquals("c-calm", App2.getProfileVersion().getPersonalRadioConfig().getCurrentClusterId());
        MusicPlayer player = awaitARadio("the mix did not start");
        player.stop();
        String artists = player.getCurrentTrack().artistDisplayName();
        assertTrue(artists, artists.contains("Mira Quartet") || artists.contains("Blue Hour Trio"));
    }

    /**
     * With a track played before (the mini player shows), the Radio tab's mix card starts the profile's own radio and
     * opens the full player, which shows it as "Your mix". The clock stands until the mix's first track is ready, so
     * that the radio loads while the player still slides open; then it moves until the player is open.
     */
    @Test public void theRadioTabsMixCardOpensThePlayerOnYourMix() throws Exception {
        MusicPlayer player = (MusicPlayer) App2.getPlayer();
        openAlbum("al1");
        row(main.getCurrentFragment().requireView(), "Kites at Noon").performClick();
        player.pause();
        main.binding.navbar.setSelectedItemId(R.id.navigation_radio);
        app.settle();
        row(main.getCurrentFragment().requireView(), "Energy").performClick();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + 30_000; !main.getPlayerViewHolder().isEnabled(); Thread.sleep(10)) {
            assertTrue("the player did not open", System.currentTimeMillis() < end);
            if (player.getTracklistId() instanceof Radio && player.isReady()) ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            for (int posts = 0; posts < 200 && !looper.isIdle(); posts++) looper.runOneTask();
        }
        player.stop();
        ArrayList<View> mix = new ArrayList<>();
        main.getPlayerViewHolder().getPlayer().getRootView().findViewsWithText(mix, main.getString(R.string.your_mix), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals(1, mix.size());
    }

    /** Runs the main looper, its clock standing so that the first track stays current, until a radio is the player's list; returns the player. */
    private static MusicPlayer awaitARadio(String what) throws Exception {
        MusicPlayer player = (MusicPlayer) App2.getPlayer();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + 30_000; !(player.getTracklistId() instanceof Radio); Thread.sleep(10)) {
            assertTrue(what, System.currentTimeMillis() < end);
            for (int posts = 0; posts < 200 && !looper.isIdle(); posts++) looper.runOneTask();
        }
        return player;
    }

    /**
     * A radio's Play tapped three times, the radio its first tap starts loaded before the next tap: whether the player
     * plays after each tap. The player is paused at the end: a radio plays on without end.
     */
    private boolean[] playingAfterThreeTapsOfARadiosPlay(View play) throws Exception {
        play.performClick();
        MusicPlayer player = awaitARadio("the radio did not start");
        boolean[] playing = {player.isPlaying(), false, false};
        for (int tap = 1; tap < 3; tap++) {
            play.performClick();
            playing[tap] = player.isPlaying();
        }
        player.pause();
        return playing;
    }

    /** The Radio tab's Pop radio, its Play tapped three times: the radio plays, stops, and plays again. */
    @Test public void theRadioTabsRadioPlayTappedAgainStopsAndThenResumesTheRadio() throws Exception {
        main.binding.navbar.setSelectedItemId(R.id.navigation_radio);
        app.settle();
        View play = row(main.getCurrentFragment().requireView(), "Pop").findViewById(R.id.playPause);
        assertEquals("[true, false, true]", Arrays.toString(playingAfterThreeTapsOfARadiosPlay(play)));
    }

    /** A listener's row on a Home album card's page, its radio Play tapped three times: the radio plays, stops, and plays again. */
    @Test public void aListenersRadioPlayTappedAgainStopsAndThenResumesTheRadio() throws Exception {
        tap("Paper Sky");
        scrollListTo("Gleb Star");
        View play = row(main.getCurrentFragment().requireView(), "Gleb Star").findViewById(R.id.playTrackButton);
        assertEquals("[true, false, true]", Arrays.toString(playingAfterThreeTapsOfARadiosPlay(play)));
    }

    /**
     * C2: a liked album's row on My Albums opens its menu, whose delete row unlikes it on the server and takes it off the
     * list; its track liked on its own, in the track's menu, stays in My Music.
     */
    @Test public void anAlbumRemovedThroughItsMenuLeavesMyMusic() throws Exception {
        openAlbum("al1");
        openMenuOf("Kites at Noon", R.id.menuButton).findViewById(R.id.likeButton).performClick();
        app.settle();
        App2.getDataManager().getAppServices().getAlbumRepository().addToMyMusic((AlbumId) db.getAlbumRepository().findByServerId("al1"), source(), null);
        app.settle();
        main.openMyMusicTab();
        app.settle();
        main.getCurrentFragment().requireView().findViewById(R.id.myAlbums).performClick();
        app.settle();
        Dialog menu = openMenuOf("Paper Sky", R.id.actionButton);
        assertTrue(String.valueOf(menu), menu instanceof AlbumMenuDialog && menu.isShowing());
        menu.findViewById(R.id.delete).performClick();
        app.settle();
        assertEquals(0, App2.getMusicApi().getLikedAlbums(null, 100).execute().body().getData().getAlbums().length);
        assertFalse(app.shown().toString(), app.shown().contains("Paper Sky"));
        main.openMyMusicTab();
        app.settle();
        assertTrue(app.shown().toString(), app.shown().contains("Kites at Noon"));
    }

    /** An album liked on its page and opened from My Music's albums: its page's header Play starts the album's first track. */
    @Test public void anOwnAlbumPagesHeaderPlayStartsItsFirstTrack() throws Exception {
        openAlbum("al2");
        shadowOf(main).clickMenuItem(R.id.like);
        app.settle();
        main.openMyMusicTab();
        app.settle();
        main.getCurrentFragment().requireView().findViewById(R.id.myAlbums).performClick();
        app.settle();
        tap("Night Trains");
        assertTrue(String.valueOf(main.getCurrentFragment()), main.getCurrentFragment() instanceof MyAlbumFragment);
        row(main.getCurrentFragment().requireView(), "Night Trains").findViewById(R.id.playPause).performClick();
        App2.getPlayer().pause();
        assertEquals("Departure", App2.getPlayer().getDataSource().getCurrentTrack().displayName());
    }

    /** B9: the artist page's full album list shows the albums that the page's sync stored, though the artist features on none. */
    @Test public void theArtistPagesFullAlbumListShowsItsAlbums() throws Exception {
        ArtistId artist = (ArtistId) db.getArtistDao().findByServerId("a1");
        main.openArtist(artist, ListeningSource.None);
        app.settle();
        ((ArtistFragment) main.getCurrentFragment()).openFullList(artist, MusicPage.ListType.ALBUMS);
        app.settle();
        assertTrue(app.shown().toString(), app.shown().contains("Paper Sky"));
    }

    /** An album's full artist list, as MainActivity opens an entity's artists, shows the album's artist. */
    @Test public void anAlbumsFullArtistListShowsItsArtist() throws Exception {
        openAlbum("al1");
        main.openArtist((EntityId) db.getAlbumRepository().findByServerId("al1"));
        app.settle();
        assertTrue(String.valueOf(main.getCurrentFragment()), main.getCurrentFragment() instanceof ArtistsFragment);
        assertTrue(app.shown().toString(), app.shown().contains("The Paper Kites of Nowhere"));
    }

    /** The artist page's singles block, filled by the page's sync; its title opens the full list of the artist's singles. */
    @Test public void theArtistPagesSinglesOpenTheirFullList() throws Exception {
        main.openArtist((ArtistId) db.getArtistDao().findByServerId("a1"), ListeningSource.None);
        app.settle();
        RecyclerView list = main.getCurrentFragment().requireView().findViewById(R.id.list);
        for (int i = 0; i < 10 && row(list, "Singles") == null; i++) {
            list.scrollBy(0, 500);
            app.settle();
        }
        tap("Singles");
        assertTrue(String.valueOf(main.getCurrentFragment()), main.getCurrentFragment() instanceof TracklistFragment);
        assertTrue(app.shown().toString(), app.shown().contains("Paper Cuts"));
    }

    /** The create-playlist dialog's call: a new playlist "Evening walk" with track t03; returns its id. */
    private PlaylistId newPlaylistWithTrack03() throws Exception {
        PlaylistRepository playlists = App2.getDataManager().getAppServices().getPlaylistRepository();
        AtomicReference<PlaylistId> made = new AtomicReference<>();
        PlaylistRepository.EntityListener listener = ref -> made.set(ref.getPlaylistId());
        playlists.getEntityAdded().plusAssign(listener);
        playlists.addTrackStats("Evening walk", db.getTrackDao().findByServerId("t03"), source(), null);
        app.settle();
        playlists.getEntityAdded().minusAssign(listener);
        return made.get();
    }

    /** C3: a track's menu opens the add-to-playlist sheet; the playlist picked there gets the track, on the server and on its page. */
    @Test public void aTracksMenuAddsItToThePlaylistPickedInTheSheet() throws Exception {
        openAlbum("al1");
        PlaylistId made = newPlaylistWithTrack03();

        openMenuOf("Last Train Home", R.id.menuButton).findViewById(R.id.addToPlaylist).performClick();
        app.settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View evening = row(sheet.findViewById(R.id.list), "Evening walk");
        assertNotNull(evening);
        evening.performClick();
        app.settle();
        assertFalse(sheet.isShowing());
        GsonTrack[] tracks = App2.getMusicApi().getPlaylistTracks(made.getServerId(), null, null, 100).execute().body().getData().getTracksEx();
        assertEquals(Arrays.asList("t04", "t03"), Arrays.asList(tracks[0].apiId, tracks[1].apiId)); // the server puts it first
        main.openMyPlaylist(made);
        app.settle();
        assertTrue(app.shown().toString(), app.shown().contains("Last Train Home"));
    }

    /** A track's menu, Add to playlist, the sheet's New playlist row: the create dialog makes the named playlist, which My Playlists shows. */
    @Test public void theAddToPlaylistSheetsNewPlaylistRowMakesAPlaylist() throws Exception {
        openAlbum("al1");
        openMenuOf("Last Train Home", R.id.menuButton).findViewById(R.id.addToPlaylist).performClick();
        app.settle();
        View newPlaylist = row(ShadowDialog.getLatestDialog().findViewById(R.id.list), "New playlist");
        assertNotNull(newPlaylist);
        newPlaylist.performClick();
        app.settle();
        Dialog create = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("create_playlist")).getDialog();
        ((EditText) create.findViewById(R.id.playlistName)).setText("Evening walk");
        create.findViewById(R.id.createButton).performClick();
        app.settle();
        main.openMyMusicTab();
        app.settle();
        main.getCurrentFragment().requireView().findViewById(R.id.myPlaylists).performClick();
        app.settle();
        assertTrue(app.shown().toString(), app.shown().contains("Evening walk"));
    }

    /** The artist page's "more" item opens the artist's menu. */
    @Test public void theArtistPagesMoreItemOpensTheArtistMenu() throws Exception {
        main.openArtist((ArtistId) db.getArtistDao().findByServerId("a2"), ListeningSource.None);
        app.settle();
        main.getCurrentFragment().onOptionsItemSelected(new RoboMenuItem(R.id.more));
        app.settle();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(menu), menu instanceof ArtistMenuDialog && menu.isShowing());
    }

    /** The menu of a playlist page the user neither made nor liked offers no delete rows, as they would delete nothing. */
    @Test public void anUnlikedPlaylistsMenuOffersNoDeleteRows() throws Exception {
        main.openPlaylist((PlaylistId) db.getPlaylistDao().findByServerId("pl1"));
        app.settle();
        main.getCurrentFragment().onOptionsItemSelected(new RoboMenuItem(R.id.more));
        app.settle();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(menu), menu instanceof PlaylistMenuDialog && menu.isShowing());
        assertFalse(menu.findViewById(R.id.delete).isShown());
        assertFalse(menu.findViewById(R.id.deleteFromDevice).isShown());
    }

    /** A found track's menu opens the add-to-playlist sheet, which offers the user's own playlist. The menu tints its own Add image. */
    @Test public void aFoundTracksMenuOpensTheAddToPlaylistSheet() throws Exception {
        main.openSearchResults("Noon");
        app.settle();
        openMenuOf("Kites at Noon", R.id.menuButton).findViewById(R.id.addToPlaylist).performClick();
        // the menu's theme colour tints its own copy of Add, not the one the full player shows
        assertNull(ReflectionHelpers.getField(main.getDrawable(R.drawable.ic_add).getConstantState(), "mTint"));
        app.settle();
        assertNotNull(row(ShadowDialog.getLatestDialog().findViewById(R.id.list), "Road Trip"));
    }

    /**
     * A found track's menu: its image plays that track, not the search's first one; liked there, the track's menu on My
     * Music opens its album.
     */
    @Test public void aFoundTracksMenuPlaysItAndOnMyMusicOpensItsAlbum() throws Exception {
        main.openSearchResults("Mira");
        app.settle();
        openMenuOf("Brushes", R.id.menuButton).findViewById(R.id.likeButton).performClick();
        app.settle();
        openMenuOf("Brushes", R.id.menuButton).findViewById(R.id.actionButton).performClick();
        App2.getPlayer().pause();
        assertEquals("Brushes", App2.getPlayer().getDataSource().getCurrentTrack().displayName());

        main.openMyMusicTab();
        app.settle();
        View album = openMenuOf("Brushes", R.id.menuButton).findViewById(R.id.album);
        assertTrue(album.isShown());
        album.performClick();
        app.settle();
        assertTrue(String.valueOf(main.getCurrentFragment()), main.getCurrentFragment() instanceof AlbumFragment);
        assertTrue(app.shown().toString(), app.shown().contains("Four Strings"));
    }

    /**
     * My Playlists: a liked playlist's row button opens its menu, whose delete row takes it off the list; an own playlist
     * deleted through its page's menu keeps the page until the deletion is confirmed, and is off the list the page goes
     * back to.
     */
    @Test public void playlistsRemovedThroughTheirMenusLeaveMyPlaylists() throws Exception {
        App2.getDataManager().getAppServices().getPlaylistRepository().sendPlaylistStats((PlaylistId) db.getPlaylistDao().findByServerId("pl1"), source(), null);
        PlaylistId made = newPlaylistWithTrack03();
        main.openMyMusicTab();
        app.settle();
        main.getCurrentFragment().requireView().findViewById(R.id.myPlaylists).performClick();
        app.settle();
        Dialog menu = openMenuOf("Morning Drive", R.id.actionButton);
        assertTrue(String.valueOf(menu), menu instanceof PlaylistMenuDialog && menu.isShowing());
        menu.findViewById(R.id.delete).performClick();
        app.settle();
        assertFalse(app.shown().toString(), app.shown().contains("Morning Drive"));

        tap("Evening walk");
        main.getCurrentFragment().requireView().findViewById(R.id.actionButton).performClick(); // the page's menu
        app.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        app.settle();
        assertTrue(String.valueOf(main.getCurrentFragment()), main.getCurrentFragment() instanceof MyPlaylistFragment); // until confirmed
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("delete_playlist")).getDialog().findViewById(R.id.deleteButton).performClick();
        app.settle();
        assertFalse(app.shown().toString(), app.shown().contains("Evening walk"));
    }

    /** The page's menu, Add to playlist, the user's Road Trip. */
    private void addThisPageToRoadTrip() throws Exception {
        main.getCurrentFragment().onOptionsItemSelected(new RoboMenuItem(R.id.more));
        app.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.addToPlaylist).performClick();
        app.settle();
        row(ShadowDialog.getLatestDialog().findViewById(R.id.list), "Road Trip").performClick();
        app.settle();
    }

    /** An album added to the user's Road Trip through the album page's menu: Road Trip's edit screen lists every track it holds. */
    @Test public void anAlbumAddedToAPlaylistShowsOnItsEditScreen() throws Exception {
        openAlbum("al1");
        addThisPageToRoadTrip();
        main.openEditPlaylist((PlaylistId) db.getPlaylistDao().findByServerId("pl6"));
        app.settle();
        // the header, then Road Trip's two tracks and the album's three others
        assertEquals(6, ((RecyclerView) main.getCurrentFragment().requireView().findViewById(R.id.list)).getAdapter().getItemCount());
    }

    /** A playlist added to the user's Road Trip through its page's menu: My Music counts the tracks it brought. */
    @Test public void aPlaylistAddedToAnOwnOneCountsOnMyMusic() throws Exception {
        main.openPlaylist((PlaylistId) db.getPlaylistDao().findByServerId("pl1"));
        app.settle();
        addThisPageToRoadTrip();
        main.openMyMusicTab();
        app.settle();
        assertEquals("6", ((TextView) main.getCurrentFragment().requireView().findViewById(R.id.countAllMyTracks)).getText().toString());
    }

    /**
     * Playlists created in the create dialog, with a track and with an album, while the server is down for maintenance:
     * the dialog closes and the app keeps running (no fatal error kept for the next start).
     */
    @Test public void aPlaylistCreatedWhileTheServerIsDownClosesTheDialog() throws Exception {
        openAlbum("al1");
        app.server.down = true;
        for (EntityId entity : Arrays.asList(db.getTrackDao().findByServerId("t03"), db.getAlbumRepository().findByServerId("al1"))) {
            main.showCreatePlaylistDialog(entity, source(), null);
            app.settle();
            Dialog create = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("create_playlist")).getDialog();
            ((EditText) create.findViewById(R.id.playlistName)).setText("Evening walk");
            create.findViewById(R.id.createButton).performClick();
            app.settle();
            assertNull(main.getSupportFragmentManager().findFragmentByTag("create_playlist"));
        }
        ServerStandIn.awaitTheAppSeesItAvailable(app.server);
        assertFalse(new java.io.File(main.getFilesDir(), "error.txt").exists());
    }

    /** A liked playlist's page left on the Home tab and the playlist removed from My Playlists: back on Home, its page closes to the tab's root. */
    @Test public void aPlaylistRemovedWhileItsPageStaysInATabClosesThatPage() throws Exception {
        PlaylistId liked = (PlaylistId) db.getPlaylistDao().findByServerId("pl1");
        App2.getDataManager().getAppServices().getPlaylistRepository().sendPlaylistStats(liked, source(), null);
        main.openPlaylist(liked);
        app.settle();
        assertTrue(main.getCurrentFragment() instanceof PlaylistFragment);
        main.openMyMusicTab();
        app.settle();
        main.getCurrentFragment().requireView().findViewById(R.id.myPlaylists).performClick();
        app.settle();
        openMenuOf("Morning Drive", R.id.actionButton).findViewById(R.id.delete).performClick();
        app.settle();

        main.binding.navbar.setSelectedItemId(R.id.navigation_home);
        app.settle();
        assertTrue(String.valueOf(main.getCurrentFragment()), main.getCurrentFragment() instanceof HomeFragment);
    }

    /** The user's own playlist's page left on the Search tab and the playlist deleted on My Playlists: back on Search, its page closes to the tab's root. */
    @Test public void anOwnPlaylistDeletedWhileItsPageStaysInATabClosesThatPage() throws Exception {
        main.binding.navbar.setSelectedItemId(R.id.navigation_search);
        app.settle();
        main.openMyPlaylist((PlaylistId) db.getPlaylistDao().findByServerId("pl6"));
        app.settle();
        main.openMyMusicTab();
        app.settle();
        main.getCurrentFragment().requireView().findViewById(R.id.myPlaylists).performClick();
        app.settle();
        tap("Road Trip");
        main.getCurrentFragment().requireView().findViewById(R.id.actionButton).performClick(); // the page's menu
        app.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        app.settle();
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("delete_playlist")).getDialog().findViewById(R.id.deleteButton).performClick();
        app.settle();

        main.binding.navbar.setSelectedItemId(R.id.navigation_search);
        app.settle();
        assertTrue(String.valueOf(main.getCurrentFragment()), main.getCurrentFragment() instanceof SearchFragmentV1);
    }

    /** The app left just after an own playlist's deletion is confirmed: back in the app, its deleting dialog has closed. */
    @Test public void aPlaylistDeletedWhileTheAppIsLeftClosesItsDialogOnReturn() throws Exception {
        PlaylistId roadTrip = (PlaylistId) db.getPlaylistDao().findByServerId("pl6");
        main.showDeletePlaylistDialog(roadTrip);
        app.settle();
        CountDownLatch deletion = app.server.hold("/playlist/pl6");
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("delete_playlist")).getDialog().findViewById(R.id.deleteButton).performClick();
        app.screen.pause().stop();
        deletion.countDown();
        BackgroundWork.awaitIdle();
        assertNull(db.getPlaylistDao().getByEntity(roadTrip));
        app.screen.restart().start().resume();
        app.settle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("delete_playlist"));
    }

    /** Plays the album page's track as a tap does (the mini player shows), then pauses it. */
    private void playFromTheAlbumPage(String title) throws Exception {
        row(main.getCurrentFragment().requireView(), title).performClick();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + 30_000; App2.getPlayer().isPaused(); Thread.sleep(10)) {
            assertTrue("the track did not play", System.currentTimeMillis() < end);
            for (int posts = 0; posts < 200 && !looper.isIdle(); posts++) looper.runOneTask();
        }
        App2.getPlayer().pause(); // as the looper's clock moves, a playing track would play on through the queue
    }

    /** The album page, opened with nothing playing, makes room under its list for the mini player that its track shows. */
    @Test public void theAlbumPagesListMakesRoomForTheMiniPlayerItsTrackShows() throws Exception {
        openAlbum("al1");
        playFromTheAlbumPage("Kites at Noon");
        app.settle();
        RecyclerView list = main.getCurrentFragment().requireView().findViewById(R.id.list);
        assertEquals(main.findViewById(R.id.miniplayer).getHeight(), list.getPaddingBottom());
    }

    /** With a track played from an album's page (the mini player shown), the Home list scrolls to its last row, which ends right above the mini player. */
    @Test public void withTheMiniPlayerShownTheHomeListsLastRowEndsAboveIt() throws Exception {
        openAlbum("al1");
        playFromTheAlbumPage("Kites at Noon");
        main.binding.navbar.setSelectedItemId(R.id.navigation_home);
        app.settle();
        View miniPlayer = main.findViewById(R.id.miniplayer);
        assertTrue(miniPlayer.isShown());
        RecyclerView home = main.getCurrentFragment().requireView().findViewById(R.id.list);
        for (int i = 0; i < 30 && home.canScrollVertically(1); i++) {
            home.scrollBy(0, 2000);
            app.settle();
        }
        View last = home.getChildAt(home.getChildCount() - 1);
        assertEquals(home.getAdapter().getItemCount() - 1, home.getChildAdapterPosition(last));
        assertEquals(home.getHeight() - miniPlayer.getHeight(), home.getLayoutManager().getDecoratedBottom(last)); // its end shows right above the mini player
    }

    /** On the unpaid profile the tracklist bar's download on a playlist's page shows the track-saving restriction, as the menus' download does, and queues nothing. */
    @Test public void theTracklistBarsDownloadShowsTheUnpaidProfileTheTrackSavingRestriction() throws Exception {
        main.openMyPlaylist(newPlaylistWithTrack03());
        app.settle();
        while (shadowOf(main).getNextStartedActivity() != null) ; // what the start opened
        main.getCurrentFragment().requireView().findViewById(R.id.actionView).performClick();
        app.settle();
        android.content.Intent alert = shadowOf(main).getNextStartedActivity();
        assertNotNull(alert);
        assertEquals(RestrictionAlertActivity.RestrictionReason.TRACK_SAVING.ordinal(), alert.getIntExtra("ru.pelraro.moosic.RestrictionAlertActivity.KeyReason", -1));
        assertTrue(db.getDownloadTrackRepository().getInProgressTracks().toList().isEmpty());
    }

    /** "Downloaded only" turned on on an own playlist's page hides its unsaved track; My Playlists' switch then reads on. */
    @Test public void downloadedOnlyOnAnOwnPlaylistHidesItsUnsavedTrackAndMyPlaylistsSwitchReadsOn() throws Exception {
        app.server.setSubscription(App2.getAppVersion().getUid(), true, System.currentTimeMillis() / 1000 + 3600);
        App2.getDataManager().syncProfileData(db, App2.getProfileVersion());
        openAlbum("al1");
        PlaylistId made = newPlaylistWithTrack03();
        App2.getDataManager().getAppServices().getPlaylistRepository().sendTrackStats(made, db.getTrackDao().findByServerId("t04"), source(), null);
        App2.getDataManager().getTracklistStore().downloadTrack(db.getTrackDao().findByServerId("t03"), null, null);
        app.settle();
        ReflectionHelpers.callInstanceMethod(Robolectric.setupService(DownloadService.class), "onHandleWork", ClassParameter.from(Intent.class, new Intent(App2.getApp(), DownloadService.class)));
        main.openMyPlaylist(made);
        app.settle();
        main.getCurrentFragment().requireView().findViewById(R.id.viewMode).performClick();
        app.settle();
        assertTrue(app.shown().toString(), app.shown().contains("Nowhere Road") && !app.shown().contains("Last Train Home"));

        main.openMyMusicTab();
        app.settle();
        main.getCurrentFragment().requireView().findViewById(R.id.myPlaylists).performClick();
        app.settle();
        assertTrue(((CompoundButton) main.getCurrentFragment().requireView().findViewById(R.id.viewMode)).isChecked());
    }

    /**
     * A playlist made from an album (whose first track is also on the user's own Road Trip) and deleted: My Music still
     * counts Road Trip's two tracks.
     */
    @Test public void aDeletedPlaylistLeavesTheOtherOwnPlaylistsTracksCounted() throws Exception {
        openAlbum("al1");
        AtomicReference<PlaylistId> made = new AtomicReference<>();
        PlaylistRepository.EntityListener listener = ref -> made.set(ref.getPlaylistId());
        App2.getDataManager().getAppServices().getPlaylistRepository().getEntityAdded().plusAssign(listener);
        main.showCreatePlaylistDialog((AlbumId) db.getAlbumRepository().findByServerId("al1"), source(), null);
        app.settle();
        Dialog create = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("create_playlist")).getDialog();
        ((EditText) create.findViewById(R.id.playlistName)).setText("Paper copy");
        create.findViewById(R.id.createButton).performClick();
        app.settle();
        main.openMyPlaylist(made.get());
        app.settle();
        main.showDeletePlaylistDialog(made.get());
        app.settle();
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("delete_playlist")).getDialog().findViewById(R.id.deleteButton).performClick();
        app.settle();
        main.openMyMusicTab();
        app.settle();
        assertEquals("2", ((TextView) main.getCurrentFragment().requireView().findViewById(R.id.countAllMyTracks)).getText().toString());
    }

    /** The compilations list (a home block's full list) shows the moods and the compilations; a mood shows its own. */
    @Test public void theCompilationsShowTheMoodsAndAMoodItsCompilations() throws Exception {
        main.openCompilations();
        app.settle();
        assertTrue(app.shown().toString(), app.shown().containsAll(Arrays.asList("Driving", "Morning Drive", "Late Night Jazz")));
        tap("Driving");
        List<String> shown = app.shown();
        assertTrue(shown.toString(), shown.contains("Morning Drive"));
        assertFalse(shown.toString(), shown.contains("Late Night Jazz"));
        // A compilation's row opens its page.
        tap("Morning Drive");
        assertTrue(app.shown().toString(), app.shown().contains("Departure"));
    }

    /**
     * The full lists of the home's chart, weekly-news and matched-playlist blocks (ListOpener's CHART, WEEKLY_NEWS and
     * MATCHED_PLAYLISTS), each page loaded as the home list's end loads one that is not in yet: the chart's tracks, the
     * weekly playlist and releases, the listeners' and the celebrities' playlists.
     */
    @Test public void theHomesChartWeeklyNewsAndMatchedPlaylistBlocksOpenTheirFullLists() throws Exception {
        Map<MusicPageType, String> shows = Map.of(MusicPageType.popularTracks, "Call Me Later", MusicPageType.weeklyNews, "New this week",
                MusicPageType.recomUgcPlaylists, "Boris's Mixtape", MusicPageType.recomCelebrityPlaylists, "Gleb's Favourites");
        int opened = 0;
        for (HomeMusicPage page : db.getHomePageDao().listPages().toList()) {
            if (!shows.containsKey(page.getType())) continue;
            App2.getDataManager().getAppServices().getHomeContentSync().loadNextPage(page, () -> kotlin.Unit.INSTANCE);
            app.settle();
            if (page.getType() == MusicPageType.popularTracks) main.openChart(page);
            else if (page.getType() == MusicPageType.weeklyNews) main.openWeeklyNews(page);
            else main.openMatchedPlaylists(page);
            app.settle();
            assertTrue(app.shown().toString(), app.shown().contains(shows.get(page.getType())));
            opened++;
        }
        assertEquals(4, opened);
    }

    /** The weekly-news full list's weekly playlist ("New this week") opens its tracks page: the newest releases' tracks. */
    @Test public void theWeeklyNewsListsWeeklyPlaylistOpensItsTracks() throws Exception {
        for (HomeMusicPage page : db.getHomePageDao().listPages().toList()) {
            if (page.getType() != MusicPageType.weeklyNews) continue;
            App2.getDataManager().getAppServices().getHomeContentSync().loadNextPage(page, () -> kotlin.Unit.INSTANCE);
            app.settle();
            main.openWeeklyNews(page);
        }
        app.settle();
        tap("New this week");
        assertTrue(String.valueOf(main.getCurrentFragment()), main.getCurrentFragment() instanceof TracklistFragment);
        assertTrue(app.shown().toString(), app.shown().containsAll(Arrays.asList("Call Me Later", "Summer Letters")));
    }

    /** Feedback typed on its screen is sent to the server, and the screen closes once it is taken. */
    @Test public void sentFeedbackClosesItsScreen() throws Exception {
        main.openFeedback();
        app.settle();
        View screen = main.getCurrentFragment().requireView();
        ((EditText) screen.findViewById(R.id.feedbackText)).setText("The radio skips too often");
        screen.findViewById(R.id.submitButton).performClick();
        app.settle();
        assertTrue(String.valueOf(main.getCurrentFragment()), main.getCurrentFragment() instanceof HomeFragment);
    }

    /** The rate dialog that MainActivity hosts: fewer than four stars lead to the feedback screen, four or more to the store's page of the app. */
    @Test public void theRateDialogSendsALowRatingToFeedbackAndAHighOneToTheStore() throws Exception {
        rate(3f);
        assertTrue(String.valueOf(main.getCurrentFragment()), main.getCurrentFragment() instanceof FeedbackFragment);
        assertNotNull(App2.getAppVersion().getRateUsConfig().getFalseReviewDate());

        rate(5f);
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(App2.getAppVersion().getRateUsConfig().getSuccessReview());
    }

    private void rate(float stars) throws Exception {
        main.showRateUsDialog();
        app.settle();
        View dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("rate_us")).requireView();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
        dialog.findViewById(R.id.positiveButton).performClick();
        app.settle();
    }
}
