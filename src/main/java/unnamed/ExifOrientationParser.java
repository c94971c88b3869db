/*
 * Acts as a Glide header parser that reports only EXIF orientation, read through ExifInterface.
 * Both getType overloads answer UNKNOWN. The ByteBuffer orientation overload turns the buffer into
 * a stream and reuses the stream version.
 */
package unnamed;

import android.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExifOrientationParser implements ImageHeaderParser {
    @Override
    public ImageType getType(InputStream is) throws IOException {
        return ImageType.UNKNOWN;
    }

    @Override
    public ImageType getType(ByteBuffer byteBuffer) throws IOException {
        return ImageType.UNKNOWN;
    }

    @Override
    public int getOrientation(InputStream is, ArrayPool pool)
            throws IOException {
        int orientation = new ExifInterface(is).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        // A missing tag yields ORIENTATION_NORMAL, while a stored 0 (ORIENTATION_UNDEFINED) is
        // reported as -1.
        return orientation == 0 ? -1 : orientation;
    }

    @Override
    public int getOrientation(ByteBuffer byteBuffer, ArrayPool pool)
            throws IOException {
        return getOrientation(ByteBufferUtil.toStream(byteBuffer), pool);
    }
}
