package unnamed;

/**
 * A function with no parameters; invoke returns its result.
 */
public interface Function0<R> extends Function<R> {

    R invoke();
}
