package ru.pelraro.moosic.ui.settings;

import ru.pelraro.moosic.SdkStart;
import ru.pelraro.moosic.ServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.uma.musicvl.R;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.shape.MaterialShapeDrawable;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ru.pelraro.moosic.App;
import ru.pelraro.moosic.BackgroundWork;
import ru.pelraro.moosic.api.model.GsonUserSettings;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.types.TrackState;
import ru.pelraro.moosic.service.AppConfig;
import ru.pelraro.moosic.service.ClearAllDownloadsService;
import ru.pelraro.moosic.service.offlinetracks.DownloadService;
import ru.pelraro.moosic.service.offlinetracks.SyncDownloadedTracksService;
import ru.pelraro.moosic.ui.ThemeWrapper;
import ru.pelraro.moosic.ui.login.LoginActivity;
import ru.pelraro.moosic.ui.main.MainActivity;
import stubs.server.MusicServer;
import unnamed.App2;
import unnamed.MusicDatabase;
import unnamed.VersionedStore;

/**
 * The settings screens as the main screen opens them for a signed-in profile (set up as in ContentSyncTest), against
 * the music server stand-in: a setting the server keeps reaches it and the profile, the device's own settings hold
 * after a restart, the accent colour screen applies its colour, the notification screen sends its push choice, the
 * help and legal rows open the pages the code builds, the contact row writes a letter to support, a setting the
 * server cannot take ends at the common error, the subscription card cancels a subscription, the storage rows clear
 * the cache and delete the saved tracks, and the Log out row signs out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp") // a screen the whole settings list fits on, so each row is laid out to be tapped
public class SettingsScreensTest {
    private MusicServer server;
    private ActivityController<MainActivity> main;

    @Before public void startServerAndSignIn() throws Exception {
        server = new MusicServer();
        ServerStandIn.pointTheAppAt(server);
        String uid = ServerStandIn.signInThroughTheApi();
        App2.getDataManager().syncProfileData(App2.getDatabase(), App2.getProfileVersion());
        main = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After public void stopServer() throws Exception {
        BackgroundWork.awaitIdle();
        main.close();
        ServerStandIn.stop(server);
    }

    /** The list row that shows the text (the nth one of those that do), tapped as the user taps it. */
    private void tap(String text, int nth) {
        row(text, nth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(String text, int nth) {
        List<View> rows = new ArrayList<>();
        collectRows(main.get().findViewById(R.id.content), text, rows);
        assertTrue("no row " + text, rows.size() > nth);
        return rows.get(nth);
    }

    private void tap(String text) {
        tap(text, 0);
    }

    private static void collectRows(View v, String text, List<View> rows) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            View row = v;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            if (row.getParent() instanceof RecyclerView) rows.add(row);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectRows(((ViewGroup) v).getChildAt(i), text, rows);
        }
    }

    /** The screens send their changes after half a second's pause; waits until they are sent and answered. */
    private static void awaitSent() throws Exception {
        BackgroundWork.awaitScheduledWorkDueBefore(System.currentTimeMillis() + 1_000);
    }

    private static GsonUserSettings serverSettings() throws Exception {
        return App2.getMusicApi().getUserSettings().execute().body().getData().getUser().getSettings();
    }

    /** The settings screen from the main screen, once its own loads (the user's and system settings) are in. */
    private void openSettings() throws Exception {
        main.get().openSettings();
        BackgroundWork.awaitIdle();
    }

    private void restartApp() {
        main.close();
        SdkStart.startTheAppAgain();
    }

    @Test public void aServerSettingChangedOnTheSettingsScreenReachesTheServerAndTheProfile() throws Exception {
        openSettings();
        assertFalse(App2.getProfileVersion().getSettings().getPrivateAccount());
        SettingsFragment settings = (SettingsFragment) main.get().getCurrentFragment();
        synchronized (ReflectionHelpers.getField(server, "lib")) { // the server answers once the switch is looked at
            tap("Private account");
            for (long end = System.currentTimeMillis() + 10_000; !settings.getPendingChanges().isEmpty() && System.currentTimeMillis() < end; ) Thread.yield(); // sent
            View screen = main.get().getWindow().getDecorView(); // the next frame
            screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, screen.getWidth(), screen.getHeight());
            assertTrue(((CompoundButton) row("Private account", 0).findViewById(R.id.switchControl)).isChecked());
        }
        awaitSent();
        assertTrue(App2.getProfileVersion().getSettings().getPrivateAccount());
        assertTrue(serverSettings().getPrivateAccount());
    }

    @Test public void theDevicesOwnSettingsChangedOnTheSettingsScreenHoldAfterARestart() throws Exception {
        openSettings();
        assertTrue(App2.getProfileVersion().getPlayer().getAutoPlay());
        boolean wifiOnly = App2.getAppVersion().getBehaviour().getDownload().getWifiOnly();
        tap("Light theme");
        tap("Auto play");
        tap("Use mobile network");
        BackgroundWork.awaitIdle();
        restartApp();
        assertEquals(ThemeWrapper.ThemeSetting.LIGHT, App2.getApp().getThemeWrapper().getThemeSetting());
        assertFalse(App2.getProfileVersion().getPlayer().getAutoPlay());
        assertEquals(!wifiOnly, App2.getAppVersion().getBehaviour().getDownload().getWifiOnly());
    }

    /** Light theme, chosen on the settings screen: the screen shown turns light at once, and the one opened next (Home, on back) is readable on it. */
    @Test public void theChosenThemeReachesTheShownScreenAndTheNextOne() throws Exception {
        openSettings();
        tap("Light theme");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the switch, under ThemeWrapper's fading picture of the old look
        assertEquals(App2.getApp().getThemeWrapper().resolveAttributeForTheme(ThemeWrapper.Theme.DEFAULT_LIGHT, android.R.attr.windowBackground), windowColour());
        assertReadable("Auto play");
        main.get().onBackPressed();
        BackgroundWork.awaitIdle(); // Home's list, which the screen started in the new theme loads again
        shadowOf(Looper.getMainLooper()).idle();
        assertReadable("New releases");
    }

    /** Light theme: a title bar opened next (My Music's Albums) shows its title readable on the bar. */
    @Test public void inTheLightThemeATitleBarsWordsReadOnTheBar() throws Exception {
        openSettings();
        tap("Light theme");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the switch, under ThemeWrapper's fading picture of the old look
        main.get().openMyMusicTab();
        shadowOf(Looper.getMainLooper()).idle();
        main.get().getCurrentFragment().requireView().findViewById(R.id.myAlbums).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = main.get().getCurrentFragment().requireView();
        int bar = ((MaterialShapeDrawable) page.findViewById(R.id.appbar).getBackground()).getFillColor().getDefaultColor();
        assertTrue(ColorUtils.calculateContrast(((TextView) page.findViewById(R.id.title)).getCurrentTextColor(), bar) >= 4.5);
    }

    private int windowColour() {
        return ((ColorDrawable) main.get().getWindow().getDecorView().getBackground()).getColor();
    }

    private void assertReadable(String text) {
        List<View> shown = new ArrayList<>();
        collectText(main.get().findViewById(R.id.content), text, shown);
        assertTrue(text, ColorUtils.calculateContrast(((TextView) shown.get(0)).getCurrentTextColor(), windowColour()) >= 3);
    }

    /** The chosen accent is kept, and the screen opened next (Settings, on back) draws its switches in it. */
    @Test public void theAccentColourScreenAppliesTheChosenColour() throws Exception {
        openSettings();
        tap("Accent color");
        tap("Gold");
        assertEquals(ThemeWrapper.Theme.GOLD_DARK, App2.getApp().getThemeWrapper().getCurrentTheme());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the switch, under ThemeWrapper's fading picture of the old look
        main.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        SwitchCompat autoPlay = row("Auto play", 0).findViewById(R.id.switchControl);
        ColorStateList tint = ReflectionHelpers.getField(autoPlay.getThumbDrawable().getConstantState(), "mTintList"); // the thumb's tint
        assertEquals(0xFFD4A017, tint.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0));
        restartApp();
        assertEquals(ThemeWrapper.Theme.GOLD_DARK, App2.getApp().getThemeWrapper().getCurrentTheme());
    }

    @Test public void theNotificationScreenSendsTheNewMusicPushChoiceToTheServer() throws Exception {
        openSettings();
        tap("Notifications");
        assertTrue(serverSettings().getPushOnNewMusic());
        tap("Notifications", 1); // the second switch: new music
        awaitSent();
        assertFalse(serverSettings().getPushOnNewMusic());
        assertFalse(App2.getProfileVersion().getSettings().getSendNewMusicByNotifications());
    }

    @Test public void theHelpAndLegalRowsOpenThePagesTheCodeBuilds() throws Exception {
        openSettings();
        tap("Help");
        String url = shownPage();
        // The app's mode as the query, the user's details as the fragment; the stand-in web view fetches nothing.
        assertTrue(url, url.startsWith("https://music.example/pages/faq/?theme=dark#appVersion%3D6.1.67"));
        assertTrue(url, url.contains("uid%3Du1%26oauthSource%3Dvk"));
        tap("Privacy policy");
        assertTrue(shownPage().startsWith("https://musicapp.example/privacy/?webview=true"));
        tap("License agreement");
        assertTrue(shownPage().startsWith("https://musicapp.example/terms/"));
    }

    @Test public void theHelpRowOpensTheFaqForAUserWithNoOauthAccount() throws Exception {
        openSettings();
        App2.getProfileVersion().setOauthSource(null);
        App2.getProfileVersion().setOauthId(null);
        tap("Help");
        String url = shownPage();
        assertTrue(url, url.startsWith("https://music.example/pages/faq/?theme=dark#appVersion%3D6.1.67"));
        assertTrue(url, url.contains("oauthSource%3D%26oauthId%3D%26"));
    }

    /** The page the tapped row opened; back to the settings then. */
    private String shownPage() {
        assertTrue(main.get().getCurrentFragment() instanceof WebViewFragment);
        String url = shadowOf((WebView) main.get().findViewById(R.id.webView)).getLastLoadedUrl();
        main.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        return url;
    }

    /** H3: the Contact us row's chooser writes a letter to support, in the user's mail app, with the account's details. */
    @Config(qualifiers = "w360dp-h4000dp") // the rows at the list's end laid out too
    @Test public void theContactRowsChooserWritesALetterToSupport() throws Exception {
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        shadowOf(main.get().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:support@help.example")), mailApp);
        openSettings();
        tap("Contact us");
        ShadowDialog.getLatestDialog().findViewById(R.id.feedbackLetter).performClick();
        Intent letter = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("mailto:support@help.example", letter.getDataString());
        assertTrue(letter.getStringExtra(Intent.EXTRA_TEXT).contains(App2.getAppVersion().getInstallId()));
    }

    /**
     * H3: the rate-us prompt, which the main screen asks for each time it comes to the front. RateUsManager counts the
     * returns to the app (the app's first start only notes the app's version); with the server's rating switch on
     * (the start sync's system settings) and a resident profile, it opens 10 s after a return once two counted returns
     * are within 14 days and the first of them an hour ago, and not before.
     */
    @Test public void theRateUsPromptOpensOnAReturnToTheAppOnceTheUserKeepsComingBack() throws Exception {
        BackgroundWork.awaitIdle(); // the start sync, which takes the rating switch from the system settings
        for (int back = 0; back < 2; back++) comeBack();
        assertNull(main.get().getSupportFragmentManager().findFragmentByTag("rate_us"));
        AppConfig.V2 config = App2.getAppVersion();
        try (VersionedStore.Editor ignored = config.edit()) { // an hour on since the first counted return
            config.getRateUsConfig().setFirstLaunch(config.getRateUsConfig().getFirstLaunch() - 3_600_001L);
        }
        comeBack();
        assertTrue(main.get().getSupportFragmentManager().findFragmentByTag("rate_us").isAdded());
    }

    /** The user leaves the app (its session ends 3 s later), comes back to the main screen and stays 11 s. */
    private void comeBack() throws Exception {
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        main.restart().resume();
        BackgroundWork.awaitIdle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
    }

    @Test public void aSettingTheServerCannotTakeShowsTheCommonError() throws Exception {
        openSettings();
        server.stop();
        tap("Private account");
        awaitSent();
        List<View> shown = new ArrayList<>();
        collectText(main.get().getWindow().getDecorView(), main.get().getString(R.string.error_common), shown);
        assertFalse(shown.isEmpty());
    }

    private static void collectText(View v, String text, List<View> found) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) found.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectText(((ViewGroup) v).getChildAt(i), text, found);
    }

    /**
     * The test's own subscription, cancelled on the settings screen's subscription card: the server takes it, and the card
     * then offers no cancel. The card's tint keeps to its own cancel image. The screen, opened behind another before the subscription, shows the card once it resumes
     * after the sync that loads the card's data.
     */
    @Test public void theSubscriptionCardCancelsTheSubscription() throws Exception {
        main.pause();
        openSettings();
        server.setSubscription(App2.getAppVersion().getUid(), true, System.currentTimeMillis() / 1000 + 3600);
        App2.getDataManager().syncProfileAndReschedule();
        BackgroundWork.awaitIdle();
        main.resume();
        BackgroundWork.awaitIdle();
        View cancel = main.get().findViewById(R.id.cancelSubscription);
        assertTrue(cancel.isShown());
        // the card's text colour tints the cancel button's own image, not the Close that the full player shows
        assertNull(ReflectionHelpers.getField(main.get().getDrawable(R.drawable.ic_close).getConstantState(), "mTint"));
        cancel.performClick();
        BackgroundWork.awaitIdle();
        assertFalse(App2.getMusicApi().getSubscriptionPresentations().execute().body().getData().getSubscriptions()[0].isCancellable());
        assertFalse(main.get().findViewById(R.id.cancelSubscription).isShown());
    }

    /** A track saved as the track menu saves it (DownloadController2.downloadTrack, then the download service's work), which takes a subscription; its file. */
    private File saveATrack() throws Exception {
        BackgroundWork.awaitIdle(); // the main screen's start sync, which stores the user's tracks
        server.setSubscription(App2.getAppVersion().getUid(), true, System.currentTimeMillis() / 1000 + 3600);
        App2.getDataManager().syncProfileData(App2.getDatabase(), App2.getProfileVersion());
        MusicDatabase db = App2.getDatabase();
        MusicTrack track = db.getTrackDao().rawQuery("select * from Tracks where url not null limit 1").first();
        App2.getDataManager().getTracklistStore().downloadTrack(track, null, null);
        BackgroundWork.awaitIdle();
        ReflectionHelpers.callInstanceMethod(Robolectric.setupService(DownloadService.class), "onHandleWork",
                ClassParameter.from(Intent.class, new Intent(App2.getApp(), DownloadService.class)));
        return new File(((MusicTrack) db.getTrackDao().getByEntity(track)).getPath());
    }

    /** Clear cache empties the app's cache (the pictures the screens loaded) and keeps the saved tracks. */
    @Test public void clearCacheEmptiesTheCacheAndKeepsTheSavedTracks() throws Exception {
        File saved = saveATrack();
        openSettings();
        File cache = App2.getApp().getCacheDir();
        assertTrue(cache.list().length > 0);
        tap("Clear cache");
        assertEquals(0, cache.list().length);
        assertTrue(saved.isFile());
    }

    /** Runs the scheduled job as the system starts it, and waits for its work. */
    private static void runJob(int id, Class<? extends JobService> service) throws Exception {
        JobInfo job = shadowOf(App2.getApp().getSystemService(JobScheduler.class)).getPendingJob(id);
        Robolectric.buildService(service).create().get().onStartJob(BackgroundWork.jobParameters(job));
        BackgroundWork.awaitIdle();
    }

    private static int serverDownloadsCount() throws Exception {
        String downloads = App2.getMusicApi().getDownloadedPlaylists().execute().body().getData().getPlaylist().apiId;
        return App2.getMusicApi().getPlaylistTracks(downloads, null, null, 100).execute().body().getData().getTracksEx().length;
    }

    /**
     * Delete downloaded tracks, confirmed: the saved files go, the tracks' rows lose their paths and states, My Downloads and
     * the download queue are emptied, and the
     * job that it schedules (104) empties the server's downloads list, where the test's subscriber had saved the track.
     */
    @Test public void deleteDownloadedTracksRemovesTheFilesAndTheRows() throws Exception {
        File saved = saveATrack();
        runJob(101, SyncDownloadedTracksService.class);
        assertEquals(1, serverDownloadsCount());
        openSettings();
        tap("Delete downloaded tracks");
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        BackgroundWork.awaitIdle();
        MusicDatabase db = App2.getDatabase();
        assertFalse(saved.exists());
        assertEquals(0, db.getPlaylistDao().getMyDownloads().tracksCount(TrackState.ALL, null));
        assertTrue(db.getDownloadTrackRepository().getInProgressTracks().toList().isEmpty());
        assertTrue(db.getTrackDao().rawQuery("select * from Tracks where path not null or downloadState <> 0").toList().isEmpty());
        runJob(104, ClearAllDownloadsService.class);
        assertEquals(0, serverDownloadsCount());
    }

    /** A5: the Log out row, once confirmed, signs the profile out, the server revokes its token (LogoutService), and the app starts over at sign-in. */
    @Config(qualifiers = "w360dp-h4000dp") // the rows at the list's end laid out too
    @Test public void theLogOutRowSignsOutAndTheServerRevokesTheToken() throws Exception {
        String token = App2.getProfileVersion().getCredentials().getAccessToken();
        openSettings();
        tap("Log out");
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertFalse(App2.getAppVersion().getAuthorized());
        BackgroundWork.runUniqueWork("logout");
        // Asked past the app's client, whose authenticator would try to refresh the revoked token.
        okhttp3.Request info = new okhttp3.Request.Builder().url("http://staging.example/user/info").header("Authorization", "Bearer " + token).build();
        assertEquals(401, new okhttp3.OkHttpClient().newCall(info).execute().code());
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
