/*
 * Hosts single VK sign-up and login fragments in a Robolectric FragmentActivity and drives them
 * through their views with clicks, typed text and RecyclerView rows. Each test finds views by
 * resource id, acts on them, and checks visibility, enabled state or text; it idles the main
 * looper, sometimes for a set time, where the screen posts or delays its work. The country
 * picker's choice is read from CountryPickerBus. openLoginConfirmation saves a VK token, so the
 * @After step waits on BackgroundWork and then logs out, clearing any session a test left.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.uma.musicvl.R;
import com.vk.auth.enterphone.choosecountry.Country;
import com.vk.dto.common.id.UserId;

import io.reactivex.disposables.Disposable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.pelraro.moosic.BackgroundWork;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The VK SDK's sign-up and app-login screens open in the app, show their views and hand their input on. */
@RunWith(RobolectricTestRunner.class)
public class VkSignUpScreensTest {

    @After
    public void awaitBackgroundWork() throws Exception {
        BackgroundWork.awaitIdle();
        VkSdk.logoutDefault(VkSdk.instance, null, null, 0, null);
    }

    /**
     * The fragment goes into the activity's content view and commitNow runs the transaction at
     * once, so the fragment's view exists as soon as this returns.
     */
    private static FragmentActivity open(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Test
    public void phoneConfirmShowsTheNumberItWaitsForAndAnotherNumberGoesBack() {
        PhoneConfirmFragment fragment = new PhoneConfirmFragment();
        FragmentActivity activity = open(fragment);

        // With no arguments the subtitle shows the placeholder phone string formatted into the
        // subtitle text.
        TextView subtitle = fragment.requireView().findViewById(R.id.subtitle_text_view);
        assertEquals(activity.getString(R.string.vk_auth_phone_confirm_subtitle, activity.getString(R.string.vk_auth_phone_placeholder)),
                subtitle.getText().toString());
        fragment.requireView().findViewById(R.id.try_another_number_text_view).performClick();
        // Choosing to try another number finishes the host activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emailInputChecksTheNameWhenTheUserGoesOnAndASuggestionFillsIt() {
        EmailInputFragment fragment = new EmailInputFragment();
        // The data gives the domain shown after the name, an empty starting name, two suggestions
        // and a final true flag.
        fragment.setArguments(EmailInputFragment.Companion.newArguments(
                new EmailRequiredData("@vk.example", "", List.of("anna.smith", "anna_1990"), true)));
        open(fragment);
        View view = fragment.requireView();
        EditText username = view.findViewById(R.id.vk_enter_email_fragment_username);
        TextView error = view.findViewById(R.id.vk_enter_email_fragment_error);
        assertEquals("@vk.example", ((TextView) view.findViewById(R.id.vk_enter_email_fragment_domain)).getText().toString());
        // Continue is disabled while the name is empty and is enabled by any text at all, even an
        // invalid name.
        assertFalse(view.findViewById(R.id.continue_btn).isEnabled());

        username.setText("1 anna");
        assertTrue(view.findViewById(R.id.continue_btn).isEnabled());
        // The name is checked only when the user continues: "1 anna" fails, and the error view
        // shows INVALID_NAME.
        view.findViewById(R.id.continue_btn).performClick();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(EmailPresenterImpl.INVALID_NAME, error.getText().toString());

        RecyclerView suggests = view.findViewById(R.id.vk_enter_email_fragment_suggests);
        // The RecyclerView has no child views until it is measured and laid out; child 1 is the
        // second suggestion.
        suggests.measure(0, 0);
        suggests.layout(0, 0, 1000, 200);
        suggests.getChildAt(1).performClick();
        assertEquals("anna_1990", username.getText().toString());
        // Picking a suggestion replaces the typed name and hides the earlier error.
        assertEquals(View.GONE, error.getVisibility());
        // Advances the looper clock by one second so any delayed work queued after the edit runs
        // before the next click; the valid name then passes the check and the screen reports
        // NOT_CREATED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.findViewById(R.id.continue_btn).performClick();
        assertEquals(EmailPresenterImpl.NOT_CREATED, error.getText().toString());
    }

    @Test
    public void countryPickerListsCountriesUnderLettersFiltersThemAndPublishesThePick() {
        Country austria = new Country(1, "43", "AT", "Austria");
        Country belgium = new Country(2, "32", "BE", "Belgium");
        Country brazil = new Country(3, "55", "BR", "Brazil");
        List<Country> picked = new ArrayList<>();
        // Collects every country the picker publishes; the subscription is disposed before the
        // assert, so later publications cannot change the list.
        Disposable subscription = CountryPickerBus.getInstance().getSelections().subscribe(picked::add);
        CountryPickerFragment fragment = CountryPickerFragment.Companion.newInstance(List.of(austria, belgium, brazil));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment.show(activity.getSupportFragmentManager(), "countries");
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = fragment.requireView().findViewById(R.id.vk_country_picker_list);
        // Countries are grouped under a header row for each first letter, and each country row
        // reads as its name, two spaces, a plus sign and its code.
        assertEquals(List.of("A", "Austria  +43", "B", "Belgium  +32", "Brazil  +55"), rows(list));

        EditText query = (EditText) ((ViewGroup) fragment.requireView().findViewById(R.id.vk_country_picker_search)).getChildAt(0);
        query.setText("bra");
        // The search takes effect only after the clock advances, here by 300 ms; "bra" keeps
        // Brazil with its B header and drops Belgium and the whole A group.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(List.of("B", "Brazil  +55"), rows(list));

        // Row 1 is Brazil, just below its header; clicking it publishes Brazil exactly once and
        // removes the picker from the activity.
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        subscription.dispose();
        assertEquals(List.of(brazil), picked);
        assertFalse(fragment.isAdded());
    }

    private static List<String> rows(RecyclerView list) {
        // Exact specs of 1000 by 2000 give the list room to lay out every row of these short
        // lists; only laid-out children are read, headers included, each as a TextView.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    @Test
    public void loginConfirmationOffersARetryWhileTheAppsApiRefusesTheRequest() {
        // The app's API has no VK sign-in confirmation service: each load is refused.
        AppSetLoginFragment fragment = openLoginConfirmation();
        View view = fragment.requireView();

        // After the refused load the retry container is showing and the status container is
        // hidden; a retry is refused in the same way and leaves the same state.
        assertEquals(View.VISIBLE, view.findViewById(R.id.vk_confirm_error_retry_container).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.vk_confirm_status_container).getVisibility());
        view.findViewById(R.id.vk_confirm_retry_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, view.findViewById(R.id.vk_confirm_error_retry_container).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.vk_confirm_status_container).getVisibility());
    }

