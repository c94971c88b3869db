package ru.pelraro.moosic.ui.login;

import ru.pelraro.moosic.ServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.uma.musicvl.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import ru.pelraro.moosic.BackgroundWork;
import ru.pelraro.moosic.ui.main.MainActivity;
import stubs.server.MusicServer;
import unnamed.App2;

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
        ServerStandIn.stop(server);
    }

    /** Clicks the sign-in button and runs the background work and the main thread's posts until the app restarts. */
    private static Intent signIn(LoginActivity screen) throws Exception {
        screen.findViewById(R.id.loginButton).performClick();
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
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent restart = signIn(screen);
        assertNotNull("the app starts over after the sign-in's sync", restart);
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(App2.getAppVersion().getAuthorized());
        assertNotNull(App2.getProfileVersion().getCredentials().getAccessToken());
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
}
