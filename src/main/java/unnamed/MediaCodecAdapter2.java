/*
 * Adapts an Android MediaCodec to the MediaCodecAdapter interface, passing most calls straight to
 * the codec. The nested Factory creates a codec by name, configures it, starts it and wraps it,
 * and releases the codec if any step throws. Before SDK 21 the adapter caches the codec's input
 * and output buffer arrays and indexes them directly; from 21 on it uses the codec's per-index
 * getters. release clears the cached arrays before releasing the codec, so the buffer getters must
 * not be called afterwards.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class MediaCodecAdapter2 implements MediaCodecAdapter {
    public static class Factory implements MediaCodecAdapter.CodecFactory {
        protected MediaCodec createMediaCodec(MediaCodecAdapter.Configuration2 configuration) throws IOException {
            Preconditions.checkNotNull(configuration.mediaSource);
            String codecName = configuration.mediaSource.codecName;
            // String.valueOf turns a null name into the text "null" for the trace label; an empty
            // name leaves the label as just the prefix.
            String name = String.valueOf(codecName);
            TraceCompat.beginSection(name.length() != 0 ? "createCodec:".concat(name) : new String("createCodec:"));
            MediaCodec mediaCodec = MediaCodec.createByCodecName(codecName);
            TraceCompat.endSection();
            return mediaCodec;
        }

        /**
         * Configure must come before start; either one can throw, and the catch releases the
         * half-built codec before rethrowing.
         */
        public MediaCodecAdapter createCodec(MediaCodecAdapter.Configuration2 configuration) throws IOException {
            MediaCodec codec = null;
            try {
                codec = createMediaCodec(configuration);
                TraceCompat.beginSection("configureCodec");
                codec.configure(configuration.format, configuration.surface, configuration.crypto, configuration.flags);
                TraceCompat.endSection();
                TraceCompat.beginSection("startCodec");
                codec.start();
                TraceCompat.endSection();
                return new MediaCodecAdapter2(codec);
            } catch (IOException | RuntimeException e) {
                // The codec is null here only when createMediaCodec itself threw, so there is
                // nothing to release.
                if (codec != null) {
                    codec.release();
                }
                throw e;
            }
        }
    }

    private ByteBuffer[] inputBuffers;
    private final MediaCodec codec;
    private ByteBuffer[] outputBuffers;

    /**
     * Private, so instances come only from Factory, after the codec has been started.
     */
    private MediaCodecAdapter2(MediaCodec mediaCodec) {
        this.codec = mediaCodec;
        if (MathUtils.SDK_INT < 21) {
            this.inputBuffers = mediaCodec.getInputBuffers();
            this.outputBuffers = mediaCodec.getOutputBuffers();
        }
    }

    /**
     * Hands the listener this adapter instead of the raw codec, so callers only ever deal with the
     * adapter type.
     */
    private void onFrameRendered(MediaCodecAdapter.OnFrameRenderedListener listener, MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        listener.onFrameRendered(this, presentationTimeUs, nanoTime);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public int dequeueInputBuffer() {
        // A zero timeout polls without waiting, so a caller must handle a negative result when no
        // buffer is free.
        return this.codec.dequeueInputBuffer(0);
    }

    @Override
    public int dequeueOutputBuffer(MediaCodec.BufferInfo bufferInfo) {
        // A -3 result is never returned; before SDK 21 it also refreshes the cached output array,
        // and then the dequeue is retried.
        while (true) {
            int outIndex = this.codec.dequeueOutputBuffer(bufferInfo, 0);
            if (outIndex == -3 && MathUtils.SDK_INT < 21) {
                this.outputBuffers = this.codec.getOutputBuffers();
            }
            if (outIndex != -3) {
                return outIndex;
            }
        }
    }

    @Override
    public void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        this.codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags);
    }

    @Override
    public void queueSecureInputBuffer(int index, int offset, CryptoParams cryptoParams, long presentationTimeUs, int flags) {
        // The adapter's CryptoParams is converted to the codec's crypto info at each call.
        this.codec.queueSecureInputBuffer(index, offset, cryptoParams.getCryptoInfo(), presentationTimeUs, flags);
    }

    @Override
    public void releaseOutputBuffer(int index, boolean render) {
        this.codec.releaseOutputBuffer(index, render);
    }

    public void releaseOutputBuffer(int index, long renderTimeStampNs) {
        this.codec.releaseOutputBuffer(index, renderTimeStampNs);
    }

    @Override
    public void setParameters(Bundle bundle) {
        this.codec.setParameters(bundle);
    }

    @Override
    public void flush() {
        this.codec.flush();
    }

    public void release() {
        this.inputBuffers = null;
        this.outputBuffers = null;
        this.codec.release();
    }

    @Override
    public void setOutputSurface(Surface surface) {
        this.codec.setOutputSurface(surface);
    }

    public void setVideoScalingMode(int scalingMode) {
        this.codec.setVideoScalingMode(scalingMode);
    }

    @Override
    public MediaFormat getOutputFormat() {
        return this.codec.getOutputFormat();
    }

    @Override
    public ByteBuffer getInputBuffer(int index) {
        // Indexes the array cached at construction on older SDKs; castNonNull fails once release
        // has cleared it.
        if (MathUtils.SDK_INT >= 21) {
            return this.codec.getInputBuffer(index);
        }
        return MathUtils.castNonNull(this.inputBuffers)[index];
    }

    @Override
    public ByteBuffer getOutputBuffer(int index) {
        if (MathUtils.SDK_INT >= 21) {
            return this.codec.getOutputBuffer(index);
        }
        return MathUtils.castNonNull(this.outputBuffers)[index];
    }

    @Override
    public void setOnFrameRenderedListener(MediaCodecAdapter.OnFrameRenderedListener listener, Handler handler) {
        this.codec.setOnFrameRenderedListener(
            (codec, presentationTimeUs, nanoTime) -> onFrameRendered(listener, codec, presentationTimeUs, nanoTime),
            handler
        );
    }

}
