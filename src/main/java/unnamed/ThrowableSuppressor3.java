/*
 * Suppression handler that attaches child to parent as a suppressed exception.
 */
package unnamed;

final class ThrowableSuppressor3 extends SuppressionHandler {
    @Override
    public final void recordSuppressed(Throwable parent, Throwable child) { parent.addSuppressed(child); }
}
