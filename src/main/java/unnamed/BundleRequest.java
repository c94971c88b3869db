/*
 * A pending request that is never retried and completes with the nested "data" bundle from the
 * received response.
 */
package unnamed;

import android.os.Bundle;

final class BundleRequest extends PendingRequest<Bundle> {
    BundleRequest(int requestId, int method, Bundle bundle) {
        super(requestId, 1, bundle);
    }

    @Override
    final boolean isRetryable() {
        return false;
    }

    @Override
    final void onBundleReceived(Bundle bundle) {
        Bundle responseBundle = bundle.getBundle("data");
        // A response with no "data" entry still finishes the request, using `Bundle.EMPTY`, so
        // callers never receive null.
        finish(responseBundle == null ? Bundle.EMPTY : responseBundle);
    }
}
