package unnamed;

import java.util.List;

/**
 * Wraps the parsers created by {@code delegate} together with a list of stream keys.
 */
public final class InterceptingFactory implements HlsPlaylistParserFactory {

  private final HlsPlaylistParserFactory delegate;
  /**
   * This factory does not copy the list; every created parser is handed this same reference.
   */
  private final List<StreamKey> interceptors;

  /**
   * @param delegate     The factory that creates the wrapped parsers.
   * @param interceptors The stream keys passed to every created parser.
   */
  public InterceptingFactory(HlsPlaylistParserFactory delegate, List<StreamKey> interceptors) {
    this.delegate = delegate;
    this.interceptors = interceptors;
  }

  @Override
  public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser() {
    ParsingLoadable.Parser<HlsPlaylist> defaultBuilder = delegate.createPlaylistParser();
    // Both overloads wrap the delegate's parser, so the stream keys apply to parsers from either
    // path.
    return new FilteringManifestParser<>(defaultBuilder, interceptors);
  }

  @Override
  public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(HlsMultivariantPlaylist master, HlsMediaPlaylist params) {
    ParsingLoadable.Parser<HlsPlaylist> superBuilder = delegate.createPlaylistParser(master, params);
    return new FilteringManifestParser<>(superBuilder, interceptors);
  }
}
