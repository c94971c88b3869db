/*
 * Waits for a set of API clients to report back through onDone. The semaphore starts empty; o()
 * counts the clients whose f(this) returns true and waits for that many permits, with one permit
 * added per onDone call.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class GacSignInLoader extends vk implements VoidCallback {

    private final Set<com.google.android.gms.common.api.d> apiClients;
    private final Semaphore semaphore;


    public GacSignInLoader(Context context, Set<com.google.android.gms.common.api.d> apiClients) {
        super(context);


        this.semaphore = new Semaphore(0);
        this.apiClients = apiClients;
    }

    // Starts sign-in on each client and waits up to 5 seconds for them to report back.
    @Override
    public final Object o() {
        int apiCount = 0;
        for (com.google.android.gms.common.api.d apiClient : this.apiClients) {
            if (apiClient.f(this)) {
                apiCount++;
            }
        }

        try {
            // The tryAcquire result is ignored, so a 5 second timeout also returns null; a count
            // of 0 returns at once.
            this.semaphore.tryAcquire(apiCount, 5L, TimeUnit.SECONDS);
            return null;
        } catch (InterruptedException e) {
            Log.i("GACSignInLoader", "Unexpected InterruptedException", e);
            Thread.currentThread().interrupt();
            return null;
        }
    }

    @Override
    protected final void k() {
        // Draining first stops late onDone permits from an earlier run from satisfying the next
        // wait.
        this.semaphore.drainPermits();
        this.m();
    }

    @Override
    public final void onDone() {
        this.semaphore.release();
    }
}
