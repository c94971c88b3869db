/*
 * Opens a MediaChunkExtractor for a URI from the format, the track formats, stream info, response
 * headers, input and playback context. DEFAULT holds a DefaultMediaFactory instance.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface UriSourceFactory {
    MediaChunkExtractor open(Uri uri, TrackFormat format, List<TrackFormat> trackFormats, StreamInfo streamInfo, Map<String, List<String>> responseHeaders, ExtractorSource input, PlaybackContext playbackContext) throws IOException;

    UriSourceFactory DEFAULT = new DefaultMediaFactory();

}
