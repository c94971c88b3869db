/*
 * Feeds a player queue list with three kinds of row: queue tracks, a settings switch and radio
 * tracks. The class of each item in a PlayerQueueDataSource picks the row kind. getItemViewType
 * returns a layout id, and onCreateViewHolder switches on that same id to pick the holder. The
 * inflater exists only while the adapter is attached to a RecyclerView.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.PlayerQueueItem
import ru.pelraro.moosic.model.entities.TracklistItem
import ru.pelraro.moosic.ui.player.tracklist.PlayerQueueDataSource

class PlayerQueueAdapter(
        private val dragStartListener: (RecyclerView.ViewHolder) -> Unit,
        private val trackCallback: TrackMenuView
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This must be declared before items, because the items initializer passes it to the data
     * source. On add, the new rows are taken to be at the end: a size of 10 after adding 3 inserts
     * rows 7 to 9. On removal, the range starts at the new size: a size of 8 after removing 2
     * removes rows 8 and 9.
     */
    private val moveListener: (Boolean, Int) -> Unit = { added, count ->
        items = createDataSource()
        if (added) {
            notifyItemRangeInserted(items.size() - count, count)
        } else {
            notifyItemRangeRemoved(items.size(), count)
        }
    }

    private var items = createDataSource()

    private var inflater: LayoutInflater? = null

    private fun createDataSource(): IndexedCollection<Any> =
            PlayerQueueDataSource(moveListener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A radio row is flagged as last only when it sits at the final position.
        when (holder) {
            is PlayerQueueViewHolder -> {
                val realPosition = position
                holder.bind((items[realPosition] as PlayerQueueItem), realPosition)
            }
            is SwitchViewHolder -> holder.bind((items[position] as SwitchItem))
            is RadioTrackQueueViewHolder -> holder.bind(items[position] as TracklistItem, itemCount - 1 == position)
        }
    }

    /**
     * The view type is the layout id. An id not listed here throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The inflater is set only in onAttachedToRecyclerView, so rows can be created only
            // while attached.
            R.layout.item_settings_switch ->
                SwitchViewHolder(inflater!!.inflate(viewType, parent, false))
            R.layout.item_radio_track_player_queue -> RadioTrackQueueViewHolder(inflater!!, parent)
            R.layout.item_track_player_queue ->
                PlayerQueueViewHolder(inflater!!, parent, trackCallback, dragStartListener)
            else -> throw RuntimeException("$viewType")
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Drops the inflater so the adapter stops holding the detached view's context.
        inflater = null
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Holders that implement ViewCallbacks are told before the base class handles the attach.
        if (holder is ViewCallbacks) {
            holder.onViewAttached()
        }
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is ViewCallbacks) {
            holder.onViewDetached()
        }
        super.onViewDetachedFromWindow(holder)
    }

    fun refreshAll() {
        // Marks every row as changed, with Unit as the payload.
        notifyItemRangeChanged(0, items.size(), Unit)
    }

    /**
     * PlayerQueueItem is checked first, so an item matching more than one type becomes a queue
     * track row.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is PlayerQueueItem -> R.layout.item_track_player_queue
        is SwitchItem -> R.layout.item_settings_switch
        is TracklistItem -> R.layout.item_radio_track_player_queue
        else -> throw RuntimeException("Unknown type ${items[position]}")
    }

    override fun getItemCount() = items.size()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        inflater = LayoutInflater.from(recyclerView.context)
    }
}
