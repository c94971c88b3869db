/*
 * Shared stateless Runnable whose run does nothing. Use INSTANCE wherever a Runnable is required.
 */
package unnamed;

public final class NoOpRunnable implements Runnable {

    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    private NoOpRunnable() {
    }

    @Override
    public final void run() {
        // no-op
    }
}
