/*
 * Tests how AuthErrorHandler decides what to do with a failed sign-in, and what the
 * DefaultAuthActivity screen opened from OAuthLauncher's intent shows when the service refuses.
 * AuthManager is a singleton that may still hold callbacks left by screens from earlier tests, so
 * the @Before step records every listener already registered, and notifyOwn later answers only the
 * ones added since. Results and the onError signal the handler passes on are collected in heard in
 * order, so a test can check both what reached the caller and how many times. tearDown waits on
 * BackgroundWork so work started here ends before the next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.vk.auth.DefaultAuthActivity;
import com.vk.auth.main.VkAuthMetaInfo;
import com.vk.silentauth.SilentAuthInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ru.pelraro.auth.sdk.MailRuAuthSdk;
import ru.pelraro.moosic.BackgroundWork;

/** The VK SDK's sign-in handlers: where a failed sign-in goes on, and what reaches its caller then. */
@RunWith(RobolectricTestRunner.class)
public class VkSignInHandlersTest {
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final List<Object> heard = new ArrayList<>();
    private final List<AuthListener> earlier = new ArrayList<>();

    @Before
    public void noteEarlierCallbacks() {
        // notifyCallbacks is used here only to list the listeners: the lambda records each one and
        // calls nothing on it.
        AuthManager.instance.notifyCallbacks(listener -> {
            earlier.add(listener);
            return Unit.INSTANCE;
        });
    }

    @After
    public void tearDown() throws Exception {
        BackgroundWork.awaitIdle();
    }

    /** The sign-in's answer to the callbacks that this test's handlers registered (other tests' screens may have left theirs). */
    private void notifyOwn(java.util.function.Consumer<AuthListener> answer) {
        AuthManager.instance.notifyCallbacks(listener -> {
            if (!earlier.contains(listener)) answer.accept(listener);
            return Unit.INSTANCE;
        });
    }

    /**
     * For the $default call, mask 16 is bit 4, so the fifth parameter, passed as null, takes its
     * default. The result lambda records the AuthResult3 and the error lambda records the string
     * onError. The return value tells whether the handler took the failure on.
     */
    private boolean handle(AuthErrorHandler handler, Throwable error) {
        return AuthErrorHandler.handleAuthError$default(handler, error, VkAuthMetaInfo.Companion.getEmpty(), result -> {
            heard.add(result);
            return Unit.INSTANCE;
        }, () -> {
            heard.add("onError");
            return Unit.INSTANCE;
        }, null, 16, null);
    }

    @Test
    public void aFailureThatNeedsThePhoneOpensItsValidationSheet() {
        AuthErrorHandler handler = new AuthErrorHandler(activity, signIn -> Unit.INSTANCE);
        // An AuthException carrying a phone Reason is taken on, and the optional confirmation
        // sheet appears once the looper runs.
        assertTrue(handle(handler, new AuthException(AuthState2.Companion.fromSession("sid", "hash"), "sid", "+7 *** ***-**-12", false,
                new AuthFlow.Reason("+7 *** ***-**-12", "vsid", "sms"))));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("optionalConfirmation"));
    }

    @Test
    public void aSignInThatGoesOnElsewhereReportsItsEndOnce() {
        AuthErrorHandler handler = new AuthErrorHandler(activity, signIn -> Unit.INSTANCE);
        AuthResult3 result = new AuthResult3();
        // A sign-up failure and an access-token failure are both taken on, each leaving a callback
        // in the manager; the first is answered with a result and the second is dismissed.
        assertTrue(handle(handler, new SignUpException(List.of(SignUpField.NAME), "sid", null)));
        notifyOwn(listener -> {
            listener.onAuthenticated(result);
        });
        assertTrue(handle(handler, new AccessTokenException("token", null)));
        notifyOwn(listener -> {
            listener.onDismissed();
        });
        // each callback left the registry with its first answer
        notifyOwn(listener -> {
            listener.onAuthenticated(result);
            listener.onDismissed();
        });
        // onAuthenticated reached the caller as the result and onDismissed reached it as onError,
        // and the repeated notification added nothing, so there are exactly two entries in this
        // order.
        assertEquals(List.of(result, "onError"), heard);
    }

    @Test
    public void anUnknownFailureIsLeftToTheCaller() {
        AuthErrorHandler handler = new AuthErrorHandler(activity, signIn -> Unit.INSTANCE);
        // An exception the handler does not recognise returns false, and nothing it registered
        // answers the dismissal, so heard stays empty.
        assertFalse(handle(handler, new IllegalStateException("boom")));
        notifyOwn(listener -> {
            listener.onDismissed();
        });
        assertTrue(heard.isEmpty());
    }

    /** The sign-in screen that the launcher starts for an outside service, opened from the launcher's intent. */
    private DefaultAuthActivity openOAuthScreen() {
        // Takes the intent the launcher queued on the host activity and builds DefaultAuthActivity
        // from it, so the screen reads the extras the launcher set.
        Intent started = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(DefaultAuthActivity.class, started).setup().get();
    }

    @Test
    public void theOAuthScreenShowsTheServiceRefusal() {
        // With an empty set no source is left to the caller, so MAILRU starts the screen.
        OAuthLauncher launcher = new OAuthLauncher(activity, DefaultAuthActivity.class, Set.of());
        assertTrue(launcher.tryLaunchWithBundle(AuthSource.MAILRU, activity, null));
        DefaultAuthActivity screen = openOAuthScreen();
        // A cancelled result for the MailRuAuthSdk request code makes the screen show the refusal
        // as a toast.
        shadowOf(screen).callOnActivityResult(MailRuAuthSdk.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        assertEquals("The Mail.ru sign-in is not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSilentOAuthSignInShowsTheServiceRefusal() {
        OAuthLauncher launcher = new OAuthLauncher(activity, DefaultAuthActivity.class, Set.of());
        // For a silent sign-in the refusal toast is already showing once the screen has been set
        // up, with no result fed in.
        assertTrue(launcher.tryHandleSilentAuth(activity, new SilentAuthInfo("uuid", "token", "mailru")));
        openOAuthScreen();
        assertEquals("The Mail.ru sign-in is not available", ShadowToast.getTextOfLatestToast());
    }
}
