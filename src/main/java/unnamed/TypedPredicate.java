package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * A callback that computes a true or false value for an input.
 */
public interface TypedPredicate<T> {

    /**
     * Returns the result of applying this predicate to {@code input}.
     */
    @CanIgnoreReturnValue
    boolean apply(T input);

}
