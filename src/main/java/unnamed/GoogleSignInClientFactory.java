/*
 * Client builder for Google Sign-In: it casts the generic options object to GoogleSignInOptions,
 * creates an ApiClient from the context, looper, client settings, connection callbacks and failure
 * listener, and reports which scopes the options imply.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import java.util.Collections;
import java.util.List;

final class GoogleSignInClientFactory extends com.google.android.gms.common.api.s.s_2 {
    @Override
    public final com.google.android.gms.common.api.s.v buildClient(Context context,
                                                                   Looper looper,
                                                                   ClientSettings settings,
                                                                   Object objectOptions,
                                                                   com.google.android.gms.common.api.d.new_ callbacks,
                                                                   com.google.android.gms.common.api.d.b failureListener) {
        // Options of another type fail here with ClassCastException; null passes through the cast.
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) objectOptions;
        return new ApiClient(context, looper, settings, googleSignInOptions, callbacks, failureListener);
    }

    @Override
    public final List getImpliedScopes(Object objectOptions) {
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) objectOptions;
        // Null options imply no scopes and give an immutable empty list; otherwise the options
        // object supplies the list.
        return googleSignInOptions == null ? Collections.emptyList() : googleSignInOptions.g();
    }
}
