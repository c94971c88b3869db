/*
 * Client over the credentials API that builds a pending intent for the hint picker. The options
 * given at construction feed both the GoogleApi superclass and each intent request.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.common.api.GoogleApi;

public class HintRequestClient extends GoogleApi<AuthApis.CredentialsOptions> {
  HintRequestClient(Context context, AuthApis.CredentialsOptions options) {
    super(context, AuthApis.CREDENTIALS_API, options, new ApiExceptionFactory());
  }

  @RecentlyNonNull
  public PendingIntent getHintPickerIntent(@RecentlyNonNull HintRequest request) {
    // The session id comes from the same options object held by the client, so every picker intent
    // carries that client's session.
    return HintPicker.createIntent(getApplicationContext(), getApiOptions(), request, getApiOptions().getSessionId());
  }
}
