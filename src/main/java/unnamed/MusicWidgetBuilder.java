/*
 * Gathers a music widget's content through chained setters: cover, track and artist text,
 * placeholder visibility, background alpha, background resource and tint. apply then writes it all
 * onto one RemoteViews. Setters only store values, so nothing reaches the views until apply runs.
 * apply can run again after more setters, and each run re-sends the stored values.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RemoteViews;

import com.uma.musicvl.R;

import kotlin.jvm.internal.Intrinsics;

public final class MusicWidgetBuilder {
  private final RemoteViews views;
  /**
   * A positive id here takes precedence over the cover bitmap in apply; 0 or a negative id falls
   * back to the bitmap, which may be null.
   */
  private int coverResId;
  private CharSequence title;
  private int alpha;
  private CharSequence artist;
  private int backgroundResId;
  private Bitmap cover;
  /**
   * Null until setColorFilter is called; apply skips the tint while it is null, and no setter
   * resets it.
   */
  private Integer colorFilter;
  /**
   * Only placeholderVisibility has a starting value; alpha and both resource ids stay at 0 until
   * set.
   */
  private int placeholderVisibility = View.GONE;

  public MusicWidgetBuilder(RemoteViews views) {
    super();
    Intrinsics.checkNotNullParameter(views, "views");
    this.views = views;
  }

  public final void apply() {
      RemoteViews remoteViews = this.views;
      if (this.coverResId > 0) {
         remoteViews.setImageViewResource(R.id.cover, this.coverResId);
      } else {
         remoteViews.setImageViewBitmap(R.id.cover, this.cover);
      }

      remoteViews.setTextViewText(R.id.trackName, this.title);
      remoteViews.setTextViewText(R.id.artistName, this.artist);
      remoteViews.setViewVisibility(R.id.placeholder, this.placeholderVisibility);
      // setInt invokes the named method, which takes one int, on the target view, so these method
      // names must exist on those view types.
      remoteViews.setInt(R.id.background, "setImageAlpha", this.alpha);
      remoteViews.setInt(R.id.root, "setBackgroundResource", this.backgroundResId);
      if (this.colorFilter != null) {
         Integer color = this.colorFilter;
         Intrinsics.checkNotNull(color);
         remoteViews.setInt(R.id.background, "setColorFilter", color);
      }

   }

   public final MusicWidgetBuilder setAlpha(int alpha) {
      this.alpha = alpha;
      return this;
   }

   public final MusicWidgetBuilder setArtist(CharSequence artist) {
      this.artist = artist;
      return this;
   }

   public final MusicWidgetBuilder setBackgroundResource(int resId) {
      this.backgroundResId = resId;
      return this;
   }

   public final MusicWidgetBuilder setColorFilter(int color) {
      this.colorFilter = color;
      return this;
   }

   public final MusicWidgetBuilder setCover(Bitmap cover) {
      this.cover = cover;
      return this;
   }

   public final MusicWidgetBuilder setCoverResource(int resId) {
      this.coverResId = resId;
      return this;
   }

   public final MusicWidgetBuilder setPlaceholderVisibility(int visibility) {
      this.placeholderVisibility = visibility;
      return this;
   }

   public final MusicWidgetBuilder setTitle(CharSequence title) {
      this.title = title;
      return this;
   }
}
