package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Represents an HLS multivariant playlist.
 */
public class HlsMultivariantPlaylist extends OptionSet {

    /**
     * Shared empty playlist. Its muxedFormats is an empty list, while fromSingleUrl passes null,
     * so readers must handle both.
     */
    public static final HlsMultivariantPlaylist EMPTY =
            new HlsMultivariantPlaylist(
                    /* baseUri= */ "",
                    Collections.emptyList(),
                    /* variants= */ Collections.emptyList(),
                    /* audios= */ Collections.emptyList(),
                    /* subtitles= */ Collections.emptyList(),
                    /* closedCaptions= */ Collections.emptyList(),
                    /* muxedAudios= */ Collections.emptyList(),
                    /* format= */ null,
                    /* muxedFormats= */ Collections.emptyList(),
                    /* hasIndependentSegments= */ false,
                    /* headers= */ Collections.emptyMap(),
                    /* drmInitData= */ Collections.emptyList());

    /** A variant rendition. */
    public static final class Variant {

        /** The uri of the variant stream. */
        public final Uri url;

        /** The format information of the variant stream. */
        public final Format format;

        /** The video group id, or null if not specified. */
        public final String videoGroupId;

        /** The audio group id, or null if not specified. */
        public final String audioGroupId;

        /** The subtitle group id, or null if not specified. */
        public final String subtitleGroupId;

        /** The closed captions group id, or null if not specified. */
        public final String captionGroupId;

        /**
         * Creates a variant with the given parameter.
         *
         * @param url The uri of the variant stream.
         * @param format The format information of the variant stream.
         * @param videoGroupId The video group id, or null if not specified.
         * @param audioGroupId The audio group id, or null if not specified.
         * @param subtitleGroupId The subtitle group id, or null if not specified.
         * @param captionGroupId The closed captions group id, or null if not specified.
         */
        public Variant(
                Uri url,
                Format format,
                String videoGroupId,
                String audioGroupId,
                String subtitleGroupId,
                String captionGroupId) {
            this.url = url;
            this.format = format;
            this.videoGroupId = videoGroupId;
            this.audioGroupId = audioGroupId;
            this.subtitleGroupId = subtitleGroupId;
            this.captionGroupId = captionGroupId;
        }

        /** Creates a variant for the given {@link Uri} with a default HLS format. */
        public static Variant fromUri(Uri url) {
            // Wraps a bare playlist URI as one variant with format id "0", the HLS container MIME
            // type and no group ids.
            return new Variant(
                    url,
                    new Format.Builder()
                            .setId("0")
                            .setContainerMimeType("application/x-mpegURL")
                            .build(),
                    /* videoGroupId= */ null,
                    /* audioGroupId= */ null,
                    /* subtitleGroupId= */ null,
                    /* captionGroupId= */ null);
        }

        /**
         * Keeps the URI and all group ids, and replaces only the format.
         */
        public Variant copyWithFormat(Format format) {
            return new Variant(
                    url, format, videoGroupId, audioGroupId, subtitleGroupId, captionGroupId);
        }
    }

    /** A rendition belonging to a variant. */
    public static final class Rendition {

        /** The rendition uri. */
        public final Uri url;

        /** The format information of the rendition. */
        public final Format format;

        /** The group id the rendition belongs to. */
        public final String groupId;

        /** The name of the rendition. */
        public final String name;

        /**
         * Creates a rendition with the given parameters.
         *
         * @param url The rendition uri.
         * @param format The format information of the rendition.
         * @param groupId The group id the rendition belongs to.
         * @param name The name of the rendition.
         */
        public Rendition(Uri url, Format format, String groupId, String name) {
            this.url = url;
            this.format = format;
            this.groupId = groupId;
            this.name = name;
        }
    }

    /**
     * Union of variant and rendition URIs, each kept once, in first-seen order.
     */
    public final List<Uri> playlistUrls;

    public final List<Variant> variants;
    public final List<Rendition> audios;
    public final List<Rendition> subtitles;
    public final List<Rendition> closedCaptions;
    public final List<Rendition> muxedAudios;

    /** The format, or null. */
    public final Format format;

    /** The muxed formats, or null. */
    public final List<Format> muxedFormats;

    public final Map<String, String> headers;
    public final List<DrmInitData> drmInitData;

