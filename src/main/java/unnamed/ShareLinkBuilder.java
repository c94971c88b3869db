/*
 * Builds share links that carry a ref parameter set to sid and a hash fragment. With no app link
 * it builds a default URL from the API host and item id; otherwise it rewrites the given link.
 */
package unnamed;
import kotlin.text.StringsKt;

public final class ShareLinkBuilder {
    public static final ShareLinkBuilder INSTANCE = new ShareLinkBuilder();

    private final String buildRefUrl(final String appLink, final String sid, final String utmCampaign) {
        // A fragment already in the link wins over utmCampaign; otherwise the campaign, or an
        // empty string, becomes the fragment.
        String urlHash = StringsKt.contains(appLink, "#", false)
                ? StringsKt.substringAfter(appLink, "#", appLink)
                : (utmCampaign != null ? utmCampaign : "");
        String url = StringsKt.substringBefore(appLink, "#", appLink);
        // A link that already carries a ref parameter is kept as it is.
        if (!StringsKt.contains(appLink, "ref=", true)) {
            // Example: "a/b#x" with sid 7 becomes "a/b?ref=7#x".
            url = url + "?ref=" + sid;
        }
        return url + "#" + urlHash;
    }

    public static String buildLinkDefault(
            final ShareLinkBuilder instance,
            final String origin, final long id, final String sid, String utmCampaign, int mask, Object marker) {
        // The 8 bit of mask means utmCampaign was not given and defaults to empty; the marker is
        // never read.
        if ((mask & 8) != 0) {
            utmCampaign = "";
        }

        return instance.buildLink(origin, id, sid, utmCampaign);
    }

    public final String buildLink(
            final String appLink, final long id, final String sid, final String utmCampaign) {
        if (appLink == null || appLink.length() == 0) {
            return "https://" + ApiHostConfig.getHost() + "/app/" + id + "?ref=" + sid +
                    "#" + (utmCampaign != null ? utmCampaign : "");
        }
        return buildRefUrl(appLink, sid, utmCampaign);
    }

    private ShareLinkBuilder() {
    }
}
