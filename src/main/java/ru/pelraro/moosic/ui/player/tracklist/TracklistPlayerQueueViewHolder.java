/*
 * Drives the player's queue panel, a RecyclerView of queued tracks that can be reordered by
 * dragging and is scrolled near the playing track once laid out. The adapter's drag callback
 * starts an ItemTouchHelper drag, and PlayerQueueTouchHelperCallback collects the move and applies
 * it to the player queue when the row is dropped. show and hide flip the host's queue-active flag,
 * the scroll interceptor's visibility and the queue button together. The constructor subscribes
 * this holder to the player's error event, whose onRefresh posts a rebuild of all rows, so release
 * must be called to unsubscribe.
 */
package ru.pelraro.moosic.ui.player.tracklist;

import unnamed.DimenUtils;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.uma.musicvl.R;

import unnamed.App2;
import unnamed.ClickTarget;
import unnamed.ContextDimensions;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PlayerBase;
import unnamed.MusicPlayer.RefreshListener;
import unnamed.PlayerQueueAdapter;
import unnamed.PlayerQueueViewHolder;
import unnamed.PlayerTracklistViewHolder;
import unnamed.TracklistPlayerQueueItem;
import kotlin.Unit;
import unnamed.ViewLayoutKt;
import unnamed.WindowInsetsKt;

public final class TracklistPlayerQueueViewHolder implements RefreshListener {

    private final View root;

    private final PlayerTracklistViewHolder host;

    private final View container;

    private final RecyclerView playerQueue;

    private final ItemTouchHelper touchHelper;

    /**
     * Null until setQueueState assigns it.
     */
    private TracklistPlayerQueueItem queueState;

    private final PlayerQueueTouchInterceptor scrollInterceptor;

    private final ItemMetrics metrics;

