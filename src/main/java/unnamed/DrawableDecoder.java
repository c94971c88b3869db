/*
 * Passes an already decoded Drawable through as a resource. handles accepts every input, and
 * decode wraps the drawable with DrawableResources.forDrawable, ignoring the requested size and
 * options.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {
    @Override
    public boolean handles(Drawable drawable, DecodeOptions decodeOptions) {
        return true;
    }

    @Override
    public Resource<Drawable> decode(Drawable drawable, int width, int height, DecodeOptions decodeOptions) {
        return DrawableResources.forDrawable(drawable);
    }
}
