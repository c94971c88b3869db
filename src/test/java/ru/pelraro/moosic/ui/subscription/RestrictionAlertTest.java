package ru.pelraro.moosic.ui.subscription;

import ru.pelraro.moosic.SdkStart;
import ru.pelraro.moosic.ServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.uma.musicvl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import ru.pelraro.moosic.App;
import ru.pelraro.moosic.BackgroundWork;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.service.AppConfig;
import ru.pelraro.moosic.service.PlayerConfig;
import ru.pelraro.moosic.ui.base.ServerUnavailableAlertActivity;
import ru.pelraro.moosic.ui.main.MainActivity;
import ru.pelraro.moosic.ui.migration.AppUpdateAlertActivity;
import ru.pelraro.moosic.ui.migration.AppUpdateAlertFragmentFeedFollowing;
import ru.pelraro.moosic.ui.webview.DocWebViewActivity;
import stubs.server.MusicServer;
import unnamed.App2;
import unnamed.ListeningSource;
import unnamed.MusicDatabase;
import unnamed.PlayerControlsTest;
import unnamed.TracklistSourceParams;
import unnamed.VersionedStore;

/**
 * The free tier's limits as a signed-in profile meets them on the main screen: the restriction screen that a limit
 * routes to, its way to the purchase screen, a purchase the music server stand-in does not confirm (it answers every
 * verification unpaid), and the same limit passed by a profile that the test itself subscribes. The alerts over the main
 * screen: the what's-new alert that the sign-in asks for, and the unavailable screen while the server is down.
 */
@RunWith(RobolectricTestRunner.class)
public class RestrictionAlertTest {
    private MusicServer server;
    private MusicDatabase db;
    private String uid;

    @Before public void signIn() throws Exception {
        server = new MusicServer();
        ServerStandIn.pointTheAppAt(server);

        uid = ServerStandIn.signInThroughTheApi();
        db = App2.getDatabase();
        App2.getDataManager().syncProfileData(db, App2.getProfileVersion());
    }

    @After public void stopServer() throws Exception {
        BackgroundWork.awaitIdle();
        ServerStandIn.awaitTheAppSeesItAvailable(server);
        ServerStandIn.stop(server);
    }

    /** Six skips this hour, the free tier's limit; a seventh, as the player's cover swipe asks for it, is refused. */
    @Test public void aFreeProfileOutOfSkipsSeesTheSkipsScreenThatOpensThePurchaseScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PlayerConfig config = App2.getPlayer().getConfig();
        long now = App2.getTimeSource().currentTime();
        try (VersionedStore.Editor ignored = config.edit()) {
            config.getSkips().setSkipTimes(new long[]{now, now, now, now, now, now});
        }
        App2.getPlayer().getSkipsController().registerSkip(() -> {
            fail("a seventh skip");
            return kotlin.Unit.INSTANCE;
        });

