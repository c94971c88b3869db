/*
 * Static utility offering a trackEvent entry point that takes a stream store and a long value.
 */
package unnamed;

public final class EventUtils
{
    public static void trackEvent(final StreamStore streamStore, final long value) {
    }
}
