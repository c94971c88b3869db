/*
 * Interface with twelve parameter type slots and a result type, declaring no members of its own
 * beyond Provider4.
 */
package unnamed;

public interface Function122<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, P12, R> extends Provider4<R> {
}
