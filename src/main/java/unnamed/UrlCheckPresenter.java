/*
 * URL_CHECK presenter that turns checkUrl arguments either into authentication with the held
 * authState or into an API request built from an AuthResult3 and the locale.
 */
package unnamed;

import com.vk.dto.common.id.UserId;

public class UrlCheckPresenter extends BasePresenter<MvpView> {

    private final AuthState2 authState;

    public UrlCheckPresenter(AuthState2 authState) {
        this.authState = authState;
    }

    @Override
    public AuthLibListener.Type getType() {
        return AuthLibListener.Type.URL_CHECK;
    }

    public final void checkUrl(boolean isCommunity, String d, String sig, UserId gid) {
        // Without d or gid, only a community check goes on to authenticate; otherwise the call
        // ends without doing anything.
        if (d == null || gid == null) {
            if (!isCommunity) {
                return;
            }
            BasePresenter.authenticate$default(this, authState, null, null, 6, null);
            return;
        }
        AuthResult3 authResult = new AuthResult3(d, sig, gid, false, 0, null, null, null, null, 0, null, 2040, null);
        // The request is built from the context, the result and the locale, then run through the
        // presenter's execute helper.
        BasePresenter.execute$default(this, ApiRequestFactory.Companion.create(getContext(), authResult, getParams().getLocale()), null, null, 3, null);
    }
}
