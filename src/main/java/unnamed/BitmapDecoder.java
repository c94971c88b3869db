/*
 * Adapts an already decoded Bitmap into a Resource without transforming it: decode wraps the input
 * in a BitmapResource, which hands back that same bitmap and reports its byte size.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapDecoder implements ResourceDecoder<Bitmap, Bitmap> {
    @Override
    public Resource<Bitmap> decode(Bitmap bitmap, int outWidth, int outHeight, Options options) {
        // The requested width, height and options are ignored, so the bitmap is wrapped unchanged.
        return new BitmapResource(bitmap);
    }

    @Override
    public boolean handles(Bitmap bitmap, Options options) {
        // Every input is accepted.
        return true;
    }

    private static final class BitmapResource implements Resource<Bitmap> {

        private final Bitmap bitmap;

        BitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public int getSize() {
            return BitmapUtils.getByteSize(bitmap);
        }

        @Override
        public void recycle() {

        }

        @Override
        public Bitmap get() {
            return bitmap;
        }
    }
}
