/*
 * Abstracts a media codec. A CodecFactory builds one from a Configuration2, and callers then
 * exchange input and output buffers by index, query the output format, and release or drop output
 * buffers. Buffer metadata uses MediaCodec.BufferInfo, and decoding parameters go through a
 * Bundle.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

public interface MediaCodecAdapter {

    interface CodecFactory {

        /**
         * Creation may fail with IOException.
         */
        MediaCodecAdapter createCodec(Configuration2 configuration) throws IOException;
    }

    final class Configuration2 {
        /**
         * The constructor is private, so these two factories are the only way to build a
         * configuration. Both set flags to 0.
         */
        public static Configuration2 createWithSurface(MediaSource mediaSource, MediaFormat mediaFormat, Format format, Surface surface, MediaCrypto mediaCrypto) {
            return new Configuration2(mediaSource, mediaFormat, format, surface, mediaCrypto, 0);
        }

        public static Configuration2 create(MediaSource mediaSource, MediaFormat mediaFormat, Format format, MediaCrypto mediaCrypto) {
            // Identical to createWithSurface except that surface is null.
            return new Configuration2(mediaSource, mediaFormat, format, null, mediaCrypto, 0);
        }

        public final MediaSource mediaSource;
        public final MediaFormat format;
        /**
         * Holds the Format passed as the third factory argument; the MediaFormat is stored in
         * format.
         */
        public final Format drmSession;
        public final Surface surface;
        public final MediaCrypto crypto;
        public final int flags;

        private Configuration2(MediaSource mediaSource, MediaFormat mediaFormat, Format format, Surface surface, MediaCrypto mediaCrypto, int i) {
            this.mediaSource = mediaSource;
            this.format = mediaFormat;
            this.drmSession = format;
            this.surface = surface;
            this.crypto = mediaCrypto;
            this.flags = i;
        }
    }

    /**
     * Callback that receives the adapter together with two long values, registered with a Handler
     * through setOnFrameRenderedListener.
     */
    public interface OnFrameRenderedListener {
        void onFrameRendered(MediaCodecAdapter mediaCodecAdapter, long j, long j2);
    }

    void dropOutputBuffer(int i);

    void setOnFrameRenderedListener(OnFrameRenderedListener onFrameRenderedListener, Handler handler);

    void start();

    void flush();

    void setOutputSurface(Surface surface);

    void queueInputBuffer(int i, int i2, int i3, long j, int i4);

    void queueSecureInputBuffer(int i, int i2, CryptoParams cryptoParams, long j, int i3);

    int dequeueInputBuffer();

    int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo);

    MediaFormat getOutputFormat();

    ByteBuffer getInputBuffer(int i);

    ByteBuffer getOutputBuffer(int i);

    void releaseOutputBuffer(int i, boolean z);

    void setParameters(Bundle bundle);

    boolean isReady();

    void setPlaybackPosition(int i, long j);
}
