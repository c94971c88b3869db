package unnamed;

/**
 * Both arguments to addSuppressed are ignored and nothing is thrown.
 */
final class ThrowableSuppressor2 extends SuppressionHandler {
    // Suppressed exceptions are deliberately not recorded.
    @Override
    public final void addSuppressed(Throwable cause, Throwable exception) {}
}
