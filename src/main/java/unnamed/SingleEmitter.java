package unnamed;

public interface SingleEmitter<T> {
	/**
	 * Lets a producer check for disposal before it calls onSuccess or onError.
	 */
	boolean isDisposed();

	/**
	 * Signal the success value.
	 * @param t the value to signal
	 */
	void onSuccess(T t);

	/**
	 * Signal an exception.
	 * @param t the <code>Throwable</code> instance
	 */
	void onError(Throwable t);
}
