package unnamed;

import java.util.List;

/** Stand-in of the VK SDK's login confirmation screen contract, which the tree lacks: what its presenter calls on it. */
public interface ContractView extends MvpView {
    void showRetry();
    void hideLoading();
    void showLoading();
    void showStatusView();
    void showUserInfo(String avatarUrl, String username, String city);
    void closeScreen();
    void showInfoItems(List<InfoItem> infoItems);
    void setButtonsDisabled(boolean disabled);
    void setDenyLoading();
    void setAllowLoading();
    void showStatus(ConfirmationStatus statusType);
}
