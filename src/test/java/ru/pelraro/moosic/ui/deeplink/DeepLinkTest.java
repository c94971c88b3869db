package ru.pelraro.moosic.ui.deeplink;

import ru.pelraro.moosic.ServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.moosic.App;
import ru.pelraro.moosic.BackgroundWork;
import ru.pelraro.moosic.ui.album.AlbumFragment;
import ru.pelraro.moosic.ui.artist.ArtistFragment;
import ru.pelraro.moosic.ui.artist.UpdatesFeedRecommendedArtistsFragment;
import ru.pelraro.moosic.ui.login.LoginActivity;
import ru.pelraro.moosic.ui.main.MainActivity;
import ru.pelraro.moosic.ui.main.mymusic.MyMusicFragment;
import ru.pelraro.moosic.ui.playlist.MyPlaylistsFragment;
import ru.pelraro.moosic.ui.playlist.PlaylistFragment;
import ru.pelraro.moosic.ui.profile.ProfileFragment;
import ru.pelraro.moosic.ui.settings.SettingsFragment;
import ru.pelraro.moosic.ui.subscription.PurchaseSubscriptionActivity;
import ru.pelraro.moosic.ui.subscription.RestrictionAlertActivity;
import ru.pelraro.moosic.ui.tracks.TracklistFragment;
import ru.pelraro.moosic.ui.tutorial.TutorialActivity;
import stubs.server.MusicServer;
import unnamed.App2;
import unnamed.DownloadState;
import unnamed.ListeningSource;
import unnamed.TracklistSourceParams;

