/*
 * Implements the Source start, end and cancel callbacks as no-ops.
 */
package unnamed;

class EmptyCallback implements Source {
    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
    }

    @Override
    public void onCancel() {
    }
}
