/*
 * Exposes a pair: a TokenSource first and an AdController second.
 */
package unnamed;

public interface SourcePair {
   TokenSource getFirst();

   AdController getSecond();
}
