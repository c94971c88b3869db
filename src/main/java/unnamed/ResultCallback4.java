/*
 * Single-method callback that receives an Observer, so it can be written as a lambda.
 */
package unnamed;

@FunctionalInterface
public interface ResultCallback4 {
    void accept(Observer observer);
}
