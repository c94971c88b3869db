/*
 * Client proxy for the Google sign-in binder interface named in the constructor. Each call obtains
 * a request parcel, writes the callbacks binder and then the sign-in options, and sends it with a
 * transaction code: 102 for signIn, 103 for revokeAccess. The write order must match what the
 * remote side reads.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInServiceProxy extends BinderProxy3 {
   SignInServiceProxy(IBinder binder) {
      super(binder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
   }

   public final void revokeAccess(SignInCallbacks callbacks, GoogleSignInOptions options) throws RemoteException {
      Parcel parcel = this.obtainRequestParcel();
      ParcelCodec.writeStrongInterface(parcel, callbacks);
      ParcelCodec.writeParcelable(parcel, options);
      this.transactAndCheck(103, parcel);
   }

   public final void signIn(SignInCallbacks callbacks, GoogleSignInOptions options) throws RemoteException {
      Parcel parcel = this.obtainRequestParcel();
      ParcelCodec.writeStrongInterface(parcel, callbacks);
      ParcelCodec.writeParcelable(parcel, options);
      this.transactAndCheck(102, parcel);
   }
}
