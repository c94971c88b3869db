/*
 * Media item built from an optional string identifier, a timestamp and a required non-null source.
 */
package unnamed;

public final class SourcedItem extends MediaItem2 {
    private final String identifier;
    private final long timestamp;
    private final ItemSource source;

    public SourcedItem(String identifier, long timestamp, ItemSource source) {
        Checks.checkNotNullParameter(source, "source");
        this.identifier = identifier;
        this.timestamp = timestamp;
        this.source = source;
    }

    @Override
    public ItemSource getSource() {
        return source;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public Uri2 getUri() {
        // A null identifier yields a null Uri2; otherwise the identifier is parsed anew through
        // Uri2.UriFactory on each call.
        return identifier != null ? Uri2.UriFactory.parse(identifier) : null;
    }
}
