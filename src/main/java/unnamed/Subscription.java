/*
 * Two-method handle with request, which takes a long count, and cancel, which takes no arguments.
 */
package unnamed;

public interface Subscription {
    void cancel();

    void request(long n);
}
