/*
 * Decodes a Bitmap from an InputStream by delegating to Downsampler, after wrapping the source in
 * a RecyclableStream and a pooled stream. Ownership decides cleanup: a RecyclableStream supplied
 * by the caller is left alone, while one made here is released after decoding. DecodeCallbacks
 * lets Downsampler fix the mark limit once bounds are read, and turns a recorded stream error into
 * a thrown IOException after decoding.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;

public class StreamBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {
    private final Downsampler downsampler;
    private final BitmapPool3 bitmapPool;

    public StreamBitmapDecoder(Downsampler downsampler, BitmapPool3 bitmapPool) {
        this.downsampler = downsampler;
        this.bitmapPool = bitmapPool;
    }

    @Override
    public boolean handles(InputStream source, DecodeOptions options) {
        return this.downsampler.handles(source);
    }

    @Override
    public Resource<Bitmap> decode(InputStream source, int width, int height, DecodeOptions options) throws IOException {
        RecyclableStream bufferedStream;
        boolean ownsBufferedStream;
        // A caller's RecyclableStream is used as is, and ownsBufferedStream false keeps this
        // method from releasing it.
        if (source instanceof RecyclableStream) {
            bufferedStream = (RecyclableStream)source;
            ownsBufferedStream = false;
        } else {
            bufferedStream = new RecyclableStream(source, this.bitmapPool);
            ownsBufferedStream = true;
        }

        PooledInputStream invalidatingStream = PooledInputStream.obtain(bufferedStream);
        ImageReader imageReader = new ImageReader(invalidatingStream);
        DecodeCallbacks callbacks = new DecodeCallbacks(bufferedStream, invalidatingStream);

        Resource<Bitmap> result;
        try {
            result = this.downsampler.decode(imageReader, width, height, options, callbacks);
        } finally {
            invalidatingStream.recycle();
            if (ownsBufferedStream) {
                bufferedStream.release();
            }
        }

        return result;
    }

    static class DecodeCallbacks implements Downsampler.DecodeListener {
        private final RecyclableStream stream;
        private final PooledInputStream exceptionCatcher;

        DecodeCallbacks(RecyclableStream stream, PooledInputStream exceptionCatcher) {
            this.stream = stream;
            this.exceptionCatcher = exceptionCatcher;
        }

        @Override
        public void onObtainBounds() {
            this.stream.fixMarkLimit();
        }

        @Override
        public void onDecodeComplete(BitmapPool2 bitmapPool, Bitmap downsampled) throws IOException {
            // If the pooled stream recorded an IOException while reading, any decoded bitmap goes
            // back to the pool and that exception is thrown instead of returning normally.
            IOException e = this.exceptionCatcher.getException();
            if (e != null) {
                if (downsampled != null) {
                    bitmapPool.put(downsampled);
                }

                throw e;
            }
        }
    }
}
