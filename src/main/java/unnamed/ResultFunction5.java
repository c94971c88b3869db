/*
 * Generic type with five parameter types and a result type that adds nothing to Provider4 of R.
 */
package unnamed;

public interface ResultFunction5<P1, P2, P3, P4, P5, R> extends Provider4<R>
{
}
