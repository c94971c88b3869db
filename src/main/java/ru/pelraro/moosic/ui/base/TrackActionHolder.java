/*
 * Keeps one ImageView action button in step with a single track, showing either its download state
 * or, for tracklist items with likes on, an add or check icon. bind and bindItem feed updateState,
 * which swaps the icon at once when the track changes and otherwise shrinks and fades it out and
 * back in through setDrawableWithTransition, fadeInDrawable and onFinishUpdate. While a fade runs,
 * transitioning is set, and new state changes wait in pendingUpdates; each finished fade replays
 * one of them. refresh starts a 250 ms loop that pushes download progress into a
 * DownloadProgressDrawable while the state is IN_PROGRESS, and progressActive keeps it to one
 * loop.
 */
package ru.pelraro.moosic.ui.base;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.uma.musicvl.R;

import java.util.LinkedList;

import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.TracklistId;

import unnamed.App2;
import unnamed.BitmapUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DimensUtils;
import unnamed.DownloadState;
import androidx.core.graphics.drawable.DrawableCompat;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import unnamed.TrackPermissionHelper;
import kotlin.Unit;

public final class TrackActionHolder {
    private final ImageView button;
    private final int tintColor;

    /**
     * Compared with Intrinsics.areEqual in updateState to tell a new track apart from a state
     * change of the same track.
     */
    private TrackId track;
    private boolean available;
    private DownloadState downloadState;
    private final boolean likesEnabled;
    /**
     * True from the start of a fade-out until the fade-in's end action runs; updateState queues
     * state changes instead of animating while it is set.
     */
    private boolean transitioning;
    /**
     * Either null or non-empty: onFinishUpdate nulls it when the last entry is taken, so remove()
     * there always has an element.
     */
    private LinkedList<PendingTrackUpdate> pendingUpdates;
    /**
     * True while the progress loop is scheduled, so refresh does not start a second loop.
     */
    private boolean progressActive;

    // Default-arguments constructor: bit 2 of the mask selects the accent color attribute
    public TrackActionHolder(ImageView button, int color, int mask, DefaultConstructorMarker marker) {
        this(button, (mask & 2) != 0 ? R.attr.themeColorAccent : color);
    }

    public TrackActionHolder(ImageView button, int color) {
        this.button = button;
        // color is a theme attribute id, resolved here once to the tint value used for the success
        // and error icons.
        tintColor = App2.getApp().getThemeWrapper().resolveAttributeValue(color);
        track = new MusicTrack();
        available = true;
        downloadState = DownloadState.NONE;
        // Read once, so a later change to the setting does not reach an existing holder.
        likesEnabled = App2.getProfileVersion()
                .getSettings().isLikesEnabled();

        button.setClickable(true);
        button.setFocusable(true);
    }

    public void bind(final MusicTrack newTrack, TracklistId tracklistId) {
        final DownloadState newState = newTrack.getDownloadState();
        // Availability depends on the tracklist context; of the download icons, only the NONE one
        // is dimmed by it.
        final boolean available = TrackPermissionHelper.INSTANCE.canPlayTrack(newTrack, tracklistId);
        updateState(newTrack, newState, available);
    }

    public void bindItem(final TracklistItem item, boolean disableFavorites) {
        // Like mode needs both the caller's consent and the profile setting; otherwise the button
        // shows download state.
        if (!disableFavorites && likesEnabled) {
            if (!item.isEmpty()) {
                button.setEnabled(true);

                final TrackId track = item;
                final boolean liked = item.getFlags().contains(MusicTrack.Flags.LIKED);
                final boolean available = item.getAvailable();

                setIcon(track, liked, available);
            } else {
                button.setEnabled(false);
                // Empty item: the button is disabled and shows the dimmed check or add icon,
                // chosen by the LIKED flag.
                button.setImageDrawable(createIcon(item.getFlags().contains(MusicTrack.Flags.LIKED), false));
            }
        } else {
            if (!item.isEmpty()) {
                button.setEnabled(true);

                updateState(item, item.getDownloadState(), item.getAvailable());
            } else {
                button.setEnabled(false);
                // Uses the holder's current downloadState, not the item's, with available false,
                // so only a NONE state shows the dimmed icon.
                button.setImageDrawable(createDownloadDrawable(downloadState, false));
            }
        }
    }

