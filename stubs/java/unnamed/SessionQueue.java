package unnamed;

import kotlin.jvm.functions.Function0;

/** Stand-in of the VK SDK's session job queue, which the tree lacks: runs the session's jobs (token confirmation) one at a time, on the caller's thread. */
public final class SessionQueue {
    public synchronized <T> T execute(Function0<? extends T> job) {
        return job.invoke();
    }
}