/**
 * Deep links from outside, as the manifest hands them to DeepLinkResolveActivity, against the music server stand-in:
 * each form of DeepLinkProcessor ends at its screen of the main activity, a malformed one at the error it sends, and
 * a signed-out profile keeps its link through the sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private MusicServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before public void startServer() throws Exception {
        server = new MusicServer();
        ServerStandIn.pointTheAppAt(server);
    }

    @After public void stopServer() throws Exception {
        BackgroundWork.awaitIdle();
        for (ActivityController<?> c : started) c.close();
        ServerStandIn.stop(server);
    }

    /** Signs in as the sign-in screen does it (ContentSyncTest). */
    private static void signIn() throws Exception {
        ServerStandIn.signInThroughTheApi();
        App2.getDataManager().syncProfileData(App2.getDatabase(), App2.getProfileVersion());
    }

    /** Opens the link as the system does (the activity the manifest's filters resolve) and returns the screen it leads to, after the loads it waits for. */
    private Intent open(String link) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo found = App.Companion.getInstance().getPackageManager().resolveActivity(view, 0);
        assertNotNull(link + " reaches no activity", found);
        started.add(Robolectric.buildActivity(Class.forName(found.activityInfo.name).asSubclass(Activity.class), view).setup());
        return nextScreen();
    }

    private Intent next() throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        Intent next;
        while ((next = shadowOf(App.Companion.getInstance()).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            BackgroundWork.awaitIdle();
            Thread.sleep(20);
        }
        assertNotNull("the link led nowhere", next);
        return next;
    }

    /** The next screen started past the tutorial tooltips that the pages opened before may show meanwhile. */
    private Intent nextScreen() throws Exception {
        Intent next;
        do next = next(); while (TutorialActivity.class.getName().equals(next.getComponent().getClassName()));
        return next;
    }

    /** The main activity started with the link's intent, and the screen it shows on top. */
    private MainActivity main(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        started.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    private void assertOpens(String link, Class<?> screen) throws Exception {
        Object shown = main(open(link)).getCurrentFragment();
        assertTrue(link + " opened " + shown, screen.isInstance(shown));
    }

    @Test public void eachShareLinkOpensItsEntitysPage() throws Exception {
        signIn();
        assertOpens("https://share.boom.ru/album/al1/?share_auth=h", AlbumFragment.class);
        assertOpens("https://share.boom.ru/artist/a2", ArtistFragment.class);
        assertOpens("https://share.boom.ru/playlist/pl1", PlaylistFragment.class);
        assertOpens("https://share.boom.ru/user_playlist/pl3", PlaylistFragment.class);
        assertOpens("https://share.boom.ru/track/t02", TracklistFragment.class);
        assertOpens("https://share.boom.ru/user/u2", ProfileFragment.class);
    }

    @Test public void eachAppSchemeLinkOpensItsScreen() throws Exception {
        signIn();
        assertOpens("boom://album/al2", AlbumFragment.class);
        assertOpens("boom://artist/a3", ArtistFragment.class);
        assertOpens("boom://playlist/pl2", PlaylistFragment.class);
        assertOpens("boom://user_playlist/pl3", PlaylistFragment.class);
        assertOpens("boom://track/t03", TracklistFragment.class);
        assertOpens("boom://recommended_artists", UpdatesFeedRecommendedArtistsFragment.class);
        assertOpens("boom://user/playlists", MyPlaylistsFragment.class);
        assertOpens("boom://mymusic", MyMusicFragment.class);
        assertEquals(null, main(open("boom://main")).getIntent().getAction());
        assertEquals(null, main(open("https://boom.ru/app")).getIntent().getAction());
        assertEquals(null, main(open("https://music.vk.com/apps")).getIntent().getAction());
        // Without a subscription the tariffs link, and the operators' offers, offer one.
        for (String link : new String[] {"boom://tariffs", "boom://megafonlisten", "boom://tele2music"}) {
            main(open(link));
            assertEquals(link, PurchaseSubscriptionActivity.class.getName(), nextScreen().getComponent().getClassName());
        }
    }

    /** With a subscription the tariffs link opens the settings: there is nothing to buy. */
    @Test public void aSubscribersTariffsLinkOpensTheSettings() throws Exception {
        signIn();
        server.setSubscription(App2.getAppVersion().getUid(), true, System.currentTimeMillis() / 1000 + 3600);
        App2.getDataManager().syncProfileData(App2.getDatabase(), App2.getProfileVersion());
        assertOpens("boom://tariffs", SettingsFragment.class);
    }

    /** An unpaid profile's store link to a VK track offers the subscription, and the track is not saved. */
    @Test public void anUnpaidStoreLinkToATrackOffersTheSubscriptionAndSavesNothing() throws Exception {
        signIn();
        main(open("boom://store/t14?from=vk"));
        assertEquals(RestrictionAlertActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals(DownloadState.NONE, App2.getDatabase().getTrackDao().findByServerId("t14").getDownloadState());
    }

    /**
     * The store links: the social playlist's page opens and its download, for the unpaid profile, offers the
     * subscription; for a subscriber the VK or OK track is mapped to the server's and its download is queued.
     */
    @Test public void eachStoreLinkDownloadsWhatItNames() throws Exception {
        signIn();
        MainActivity shown = main(open("boom://store_playlist/pl2"));
        assertEquals(RestrictionAlertActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertTrue(shown.getCurrentFragment() instanceof PlaylistFragment);
        server.setSubscription(App2.getAppVersion().getUid(), true, System.currentTimeMillis() / 1000 + 3600);
        App2.getDataManager().syncProfileData(App2.getDatabase(), App2.getProfileVersion());
        main(open("boom://store/t05?from=vk"));
        main(open("boom://store/t06?from=ok"));
        BackgroundWork.awaitIdle();
        assertEquals(DownloadState.IN_PROGRESS, App2.getDatabase().getTrackDao().findByServerId("t05").getDownloadState());
        assertEquals(DownloadState.IN_PROGRESS, App2.getDatabase().getTrackDao().findByServerId("t06").getDownloadState());
    }

    @Test public void aMalformedLinkEndsAtTheDeepLinkError() throws Exception {
        signIn();
        String[] malformed = {"https://boom.ru/album/al1", "https://share.boom.ru/album", "boom://genre/g-rock",
                "boom://store/123?from=mail", "boom://store_playlist", "boom://user/u2"};
        for (String link : malformed) {
            assertEquals(link, "com.uma.musicvl.DEEP_LINK_ERROR", open(link).getAction());
        }
        MainActivity shown = main(open("boom://genre/g-rock"));
        String error = shown.getString(com.uma.musicvl.R.string.unsupported_deep_link);
        for (long end = System.currentTimeMillis() + 30_000; !texts(shown).contains(error) && System.currentTimeMillis() < end; Thread.sleep(20)) {
            BackgroundWork.awaitIdle(); // the error's message is posted to the main screen
        }
        assertTrue(texts(shown).contains(error));
    }

    @Test public void anEntityTheServerDoesNotKnowEndsAtTheDeepLinkError() throws Exception {
        signIn();
        main(new Intent(App.Companion.getInstance(), MainActivity.class)); // the app is in front: the error goes to its screen
        assertEquals("com.uma.musicvl.DEEP_LINK_ERROR", open("https://share.boom.ru/album/al404").getAction());
    }

    @Test public void aSignedOutProfileKeepsTheLinkThroughTheSignIn() throws Exception {
        Intent login = open("boom://mymusic");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(App2.getDataManager().getDeepLinkProcessor().hasPendingUri());
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn();
        LoginActivity.onSyncComplete(screen); // where the sign-in's sync ends: the link opens, the app starts over
        List<String> actions = new ArrayList<>();
        for (Intent i = next(); i != null; i = shadowOf(App.Companion.getInstance()).getNextStartedActivity()) actions.add(i.getAction());
        assertTrue(actions.toString(), actions.contains("com.uma.musicvl.DEEP_LINK_OPEN_MY_MUSIC"));
    }

    /** A second link handed to the link screen while it still resolves the first (onNewIntent) opens its own screen. */
    @Test public void aSecondLinkToTheRunningLinkScreenOpensItsScreen() throws Exception {
        signIn();
        Intent first = new Intent(Intent.ACTION_VIEW, Uri.parse("boom://album/al2")).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo found = App.Companion.getInstance().getPackageManager().resolveActivity(first, 0);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(Class.forName(found.activityInfo.name).asSubclass(Activity.class), first).setup();
        started.add(c);
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("boom://mymusic")).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
        List<String> actions = new ArrayList<>();
        for (Intent i = next(); i != null; i = shadowOf(App.Companion.getInstance()).getNextStartedActivity()) actions.add(i.getAction());
        assertTrue(actions.toString(), actions.contains("com.uma.musicvl.DEEP_LINK_OPEN_MY_MUSIC"));
    }

    /** Share in the album's and the playlist's menu offers their share link, with the server's hash, to the share sheet. */
    @Test public void theMenusShareTheEntitysLink() throws Exception {
        signIn();
        MainActivity shown = main(open("boom://album/al2"));
        shown.openAlbumMenu(((AlbumFragment) shown.getCurrentFragment()).album, new TracklistSourceParams(ListeningSource.my_music_album), null);
        assertShares(com.uma.musicvl.R.id.shareAlbum, "album/al2");
        shown = main(open("boom://playlist/pl2"));
        shown.openPlaylistActions(((PlaylistFragment) shown.getCurrentFragment()).playlist, new TracklistSourceParams(ListeningSource.my_music_playlist), null);
        assertShares(com.uma.musicvl.R.id.sharePlaylist, "playlist/pl2");
    }

    private void assertShares(int row, String path) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View share = ShadowDialog.getLatestDialog().findViewById(row);
        assertTrue(share.isShown() && share.isEnabled());
        share.performClick();
        Intent sent = next().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.matches("https://share\\.boom\\.ru/" + path + "/\\?share_auth=[0-9a-f]+"));
    }

    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(android.view.View v, List<String> texts) {
        if (v instanceof android.widget.TextView) texts.add(String.valueOf(((android.widget.TextView) v).getText()));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), texts);
    }
}
