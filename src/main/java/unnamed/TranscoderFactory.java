/*
 * Chooses an ImageView target by requested resource class: Bitmap gets a BitmapViewTarget,
 * Drawable or any Drawable subclass gets a DrawableImageViewTarget, and any other class raises
 * IllegalArgumentException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class TranscoderFactory {
   public <Z> ViewTarget<ImageView, Z> createViewTarget(ImageView view, Class<Z> resourceClass) {
      if (Bitmap.class.equals(resourceClass)) {
         return (ViewTarget<ImageView, Z>) new BitmapViewTarget(view);
      } else if (Drawable.class.isAssignableFrom(resourceClass)) {
         return (ViewTarget<ImageView, Z>) new DrawableImageViewTarget(view);
      } else {
         StringBuilder message = new StringBuilder("Unhandled class: ");
         message.append(resourceClass);
         message.append(", try .as*(Class).transcode(ResourceTranscoder)");
         throw new IllegalArgumentException(message.toString());
      }
   }
}
