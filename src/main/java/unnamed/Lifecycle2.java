/*
 * Declares three argument-free, result-free lifecycle calls: reset, stop, start.
 */
package unnamed;

public interface Lifecycle2{
    void reset();

    void stop();

    void start();
}
