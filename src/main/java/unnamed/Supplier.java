package unnamed;

/**
 * @param <T> Тип возвращаемого результата/объекта
 */
public interface Supplier<T> {
	/**
	 * Implementations decide whether each call builds a new value or returns a shared one.
	 */
	T get();
}
