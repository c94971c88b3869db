/*
 * Creates transports only for encodings in the configured set, passing the stored context and
 * backend into each TransportImpl. Any other encoding throws IllegalArgumentException listing the
 * supported set.
 */
package unnamed;

import java.util.Set;

final class EncoderFactory implements TransportFactory {

  private final Set<Encoding> supportedEncodings;
  private final TransportContext transformer;
  private final PropertyVisitor backend;

  EncoderFactory(
      Set<Encoding> supportedEncodings,
      TransportContext transformer,
      PropertyVisitor backend) {
    this.supportedEncodings = supportedEncodings;
    this.transformer = transformer;
    this.backend = backend;
  }

  @Override
  public <T> Transport<T> create(
      String transportName, Class<T> type, Encoding encoding, Mapper<T, byte[]> mapper) {

    if (supportedEncodings.contains(encoding)) {
      return new TransportImpl<>(transformer, transportName, encoding, mapper, backend);
    }
    throw new IllegalArgumentException(
        String.format(
            "%s is not supported byt this factory. Supported encodings are: %s.",
            encoding, supportedEncodings));
  }
}
