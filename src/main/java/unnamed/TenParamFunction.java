/*
 * Declares no members; of its eleven type parameters only R reaches Provider4.
 */
package unnamed;

public interface TenParamFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> extends Provider4<R> {
}
