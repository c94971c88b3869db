/*
 * Drives PhoneValidationManager, AuthHandler and SuperappLinkHandler and checks what reaches an
 * AuthListener registered with the shared AuthManager. setUp saves a VK token so that a session
 * exists, and registers a proxy listener that records each logout action it is given; tearDown
 * unregisters it, logs out and waits on BackgroundWork so that neither the session nor the
 * callback carries over into the next test. Sheets are found in the activity's fragment manager by
 * the tag optionalConfirmation or requiredConfirmation, and their views are found by the text they
 * display, since clicking those views is what sends the user's answer. After each call or click
 * the main looper is idled, so that dialog transactions and callbacks posted there have run before
 * the asserts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.uma.musicvl.R;
import com.vk.dto.common.id.UserId;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.pelraro.moosic.BackgroundWork;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The VK SDK's phone validation: the manager opens its confirmation sheet, and the sheet's answers reach the listeners. */
@RunWith(RobolectricTestRunner.class)
public class VkPhoneValidationTest {
    /** What the sign-in listeners heard. */
    private final List<Object> heard = new ArrayList<>();
    private AuthListener listener;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        // Signed in to VK: the app's sign-in bridge holds the session.
        VkSdk.saveToken(new UserId(1), "token-1", "secret");
        // A dynamic proxy implements the listener interface, so only the methods the test cares
        // about need handling: onLogout records its first argument, the logout action, in heard,
        // and all other calls return null unless answered below.
        listener = (AuthListener) Proxy.newProxyInstance(AuthListener.class.getClassLoader(), new Class<?>[]{AuthListener.class},
                (self, method, args) -> {
                    if (method.getName().equals("onLogout")) {
                        heard.add(args[0]);
                    }
                    // AuthManager tells each listener once: it hashes them
                    return method.getName().equals("equals") ? self == args[0]
                            : method.getName().equals("hashCode") ? System.identityHashCode(self) : null;
                });
        AuthManager.instance.addCallback(listener);
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        AuthManager.instance.removeCallback(listener);
        // Logs out so the token saved in setUp does not survive into the next test.
        VkSdk.logoutDefault(VkSdk.instance, null, null, 0, null);
        BackgroundWork.awaitIdle();
    }

    /**
     * Builds a PhoneRetryState from the masked phone, a sid and the optional flag, has the manager
     * show it with the given subtitle, and idles the looper so the fragment transaction commits.
     * It then returns the sheet under the tag the flag selects: optionalConfirmation for true,
     * requiredConfirmation for false.
     */
    private DialogFragment verify(boolean optional) {
        new PhoneValidationManager().verifyUserPhoneInfo(activity, new SignInState.PhoneRetryState("+7 *** ***-**-12", "sid", optional, true),
                true, true, "Confirm it");
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(optional ? "optionalConfirmation" : "requiredConfirmation");
    }

    /**
     * Depth-first walk that collects every TextView under view, in child order; Buttons count as
     * TextViews, and a view that is neither a TextView nor a ViewGroup adds nothing. The same list
     * is passed down and returned, so callers start with an empty one.
     */
    private static List<TextView> texts(View view, List<TextView> found) {
        if (view instanceof TextView) {
            found.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * Searches the dialog's whole decor view for the first TextView whose text equals the string
     * exactly; a miss throws, so a bare find call also asserts that the text is on screen.
     */
    private static TextView find(DialogFragment sheet, String text) {
        for (TextView view : texts(sheet.requireDialog().getWindow().getDecorView(), new ArrayList<>())) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    @Test
    public void requiredConfirmationShowsThePhoneAndDecliningLogsOut() {
        DialogFragment sheet = verify(false);

        // The title shows the masked number with each asterisk turned into a middle dot, formatted
        // into the vk_phone_validation_title string.
        find(sheet, activity.getString(R.string.vk_phone_validation_title, "+7 ··· ···-··-12"));
        find(sheet, "Confirm it");
        assertTrue(find(sheet, activity.getString(R.string.vk_phone_validation_positive)) instanceof Button);
        // Declining a required confirmation ends the session: the listener hears LOGOUT once, the
        // SDK reports no login, and the sheet has been removed.
        find(sheet, activity.getString(R.string.vk_phone_validation_negative_required)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(LogoutAction.LOGOUT), heard);
        assertFalse(VkSdk.isLoggedIn());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("requiredConfirmation"));
    }

    @Test
    public void optionalConfirmationPutOffKeepsTheSession() {
        DialogFragment sheet = verify(true);

        // Putting off an optional confirmation only reports LATER; the saved token stays and the
        // sheet closes.
        find(sheet, activity.getString(R.string.vk_phone_validation_negative_optional)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(LogoutAction.LATER), heard);
        assertTrue(VkSdk.isLoggedIn());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("optionalConfirmation"));
    }

    @Test
    public void aSignInFailureOpensTheSheetAndPuttingItOffSignsInAgainWithAPhoneValidation() {
        // The state is kept so the test can read back the actions added to it once the user puts
        // the check off.
        AuthState2 state = AuthState2.Companion.fromSession("sid", "hash");
        List<Observable<AuthResult3>> signIns = new ArrayList<>();
        // Each sign-in the handler restarts is only collected as an Observable, so the test can
        // count restarts.
        AuthHandler handler = new AuthHandler(activity, signIn -> {
            signIns.add(signIn);
            return Unit.INSTANCE;
        });
        // For the $default call, mask 8 is bit 3, so the fourth parameter, passed as null, takes
        // its default; the exception carries the masked phone and a Reason, which leads to the
        // optional sheet with the confirmation subtitle.
        AuthHandler.handleAuthException$default(handler, new AuthException(state, "sid", "+7 *** ***-**-12", false,
                new AuthFlow.Reason("+7 *** ***-**-12", "vsid", "sms")), AuthMetaInfo.Companion.getEmpty(), () -> {
                    heard.add("onError");
                    return Unit.INSTANCE;
                }, null, 8, null);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("optionalConfirmation");
        find(sheet, activity.getString(R.string.vk_phone_validation_confirmation_subtitle));

        find(sheet, activity.getString(R.string.vk_phone_validation_negative_optional)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(LogoutAction.LATER), heard);
        // Putting the sheet off here does more than report LATER: it adds PHONE_VALIDATION to the
        // state's actions and restarts the sign-in exactly once.
        assertEquals(List.of(PhoneValidationAction.PHONE_VALIDATION), state.getActions());
        assertEquals(1, signIns.size());
    }

    @Test
    public void theValidatePhoneLinkAsksTheAppsApiWhichRefusesAndEndsWithNoSheet() {
        // The app's API has no VK sign-in service to check the phone with.
        assertTrue(new SuperappLinkHandler().handle(activity, "https://vk.com/validate_phone", new CompositeDisposable()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(LogoutAction.API), heard);
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void theValidatePhoneLinkWhileLoggedOutEndsAtOnceWithNoSheet() {
        // With no session the link ends with LOGGED_OUT and no sheet, so only that one action is
        // heard.
        VkSdk.logoutDefault(VkSdk.instance, null, null, 0, null);
        assertTrue(new SuperappLinkHandler().handle(activity, "https://vk.com/validate_phone", new CompositeDisposable()));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(LogoutAction.LOGGED_OUT), heard);
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
