/*
 * Cross-fades two TextViews as a RecyclerView scrolls, driven by an offset summed from each scroll
 * delta. The title fades out over the first 60dp. The entity name then fades in and slides from
 * -40dp to 0 between 60dp and 120dp.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TitleFadeScrollListener extends RecyclerView.OnScrollListener {
    private final TextView titleView;
    private final TextView entityNameView;
    private final float fadeStartOffset;
    private final float fadeEndOffset;
    private final float translationDistance;

    /**
     * Is the running sum of dy since this listener was created, not a position read from the
     * RecyclerView.
     */
    private int scrollOffset;

    public TitleFadeScrollListener(TextView title, TextView entityName) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(entityName, "entityName");
        this.titleView = title;
        this.entityNameView = entityName;
        // The 60dp, 120dp and -40dp distances are converted to pixels once, using the app's
        // resources at construction.
        this.fadeStartOffset = DimenUtils.dpToPx(App2.getApp().getResources(), 60.0f);
        this.fadeEndOffset = DimenUtils.dpToPx(App2.getApp().getResources(), 120.0f);
        this.translationDistance = DimenUtils.dpToPx(App2.getApp().getResources(), -40.0f);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);

        this.scrollOffset += dy;

        float titleAlpha;
        if (this.scrollOffset < this.fadeStartOffset) {
            // The alpha falls linearly from 1 at offset 0 to 0 at the start threshold. At density
            // 3 that threshold is 180px, so offset 90 gives 0.5.
            titleAlpha = 1 - (this.scrollOffset / this.fadeStartOffset);
        } else {
            titleAlpha = 0.0f;
        }

        this.titleView.setAlpha(titleAlpha);

        float entityNameAlpha;
        if (this.scrollOffset < this.fadeStartOffset) {
            entityNameAlpha = 0.0f;
        } else if (scrollOffset < this.fadeEndOffset) {
            // The alpha rises linearly between the two thresholds. With 180px and 360px, offset
            // 270 gives (270-180)/180 = 0.5.
            entityNameAlpha = (this.scrollOffset - this.fadeStartOffset) / (this.fadeEndOffset - this.fadeStartOffset);
        } else {
            entityNameAlpha = 1.0f;
        }

        this.entityNameView.setAlpha(entityNameAlpha);

        float translationY;
        if (this.scrollOffset < this.fadeStartOffset) {
            translationY = this.translationDistance;
        } else if (this.scrollOffset < this.fadeEndOffset) {
            // The slide follows the entity name's fade: offset 270 gives -120px*(1-0.5) = -60px.
            translationY = this.translationDistance * (1 - entityNameAlpha);
        } else {
            translationY = 0.0f;
        }

        this.entityNameView.setTranslationY(translationY);
    }
}