    private void updateState(TrackId newTrackId, final DownloadState newState, boolean available) {
        final DownloadState prevState = downloadState;

        // New track: the running animation is cancelled and alpha and scale are reset, so a
        // half-done fade from the last track cannot leave the button shrunk; queued updates
        // belonged to that track and are dropped.
        if (!Intrinsics.areEqual(track, newTrackId)) {
            track = newTrackId;
            this.available = available;
            this.downloadState = newState;
            button.animate().cancel();
            button.setAlpha(1f);
            button.setScaleX(1f);
            button.setScaleY(1f);
            button.setImageDrawable(createDownloadDrawable(newState, available));
            transitioning = false;
            pendingUpdates = null;
        } else if (newState != prevState) {
            if (transitioning) {
                if (pendingUpdates == null) pendingUpdates = new LinkedList<>();

                pendingUpdates.add(new PendingTrackUpdate(newTrackId, newState, available));
                return;
            }
            this.downloadState = newState;

            setDrawableWithTransition(createDownloadDrawable(newState, available), () -> Unit.INSTANCE);
        }

        // The description names what a tap does: downloaded gives delete, failed gives retry, in
        // progress gives cancel, none gives download.
        final int descriptionRes;
        switch (newState) {
            case SUCCESS:
                descriptionRes = R.string.delete;
                break;
            case FAIL:
                descriptionRes = R.string.retry;
                break;
            case IN_PROGRESS:
                descriptionRes = R.string.cancel_;
                break;
            case NONE:
                descriptionRes = R.string.download;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        button.setContentDescription(App2.getApp().getString(descriptionRes));

        // Runs on every call, so an IN_PROGRESS state starts polling even when the icon did not
        // change.
        refresh();
    }

    public void refresh() {
        // A running loop already reschedules itself.
        if (progressActive) return;

        updateProgress();
    }

    private void updateProgress() {
        if (downloadState == DownloadState.IN_PROGRESS) {
            final Drawable dr = button.getDrawable();
            // During a fade the button may still hold the old drawable; then no loop starts, and
            // onFinishUpdate's refresh starts it later.
            DownloadProgressDrawable pd = dr instanceof DownloadProgressDrawable ? (DownloadProgressDrawable) dr : null;
            if (pd != null) {
                progressActive = true;
                float val = App2.getDataManager().getTracklistStore().getTrackProgress(track);
                // A negative value from the store ends polling after updateState is run again with
                // the same track and state.
                if (val < 0) {
                    updateState(track, downloadState, available);
                    progressActive = false;
                    return;
                }

                pd.setProgress(DimensUtils.clamp(val));
                // Polls every 250 ms on the view's handler until the state leaves IN_PROGRESS or
                // the drawable is replaced.
                button.postDelayed(() -> updateProgress(), 250);
            } else {
                progressActive = false;
            }
        } else {
            progressActive = false;
        }
    }

    private Drawable createDownloadDrawable(final DownloadState state, boolean available) {
        final Drawable resultInitial;
        switch (state) {
            case SUCCESS:
                resultInitial = BitmapUtils.getDrawableById(button.getContext(), R.drawable.ic_download_complete);
                resultInitial.setTint(tintColor);
                break;
            case FAIL:
                resultInitial = BitmapUtils.getDrawableById(button.getContext(), R.drawable.ic_download_error);
                resultInitial.setTint(tintColor);
                break;
            case IN_PROGRESS:
                resultInitial = new DownloadProgressDrawable(button.getContext());
                break;
            case NONE:
                // Only NONE looks at availability, picking the dimmed icon for an unavailable
                // track; the progress drawable is neither tinted nor dimmed.
                resultInitial = BitmapUtils.getDrawableById(button.getContext(), available ? R.drawable.ic_download : R.drawable.ic_download_aplha_33);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // mutate gives this button its own drawable state.
        final Drawable result = resultInitial.mutate();

        return result;
    }

    private void setDrawableWithTransition(final Drawable drawable, Function0<Unit> onFinish) {
        transitioning = true;

        // Captured so the end actions can tell whether the holder was rebound to another track
        // mid-animation.
        final TrackId currentTrack = track;
        button.animate()
                .setDuration(250)
                .alpha(0f)
                .scaleX(0f)
                .scaleY(0f)
                .withEndAction(() -> fadeInDrawable(TrackActionHolder.this, currentTrack, drawable, onFinish));
    }

    private static void fadeInDrawable(final TrackActionHolder $this_fadeInDrawable, TrackId currentTrack, Drawable drawable, Function0<Unit> onFinish) {
        // Rebound during the fade-out: the new track's updateState already set its icon and reset
        // the view, so this stale drawable is discarded.
        if (!Intrinsics.areEqual($this_fadeInDrawable.track, currentTrack))
            return;

        final Drawable d = DrawableCompat.wrap(drawable);
        $this_fadeInDrawable.button.setImageDrawable(d);
        $this_fadeInDrawable.button.animate()
                .setDuration(250)
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .withEndAction(() -> onFinishUpdate($this_fadeInDrawable, onFinish, currentTrack));
    }

    private static void onFinishUpdate(final TrackActionHolder $this_onFinishUpdate, Function0<Unit> onFinish, TrackId currentTrack) {
        // Cleared before the callback and the replay, so a replayed updateState animates instead
        // of queuing itself again.
        $this_onFinishUpdate.transitioning = false;

        onFinish.invoke();

        // Runs once the new drawable is in place, so an IN_PROGRESS icon starts polling.
        $this_onFinishUpdate.refresh();

        if ($this_onFinishUpdate.pendingUpdates != null) {
            // Only one queued update is taken per finished fade; if it starts another fade, later
            // entries wait for that fade to end.
            final PendingTrackUpdate next = $this_onFinishUpdate.pendingUpdates.remove();
            if (next != null) {
                if ($this_onFinishUpdate.pendingUpdates.isEmpty()) {
                    $this_onFinishUpdate.pendingUpdates = null;
                }
                // An entry for a different track is dropped, and nothing further is replayed on
                // this pass.
                if (!Intrinsics.areEqual(currentTrack, next.getTrackId()))
                    return;

                $this_onFinishUpdate.updateState(next.getTrackId(), next.getDownloadState(), next.getAvailable());
            }
        }
    }

    private Drawable createIcon(final boolean liked, boolean available) {
        // Liked maps to the check icon and not liked to add; an unavailable track gets the
        // alpha_33 variant of either.
        final int iconRes = liked
                ? (available ? R.drawable.ic_check_accent : R.drawable.ic_check_alpha_33)
                : (available ? R.drawable.ic_add : R.drawable.ic_add_alpha_33);

        final Drawable drawable = BitmapUtils.getDrawableById(button.getContext(), iconRes);
        final Drawable result = drawable.mutate();

        return result;
    }

    private void setIcon(TrackId track, final boolean liked, boolean available) {
        final Drawable drawable = createIcon(liked, available);
        button.setImageDrawable(drawable);
    }

    /**
     * Arguments of a deferred updateState call, queued in arrival order while a fade runs.
     */
    public static final class PendingTrackUpdate {
        private final TrackId trackId;

        private final DownloadState downloadState;
        private final boolean available;

        public boolean getAvailable() {
            return available;
        }

        public TrackId getTrackId() {
            return trackId;
        }

        public DownloadState getDownloadState() {
            return downloadState;
        }

        public PendingTrackUpdate(TrackId trackId, DownloadState downloadState, boolean available) {
            Intrinsics.checkNotNullParameter(trackId, "trackId");
            Intrinsics.checkNotNullParameter(downloadState, "downloadState");

            this.trackId = trackId;
            this.downloadState = downloadState;
            this.available = available;
        }
    }
}
