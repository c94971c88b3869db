/*
 * Exercises OAuthLauncher and MailRuAuthHandler from a plain Robolectric activity, reading what
 * they start back from the activity shadow's queue of started intents. The launcher is built with
 * VK as the source it leaves to the caller, so other sources start DefaultAuthActivity with the
 * service and goal as string extras. The ESIA, OK and MailRuAuthSdk paths are each driven until
 * their service refuses, and the tests check that the refusal reaches the cancel lambda, a toast,
 * the Rx error handler or onError. tearDown waits on BackgroundWork so that work a test started
 * has finished before the next one runs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.vk.auth.DefaultAuthActivity;
import com.vk.silentauth.SilentAuthInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ru.pelraro.auth.sdk.MailRuAuthSdk;
import ru.pelraro.moosic.BackgroundWork;

/** The SDK's sign-in through outside services: its launcher and handlers, whose services (stand-ins) sign no one in. */
@RunWith(RobolectricTestRunner.class)
public class VkOAuthTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The set names the sources the launcher starts no screen for; tryLaunchWithBundle returns
     * false for them, as the VK case shows.
     */
    private final OAuthLauncher launcher = new OAuthLauncher(activity, DefaultAuthActivity.class, Set.of(AuthSource.VK));

    @After
    public void tearDown() throws Exception {
        BackgroundWork.awaitIdle();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next one, and
     * null once the queue is empty.
     */
    private Intent nextStartedActivity() {
        return org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherStartsTheSignInScreenForServicesItHandles() {
        // OK is not in the launcher's set, so the screen starts with the source's name and the
        // AUTH goal as extras; a non-null empty Bundle is accepted here.
        assertTrue(launcher.tryLaunchWithBundle(AuthSource.OK, activity, new Bundle()));
        Intent started = nextStartedActivity();
        assertEquals(DefaultAuthActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("OK", started.getStringExtra("oauthService"));
        assertEquals("AUTH", started.getStringExtra("oauthGoal"));

        // a service left to the caller starts nothing
        assertFalse(launcher.tryLaunchWithBundle(AuthSource.VK, activity, null));
        assertNull(nextStartedActivity());
    }

    @Test
    public void silentSignInStartsOnlyForAKnownService() {
        // A known provider name starts the screen with the SilentAuthInfo parcelled into it; an
        // unknown name returns false and queues nothing.
        assertTrue(launcher.tryHandleSilentAuth(activity, new SilentAuthInfo("uuid", "token", "mailru")));
        assertNotNull(nextStartedActivity().getParcelableExtra("silentAuthInfo"));

        assertFalse(launcher.tryHandleSilentAuth(activity, new SilentAuthInfo("uuid", "token", "nowhere")));
        assertNull(nextStartedActivity());
    }

    @Test
    public void esiaLoginRefusedByTheApiShowsTheErrorAndCancels() {
        List<String> cancels = new ArrayList<>();
        // The list is checked right after startEsiaLogin returns, so the refusal must call the
        // cancel lambda before the call ends, and it is also shown as a toast.
        launcher.startEsiaLogin(activity, () -> {
            cancels.add("cancel");
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(List.of("cancel"), cancels);
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void okLoginRefusesABlankAppKey() throws InterruptedException {
        List<Throwable> errors = new ArrayList<>();
        // RxJavaPlugins holds one handler for the whole process, so the app's handler is saved, a
        // collector is put in its place, and the finally block restores the original even if the
        // test fails.
        io.reactivex.functions.Consumer<? super Throwable> appHandler = io.reactivex.plugins.RxJavaPlugins.getErrorHandler();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(errors::add);
        try {
            launcher.startOkLogin(activity, () -> kotlin.Unit.INSTANCE);
            // the key is read on Rx's io thread and checked on the main looper
            for (int i = 0; i < 100 && errors.isEmpty(); i++) {
                Thread.sleep(20);
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            }
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(appHandler);
        }
        assertEquals(1, errors.size());
        Throwable error = errors.get(0);
        // Rx may wrap the error, so the cause chain is walked down to the IllegalStateException,
        // ending at the last cause if none is found.
        while (!(error instanceof IllegalStateException) && error.getCause() != null) {
            error = error.getCause();
        }
        assertTrue(error.getMessage().startsWith("OK app key should not be empty"));
    }

    @Test
    public void mailRuHandlerPassesTheServiceRefusalToItsError() {
        List<String> errors = new ArrayList<>();
        MailRuAuthHandler handler = new MailRuAuthHandler(launcher) {
            @Override
            public void onAuthorized(String accessToken) {
                errors.add("authorized");
            }

            @Override
            public void onError(String errorText) {
                errors.add(errorText);
            }
        };
        // Attaches the handler to the activity before any result is fed in, with no saved state.
        handler.onCreate(activity, null);

        // A foreign request code is not consumed and reaches neither callback; the MailRuAuthSdk
        // request code with a cancelled result is consumed and reported through onError alone,
        // never onAuthorized.
        assertFalse(handler.handleActivityResult(1, Activity.RESULT_OK, null));
        assertTrue(handler.handleActivityResult(MailRuAuthSdk.REQUEST_CODE, Activity.RESULT_CANCELED, null));
        assertEquals(List.of("The Mail.ru sign-in is not available"), errors);
    }
}
