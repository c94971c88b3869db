package unnamed;

import io.reactivex.Observable;

/** Stand-in of the VK SDK's mail-address screen contract, which the tree lacks: what its presenter calls on it. */
public interface EmailView extends MvpView {
    void showInputStatus(InputStatus inputStatus);
    void hideKeyboard();
    void setAdsChecked(boolean isChecked);
    void setAdsVisible(boolean isVisible);
    void setContinueButtonEnabled(boolean isEnabled);
    void setInputEnabled(boolean isEnabled);
    void notifySuggestsChanged();
    void setDomain(String domain);
    void setUsername(String username);
    AuthScreen getAnalyticsScreen();
    Observable<TextLayoutInfo> getUsernameChanges();
    Observable<Boolean> getAdsCheckedChanges();
}
