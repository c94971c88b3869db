package ru.pelraro.moosic.ui.login;

import ru.pelraro.moosic.SdkStart;
import ru.pelraro.moosic.ServerStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import com.uma.musicvl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import kotlin.jvm.functions.Function0;

import ru.pelraro.moosic.App;
import ru.pelraro.moosic.BackgroundWork;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.ui.main.MainActivity;
import ru.pelraro.moosic.ui.migration.MigrationActivity;
import stubs.server.MusicServer;
import unnamed.App2;
import unnamed.DownloadState;
import unnamed.TrackEncryptor;
import unnamed.VkMigration;
import unnamed.VkSdk;

/**
 * A new profile signs in from the sign-in screen through the VK ID stand-in: the app's silent token exchange with the
 * music server stand-in, its user and data sync, then the app starts over into the main screen (signing out:
 * SettingsScreensTest). With the server unreachable the profile stays signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private MusicServer server;

    @Before public void pointTheAppAtTheServer() throws Exception {
        server = new MusicServer();
        ServerStandIn.pointTheAppAt(server);
    }

    @After public void stopServer() throws Exception {
        BackgroundWork.awaitIdle();
        if (migrationState != null) { // VkMigration's static state as it was before the test
            for (int i = 0; i < HOLDERS.length; i++) setLazy(i, migrationState[i][0], migrationState[i][1]);
            VkMigration.instance.getRunning().set((Boolean) migrationState[HOLDERS.length][0]);
        }
        VkSdk.logoutDefault(VkSdk.instance, null, null, 0, null);
        ServerStandIn.stop(server);
    }

    /** VkMigration's lazies of the earlier app's preferences, whether they hold a user and the user's network, in the order of its lambda$static$N. */
    private static final String[] HOLDERS = {"vkMusicPrefsHolder", "migrationEnabledHolder", "userTypeHolder"};
    private Object[][] migrationState;

    /** The kotlin lazy that a VkMigration holder is gets this initializer and value. */
    private static Object[] setLazy(int holder, Object initializer, Object value) throws Exception {
        Object lazy = ReflectionHelpers.getStaticField(VkMigration.class, HOLDERS[holder]);
        Object[] was = {ReflectionHelpers.getField(lazy, "initializer"), ReflectionHelpers.getField(lazy, "_value")};
        ReflectionHelpers.setField(lazy, "initializer", initializer);
        ReflectionHelpers.setField(lazy, "_value", value);
        return was;
    }

    /**
     * What the earlier app left: its preferences (user, pass key, the payment status holding the files' key), its database's
     * SavedTrack row and the track's file, XOR-ed with that key, in its secret directory (and a download the server does not
     * know). VkMigration's singleton read the
     * preferences once per JVM, so its lazies are made to read them again, as at a first start. Returns the track's bytes.
     */
    private byte[] theEarlierAppLeftAProfile(String passKey) throws Exception {
        Context app = App2.getApp();
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("USER", "{\"userId\":\"42\",\"network\":\"VK\"}").putString("PASS_KEY", passKey)
                .putString("PAYMENT_OPTION_STATUS|42", "{\"secure_key\":\"1_k3y_2_\"}").commit();
        SQLiteDatabase db = app.openOrCreateDatabase("database", Context.MODE_PRIVATE, null);
        db.execSQL("create table SavedTrack (userId text, track text)");
        db.execSQL("insert into SavedTrack values (?, ?)", new Object[] {"42", "{\"id\":\"t01\"}"});
        db.execSQL("insert into SavedTrack values (?, ?)", new Object[] {"42", "{\"id\":\"x404\"}"}); // one the server does not know
        db.close();
        byte[] track = "the old download's audio".getBytes(StandardCharsets.UTF_8), saved = track.clone();
        for (int i = 0; i < saved.length; i++) saved[i] ^= "k3y".charAt(i % 3);
        Files.write(new File(app.getDir("top_secret", Context.MODE_PRIVATE), "42_t01").toPath(), saved);
        Files.write(new File(app.getDir("top_secret", Context.MODE_PRIVATE), "42_x404").toPath(), new byte[] {1, 2, 3});

        migrationState = new Object[HOLDERS.length + 1][];
        Object uninitialized = ReflectionHelpers.getStaticField(Class.forName("kotlin.UNINITIALIZED_VALUE"), "INSTANCE");
        for (int i = 0; i < HOLDERS.length; i++) {
            String initializer = "lambda$static$" + i;
            migrationState[i] = setLazy(i, (Function0<Object>) () -> ReflectionHelpers.callStaticMethod(VkMigration.class, initializer), uninitialized);
        }
        migrationState[HOLDERS.length] = new Object[] {VkMigration.instance.getRunning().get()};
        return track;
    }

    /** Starts the app from its launcher: the signed-out profile is routed to the migration screen, which is opened. */
    private static MigrationActivity startTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent routed = shadowOf(main).getNextStartedActivity();
        assertEquals(MigrationActivity.class.getName(), routed.getComponent().getClassName());
        return Robolectric.buildActivity(MigrationActivity.class, routed).setup().get();
    }

    /** Clicks the sign-in button and runs the background work and the main thread's posts until the app restarts. */
    private static Intent signIn(LoginActivity screen) throws Exception {
        screen.findViewById(R.id.loginButton).performClick();
        return nextStarted(screen);
    }

    private static Intent nextStarted(Activity screen) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        Intent next;
        while ((next = shadowOf(screen).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            BackgroundWork.awaitIdle();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return next;
    }

    @Test public void theStandInAccountSignsInAndTheAppStartsOverAtTheMainScreen() throws Exception {
        assertFalse(App2.getAppVersion().getAuthorized());
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        assertTrue("the logo is below the screen's top", login.get().findViewById(R.id.appLogo).getTop() >= 0);
        Intent restart = signIn(login.get());
        assertNotNull("the app starts over after the sign-in's sync", restart);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(App2.getAppVersion().getAuthorized());
        assertNotNull(App2.getProfileVersion().getCredentials().getAccessToken());
        login.close(); // the sign-in screen closes with its loading animation
        // A second sign-in in this process runs once, on the screen on show: the closed one let go of its listener.
        assertNotNull(signIn(Robolectric.buildActivity(LoginActivity.class).setup().get()));
        assertNull(shadowOf(login.get()).getNextStartedActivity());
    }

    /** A profile whose person the server sends with no sign-in source signs in all the same, to the main screen. */
    @Test public void aProfileWithNoSignInSourceSignsInToTheMainScreen() throws Exception {
        server.setOauthSource("u1", null); // the stand-in's account
        Intent restart = signIn(Robolectric.buildActivity(LoginActivity.class).setup().get());
        assertNotNull("the app starts over after the sign-in's sync", restart);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
    }

    @Test public void withTheServerUnreachableTheProfileStaysSignedOut() throws Exception {
        server.stop();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen.findViewById(R.id.loginButton).performClick();
        Thread.sleep(500);
        BackgroundWork.awaitIdle();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(App2.getAppVersion().getAuthorized());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        // The failed exchange only reaches the listener's onError, which the screen leaves as is: it still offers the sign-in.
        assertTrue(screen.findViewById(R.id.stateMainWidgets).isShown());
    }

    /** F2: a subscription within 45 minutes of its end at the sign-in is checked again (UpdateSubscriptionService), which takes its renewal. */
    @Test public void aSubscriptionNearItsEndAtTheSignInIsCheckedAgainAndItsRenewalIsSeen() throws Exception {
        long soon = System.currentTimeMillis() / 1000 + 1800;
        server.setSubscription("u1", true, soon); // the stand-in's account
        assertNotNull(signIn(Robolectric.buildActivity(LoginActivity.class).setup().get()));
        server.setSubscription("u1", true, soon + 86400);
        BackgroundWork.runUniqueWork("update_subscription_service");
        assertEquals((soon + 86400) * 1000, App2.getProfileVersion().getSubscription().getSubscriptionSummary().getExpiryDate());
    }

    /** A4: the launcher routes the earlier app's profile to the migration screen, whose pass key signs in; the old download moves into the app's storage. */
    @Test public void theEarlierAppsProfileMigratesFromTheAppsStart() throws Exception {
        byte[] track = theEarlierAppLeftAProfile("boom-token");
        File old = new File(App2.getApp().getDir("top_secret", Context.MODE_PRIVATE), "42_t01");
        MigrationActivity screen = startTheApp();
        assertTrue(screen.findViewById(R.id.progress).isShown());
        Intent restart = nextStarted(screen);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(App2.getAppVersion().getAuthorized());
        BackgroundWork.awaitIdle(); // the migration's own thread
        SdkStart.startTheAppAgain(); // the next start reads what the migration left
        MusicTrack moved = App2.getDatabase().getTrackDao().findByServerId("t01");
        assertEquals(DownloadState.SUCCESS, moved.getDownloadState());
        assertArrayEquals(track, new TrackEncryptor().createDecryptCipher(moved.getEncryptionIV()).doFinal(Files.readAllBytes(new File(moved.getPath()).toPath())));
        assertFalse(old.exists());
        assertEquals(1, App2.getProfileVersion().getMigration().getFiles().getTracksSuccess());
        assertEquals(1, App2.getProfileVersion().getMigration().getFiles().getTracksNotFound());
        assertFalse(VkMigration.instance.getVkMusicPrefs().contains("USER"));
    }

    /** A server error on the content-hash lookup of a track the mapping does not know keeps the earlier app's file for the next round. */
    @Test public void aFailedContentHashLookupKeepsTheEarlierAppsFileForTheNextRound() throws Exception {
        theEarlierAppLeftAProfile("boom-token");
        File unknown = new File(App2.getApp().getDir("top_secret", Context.MODE_PRIVATE), "42_x404");
        server.serve("/tracks/", ex -> { ex.sendResponseHeaders(500, -1); ex.close(); });
        startTheApp();
        // The first round has ended once no thread is in it: the migration is then done, or waits for its next round.
        for (long end = System.currentTimeMillis() + 30_000; (App2.getProfileVersion().getMigration().getFiles().getRounds() == 0
                || Thread.getAllStackTraces().values().stream().flatMap(java.util.Arrays::stream).anyMatch(f -> f.getMethodName().equals("migrateTracks")))
                && System.currentTimeMillis() < end; Thread.sleep(20)) BackgroundWork.idleMainLooper();
        assertEquals(1, App2.getProfileVersion().getMigration().getFiles().getRounds());
        try {
            assertTrue(unknown.exists());
            assertEquals(0, App2.getProfileVersion().getMigration().getFiles().getTracksNotFound());
        } finally { // the migration's thread waits days for its next round
            Thread.getAllStackTraces().forEach((t, frames) -> { if (java.util.Arrays.stream(frames).anyMatch(f -> f.getClassName().equals(VkMigration.class.getName()))) t.interrupt(); });
        }
    }

    /** A pass key that the server refuses shows the error with Continue, which opens the sign-in screen. */
    @Test public void aRefusedPassKeyShowsTheErrorAndContinueOpensTheSignIn() throws Exception {
        theEarlierAppLeftAProfile("");
        MigrationActivity screen = startTheApp();
        for (long end = System.currentTimeMillis() + 30_000; screen.getBinding().contentView.getAlpha() < 1 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            BackgroundWork.awaitIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the fades
        }
        assertEquals(screen.getString(R.string.error_common), ((TextView) screen.findViewById(R.id.message)).getText().toString());
        assertFalse(App2.getAppVersion().getAuthorized());
        screen.findViewById(R.id.continueButton).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
