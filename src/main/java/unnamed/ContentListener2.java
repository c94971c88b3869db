package unnamed;

/**
 * Fragment contract for a ContractView screen. onResult delivers the confirmation outcome.
 */
public interface  ContentListener2 extends ScreenPresenter2<ContractView> {
    void onCancel();

    void onStop2();

    void onStart3();

    void onResult (ConfirmationStatus status);
}
