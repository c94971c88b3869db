/*
 * Folds one item into an accumulator and returns the new accumulator of type TInput.
 */
package unnamed;

public interface Reducer<TInput, TResult> {
    TInput combine(TInput accumulator, TResult item);
}