        Intent alert = shadowOf(main).getNextStartedActivity();
        assertEquals(RestrictionAlertActivity.class.getName(), alert.getComponent().getClassName());
        RestrictionAlertActivity screen = Robolectric.buildActivity(RestrictionAlertActivity.class, alert).setup().get();
        assertEquals(screen.getString(R.string.restriction_skips_exceeded), ((TextView) screen.findViewById(R.id.restrictionTitle)).getText().toString());
        assertEquals(screen.getString(R.string.purchase_subscription), ((TextView) screen.findViewById(R.id.button)).getText().toString());
        screen.findViewById(R.id.button).performClick();
        Intent purchase = shadowOf(screen).getNextStartedActivity();
        assertEquals(PurchaseSubscriptionActivity.class.getName(), purchase.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(PurchaseSubscriptionActivity.class, purchase).setup().get().isFinishing());
    }

    /** The store reports a purchase made on the purchase screen; the server's verification refuses it: no subscription. */
    @Test public void aPurchaseTheServerDoesNotConfirmEndsUnpaid() throws Exception {
        Robolectric.buildActivity(PurchaseSubscriptionActivity.class).setup();
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.uma.musicvl\",\"productId\":\"subscription\","
                + "\"purchaseToken\":\"token\",\"purchaseState\":1,\"acknowledged\":false}", "signature");
        App2.getDataManager().getSubscriptionManager().onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(purchase));
        BackgroundWork.awaitIdle();

        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(App2.getApp().getString(R.string.error_purchase_not_synchronized), message.getText().toString());
        App2.getDataManager().syncProfileData(db, App2.getProfileVersion());
        assertFalse(App2.getProfileVersion().getSubscription().isActive());
    }

    /** The user's first playlist that has tracks, synced as the playlists screen syncs them. */
    private Playlist aPlaylistWithTracks() {
        App2.getDataManager().getAppServices().getPlaylistRepository().syncAllPlaylists(db);
        for (Playlist mine : db.getPlaylistDao().rawQuery("select * from Playlists where serverId not null").toList()) {
            App2.getDataManager().getAppServices().getPlaylistRepository().loadPlaylistTracksPage(db, mine, 0);
            if (mine.tracks(db, 0, -1, TrackState.ALL).first() != null) return mine;
        }
        throw new AssertionError("no playlist with tracks");
    }

    /** The views under the root that show the text. */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * The purchase screen's page. The host has no Play services, which sends the screen to the combo mini app; the test
     * makes the call that the screen makes where they are (the store's products, once billing connects): billing is
     * unavailable here, and the web view loads the app's own page URL as the code builds it, with no prices. The page's
     * bridge: ready hides the spinner; pay finds no product that the store offers, shows the common error and leaves
     * the profile unpaid; close ends the screen.
     */
    @Test public void thePurchasePageLoadsTheAppsUrlAndAPayThroughItsBridgeEndsUnpaid() throws Exception {
        PurchaseSubscriptionActivity screen = Robolectric.buildActivity(PurchaseSubscriptionActivity.class).setup().get();
        App2.getDataManager().getSubscriptionManager().loadSkuDetailsWhenReady();
        BackgroundWork.idleMainLooper();
        WebView page = screen.findViewById(R.id.webView);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://web-view.player.example/subscriptions/available#token="
                + App2.getProfileVersion().getCredentials().getAccessToken() + "&device_os=android&pkg_name=com.uma.musicvl"));
        assertFalse(url, url.contains("product_id"));

        PurchaseSubscriptionWebViewFragment.JsBridge bridge = (PurchaseSubscriptionWebViewFragment.JsBridge) shadowOf(page).getJavascriptInterface("AndroidBridge");
        assertTrue(screen.findViewById(R.id.stateContainer).isShown());
        bridge.onReady();
        assertFalse(screen.findViewById(R.id.stateContainer).isShown());
        bridge.pay("{\"productId\":\"subscription\",\"isCombo\":false}");
        BackgroundWork.awaitIdle();
        assertTrue(shows(screen.findViewById(android.R.id.content), screen.getString(R.string.error_common)));
        App2.getDataManager().syncProfileData(db, App2.getProfileVersion());
        assertFalse(App2.getProfileVersion().getSubscription().isActive());
        bridge.close("{}");
        assertTrue(screen.isFinishing());
    }

    /** H2: the purchase page's privacy link, as the page calls it through the bridge, opens the document screen on the code's URL in the app's theme. */
    @Test public void thePurchasePagesPrivacyLinkOpensTheDocumentScreen() throws Exception {
        PurchaseSubscriptionActivity screen = Robolectric.buildActivity(PurchaseSubscriptionActivity.class).setup().get();
        BackgroundWork.idleMainLooper();
        shadowOf(screen).clearNextStartedActivities();
        ((PurchaseSubscriptionWebViewFragment.JsBridge) shadowOf((WebView) screen.findViewById(R.id.webView)).getJavascriptInterface("AndroidBridge")).showPrivacyPolicy();
        DocWebViewActivity doc = Robolectric.buildActivity(DocWebViewActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("https://music-app.example/privacy/?webview=true&theme=dark", shadowOf((WebView) doc.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Restore, as the main screen runs it: the store (billing unavailable here) gives no purchase, the common error shows, and the profile stays unpaid. */
    @Test public void aRestoreWithNoPurchaseLeavesTheProfileUnpaid() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackgroundWork.awaitIdle();
        main.restoreSubscription();
        BackgroundWork.awaitIdle();
        assertTrue(shows(main.findViewById(android.R.id.content), main.getString(R.string.error_common)));
        App2.getDataManager().syncProfileData(db, App2.getProfileVersion());
        assertFalse(App2.getProfileVersion().getSubscription().isActive());
    }

    /**
     * The shuffle-started screen, as the router opens it over the main screen for a free profile's playlist: it offers
     * the purchase, and its start button has the main screen shuffle the playlist.
     */
    @Test public void theShuffleStartedScreenOffersThePurchaseAndStartsTheShuffle() throws Exception {
        Playlist playlist = aPlaylistWithTracks();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BackgroundWork.awaitIdle();
        RestrictionAlertRouter.instance.showShuffleStarted(playlist);
        Intent alert = shadowOf(main).getNextStartedActivity();
        RestrictionShuffleStartedActivity screen = Robolectric.buildActivity(RestrictionShuffleStartedActivity.class, alert).setup().get();
        assertEquals(screen.getString(R.string.purchase_subscription), ((TextView) screen.findViewById(R.id.button)).getText().toString());
        screen.findViewById(R.id.restrictionClose).performClick();
        Intent start = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.uma.musicvl.START_SHUFFLER", start.getAction());
        // A new main screen takes it as it is created (its player's slide then animates until the clock moves).
        Robolectric.buildActivity(MainActivity.class, start).create();
        BackgroundWork.idleMainLooper();
        assertEquals(playlist, App2.getPlayer().getTracklistId());
        assertTrue(App2.getPlayer().getQueue().size() > 0);
    }

    /** The background-listening alert, for a free profile: its button opens the purchase screen in its place. */
    @Test public void theBackgroundListeningAlertOpensThePurchaseScreen() throws Exception {
        RestrictionBackgroundListeningAlertActivity screen = Robolectric.buildActivity(RestrictionBackgroundListeningAlertActivity.class).setup().get();
        screen.findViewById(R.id.button).performClick();
        assertEquals(PurchaseSubscriptionActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** With the day's on-demand launches used up, a subscribed profile still plays from the list it picks in, with no restriction screen. */
    @Test public void aSubscribedProfilePlaysAPickedTrackPastTheFreeLaunches() throws Exception {
        server.setSubscription(uid, true, System.currentTimeMillis() / 1000 + 3600);
        App2.getDataManager().syncProfileData(db, App2.getProfileVersion());
        Playlist playlist = aPlaylistWithTracks();
        MusicTrack track = playlist.tracks(db, 0, -1, TrackState.ALL).first();
        PlayerConfig config = App2.getPlayer().getConfig();
        try (VersionedStore.Editor ignored = config.edit()) {
            config.getOnDemand().setAvailableLaunches(0);
            config.getOnDemand().setLastLaunchDay(App2.getTimeSource().getCurrentTime() / 86_400_000L);
        }

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(App2.getPlayer().getPlaybackData().hasLaunchesAvailable());
        main.playTrack(track, playlist, new TracklistSourceParams(ListeningSource.playlist, null, 0, null, null, null));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(playlist, App2.getPlayer().getTracklistId());
        assertFalse(App2.getPlayer().getQueue().isEmpty());
        // Nor does it ask the ad SDK for an audio ad.
        BackgroundWork.idleMainLooper();
        assertTrue(PlayerControlsTest.adLog().isEmpty());
    }

    /**
     * An update made while signed out asks for the feed alert at the next sign-in (the app config's flag); the sign-in
     * moves it to the profile, the main screen opens the alert and its button closes it; a later start and sign-in show
     * it no more.
     */
    @Test public void theFeedAlertThatTheSignInAsksForOpensOverTheMainScreenOnce() throws Exception {
        AppConfig.V2 config = App2.getAppVersion();
        try (VersionedStore.Editor ignored = config.edit()) {
            config.getBehaviour().setShowNewFeedAlertAfterLogin(true);
        }
        ServerStandIn.signInThroughTheApi();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent start = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(AppUpdateAlertActivity.class.getName(), start.getComponent().getClassName());
        AppUpdateAlertActivity alert = Robolectric.buildActivity(AppUpdateAlertActivity.class, start).setup().get();
        assertTrue(alert.getSupportFragmentManager().findFragmentById(R.id.root) instanceof AppUpdateAlertFragmentFeedFollowing);
        for (int text : new int[] {R.id.title, R.id.description, R.id.button}) {
            assertTrue(((TextView) alert.findViewById(text)).getText().length() > 0); // the alert tells what is new
        }
        alert.findViewById(R.id.button).performClick();
        assertTrue(alert.isFinishing());
        // the main screen's start syncs in the background
        BackgroundWork.awaitIdle();

        main.close();
        SdkStart.startTheAppAgain();
        ServerStandIn.signInThroughTheApi();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertTrue(next == null || !AppUpdateAlertActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    /** The server down for maintenance as the main screen starts: the unavailable screen opens; once the server is back, its retry closes it onto the main screen. */
    @Test public void aServerDownAtTheStartShowsTheUnavailableScreenUntilItIsBack() throws Exception {
        server.down = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent start = null;
        for (long end = System.currentTimeMillis() + 20_000; start == null && System.currentTimeMillis() < end; ) {
            BackgroundWork.awaitIdle();
            for (Intent next; start == null && (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                if (ServerUnavailableAlertActivity.class.getName().equals(next.getComponent().getClassName())) start = next;
            }
        }
        assertNotNull("no unavailable screen", start);
        ServerUnavailableAlertActivity alert = Robolectric.buildActivity(ServerUnavailableAlertActivity.class, start).setup().get();
        // neither subscribed nor with saved tracks: the button retries
        assertEquals(alert.getString(R.string.server_unavailable_button_no_subscription), ((TextView) alert.findViewById(R.id.button)).getText().toString());
        alert.findViewById(R.id.button).performClick();
        BackgroundWork.awaitIdle();
        assertFalse("closed while the server is down", alert.isFinishing());

        server.down = false;
        for (long end = System.currentTimeMillis() + 20_000; !alert.isFinishing() && System.currentTimeMillis() < end; ) {
            Thread.sleep(200);
            alert.findViewById(R.id.button).performClick();
            BackgroundWork.awaitIdle();
        }
        assertTrue(alert.isFinishing());
        assertFalse(main.isFinishing());
    }
}
