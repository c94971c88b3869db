/*
 * Joins VarargsCallback and Provider4 over the same result type R, adding nothing.
 */
package unnamed;

public interface ResultSource<R> extends VarargsCallback<R>, Provider4<R> {
}
