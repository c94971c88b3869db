/*
 * Dispatches an uncaught coroutine exception to every CoroutineExceptionHandler found through
 * ServiceLoader, then to the current thread's uncaught-exception handler. If a handler throws, the
 * loop does not stop: that failure is merged with the original exception and reported to the
 * thread handler right away, and the remaining handlers still run.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionHandlers {
    /*
     * Handlers and their order are defined by ServiceLoader.
     */
    private static final List<CoroutineExceptionHandler> handlers;
    
    static {
        ServiceLoader<CoroutineExceptionHandler> serviceLoader =
                ServiceLoader.load(
                        CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader());
        
        Iterator<CoroutineExceptionHandler> iterator = serviceLoader.iterator();
        
        // Discovery runs once, when the class is initialized, and the result is kept as a fixed
        // list.
        handlers = SequenceUtilsKt.toList(SequenceUtilsKt.asSequence(iterator));
    }
    
    public static final void handleUncaught(CoroutineContext context, Throwable exception) {
        Iterator<CoroutineExceptionHandler> it = handlers.iterator();
        while (it.hasNext()) {
            try {
                it.next().handleException(context, exception);
            } catch (Throwable localThrowable) {
                Thread thread = Thread.currentThread();
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler =
                        thread.getUncaughtExceptionHandler();
                uncaughtExceptionHandler.uncaughtException(thread,
                        CoroutineExceptions.mergeExceptions(exception, localThrowable));
            }
        }
        // The thread handler always gets the original exception after the loop, even when no
        // handlers were found.
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler =
                thread.getUncaughtExceptionHandler();
        uncaughtExceptionHandler.uncaughtException(thread, exception);
    }
}
