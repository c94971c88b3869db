/*
 * SmsRetrieverClient that submits both operations through doWrite. startSmsUserConsent wraps a
 * UserConsentWriteRequest for the sender number in a TaskApiCall that requires the
 * ConsentConstants.USER_CONSENT feature. startSmsRetriever passes a RetrieverWriteRequest
 * directly.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

public final class SmsConsentRetrieverClient extends SmsRetrieverClient {
    @Override
    public final Task<Void> startSmsUserConsent(String senderPhoneNumber) {
        return doWrite(TaskApiCall.builder().run(
                new UserConsentWriteRequest(this, senderPhoneNumber)
        ).setFeatures(ConsentConstants.USER_CONSENT).build());
    }

    @Override
    public final Task<Void> startSmsRetriever() {
        return doWrite(new RetrieverWriteRequest(this));
    }

    public SmsConsentRetrieverClient(Context context) {
        super(context);
    }

    public SmsConsentRetrieverClient(Activity activity) {
        super(activity);
    }
}
