/*
 * Contract for loading and saving a token per context and auth state, with a shared no-op
 * implementation. Holder is a singleton reached through DEFAULT. getNoOp returns a storage that
 * checks its arguments, always loads null and saves nothing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public interface TokenStorage {
  String loadToken(Context context, AuthState2 authState);

  void saveToken(Context context, AuthState2 authState, String token);

  Holder DEFAULT = Holder.INSTANCE;

  public static final class Holder {
    static final Holder INSTANCE;
    private static final TokenStorage NO_OP;

    private Holder() {
    }

    public final TokenStorage getNoOp() {
      return NO_OP;
    }

    static {
      // INSTANCE and NO_OP are both set in this static block when Holder is first initialized.
      Holder holder = new Holder();
      INSTANCE = holder;
      NO_OP = new TokenStorage() {
        @Override
        public String loadToken(Context context, AuthState2 authState) {
          Intrinsics.checkNotNullParameter(context, "context");
          Intrinsics.checkNotNullParameter(authState, "authState");
          return null;
        }

        @Override
        public void saveToken(Context context, AuthState2 authState, String token) {
          // The token itself is not checked, so a null token is accepted and simply dropped.
          Intrinsics.checkNotNullParameter(context, "context");
          Intrinsics.checkNotNullParameter(authState, "authState");
        }
      };
    }
  }
}
