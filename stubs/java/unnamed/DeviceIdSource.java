package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

/** Stand-in for the VK SDK's device-id source, which the tree lacks: the members that DeviceIdProvider and its providers implement. */
public interface DeviceIdSource {
    String getSourceName();

    void requestId(Context context, Executor executor);

    String getStoredId();
}
