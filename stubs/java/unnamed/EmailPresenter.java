package unnamed;

/** Stand-in of the VK SDK's mail-address presenter contract, which the tree lacks: what its screen calls. */
public interface EmailPresenter extends ScreenPresenter2<EmailView>, SuggestPresenter {
    void onFocusChanged(boolean hasFocus);
    void onContinueClick();
}
