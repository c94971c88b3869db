package unnamed;

/**
 * Nine-argument counterpart of TenParamFunction; it declares no members of its own.
 */
public interface NineParamFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends Provider4<R> {
}
