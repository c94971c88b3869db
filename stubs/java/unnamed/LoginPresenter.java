package unnamed;

import androidx.fragment.app.Fragment;

import java.util.Collections;

/**
 * Stand-in of the VK SDK's presenter of its login and password screen (VkLoginFragment), which the tree lacks (the VK
 * sign-in is not rebuilt): it keeps the typed login and password, offers no other sign-in services and, as it signs
 * no one in, answers each try with the "wrong login or password" notice.
 */
public final class LoginPresenter extends IdleScreenPresenter<ItemsView> {
    private String login = "";
    private String password = "";

    @Override
    public void attachView(ItemsView view) {
        super.attachView(view);
        view.setItems(Collections.emptyList());
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void onPasswordChanged(String password) {
        this.password = password;
    }

    public void onContinue() {
        view.dismiss();
    }

    /** The SDK's password recovery is not here: the screen stays. */
    public void onPasswordAction() {
    }

    /** The outside sign-in services are not here: the screen stays. */
    public void onFacebookLogin(Fragment fragment) {
    }

    public void onOAuthService(AuthSource source) {
    }

    public void onLogoCollapsing() {
    }

    public void onLogoExpanded() {
    }
}
