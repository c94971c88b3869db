/*
 * Combines TypedSource and Disposable into one type and declares nothing more.
 */
package unnamed;

public interface TypedDisposable<T> extends TypedSource<T>, Disposable {
}
