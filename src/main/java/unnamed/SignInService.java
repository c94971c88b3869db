/*
 * Handles two incoming binder calls for sign-in cleanup, and each is rejected with a
 * SecurityException unless the calling UID belongs to Google Play services. onStart revokes Google
 * access for a signed-in account, using that account's stored sign-in options, or just signs out
 * when there is none. onStop clears the local sign-in storage.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInService extends RevocationServiceStub {
   private final Context context;

   public SignInService(Context context) {
      super();
      this.context = context;
   }

   /**
    * Reads Binder.getCallingUid, so it means something only while an incoming binder call is being
    * handled.
    */
   private final void enforceGooglePlayCaller() {
      if (!PlayServicesUidVerifier.isGooglePlayServicesUid(this.context, Binder.getCallingUid())) {
         int callingUid = Binder.getCallingUid();
         String message = new StringBuilder(52).append("Calling UID ").append(callingUid)
                 .append(" is not Google Play services.").toString();
         throw new SecurityException(message);
      }
   }

   @Override
   public final void onStart() {
      enforceGooglePlayCaller();
      SignInClient client = SignInClient.getClient(this.context);
      GoogleSignInAccount account = client.getLastSignedInAccount();
      GoogleSignInOptions options = GoogleSignInOptions.DEFAULT_SIGN_IN;
      // Reuses the account's own options so the client matches how it signed in, while with no
      // account the defaults are enough to sign out.
      if (account != null) {
         options = client.getSignInOptions();
      }

      GoogleSignInClient signInClient = GoogleSignIn.getClient(this.context, options);
      if (account != null) {
         signInClient.revokeAccess();
      } else {
         signInClient.signOut();
      }
   }

   @Override
   public final void onStop() {
      enforceGooglePlayCaller();
      SignInStorage.getInstance(this.context).clear();
   }
}
