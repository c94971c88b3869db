/*
 * Adapts a Bitmap decoder into a BitmapDrawable decoder: the handles check is forwarded unchanged
 * and each decoded bitmap is wrapped with the stored Resources.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

public class BitmapDrawableDecoder<DataType> implements ResourceDecoder<DataType, BitmapDrawable> {
    private final ResourceDecoder<DataType, Bitmap> decoder;
    private final Resources resources;

    public BitmapDrawableDecoder(Resources resources2, ResourceDecoder<DataType, Bitmap> decoder2) {
        this.resources = Preconditions.checkNotNull(resources2);
        this.decoder = Preconditions.checkNotNull(decoder2);
    }

    @Override
    public boolean handles(DataType datatype, Options options) throws IOException {
        return this.decoder.handles(datatype, options);
    }

    @Override
    public Resource<BitmapDrawable> decode(DataType datatype, int i, int i2, Options options) throws IOException {
        // Size arguments and options pass straight to the wrapped decoder; only its result is
        // wrapped into a drawable resource.
        return BitmapDrawableResource.create(this.resources, this.decoder.decode(datatype, i, i2, options));
    }
}
