/*
 * Builds an ExoPlayer media source for a URI, choosing the source type from the content type that
 * ExoPlayer infers from the URI. Both branches read through one DefaultDataSourceFactory that is
 * built from the given context with a user-agent string.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class MediaSourceFactory {
    public static MediaSource createMediaSource(Uri uri, Context context) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "myTarget"));
        // HLS URIs are built as HLS sources. Every other type falls through to the caching
        // source.
        if (Util.inferContentType(uri) == C.CONTENT_TYPE_HLS) {
            // The HLS data source factory wraps the shared factory, so playlist and segment
            // requests go through the same upstream factory.
            DefaultHlsDataSourceFactory factory = new DefaultHlsDataSourceFactory(dataSourceFactory);
            return new HlsMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri));
        }
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
    }
}
