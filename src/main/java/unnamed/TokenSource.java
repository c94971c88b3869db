package unnamed;

/** First half of the ad bridge pair (SourcePair.getFirst); no member of it is called through this type yet. */
public interface TokenSource {
}
