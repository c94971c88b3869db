package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

public interface BitmapRenderer
{
    /**
     * Renders the items with params; the caller supplies the bitmap.
     */
    void render(final Context context, final List<Item> items, final RenderParams params, final Bitmap bitmap);
}
