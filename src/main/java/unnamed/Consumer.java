package unnamed;

/**
 * Accepts a single input argument and performs an operation.
 */
public interface Consumer<S> {

    /**
     * Performs this operation on the given argument.
     *
     * @param s the input argument
     */
    void accept(S s);
}
