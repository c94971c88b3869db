/*
 * Routes a Result to onSuccess or onFailure by its status, and after a failure releases results
 * that are Releasable.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.api.Status;

public abstract class ResultCallback6<R extends Result>
    implements ResultCallback<R> {
    @Override
    public final void onResult(R r) {
        Status status = r.getStatus();
        // Only the failure path releases the result; a successful result is passed on as is.
        if (status.h()) {
            onSuccess(r);
            return;
        }
        onFailure(status);
        if (r instanceof Releasable) {
            // A RuntimeException from release is logged under the "ResultCallbacks" tag with the
            // result's text and not rethrown.
            try {
                ((Releasable) r).release();
            } catch (RuntimeException e) {
                String strValueOf = String.valueOf(r);
                StringBuilder sb = new StringBuilder(strValueOf.length() + 18);
                sb.append("Unable to release ");
                sb.append(strValueOf);
                Log.w("ResultCallbacks", sb.toString(), e);
            }
        }
    }

    public abstract void onFailure(Status status);

    public abstract void onSuccess(R r);
}
