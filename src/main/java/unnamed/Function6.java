package unnamed;

/**
 * A function that takes 6 arguments.
 */
public interface Function6<P1, P2, P3, P4, P5, P6, R> extends ResultFunction<R> {
	/**
	 * Applies the function to the six arguments, p1 through p6, and returns its result.
	 */
	R apply(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6);
}
