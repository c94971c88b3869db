package unnamed;

/**
 * Stand-in of the VK SDK's outside-service sign-in screen contract, which the tree lacks (its AuthView is the sign-up
 * screens' contract and has no showErrorMessage): OAuthPresenter shows the service's refusals through it.
 */
public interface OAuthView extends MvpView {
    void showErrorMessage(String text);
}
