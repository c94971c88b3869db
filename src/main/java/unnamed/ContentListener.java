/*
 * Is a callback set for a flow reporting update, start, load and error events, plus requests to
 * open validation and sign-up.
 */
package unnamed;

public interface ContentListener {
    public void onUpdate(UpdateRequest request);
    public void openValidation(SessionRequest request);
    public void onError(PassportRouterInfo info);
    public void onLoad(UsersWithAuthInfo users);
    public void onStart(StartRequest request);
    public void openSignUp(CloseRequest request);
}
