/*
 * Three cache choices with no attached behavior: SOURCE, TRANSFORMED and NONE.
 */
package unnamed;

public enum CacheStrategy
{
    SOURCE,
    TRANSFORMED,
    NONE
}
