/*
 * Binds one row of the player queue list: it casts bound data to PlayerQueueItem, renders it
 * through the TrackViewHolder base, and dims and loads the cover. A touch on the order handle
 * starts a drag through the supplied listener. When a track changes, the row re-reads its queue
 * entry and rebinds on the UI thread. Clicks are split between playing the queue from this row,
 * the action button and the base handler.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.uma.musicvl.R

import ru.pelraro.moosic.model.entities.PlayerQueueItem
import ru.pelraro.moosic.model.entities.TrackId
import ru.pelraro.moosic.model.entities.TracklistItem

@SuppressLint("ClickableViewAccessibility")
class PlayerQueueViewHolder(private val binding: TrackPlayerQueueItemBinding,
                            callback: TrackMenuView,
                            private val dragStartListener: (RecyclerView.ViewHolder) -> Unit): TrackViewHolder(
    binding.root, callback), View.OnTouchListener {

    constructor(inflater: LayoutInflater,
                parent: ViewGroup,
                callback: TrackMenuView,
                dragStartListener: (RecyclerView.ViewHolder) -> Unit)
            : this(TrackPlayerQueueItemBinding.inflate(inflater, parent, false),
        callback,
        dragStartListener)

    /**
     * The touch listener goes on the handle only, so a press elsewhere in the row never starts a
     * drag.
     */
    init {
        binding.orderHandle.setOnTouchListener(this)
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Dragging starts on the first finger-down; returning false leaves the event unconsumed so
        // other handlers can still see it.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            dragStartListener(this)
        }
        return false
    }

    override fun bind(data: Any, position: Int) {
        // Fails with a ClassCastException before the base binding runs if the adapter passes any
        // other item type.
        data as PlayerQueueItem
        super.bind(data, position)
    }

    override fun onTrackChanged(trackId: TrackId) {
        // The bound item is re-read from the queue by its own position, and the rebind is posted
        // to the row's view. It only happens if the posted check still finds equal data, so a row
        // recycled to another item in between is left alone.
        if (trackId._id == (data as PlayerQueueItem)._id) {
            val item = data as PlayerQueueItem
            Logger2.logDebug(item.name)
            val updated = App2.getDatabase().playerTrackQueue.getQueueItemAt(item.position)
            binding.root.post {
                if (updated == data as PlayerQueueItem) {
                    bindData(updated, dataPosition)
                }
            }
        }
    }

    override fun onClick(v: View) {
        if (v == binding.root) {
            // The label compares this row with the player's queue position: row 3 with queue
            // position 5 gives "backward", 7 gives "forward", 5 gives "current".
            App2.getAnalytics().sendEvent("queue_item_clicked", 0,
                if (dataPosition < App2.getPlayer().queuePosition)
                    "backward" else if (dataPosition > App2.getPlayer().queuePosition)
                        "forward" else "current", null)

            callback.playTracklist(data as TracklistItem,
                dataPosition)
        }
        else if (v == binding.actionButton) {
            App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.play_queue_download_track)
            // Passes the item, its own position and the row's adapter position to the callback's
            // long-click handler.
            val item = data as TracklistItem
            callback.onTrackLongClick(item, item.position, dataPosition)
        }
        else {
            super.onClick(v)
        }
    }

    /**
     * Compares against the holder's bound item, not the parameter. It is false when the player has
     * no current track.
     */
    override fun isTrackPlaying(data: TracklistItem): Boolean =
        App2.getPlayer().dataSource.currentTrack?.track
            ?.let { it._id == (this.data as PlayerQueueItem)._id } ?: false

    override fun bindData(data: TracklistItem, position: Int) {
        super.bindData(data, position)
        val item = data as PlayerQueueItem
        // Available items show at full alpha 255, others at 55.
        binding.cover.imageAlpha = if (data.available) 0xFF else 55

        App2.getPhotoCache().loadInto(binding.cover, item.cover)
                .placeholderRes(R.drawable.ic_note_16)
                .roundedCorners(App2.getLayoutDimensions().coverCornerRadius.toInt())
                .setSize(App2.getLayoutDimensions().tracklistCoverSize)
                .start()
    }

}
