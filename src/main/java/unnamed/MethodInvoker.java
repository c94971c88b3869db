/*
 * Invokes a reflected no-argument method on the held MusicDatabase and returns its result,
 * rethrowing any failure as-is.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.lang.reflect.Method;

final class MethodInvoker extends Lambda<Object> implements Function1<Method, Object> {

    final MusicDatabase target;

    MethodInvoker(MusicDatabase database) {
        super(1);
        this.target = database;
    }

    @Override
    public final Object invoke(Method method) {
        try {
            return method.invoke(target);
        } catch (Throwable exception) {
            throw rethrow(exception);
        }
    }

    /**
     * The unchecked cast to T lets a checked exception leave without wrapping; the return type
     * only exists so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
