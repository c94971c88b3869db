/*
 * Keeps an ImageView button in step with a downloadable tracklist: it shows the download state, or
 * an add icon for a tracklist not marked isMy that can be added. bind sets the icon at once
 * through ViewDrawableAdapter when the tracklist changes, and otherwise shrinks and fades it out
 * and back in via setDrawableWithTransition, fadeInDrawable and onFinishUpdate. State changes that
 * arrive during a fade wait in pendingUpdates and are replayed through bind. refresh polls
 * tracklist progress every 250 ms into a DownloadProgressDrawable while the state is IN_PROGRESS,
 * and getDownloadState exposes the state last applied.
 */
package ru.pelraro.moosic.ui.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.uma.musicvl.R;

import java.util.LinkedList;

import ru.pelraro.moosic.model.entities.PlaylistView;
import ru.pelraro.moosic.model.types.DownloadableTracklist;
import ru.pelraro.moosic.ui.base.interactivebuttons.ViewDrawableAdapter;

import unnamed.App2;
import unnamed.BitmapUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DimensUtils;
import unnamed.DownloadState;
import androidx.core.graphics.drawable.DrawableCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class TracklistActionHolder {
    private final ImageView button;
    private final int tintColor;

    private DownloadState downloadState;
    private DownloadableTracklist tracklist;
    private final ViewDrawableAdapter drawableAdapter;
    private boolean transitioning;
    private LinkedList<PendingTracklistUpdate> pendingUpdates;
    private boolean progressActive;

    // Default-arguments constructor: bit 2 of the mask selects the accent color attribute
    public TracklistActionHolder(ImageView button, int color, int mask, DefaultConstructorMarker marker) {
        this(button, (mask & 2) != 0 ? R.attr.themeColorAccent : color);
    }

    public TracklistActionHolder(ImageView button, int color) {
        this.button = button;
        // color is a theme attribute id, resolved once to the tint for the error and success
        // icons.
        tintColor = App2.getApp().getThemeWrapper().resolveAttributeValue(color);
        // Used only for the instant swap on a new tracklist; animated swaps set the image on the
        // button directly.
        drawableAdapter = ViewDrawableAdapter.companion.create(button.getContext(), button);

        button.setClickable(true);
        button.setFocusable(true);

        // Starts as the empty playlist, so bind compares the first real tracklist against it.
        tracklist = PlaylistView.Companion.getEMPTY();
        downloadState = DownloadState.NONE;
    }

    /**
     * Arguments of a deferred bind call, queued in arrival order while a fade runs.
     */
    public static final class PendingTracklistUpdate {
        private final DownloadableTracklist tracklist;
        private final boolean canAdd;

        public DownloadableTracklist getTracklist() {
            return tracklist;
        }

        public boolean getCanAdd() {
            return canAdd;
        }

        public PendingTracklistUpdate(DownloadableTracklist tracklist, boolean canAdd) {
            Intrinsics.checkNotNullParameter(tracklist, "tracklist");

            this.tracklist = tracklist;
            this.canAdd = canAdd;
        }
    }

    public void bind(final DownloadableTracklist tracklist, boolean canAdd) {
        Intrinsics.checkNotNullParameter(tracklist, "tracklist");

        final DownloadState newState = tracklist.getDownloadState();
        final DownloadState prevState = downloadState;

        // New tracklist: the icon swaps at once, but the running animation and queue are left
        // alone; fadeInDrawable resets the view, and onFinishUpdate drops entries for the old
        // tracklist.
        if (!Intrinsics.areEqual(this.tracklist, tracklist)) {
            this.tracklist = tracklist;
            this.downloadState = newState;
            drawableAdapter.setDrawable(createDrawable(button.getContext(), tracklist.isMy(), canAdd, newState));
        } else if (newState != prevState) {
            // Queued entries keep canAdd as well, since replaying through bind may choose the add
            // icon.
            if (transitioning) {
                if (pendingUpdates == null) {
                    pendingUpdates = new LinkedList<PendingTracklistUpdate>();
                }
                pendingUpdates.add(new PendingTracklistUpdate(tracklist, canAdd));
                return;
            }
            this.downloadState = newState;

            setDrawableWithTransition(createDrawable(button.getContext(), tracklist.isMy(), canAdd, newState), () -> Unit.INSTANCE);
        }

        final int descriptionRes;
        // Each string is a format pattern filled with tracklist.name(), e.g. SUCCESS formats
        // delete_tracklist with the name.
        switch (newState) {
            case SUCCESS:
                descriptionRes = R.string.delete_tracklist;
                break;
            case FAIL:
                descriptionRes = R.string.retry_download_tracklist;
                break;
            case IN_PROGRESS:
                descriptionRes = R.string.cancel_download_tracklist;
                break;
            case NONE:
                descriptionRes = R.string.download_tracklist;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        button.setContentDescription(
                String.format(
                        App2.getApp().getString(descriptionRes),
                        tracklist.name()
                ));

        refresh();
    }

    private Drawable createDrawable(Context ctx, boolean isMyTracklist, boolean canAdd, DownloadState downloadState) {
        // The add icon wins over any state. E.g. IN_PROGRESS with isMy false and canAdd true gives
        // ic_add, so no progress drawable is shown and updateProgress does not poll.
        if (!isMyTracklist && canAdd) {
            return BitmapUtils.getDrawableById(ctx, R.drawable.ic_add);
        }

        switch (downloadState) {
            // NONE stays untinted; FAIL and SUCCESS take tintColor.
            case NONE:
                return BitmapUtils.getDrawableById(ctx, R.drawable.ic_download);
            case FAIL: {
                Drawable icon2 = BitmapUtils.getDrawableById(ctx, R.drawable.ic_download_error);
                icon2.setTint(tintColor);
                return icon2;
            }
            case SUCCESS: {
                Drawable icon3 = BitmapUtils.getDrawableById(ctx, R.drawable.ic_download_complete);
                icon3.setTint(tintColor);
                return icon3;
            }
            case IN_PROGRESS:
                return new DownloadProgressDrawable(ctx);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    private void setDrawableWithTransition(Drawable initial, Function0<Unit> onFinish) {
        transitioning = true;

        final DownloadableTracklist currentTracklist = tracklist;
        button.animate()
                .setDuration(250)
                .alpha(0f)
                .scaleX(0f)
                .scaleY(0f)
                .withEndAction(() -> fadeInDrawable(TracklistActionHolder.this, currentTracklist, initial, onFinish));
    }

    private static void fadeInDrawable(final TracklistActionHolder $this_fadeInDrawable, DownloadableTracklist currentTracklist, Drawable drawable, Function0<Unit> onFinish) {
        // Rebound during the fade-out: bind already gave the new icon to the adapter without
        // touching the animation, so full alpha and scale are restored here and transitioning is
        // cleared.
        if (!Intrinsics.areEqual($this_fadeInDrawable.tracklist, currentTracklist)) {
            $this_fadeInDrawable.button.setAlpha(1f);
            $this_fadeInDrawable.button.setScaleX(1f);
            $this_fadeInDrawable.button.setScaleY(1f);
            $this_fadeInDrawable.transitioning = false;
            return;
        }

        final Drawable d = DrawableCompat.wrap(drawable);
        $this_fadeInDrawable.button.setImageDrawable(d);
        $this_fadeInDrawable.button.animate()
                .setDuration(250)
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .withEndAction(() -> onFinishUpdate($this_fadeInDrawable, onFinish, currentTracklist));
    }

    private static void onFinishUpdate(final TracklistActionHolder $this_onFinishUpdate, Function0<Unit> onFinish, DownloadableTracklist currentTracklist) {
        // Cleared first so a replayed bind can start its own fade rather than queue itself.
        $this_onFinishUpdate.transitioning = false;

        onFinish.invoke();

        $this_onFinishUpdate.refresh();

        if ($this_onFinishUpdate.pendingUpdates != null) {
            // The list is non-empty whenever non-null, since it is nulled when its last entry is
            // taken.
            final PendingTracklistUpdate next = $this_onFinishUpdate.pendingUpdates.remove();
            if (next != null) {
                if ($this_onFinishUpdate.pendingUpdates.isEmpty()) {
                    $this_onFinishUpdate.pendingUpdates = null;
                }
                // Only entries for the tracklist that just faded are replayed; any other entry is
                // dropped, and no more are taken on this pass.
                if (!Intrinsics.areEqual(currentTracklist, next.getTracklist()))
                    return;

                $this_onFinishUpdate.bind(next.getTracklist(), next.getCanAdd());
            }
        }
    }

    public void refresh() {
        // A running loop already reschedules itself.
        if (progressActive) return;

        updateProgress();
    }

    private void updateProgress() {
        if (downloadState == DownloadState.IN_PROGRESS) {
            final Drawable dr = button.getDrawable();
            // The loop runs only if the button shows a progress drawable, so it never starts while
            // the add icon or the old drawable is shown.
            DownloadProgressDrawable pd = dr instanceof DownloadProgressDrawable ? (DownloadProgressDrawable) dr : null;
            if (pd != null) {
                progressActive = true;
                // Read on every tick, then cast to float and clamped; unlike the single-track
                // holder, a negative value does not end polling.
                final double progress = App2.getDataManager().getTracklistStore().getTracklistProgress(tracklist);

                pd.setProgress(DimensUtils.clamp(((float) progress)));
                // Polls every 250 ms until the state leaves IN_PROGRESS or the drawable is
                // replaced.
                button.postDelayed(() -> updateProgress(), 250);
            } else {
                progressActive = false;
            }
        } else {
            progressActive = false;
        }
    }

    public DownloadState getDownloadState() {
        return downloadState;
    }
}
