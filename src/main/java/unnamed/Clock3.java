/*
 * Declares one method that supplies a time in milliseconds, so callers can depend on any clock
 * implementation.
 */
package unnamed;

public interface Clock3 {
   long getTimeMillis();
}
