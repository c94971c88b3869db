/*
 * Holds the fields of a connection request and writes them to a Parcel by delegating to
 * ConnectionRequestCreator, whose instance is also the CREATOR. The full constructor reads its
 * binder argument in one of two ways, depending on the protocol version. Below version 2, the
 * binder is an account accessor, and the account is looked up through it. From version 2 up, the
 * binder is kept as callbacks and the account is taken as passed. The two-argument constructor
 * sets only a few fields for a fresh request.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public class ConnectionRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ConnectionRequest> CREATOR = new ConnectionRequestCreator();
    final int protocolVersion;
    final int clientId;
    int apiVersion;
    String packageName;
    Account account;
    IBinder callbacks;
    Scope[] scopes;
    Bundle extras;
    NameVersionPair[] features;
    NameVersionPair[] availableFeatures;
    boolean allowRemote;
    int sessionFlags;
    boolean autoBind;
    private String sessionId;

    ConnectionRequest(int protocolVersion, int clientId, int apiVersion, String packageName, IBinder accessorBinder, Scope[] scopes, Bundle extras, Account account, NameVersionPair[] features, NameVersionPair[] availableFeatures, boolean allowRemote, int sessionFlags, boolean autoBind, String sessionId) {
        this.protocolVersion = protocolVersion;
        this.clientId = clientId;
        this.apiVersion = apiVersion;
        // An equal name is replaced by the literal itself. A null packageName fails the equals
        // check and is stored as null.
        if ("com.google.android.gms".equals(packageName)) {
            this.packageName = "com.google.android.gms";
        } else {
            this.packageName = packageName;
        }

        // On this older path the account argument is ignored and callbacks stays null. A null
        // binder leaves the account null instead of calling AccountUtils.
        if (protocolVersion < 2) {
            if (accessorBinder != null) {
                this.account = AccountUtils.getAccount(AccountAccessor.Stub.asInterface(accessorBinder));
            } else {
                this.account = null;
            }
        } else {
            this.callbacks = accessorBinder;
            this.account = account;
        }

        this.scopes = scopes;
        this.extras = extras;
        this.features = features;
        this.availableFeatures = availableFeatures;
        this.allowRemote = allowRemote;
        this.sessionFlags = sessionFlags;
        this.autoBind = autoBind;
        this.sessionId = sessionId;
    }

    /**
     * Sets protocol 6, the current gmsVersion, and allowRemote true. Scopes, extras, account,
     * packageName, callbacks and both feature arrays stay null, sessionFlags stays 0 and autoBind
     * stays false.
     */
    public ConnectionRequest(int clientId, String sessionId) {
        protocolVersion = 6;
        apiVersion = ApiAvailability.gmsVersion;
        this.clientId = clientId;
        allowRemote = true;
        this.sessionId = sessionId;
    }

    public final String getSessionId() {
        return sessionId;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The field layout on the parcel is decided by ConnectionRequestCreator, not by this
        // class.
        ConnectionRequestCreator.writeToParcel(this, parcel, i);
    }
}
