/*
 * Compresses a Bitmap resource into a byte array through an in-memory stream. It uses JPEG at
 * quality 100 unless the two-argument constructor supplies another format and quality, and it
 * calls the input's s only after compression has finished.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapToBytesTranscoder implements ji4<Bitmap, byte[]> {

    private final Bitmap.CompressFormat format;
    private final int quality;

    public BitmapToBytesTranscoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapToBytesTranscoder(Bitmap.CompressFormat format, int quality) {
        this.format = format;
        this.quality = quality;
    }

    @Override
    public wh4<byte[]> s(wh4<Bitmap> resource, rp3 options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        resource.get().compress(format, quality, stream);
        resource.s();
        return new l20(stream.toByteArray());
    }
}
