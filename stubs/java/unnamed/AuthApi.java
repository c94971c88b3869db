package unnamed;

import io.reactivex.Observable;

/** Stand-in of the VK SDK API's sign-in calls (ScreenSource2.getAuth), which the tree lacks: the phone validation check. */
public interface AuthApi {
    Observable<AuthResponse> checkPhoneValidation(boolean isAuth, Long appId);
}
