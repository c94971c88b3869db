package unnamed;

/**
 * The phone validation presenter: the check, its result, and the validation dialog's buttons and
 * cancel, which receive the dialog's ValidationDialogMetaInfo.
 */
public interface PhoneValidationContract {

    void onConfirmClick(ValidationDialogMetaInfo metaInfo);

    void onChangePhoneClick(ValidationDialogMetaInfo metaInfo);

    void checkPhoneValidation(boolean z,  Long timeout, boolean z2);

    void onDialogCancel(ValidationDialogMetaInfo metaInfo);

    void onValidationState(SignInState state, boolean z);

    void onDeclineClick(ValidationDialogMetaInfo metaInfo);
}
