/*
 * Holds the result of an account sign-in: a version code, an account, a session id and a sign-in
 * account. It is written to a Parcel as a header-delimited object whose fields carry numeric ids,
 * and it is rebuilt through the CREATOR.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class AccountSignInResult extends SafeParcelableBase {
    /**
     * Rebuilds instances from a Parcel. It reads the field ids that writeToParcel writes.
     */
    public static final Parcelable.Creator<AccountSignInResult> CREATOR = new SignInResponseCreator();
    final int versionCode;
    private final Account account;
    private final int sessionId;
    private final GoogleSignInAccount signInAccount;

    AccountSignInResult(int versionCode, Account account, int sessionId, GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccount = signInAccount;
    }

    /**
     * Public entry point that always stamps version code 2.
     */
    public AccountSignInResult(Account account, int i, GoogleSignInAccount googleSignInAccount) {
        this(2, account, i, googleSignInAccount);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The header position is kept so that writeHeaderEnd can close the object after the fields
        // are written.
        int beginObjectHeader = ParcelWriter.writeObjectHeader(parcel);
        // Field ids 1 to 4 must stay in this order and numbering to match the reading side.
        ParcelWriter.writeInt(parcel, 1, this.versionCode);
        ParcelWriter.writeParcelable(parcel, 2, this.account, i, false);
        ParcelWriter.writeInt(parcel, 3, this.sessionId);
        ParcelWriter.writeParcelable(parcel, 4, this.signInAccount, i, false);
        ParcelWriter.writeHeaderEnd(parcel, beginObjectHeader);
    }
}
