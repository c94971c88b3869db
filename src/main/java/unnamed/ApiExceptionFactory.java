/*
 * Wraps a Status in an exception: an ApiStatusException when status.w() returns true, otherwise a
 * plain StatusException.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public class ApiExceptionFactory {
    public static StatusException fromStatus(Status status) {
        if (status.w()) {
            return new ApiStatusException(status);
        }
        return new StatusException(status);
    }
}
