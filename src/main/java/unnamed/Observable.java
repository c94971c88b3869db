/*
 * A source of T values; subscribe accepts an observer of T or of any supertype of T.
 */
package unnamed;

public interface Observable<T> {
    void subscribe(Observer2<? super T> observer);
}
