package unnamed;

/**
 * Schedules runnables to run right away or after a delay; in postDelayed the delay comes before
 * the runnable.
 */
public interface RunnableScheduler {

    void post(Runnable runnable);

    void postDelayed(long timeout, Runnable runnable);

}
