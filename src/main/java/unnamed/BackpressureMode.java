/*
 * Enumerates five backpressure strategies: missing, error, buffer, drop, latest.
 */
package unnamed;

public enum BackpressureMode {
    MISSING,
    ERROR,
    BUFFER,
    DROP,
    LATEST
}
