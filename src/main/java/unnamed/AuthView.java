/*
 * Declares the screen an authentication flow drives: loading state, dialogs, navigation to the
 * phone, code and fragment screens, errors, and listeners for verification challenges. The nested
 * FieldSet enum sorts sign-up fields into three fixed collections. AuthViewDefaults fills in
 * omitted openEnterPhone arguments with null, chosen by a bit mask, and then calls the real
 * method.
 */
package unnamed;

import com.vk.auth.enterphone.choosecountry.Country;
import com.vk.auth.main.VkAuthMetaInfo;
import kotlin.collections.SetsKt;
import com.vk.superapp.api.dto.auth.VkAuthProfileInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.fragment.app.Fragment;

import java.util.Collection;

public interface AuthView extends BaseView {
    void setLoading(boolean loading);
    void showDialog(EnterProfileScreenData data);
    void showUserInfo(AnalyticsEvent2 event);
    void openEnterPhone(String phone, Country country, String login, VkAuthMetaInfo authMetaInfo);
    boolean confirmAction(boolean show, String message);
    void hideProgress();
    void openFragment(Fragment fragment, int position, boolean isFrontFragment);
    void showError(String message);
    void showSnackbar(ExistingProfileScreenData screenData);
    void showCodeScreen(VkAuthProfileInfo profileInfo, String sid, String sessionToken);
    void addListener(VerificationChallenge listener);
    void showBanner(LibverifyScreenData.SignUp signUpData);
    void removeListener(VerificationChallenge listener);

    /**
     * PHONE holds no fields, NAME five and PASSWORD one; each constant keeps its collection for
     * its lifetime, and getFields hands out that same instance. NAME's set is built with
     * mutableSetOf, unlike the other two.
     */
    enum FieldSet {
        PHONE(SetsKt.emptySet()),
        NAME(SetsKt.mutableSetOf(new SignUpField[]{SignUpField.NAME, SignUpField.FIRST_LAST_NAME, SignUpField.AVATAR, SignUpField.GENDER, SignUpField.BIRTHDAY})),
        PASSWORD(SetsKt.setOf(SignUpField.PASSWORD));

        private final Collection<SignUpField> fields;
        public static final Companion Companion = new Companion(null);

        private FieldSet(Collection<? extends SignUpField> fields) {
            this.fields = (Collection<SignUpField>) fields;
        }

        public final Collection<SignUpField> getFields() { return fields; }

        public static final class Companion {
            private Companion() {}
            public Companion(DefaultConstructorMarker marker) { this(); }
        }
    }

    public static final class AuthViewDefaults {
        public static void openEnterPhone(AuthView self, String phone, Country country, String login, VkAuthMetaInfo meta, int mask, Object dummy) {
            // A non-null trailing argument is rejected before any argument is changed.
            if (dummy != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openEnterPhone");
            }
            // Each set bit nulls one argument: 1 phone, 2 country, 4 login, 8 meta. For example,
            // mask 5 clears phone and login and passes country and meta through unchanged.
            if ((mask & 1) != 0) phone = null;
            if ((mask & 2) != 0) country = null;
            if ((mask & 4) != 0) login = null;
            if ((mask & 8) != 0) meta = null;
            self.openEnterPhone(phone, country, login, meta);
        }
    }
}
