/*
 * Base for Single subclasses that keep a Source3 to delegate to.
 */
package unnamed;

abstract class DelegatingAdapter<T, U> extends Single<U> {
    protected final Source3<T> delegate;

    DelegatingAdapter(Source3<T> delegate) {
        this.delegate = delegate;
    }
}
