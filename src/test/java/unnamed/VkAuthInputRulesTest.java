/*
 * Checks the VK ID sign-in's input rules without any screen. PhoneFormatter's country lookup,
 * formatting and masking are called on fixed inputs. An EnterLogin state is built, written to a
 * Parcel and read back. VkAuthConfirmResponse.fromJson parses two confirm answers, one full and
 * one bare. The resulting sign-up fields, name mode, password flags and next step are then
 * compared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.vk.auth.enterphone.choosecountry.Country;

import kotlin.Pair;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The VK ID sign-in's input rules: a typed phone number is split into its country (the longest matching dial code)
 * and the rest, and formatted as it is typed; the fast-login state that asks for the login shows the login field only
 * when an e-mail may be used, and keeps the typed phone across a parcel; the answer to a confirmed phone tells which
 * sign-up fields and password screen follow.
 */
@RunWith(RobolectricTestRunner.class)
public class VkAuthInputRulesTest {
    /**
     * USA's "1" is a prefix of the Bahamas' "1242", so findCountry has to prefer the longer code.
     */
    private static final Country RUSSIA = new Country(1, "7", "RU", "Russia");
    private static final Country USA = new Country(2, "1", "US", "USA");
    private static final Country BAHAMAS = new Country(3, "1242", "BS", "Bahamas");

    @Test public void findCountryTakesTheLongestDialCodeAndKeepsTheRestAsDigits() {
        // The digits are 124255501. Both "1" and "1242" match at the start, the longer one wins,
        // and "55501" is left.
        Pair<Country, String> bahamas = PhoneFormatter.INSTANCE.findCountry(List.of(USA, BAHAMAS, RUSSIA), "+1 (242) 555-01");
        assertSame(BAHAMAS, bahamas.getFirst());
        assertEquals("55501", bahamas.getSecond());

        // The digits 44207946 match no code in the list, so the country is null and every digit
        // stays in the rest.
        Pair<Country, String> none = PhoneFormatter.INSTANCE.findCountry(List.of(USA, RUSSIA), "+44 20 7946");
        assertNull(none.getFirst());
        assertEquals("44207946", none.getSecond());
    }

    @Test public void formatPhoneFormatsTheTypedDigitsWithTheLibrarysMetadata() {
        // Formatting needs the application context. Empty input comes back empty.
        assertEquals("+7 912 345-67-89", PhoneFormatter.INSTANCE.formatPhone(RuntimeEnvironment.getApplication(), "+7 (912) 3456789"));
        assertEquals("", PhoneFormatter.INSTANCE.formatPhone(RuntimeEnvironment.getApplication(), ""));
        // Each '*' becomes '·' and every other character is kept.
        assertEquals("+7 912 ···-··-89", PhoneFormatter.INSTANCE.maskStars("+7 912 ***-**-89"));
    }

    @Test public void enterLoginAsksForTheLoginOnlyWhenAnEmailMayBeUsedAndKeepsThePhone() {
        VkAuthPhone phone = new VkAuthPhone(RUSSIA, "9123456789");
        // The full number is "+", then the dial code, then the digits: +7 and 9123456789 give
        // +79123456789.
        assertEquals("+79123456789", phone.getFullNumber());
        assertEquals(AuthStates.State.ENTER_PHONE, new AuthState.EnterLogin(phone, false, false, false, "").getState());

        AuthState.EnterLogin state = new AuthState.EnterLogin(phone, true, false, true, "user@example.org");
        assertEquals(AuthStates.State.ENTER_LOGIN, state.getState());
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // The position is rewound to 0 so createFromParcel reads from the start. The parcel is
        // recycled at the end.
        parcel.setDataPosition(0);
        AuthState.EnterLogin read = AuthState.EnterLogin.CREATOR.createFromParcel(parcel);
        assertEquals(state, read);
        assertEquals(AuthStates.State.ENTER_LOGIN, read.getState());
        assertFalse(read.isDisableTrackState());
        parcel.recycle();
    }

    @Test public void confirmedPhoneAnswerTellsTheSignUpFieldsAndThePasswordScreen() throws Exception {
        // hide_password 2 makes the password skipped and not shown. Of the three sign-up fields,
        // only first_last_name and password are kept. The sid passed as the second argument is
        // used because this JSON has none.
        VkAuthConfirmResponse answer = VkAuthConfirmResponse.Companion.fromJson(new JSONObject(
                "{\"hide_password\":2,\"signup_fields\":[\"first_last_name\",\"nickname\",\"password\"],"
                + "\"signup_params\":{\"password_min_length\":10},\"next_step\":\"registration\",\"extend_fields_values\":{}}"), "sid-1");
        assertEquals("sid-1", answer.getSid());
        assertTrue(answer.isPasswordSkipped());
        assertFalse(answer.isPasswordShown());
        assertEquals(List.of(SignUpField.FIRST_LAST_NAME, SignUpField.PASSWORD), answer.getSignUpFields());
        // FIRST_LAST_NAME gives the two-field name mode. NAME with GENDER gives FULL_NAME.
        assertEquals(NameMode.FIRST_AND_LAST_NAME, NameMode.Companion.fromRequiredFields(answer.getSignUpFields()));
        assertEquals(NameMode.FULL_NAME, NameMode.Companion.fromRequiredFields(List.of(SignUpField.NAME, SignUpField.GENDER)));
        assertEquals(VkAuthConfirmResponse.NextStep.REGISTRATION, answer.getNextStep());
        assertEquals(10, answer.getSignUpParams().getPasswordMinLength());

        // A sid in the JSON wins over the one passed in. With no hide_password, the password is
        // shown, and no fields or next step follow.
        VkAuthConfirmResponse bare = VkAuthConfirmResponse.Companion.fromJson(new JSONObject("{\"sid\":\"sid-2\",\"extend_fields_values\":{}}"), "sid-1");
        assertEquals("sid-2", bare.getSid());
        assertTrue(bare.isPasswordShown());
        assertEquals(List.of(), bare.getSignUpFields());
        assertNull(bare.getNextStep());
    }
}
