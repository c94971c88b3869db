/*
 * Opens the e-mail code check screen in a shown FragmentActivity, with arguments built for an
 * e-mail challenge. It checks that the subtitle names the masked address. It then types a code,
 * presses continue, runs the main looper, and expects the error line to show the wrong-code text
 * followed by the service's error code.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.uma.musicvl.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.pelraro.moosic.BackgroundWork;

/** The VK SDK's sign-up code check screens open in the app and hand the code entered to their presenter. */
@RunWith(RobolectricTestRunner.class)
public class VkCodeVerifyScreensTest {

    @After
    public void awaitBackgroundWork() throws Exception {
        // Waits for the presenter's background work after each test, so none runs into the next
        // one.
        BackgroundWork.awaitIdle();
    }

    @Test
    public void emailVerifyShowsTheAddressAndTheServiceRefusalOfTheCodeEntered() {
        RegistrationEmailVerifyFragment fragment = new RegistrationEmailVerifyFragment();
        // The challenge carries the full address, the masked address shown to the user, and the
        // sid.
        fragment.setArguments(RegistrationEmailVerifyFragment.COMPANION.buildArguments(
                new VerificationChallenge.EmailChallenge("anna@example.com", "a***@example.com", "sid-1"), "sid-1"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view exists before requireView is
        // called.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.requireView();
        assertEquals(activity.getString(R.string.vk_auth_code_sent, "a***@example.com"),
                ((TextView) view.findViewById(R.id.sub_title)).getText().toString());

        ((EditText) view.findViewById(R.id.vk_code)).setText("123456");
        view.findViewById(R.id.continue_btn).performClick();
        // Runs the main-looper tasks, so the presenter's answer reaches the view before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView error = view.findViewById(R.id.error_message);
        assertEquals(View.VISIBLE, error.getVisibility());
        // The expected text is the wrong-code string, then ". ", then the error-code string filled
        // with "14".
        assertEquals(activity.getString(R.string.vk_auth_wrong_code) + ". " + activity.getString(R.string.vk_auth_error_code, "14"),
                error.getText().toString());
    }
}
