package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * An {@link ResourceTransformation} for converting {@link android.graphics.Bitmap}s into {@link
 * android.graphics.drawable.BitmapDrawable}s that are backed by {@link android.graphics.Bitmap}s.
 */
public class BitmapDrawableTranscoder implements ResourceTransformation<Bitmap, BitmapDrawable> {
  private final Resources resources;

  public BitmapDrawableTranscoder(Resources resources) {
    // The resources are required at construction and reused for every drawable this transcoder
    // produces, so all results share them.
    this.resources = Checks.checkNotNull(resources);
  }

  @Override
  public Resource<BitmapDrawable> transform(Resource<Bitmap> inResource, Options options) {
    return BitmapDrawableResource.create(resources, inResource);
  }
}
