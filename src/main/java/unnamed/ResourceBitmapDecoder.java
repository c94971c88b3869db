/*
 * Turns a frame source into a pooled bitmap resource. Each decode takes the source's next frame
 * and wraps it with the shared bitmap pool.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ResourceBitmapDecoder implements ResourceDecoder<FrameDecoder2, Bitmap> {
    private final BitmapPool2 bitmapPool;

    public ResourceBitmapDecoder(final BitmapPool2 bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public Resource<Bitmap> decode(final FrameDecoder2 source, final int width, final int height, final DecodeOptions options) {
        // width, height and options play no part. Successive calls on one source return successive
        // frames.
        return BitmapResource.obtain(source.getNextFrame(), this.bitmapPool);
    }

    @Override
    public boolean handles(final FrameDecoder2 source, final DecodeOptions options) {
        // Accepts any source with any options.
        return true;
    }
}
