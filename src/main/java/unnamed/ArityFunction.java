/*
 * A Function that can also report how many arguments it takes.
 */
package unnamed;

public interface ArityFunction<R> extends Function<R> {
    int getArity();
}
