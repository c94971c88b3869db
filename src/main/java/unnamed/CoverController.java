/*
 * Shows the current track's cover and a blurred, tinted background on the player screen.
 * updateCover records the player's current track as currentKey and posts the cover load to the
 * cover view. It also runs the blur and accent-colour work on a low-priority executor and posts
 * the result back to the background view. Each posted step compares keys, so results for a track
 * that is no longer current are dropped. destroy() only sets a flag, which loadCover and
 * applyBackground check before touching views.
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

import ru.pelraro.moosic.model.entities.Photo;
import ru.pelraro.moosic.ui.player.base.CoverView;
import ru.pelraro.moosic.ui.utils.BackgroundUtils;

public final class CoverController {
    private final ImageView background;
    /**
     * The last background drawable picked by loadBackground; it is assigned on the view's thread
     * just before applyBackground reads it.
     */
    private Drawable coverDrawable;
    /**
     * The track seen by the latest updateCover call; posted work compares against it to drop
     * results of older requests.
     */
    private ru.pelraro.moosic.model.entities.PlayerTrackView currentKey;
    private final CoverView coverView;
    /**
     * Set by destroy(). Only the view-updating steps check it, so a background computation already
     * queued still runs to the end.
     */
    private boolean destroyed;
    private final View tintBackground;

    public CoverController(ImageView background, View tintBackground, CoverView coverView) {
        this.background = background;
        this.tintBackground = tintBackground;
        this.coverView = coverView;
    }

    // Skips the update when destroyed or when the key changed since the request.
    private static final void loadCover(CoverController controller, Photo cover) {
        if (controller.destroyed || !Intrinsics.areEqual(controller.currentKey, App2.getPlayer().getDataSource().getCurrentTrack())) {
            return;
        }
        // Loads at the wide cover size and shows the ad default drawable until the photo arrives.
        App2.getPhotoCache().loadInto(controller.coverView, cover).placeholderRes(com.uma.musicvl.R.drawable.ic_ad_default).setSize(App2.getLayoutDimensions().getWideCoverSize()).start();
    }

    /**
     * Runs on the background view's thread. i is the accent colour that tints tintBackground.
     */
    private static final void applyBackground(CoverController controller, int i) {
        if (controller.destroyed || !Intrinsics.areEqual(controller.currentKey, App2.getPlayer().getDataSource().getCurrentTrack())) {
            return;
        }
        BackgroundUtils backgroundUtils = BackgroundUtils.INSTANCE;
        ImageView background = controller.background;
        Drawable drawable = controller.coverDrawable;
        // loadBackground always assigns coverDrawable just before running this, falling back to the
        // placeholder.
        Intrinsics.checkNotNull(drawable);
        backgroundUtils.fadeInDrawable(background, drawable);
        backgroundUtils.setBackgroundColor(controller.tintBackground, i);
    }

    public final void destroy() {
        this.destroyed = true;
    }

    public final void updateCover() {
        this.currentKey = App2.getPlayer().getDataSource().getCurrentTrack();
        // Captured so the posted result can tell whether a later updateCover call has replaced
        // currentKey in the meantime.
        final ru.pelraro.moosic.model.entities.PlayerTrackView requestKey = this.currentKey;
        Photo cover = App2.getPlayer().getCoverPhoto();
        CoverView coverView = this.coverView;
        // When coverView is null, only the background is refreshed.
        if (coverView != null) {
            coverView.post(() -> loadCover(this, cover));
        }
        PriorityExecutors.INSTANCE.post(PriorityExecutors.Priority.LOW, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                loadBackground();
                return Unit.INSTANCE;
            }

            public final void loadBackground() {
                BackgroundUtils backgroundUtils = BackgroundUtils.INSTANCE;
                Context context = CoverController.this.background.getContext();
                // Blurring and accent-colour lookup run off the main thread. A null bitmap falls
                // back to the shared placeholder drawable.
                Bitmap bitmap = backgroundUtils.getBlurredPhoto(context, cover, App2.getLayoutDimensions().getWideCoverSize());
                final Drawable drawable = bitmap != null ? new BitmapDrawable(CoverController.this.background.getResources(), bitmap) : backgroundUtils.getPlaceholder();
                final int accentColorOf = CoverPhotoHelper.instance.accentColorOf(cover);
                ImageView background = CoverController.this.background;
                // Switches back to the view's thread, so coverDrawable and the view changes are
                // made where the UI reads them.
                background.post(() -> {
                    if (!Intrinsics.areEqual(requestKey, CoverController.this.currentKey)) {
                        return;
                    }
                    CoverController.this.coverDrawable = drawable;
                    applyBackground(CoverController.this, accentColorOf);
                });
            }
        });
    }
}
