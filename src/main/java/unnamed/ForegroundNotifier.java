/*
 * Contract for moving the work named by a UUID into the foreground with the given ForegroundInfo,
 * reporting completion through a ListenableFuture.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

public interface ForegroundNotifier {
    ListenableFuture<Void> setForeground(Context context,
                                         UUID id,
                                         ForegroundInfo foregroundInfo);
}
