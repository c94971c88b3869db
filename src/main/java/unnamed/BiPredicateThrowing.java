/*
 * Two-argument boolean test allowed to throw any Throwable, checked ones included.
 */
package unnamed;

@FunctionalInterface
public interface BiPredicateThrowing<T1, T2> {
    boolean test(T1 first, T2 second) throws Throwable;
}
