package unnamed;

/**
 * @param <T> is the Type of the value emitted by the source
 */
@FunctionalInterface
public interface Source3<T> {
	/**
	 * Takes in the Observer to be notified
	 * @param observer Observer
	 */
	void subscribe(Observer3<? super T> observer);
}
