/*
 * Chainable contract: append takes a string and returns a ChainBuilder so further calls can
 * follow.
 */
package unnamed;

public interface ChainBuilder {

    ChainBuilder append(String str);
}
