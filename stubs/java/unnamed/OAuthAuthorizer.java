package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in of the VK SDK's outside-service sign-in contract, which the tree lacks: an authorizer starts the service's
 * login and takes its activity result; its answer (a token or an error text) goes to onAuthorized/onError.
 */
public interface OAuthAuthorizer {
    void onCreate(Activity activity, Bundle bundle);

    boolean handleActivityResult(int requestCode, int resultCode, Intent data);

    void onAuthorized(String accessToken);

    void onError(String errorText);
}
