/*
 * Adapts a pending status result into a Play services Task: toTask gives pendingResult.s a
 * StatusResultCallback holding a new TaskCompletionSource, the mapper and one shared static
 * handler, then returns that source's Task, which completes only through the callback.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskHelper {
    private static final ResultHandler handler = new DefaultResultHandler();

    public interface ResultMapper<R extends StatusResult, T> {
        T map(R result);
    }

    public static <R extends StatusResult, T> Task<T> toTask(qs3<R> pendingResult, ResultMapper<R, T> resultMapper) {
        ResultHandler resultHandler = handler;
        final TaskCompletionSource<T> completionSource = new TaskCompletionSource<>();
        pendingResult.s(new StatusResultCallback(pendingResult, completionSource, resultMapper, resultHandler));
        return completionSource.getTask();
    }

    public static <R extends StatusResult> Task<Void> toVoidTask(qs3<R> pendingResult) {
        return toTask(pendingResult, new NullResultAdapter());
    }
}
