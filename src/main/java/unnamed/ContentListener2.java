package unnamed;

/**
 * Fragment contract for a ContractView screen. onStatusClick gets the status whose button was clicked.
 */
public interface  ContentListener2 extends ScreenPresenter2<ContractView> {
    void allow();

    void deny();

    void reload();

    void onStatusClick(ConfirmationStatus status);
}
