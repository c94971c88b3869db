/*
 * A callback that takes any number of untyped arguments and returns an R.
 */
package unnamed;

public interface VarargsCallback<R> {

    R invoke(Object... args);
}
