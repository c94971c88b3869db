/*
 * Shows the current track's cover in a cover view, with a blurred copy and an accent-colour tint
 * behind it. loadCover records the player's current track as pendingRequest. It posts the sharp
 * cover to the cover view and hands the blur to PriorityExecutors at LOW priority. The blur task
 * posts its result back to the background view. Each posted step acts only if pendingRequest is
 * still the request that started it, the controller is not released and the player still has that
 * track. This drops a late result for an old track.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.ui.player.base.CoverView;
import ru.pelraro.moosic.ui.utils.BackgroundUtils;

public final class BackgroundCoverController {
   private final ImageView background;
   private final View tintView;
   private final CoverView coverView;
   /**
    * Last blurred drawable or placeholder; the blur task sets it just before posting the fade-in
    * that reads it.
    */
   private Drawable cachedDrawable;
   /**
    * Track that the latest loadCover call was for. Each later call replaces it, and that is how
    * older callbacks find out they are stale.
    */
   private ru.pelraro.moosic.model.entities.PlayerTrackView pendingRequest;
   /**
    * Once true, posted callbacks leave the views untouched; nothing here sets it back to false.
    */
   private boolean released;

   public BackgroundCoverController(ImageView background, View tintBg, CoverView imageView) {
      super();
      Intrinsics.checkNotNullParameter(background, "background");
      Intrinsics.checkNotNullParameter(tintBg, "tintBg");
      Intrinsics.checkNotNullParameter(imageView, "imageView");
      this.background = background;
      this.tintView = tintBg;
      this.coverView = imageView;
   }

   /**
    * Static accessors like this one let the local blur task read and write the private fields.
    */
   public static final Drawable access$getCachedDrawable$p(BackgroundCoverController $this) {
      return $this.cachedDrawable;
   }

   public static final ru.pelraro.moosic.model.entities.PlayerTrackView access$getPendingRequest$p(BackgroundCoverController $this) {
      return $this.pendingRequest;
   }

   public static final boolean access$isReleased$p(BackgroundCoverController $this) {
      return $this.released;
   }

   /**
    * Two checks are needed. Equality with the player's current track catches a track change after
    * loadCover. The caller's identity test catches a newer loadCover call.
    */
   private static final void applyCover(BackgroundCoverController $this, Photo cover) {
      // skip if released or the current request changed meanwhile
      if (!$this.released && Intrinsics.areEqual($this.pendingRequest, App2.getPlayer().getDataSource().getCurrentTrack())) {
         // Loads at the wide cover size with the ad-default drawable as placeholder, then tints
         // tintView with the cover's accent colour.
         App2.getPhotoCache().loadInto(($this.coverView), cover).placeholderRes(com.uma.musicvl.R.drawable.ic_ad_default).setSize(App2.getLayoutDimensions().getWideCoverSize()).start();
         int tint = CoverPhotoHelper.instance.accentColorOf(cover);
         BackgroundUtils.INSTANCE.setBackgroundColor($this.tintView, tint);
      }

   }

   public static final ImageView access$getBackground$p(BackgroundCoverController $this) {
      return $this.background;
   }

   public static final void access$setCachedDrawable$p(BackgroundCoverController $this, Drawable drawable) {
      $this.cachedDrawable = drawable;
   }

   public static final View access$getTintView$p(BackgroundCoverController $this) {
      return $this.tintView;
   }

   /**
    * Work already queued still runs after this, but it no longer changes the views.
    */
   public final void release() {
      this.released = true;
   }

   /**
    * Example: loadCover runs for track A, then for B before A's blur ends. A's posted tint then
    * sees pendingRequest == B, not A, and does nothing, so only B's results reach the views.
    */
   public final void loadCover() {
      this.pendingRequest = App2.getPlayer().getDataSource().getCurrentTrack();
      // The cover is read once and shared by the sharp-cover and blur paths, so both show the same
      // photo.
      Photo cover = App2.getPlayer().getCoverPhoto();
      BackgroundCoverController it = this;
      ru.pelraro.moosic.model.entities.PlayerTrackView request = this.pendingRequest;
      this.coverView.post(() -> {
       // Reference comparison with the captured request; a newer loadCover call replaces
       // pendingRequest and turns this into a no-op.
       if (it.pendingRequest == request) {
          applyCover(it, cover);
       }
      });
      class BlurCoverTask extends Lambda implements Function0 {
         BlurCoverTask() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.applyBlur();
            return Unit.INSTANCE;
         }

         private static final void applyTint(BackgroundCoverController $this, int tint) {
            // Repeats the released and current-track checks of applyCover, because the blur can
            // finish long after loadCover.
            if (!BackgroundCoverController.access$isReleased$p($this) && Intrinsics.areEqual(BackgroundCoverController.access$getPendingRequest$p($this), App2.getPlayer().getDataSource().getCurrentTrack())) {
               BackgroundUtils utils = BackgroundUtils.INSTANCE;
               ImageView view = BackgroundCoverController.access$getBackground$p($this);
               Drawable drawable = BackgroundCoverController.access$getCachedDrawable$p($this);
               // applyBlur stores cachedDrawable before it posts this step, so it is non-null
               // here.
               Intrinsics.checkNotNull(drawable);
               utils.fadeInDrawable(view, drawable);
               utils.setBackgroundColor(BackgroundCoverController.access$getTintView$p($this), tint);
            }

         }

         /**
          * Runs inside the executor task. Only the final view changes are posted to the background
          * view.
          */
         public final void applyBlur() {
            Context context = BackgroundCoverController.access$getBackground$p(BackgroundCoverController.this).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "background.context");
            Bitmap bg = BackgroundUtils.INSTANCE.getBlurredPhoto(context, cover, App2.getLayoutDimensions().getWideCoverSize());
            // If getBlurredPhoto returns null, the shared placeholder is cached instead, so the
            // fade-in still happens.
            BackgroundCoverController.access$setCachedDrawable$p(BackgroundCoverController.this, bg != null ? (Drawable)(new BitmapDrawable(BackgroundCoverController.access$getBackground$p(BackgroundCoverController.this).getResources(), bg)) : BackgroundUtils.INSTANCE.getPlaceholder());
            int tint = CoverPhotoHelper.instance.accentColorOf(cover);
            BackgroundCoverController controller = BackgroundCoverController.this;
            BackgroundCoverController.access$getBackground$p(controller).post(() -> {
             if (BackgroundCoverController.access$getPendingRequest$p(controller) == request) {
                applyTint(controller, tint);
             }
            });
         }
      }

      // The blur is queued as LOW-priority work in PriorityExecutors instead of running inline
      // here.
      PriorityExecutors.INSTANCE.post(PriorityExecutors.Priority.LOW, new BlurCoverTask());
   }
}
