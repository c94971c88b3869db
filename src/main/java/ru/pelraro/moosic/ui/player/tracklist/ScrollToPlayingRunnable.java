package ru.pelraro.moosic.ui.player.tracklist;

import unnamed.App2;

final class ScrollToPlayingRunnable
implements Runnable {
    final TracklistPlayerQueueViewHolder holder;

    ScrollToPlayingRunnable(TracklistPlayerQueueViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Example: playing queue index 5 in a queue of 7 gives min(8, 6) = 6. An empty queue gives
        // a position of -1.
        int currentIndex = App2.getPlayer().getCurrentIndex();
        // Keeps a few tracks after the current one in view, without going past the end of the queue
        int position = Math.min(currentIndex + 3, App2.getPlayer().getQueue().size() - 1);
        this.holder.getPlayerQueue().scrollToPosition(position);
    }
}
