/*
 * Read-only result pairing a Google Play services Status with a GoogleSignInAccount.
 * getSignInAccount may return null, as its RecentlyNullable annotation marks.
 */
package unnamed;

import androidx.annotation.RecentlyNullable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public class SignInResult implements StatusResult{
    private Status status;
    private GoogleSignInAccount account;

    @Override
    public Status getStatus() {
        return status;
    }

    @RecentlyNullable
    public GoogleSignInAccount getSignInAccount() {
        return account;
    }
}