    @Test
    public void signUpPasswordAsksToRepeatThePasswordAndRefusesAShortOne() {
        SignUpPasswordFragment fragment = openSignUpPassword();
        View view = fragment.requireView();

        // With these arguments the repeat field is shown and no progress bar is showing.
        assertEquals(View.VISIBLE, view.findViewById(R.id.repeat_password_smart_layout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.progress_bar).getVisibility());
        // A three-letter password fails the length check: the error replaces the subtitle and
        // includes SignUpFlow.MIN_PASSWORD_LENGTH.
        enterPasswords(view, "abc", "abc");
        view.findViewById(R.id.continue_btn).performClick();
        TextView error = view.findViewById(R.id.error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.subtitle).getVisibility());
        assertEquals(fragment.getString(R.string.vk_auth_sign_up_password_too_short, SignUpFlow.MIN_PASSWORD_LENGTH), error.getText().toString());
    }

    @Test
    public void signUpPasswordRefusesPasswordsThatDifferAndTakesEqualOnes() {
        SignUpPasswordFragment fragment = openSignUpPassword();
        View view = fragment.requireView();
        TextView error = view.findViewById(R.id.error);

        // Equal passwords raise no error.
        enterPasswords(view, "secret1", "secret1");
        view.findViewById(R.id.continue_btn).performClick();
        assertEquals(View.GONE, error.getVisibility());
        enterPasswords(view, "secret1", "secret2");
        // One second passes after the first continue before the second click, and only then is the
        // mismatch reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.findViewById(R.id.continue_btn).performClick();
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(fragment.getString(R.string.vk_auth_sign_up_password_mismatch), error.getText().toString());
    }

    private static SignUpPasswordFragment openSignUpPassword() {
        SignUpPasswordFragment fragment = new SignUpPasswordFragment();
        fragment.setArguments(SignUpPasswordFragment.Companion.createArgs(false));
        open(fragment);
        return fragment;
    }

    private static void enterPasswords(View view, String password, String repeated) {
        ((EditText) view.findViewById(R.id.vk_password)).setText(password);
        ((EditText) view.findViewById(R.id.vk_repeat_password)).setText(repeated);
    }

    /** Opens the login confirmation of request 5 for a user signed in to VK, with the app's API. */
    private static AppSetLoginFragment openLoginConfirmation() {
        // The confirmation is loaded for a signed-in user, so a token is saved first; the @After
        // logout clears it.
        VkSdk.saveToken(new UserId(1), "token-1", "secret");
        AppSetLoginFragment fragment = new AppSetLoginFragment();
        fragment.setArguments(AppSetLoginFragment.Companion.createArgs(5));
        open(fragment);
        return fragment;
    }
}
