/*
 * Declares the operations a renderer offers: state and capability queries, two ways to enable it
 * with formats and a stream, rendering at a position, speed changes, seeking, and start, stop,
 * disable, reset and release.
 */
package unnamed;

import java.io.IOException;

public interface Renderer extends RendererMessage.Target {

    int getState();

    boolean isCurrentStreamFinal();

    boolean isEnabled();

    void handleMessage(int what, MediaDrmCallback callback);

    DataSnapshotSource getMediaClock();

    long getReadingPositionUs();

    StreamSource getStream();

    boolean hasReadStreamToEnd();

    void disable();

    RendererInfo getRendererInfo();

    void release();

    void reset();

    void setPlaybackSpeed(float currentPlaybackSpeed, float targetPlaybackSpeed) throws RendererException;

    boolean isReady();

    /**
     * The shorter of the two enable variants, taking formats, stream, position and offset;
     * enableRenderer adds a flag, a start position and the may-start and may-render switches.
     */
    void enable(Format[] formats, StreamSource stream,
                long positionUs, long offsetUs) throws RendererException;

    void enableRenderer(Flag flag,
                        Format[] formats,
                        StreamSource stream,
                        long positionUs,
                        boolean mayStartPlaybackOfStream,
                        boolean mayRenderStartOfStream,
                        long startPositionUs,
                        long offsetUs
    ) throws RendererException;

    int getTrackType();

    void render(long positionUs, long elapsedRealtimeUs) throws RendererException;

    void maybeThrowStreamError() throws IOException;

    void start() throws RendererException;

    String getName();

    void seekToUs(long positionUs) throws RendererException;

    void stop();

    /**
     * Callback for end of output and for position reports carrying an offset.
     */
    interface Listener {

        void onEnded();

        void onPosition(long offsetUs);
    }


}
