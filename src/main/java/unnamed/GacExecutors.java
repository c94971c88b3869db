/*
 * Holds one shared ExecutorService that every caller of getExecutor receives.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class GacExecutors {
    /**
     * Created once, when the class loads, with threads named by a NamedThreadFactory3 using the
     * "GAC_Executor" tag.
     */
    private static final ExecutorService executor = ServiceHolder.getInstance().createExecutor(2, new NamedThreadFactory3("GAC_Executor"), 2);

    public static ExecutorService getExecutor() {
        return executor;
    }
}
