/*
 * Records suppressed throwables in a cache keyed by the outer throwable. A throwable suppressing
 * itself is refused with an IllegalArgumentException that carries it as cause.
 */
package unnamed;

final class ThrowableSuppressor extends SuppressionHandler {
    private final SuppressedExceptionCache suppressions = new SuppressedExceptionCache();

    @Override
    public final void addSuppression(
            Throwable throwable,
            Throwable suppressed) {
        if (suppressed == throwable) {
            throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
        }

        this.suppressions.getOrCreateSuppressed(
                throwable, true).add(suppressed);
    }

}
