/*
 * Maps a link id to a LinkResult: subclasses supply lookup, and resolve falls back to
 * LinkResult.of(id) when lookup returns null, as emptyResolver always does.
 */
package unnamed;

public abstract class LinkResolver {

    public static LinkResolver emptyResolver() {
        return new LinkResolver() {
            @Override public LinkResult lookup(String identifier) {
                return null;
            }
        };
    }

    public final LinkResult resolve(String linkId) {
        LinkResult result = lookup(linkId);
        return result != null ? result : LinkResult.of(linkId);
    }

    public abstract LinkResult lookup(String linkId);
}
