/*
 * A request whose result carries no value: it reports itself as one-way and completes when the
 * response bundle's "ack" flag is true, or fails with an ApiException otherwise.
 */
package unnamed;

import android.os.Bundle;

final class OneWayRequest extends BaseRequest<Void> {

    OneWayRequest(int what, int arg1, Bundle data) {
        super(what, 2, data);
    }

    @Override
    final boolean isOneWay() {
        return true;
    }

    @Override
    final void handleResponse(Bundle data) {
        // A missing "ack" key reads as false, so a response without it fails the request.
        if (data.getBoolean("ack", false)) {
            this.complete(null);
        } else {
            this.fail(new ApiException(4, "Invalid response to one way request"));
        }
    }
}