    public TracklistPlayerQueueViewHolder(View root, PlayerTracklistViewHolder host) {
        this.root = root;
        this.host = host;
        View containerView = this.root.findViewById(R.id.playerQueueContainer);
        this.container = containerView;
        View queueView = this.root.findViewById(R.id.playerQueue);
        RecyclerView recyclerView = (RecyclerView) queueView;
        this.playerQueue = recyclerView;
        this.scrollInterceptor = (PlayerQueueTouchInterceptor) this.root.findViewById(R.id.scrollInterceptor);
        ItemTouchHelper helper = new ItemTouchHelper(new PlayerQueueTouchHelperCallback());
        this.touchHelper = helper;
        // ItemMetrics reads the host through getHost, so it must be built after the host field is
        // assigned above.
        this.metrics = new TracklistPlayerQueueViewHolder.ItemMetrics();
        // The adapter calls this function with a row's holder to begin a drag; since the touch
        // callback turns long-press drag off, this is the only way a drag starts.
        recyclerView.setAdapter(new PlayerQueueAdapter(new Function1(){

            @Override
            public Object invoke(Object obj) {
                this.onDragStart((RecyclerView.ViewHolder)obj);
                return Unit.INSTANCE;
            }

            public final void onDragStart(RecyclerView.ViewHolder holder) {
                TracklistPlayerQueueViewHolder.this.touchHelper.startDrag(holder);
                App2.getAnalytics().getMainTapEvents().trackWidgetTap(ClickTarget.play_queue_move_track);
            }
        }, this.host));
        this.playerQueue.setLayoutManager(new LinearLayoutManager(this.root.getContext()));
        helper.attachToRecyclerView(recyclerView);
        RecyclerView list = this.playerQueue;
        // A list that already has a valid layout can take the scroll at once; otherwise the scroll
        // waits for the next layout pass.
        if (ViewCompat.isLaidOut(list) && !this.playerQueue.isLayoutRequested()) {
            this.getPlayerQueue().post(new ScrollToPlayingRunnable(this));
        } else {
            this.playerQueue.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removed first so the scroll runs only after the first layout, not after
                    // every later relayout.
                    view.removeOnLayoutChangeListener(this);
                    TracklistPlayerQueueViewHolder.this.getPlayerQueue().post(new ScrollToPlayingRunnable(TracklistPlayerQueueViewHolder.this));
                }
            });
        }
        View view = this.container;
        WindowInsets windowInsets = host.getActionButtonContainer().getRootWindowInsets();
        // Root insets are null while the view isn't attached to a window, and this check then
        // throws, so the holder must be built on an attached view.
        Intrinsics.checkNotNull(windowInsets);
        // Top margin is the bottom system inset plus 64dp in pixels; a 48px inset at density 2
        // gives 48 + 128 = 176px.
        ViewLayoutKt.setTopMargin(view, (int)((float)WindowInsetsKt.getBottomInset(windowInsets) + DimenUtils.dpToPx(root.getContext().getResources(), 64.0f)));
        // Must be paired with the removal in release; otherwise the event keeps a reference to
        // this holder.
        App2.getPlayer().getErrorEvent().plusAssign(this);
    }

    public final View getContainer() {
        return this.container;
    }

    public final ItemMetrics getMetrics() {
        return this.metrics;
    }

    public final PlayerTracklistViewHolder getHost() {
        return this.host;
    }

    public final TracklistPlayerQueueItem getQueueState() {
        return this.queueState;
    }

    public final RecyclerView getPlayerQueue() {
        return this.playerQueue;
    }

    public final View getRoot() {
        return this.root;
    }

    public final void hide() {
        // The button is re-enabled on every call, even when the queue is already inactive and the
        // rest is skipped.
        this.host.getQueueButton().setEnabled(true);
        if (!this.host.isQueueActive()) {
            return;
        }
        this.host.setQueueActive(false);
        this.scrollInterceptor.setVisibility(View.GONE);
    }

    public final void release() {
        // With the adapter detached, any refreshQueue still posted finds no PlayerQueueAdapter and
        // does nothing.
        this.playerQueue.setAdapter(null);
        App2.getPlayer().getErrorEvent().minusAssign(this);
    }

    @Override
    public void onRefresh() {
        RecyclerView recyclerView = this.playerQueue;
        if (recyclerView != null) {
            TracklistPlayerQueueViewHolder holder = this;
            // Posted so the rebuild runs later on the list's UI thread, whichever thread delivered
            // onRefresh.
            recyclerView.post(() -> refreshQueue(holder));
        }
    }

    public final void setQueueState(TracklistPlayerQueueItem queueState) {
        this.queueState = queueState;
    }

    public final void show() {
        // Repeated calls do nothing while the queue is active, so the interceptor is bound once
        // per opening.
        if (this.host.isQueueActive()) {
            return;
        }
        this.host.setQueueActive(true);
        this.scrollInterceptor.setVisibility(View.VISIBLE);
        this.scrollInterceptor.bindViewHolder(this);
        this.host.getQueueButton().setEnabled(false);
    }

    private static final void refreshQueue(TracklistPlayerQueueViewHolder this$0) {
        // Tolerates a missing or different adapter, as after release.
        RecyclerView.Adapter adapter = this$0.playerQueue.getAdapter();
        PlayerQueueAdapter playerQueueAdapter = adapter instanceof PlayerQueueAdapter ? (PlayerQueueAdapter)adapter : null;
        if (playerQueueAdapter != null) {
            playerQueueAdapter.refreshAll();
        }
    }

    /**
     * Drag-only callback: drag flags 3 are ItemTouchHelper.UP and DOWN, swipe flags 0, so rows
     * move vertically and never swipe away. fromPosition is null whenever no move has been
     * recorded for the current drag.
     */
    public static final class PlayerQueueTouchHelperCallback
    extends ItemTouchHelper.SimpleCallback {
        private Integer fromPosition;
        private int toPosition;

        public PlayerQueueTouchHelperCallback() {
            super(3, 0);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            // Moves of or onto any other row type are rejected.
            if (!(source instanceof PlayerQueueViewHolder)) {
                return false;
            }
            if (!(target instanceof PlayerQueueViewHolder)) {
                return false;
            }
            int sourcePosition = source.getBindingAdapterPosition();
            int targetPosition = target.getBindingAdapterPosition();
            // The first move of a drag fixes fromPosition and each later one only updates
            // toPosition; a drag stepping 2→3, 3→4, 4→5 ends with from 2 and to 5.
            if (this.fromPosition == null) {
                this.fromPosition = sourcePosition;
            }
            this.toPosition = targetPosition;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            RecyclerView.Adapter queueAdapter = adapter instanceof PlayerQueueAdapter ? (PlayerQueueAdapter)adapter : null;
            if (queueAdapter != null) {
                // Only the adapter is told the row moved; returning true lets ItemTouchHelper keep
                // tracking the drag.
                queueAdapter.notifyItemMoved(sourcePosition, targetPosition);
            }
            return true;
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // The move is applied to the player queue only once the dragged item is released
            if (this.fromPosition != null) {
                // A drag that never crossed another row leaves fromPosition null and changes
                // nothing in the player.
                PlayerBase playerBase = App2.getPlayer();
                Integer from = this.fromPosition;
                Intrinsics.checkNotNull(from);
                playerBase.moveQueueItem((int)from, this.toPosition);
                // Reset so the next drag records its own start position.
                this.fromPosition = null;
            }
        }
    }

    /**
     * Row sizes for the queue, resolved against the host action-button container's context.
     */
    public final class ItemMetrics
    extends ContextDimensions {
        private final float itemHeight;
        private final float doubleHeight;
        private final float minOffset;
        private final float maxOffset;
        private float scale;

        public ItemMetrics() {
            super(TracklistPlayerQueueViewHolder.this.getHost().getActionButtonContainer().getContext());
            // Holds the screen height from the app's layout dimensions, not a ratio.
            this.scale = App2.getLayoutDimensions().getScreenSize().getHeight();
            this.itemHeight = this.getDimension(R.dimen.item_height_large);
            this.doubleHeight = 2.0f * this.itemHeight;
            // Offsets span plus or minus one and a half item heights: with an item height of 80px,
            // doubleHeight is 160 and the range is -120 to 120.
            this.minOffset = -((this.doubleHeight + this.itemHeight) / 2.0f);
            this.maxOffset = (this.doubleHeight + this.itemHeight) / 2.0f;
        }

        public final float getItemHeight() {
            return this.itemHeight;
        }

        public final float getMaxOffset() {
            return this.maxOffset;
        }

        public final float getMinOffset() {
            return this.minOffset;
        }

        public final float getScale() {
            return this.scale;
        }

        @SuppressLint(value={"NewApi"})
        @Override
        public void onCreate() {
        }
    }
}
