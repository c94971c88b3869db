/*
 * An observable that emits no items and only sends an error to each subscriber. It asks the
 * supplier for a new Throwable on every subscription. If the supplier or its null check throws,
 * that Throwable is first passed to ErrorHandler and then delivered as the error.
 */
package unnamed;

public final class ErrorSupplierObservable<T> extends Observable5<T> {

    final ThrowingSupplier<? extends Throwable> errorSupplier;

    public ErrorSupplierObservable(ThrowingSupplier<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    protected void subscribeActual(ResultCallback8<? super T> s) {
        Throwable error;
        try {
            error = ExceptionHelper.requireNonNull(errorSupplier.get(), "Supplier returned a null Throwable.");
        } catch (Throwable ex) {
            error = ex;
            ErrorHandler.handleError(error);
        }

        EmissionErrors.error(error, s);
    }
}
