package unnamed;

/**
 * Stand-in of the VK SDK's sign-in flow router (ContentListener), which the tree lacks: the sign-in service and its
 * screens are not rebuilt, so the screens it is asked to open (phone code, sign-in start) do not exist and it opens none.
 */
public final class SignInRouter implements ContentListener {
    @Override
    public void onUpdate(UpdateRequest request) {
    }

    @Override
    public void openValidation(SessionRequest request) {
    }

    @Override
    public void onError(PassportRouterInfo info) {
    }

    @Override
    public void onLoad(UsersWithAuthInfo users) {
    }

    @Override
    public void onStart(StartRequest request) {
    }

    @Override
    public void openSignUp(CloseRequest request) {
    }
}
