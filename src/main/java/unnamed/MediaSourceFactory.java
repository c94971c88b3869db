package unnamed;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

public class MediaSourceFactory {
    public static MediaSource2 createMediaSource(Uri uri, Context context) {
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, MathUtils.getUserAgent(context, "myTarget"));
        // URIs of type 2 are built as HLS sources. Every other type falls through to the caching
        // source.
        if (MathUtils.getUriType(uri) == 2) {
            FactoryProvider factory = new FactoryProvider(dataSourceFactory);
            return new HlsMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri));
        }
        return new CachingMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri));
    }
}
