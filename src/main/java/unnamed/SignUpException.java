/*
 * Checked exception that reports an incomplete sign-up. It carries the list of fields still
 * needed, a sid and an optional model describing the incomplete fields. The constructor rejects a
 * null list or sid, but data may be null.
 */
package unnamed;

import com.vk.superapp.core.api.models.SignUpIncompleteFieldsModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SignUpException extends Exception {
    private final SignUpIncompleteFieldsModel data;
    private final String sid;
    private final List<SignUpField> signUpFields;

    public SignUpException(List<? extends SignUpField> signUpFields2, String sid2, SignUpIncompleteFieldsModel data2) {
        Intrinsics.checkNotNullParameter(signUpFields2, "signUpFields");
        Intrinsics.checkNotNullParameter(sid2, "sid");
        // The caller's list reference is stored through an unchecked cast, so later changes the
        // caller makes to that list show through getSignUpFields.
        this.signUpFields = (List<SignUpField>) signUpFields2;
        this.sid = sid2;
        this.data = data2;
    }

    public final SignUpIncompleteFieldsModel getData() {
        return this.data;
    }

    public final List<SignUpField> getSignUpFields() {
        return this.signUpFields;
    }

    public final String getSid() {
        return this.sid;
    }
}
