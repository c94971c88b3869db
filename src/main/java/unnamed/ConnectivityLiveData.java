/*
 * Network constraint controller over the shared tracker from TrackerRegistry. It covers tasks that
 * require a CONNECTED network and holds them while the network is down or, on newer APIs, not
 * validated.
 */
package unnamed;
import androidx.arch.core.executor.TaskExecutor;
import androidx.work.NetworkType;

import android.content.Context;
import android.os.Build;

public class ConnectivityLiveData extends StateController<NetworkStatus> {
    public ConnectivityLiveData(final Context context, final TaskExecutor taskExecutor) {
        super(TrackerRegistry.getInstance(context, taskExecutor).getNetworkTracker());
    }

    @Override
    boolean hasConstraint(final TaskSpec taskSpec) {
        // Other network types, such as UNMETERED, are not matched here.
        return taskSpec.constraints.getRequiredNetworkType() == NetworkType.CONNECTED;
    }

    @Override
    boolean isConstrained(final NetworkStatus status) {
        // From API 26 a connection also has to be validated
        if (Build.VERSION.SDK_INT >= 26) {
            return !status.isConnected() || !status.isValidated();
        }
        return !status.isConnected();
    }
}