    public HlsMultivariantPlaylist(
            String baseUri,
            List<String> tags,
            List<Variant> variants,
            List<Rendition> audios,
            List<Rendition> subtitles,
            List<Rendition> closedCaptions,
            List<Rendition> muxedAudios,
            Format format,
            List<Format> muxedFormats,
            boolean hasIndependentSegments,
            Map<String, String> headers,
            List<DrmInitData> drmInitData) {
        super(baseUri, tags, hasIndependentSegments);
        // playlistUrls is a new list built here. The other list fields are read-only views of the
        // caller's lists, so later changes to those lists show through.
        this.playlistUrls =
                Collections.unmodifiableList(collectPlaylistUrls(variants, audios, subtitles, closedCaptions, muxedAudios));
        this.variants = Collections.unmodifiableList(variants);
        this.audios = Collections.unmodifiableList(audios);
        this.subtitles = Collections.unmodifiableList(subtitles);
        this.closedCaptions = Collections.unmodifiableList(closedCaptions);
        this.muxedAudios = Collections.unmodifiableList(muxedAudios);
        this.format = format;
        // muxedFormats is the only list argument that may be null. The others go to
        // Collections.unmodifiableList, which throws on null.
        this.muxedFormats =
                muxedFormats != null ? Collections.unmodifiableList(muxedFormats) : null;
        this.headers = Collections.unmodifiableMap(headers);
        this.drmInitData = Collections.unmodifiableList(drmInitData);
    }

    /**
     * Keeps each group item whose index appears in productList with the given type, in group order
     * and at most once. For example, group [a, b, c] with entries (0, 2), (0, 0), (1, 1) and type
     * 0 gives [a, c].
     */
    private static <T> List<T> copyNewGroup(List<T> group, int type, List<ProductItem> productList) {
        List<T> copy = new ArrayList<>(productList.size());

        for (int i = 0, size = group.size(); i < size; i++) {
            T item = group.get(i);
            for (int j = 0, size2 = productList.size(); j < size2; j++) {
                ProductItem oldProduct = productList.get(j);
                if (oldProduct.type == type && oldProduct.index == i) {
                    copy.add(item);
                    break;
                }
            }
        }

        return copy;
    }

    public static HlsMultivariantPlaylist fromSingleUrl(String url) {
        List<Variant> variants = Collections.singletonList(Variant.fromUri(Uri.parse(url)));
        return new HlsMultivariantPlaylist(
                /* baseUri= */ "",
                /* tags= */ Collections.emptyList(),
                variants,
                /* audios= */ Collections.emptyList(),
                /* subtitles= */ Collections.emptyList(),
                /* closedCaptions= */ Collections.emptyList(),
                /* muxedAudios= */ Collections.emptyList(),
                /* format= */ null,
                /* muxedFormats= */ null,
                /* hasIndependentSegments= */ false,
                /* headers= */ Collections.emptyMap(),
                /* drmInitData= */ Collections.emptyList());
    }

    /**
     * Skips null URIs and URIs already collected, so the earlier group wins on duplicates.
     */
    private static void addRenditionsToPlaylistUrls(List<Rendition> renditions, List<Uri> urls) {
        for (int i = 0; i < renditions.size(); i++) {
            Uri url = renditions.get(i).url;
            if (url != null && !urls.contains(url)) {
                urls.add(url);
            }
        }
    }

    private static List<Uri> collectPlaylistUrls(
            List<Variant> variants,
            List<Rendition> audios,
            List<Rendition> subtitles,
            List<Rendition> closedCaptions,
            List<Rendition> muxedAudios) {

        List<Uri> unionUriList = new ArrayList<>();
        // Variant URIs are added first, so they lead playlistUrls.
        for (int i = 0; i < variants.size(); i++) {
            Uri uri = variants.get(i).url;
            if (!unionUriList.contains(uri)) {
                unionUriList.add(uri);
            }
        }
        // This call order fixes the order of rendition URIs: audio, subtitles, closed captions,
        // muxed audio.
        addRenditionsToPlaylistUrls(audios, unionUriList);
        addRenditionsToPlaylistUrls(subtitles, unionUriList);
        addRenditionsToPlaylistUrls(closedCaptions, unionUriList);
        addRenditionsToPlaylistUrls(muxedAudios, unionUriList);
        return unionUriList;
    }

    @Override
    public HlsMultivariantPlaylist copyNewOptions(List<ProductItem> productList) {
        return new HlsMultivariantPlaylist(
                name, items, copyNewGroup(variants, 0, productList),
                Collections.emptyList(), copyNewGroup(subtitles, 1, productList),
                copyNewGroup(closedCaptions, 2, productList),
                Collections.emptyList(), format, muxedFormats, enabled, headers, drmInitData);
    }
}
