/*
 * Pairs writing an S value with reading one back, both through an fh0 argument.
 */
package unnamed;

public interface ValueCodec<S> extends fh0.new_ {
  void write(fh0 fileContext, S value);

  S read(fh0 fileContext);

}
