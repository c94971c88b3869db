/*
 * Returns a new BlockingEventLoop bound to whichever thread calls create.
 */
package unnamed;

public final class CurrentThreadFactory {
    public static final EventLoop create() {
        return new BlockingEventLoop(Thread.currentThread());
    }
}
