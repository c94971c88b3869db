/*
 * Shows titled rows with icons in a RecyclerView. setItems swaps the adapter's own list for the
 * given items and redraws every row. Each row is a VkMigrationItemView created in code and filled
 * from one MigrationInfoItem's title and icon id.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.ui.migration.VkMigrationItemView

internal class MigrationItemsAdapter : RecyclerView.Adapter<MigrationItemsAdapter.MigrationItemViewHolder>() {

    /**
     * Uses value equality on title and icon id, with hashCode built from the same two fields.
     */
    class MigrationInfoItem(val title: String, val iconId: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MigrationInfoItem) return false

            if (title != other.title) return false
            if (iconId != other.iconId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            result = 31 * result + iconId
            return result
        }

        override fun toString(): String {
            return "MigrationInfoItem(title=$title, iconId=$iconId)"
        }
    }

    /**
     * The adapter owns this list, so later changes to a list passed to setItems do not reach it.
     */
    private val migrationItems = mutableListOf<MigrationInfoItem>()

    override fun onBindViewHolder(holder: MigrationItemViewHolder, position: Int) {
        holder.bind(migrationItems[position])
    }

    /**
     * Defers to the base class, which ignores payloads and does a full bind of the row.
     */
    override fun onBindViewHolder(holder: MigrationItemViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MigrationItemViewHolder =
            MigrationItemViewHolder(parent)

    fun setItems(migrationItems: List<MigrationInfoItem>) {
        this.migrationItems.clear()
        this.migrationItems.addAll(migrationItems)
        // Rebinds every row without item animations, because the list gives no finer diff.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = migrationItems.size

    class MigrationItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(VkMigrationItemView(parent.context)) {

        private val titleView: VkMigrationItemView = itemView as VkMigrationItemView

        init {
            // The view is built without a parent, so it gets its params here: full width, and
            // height fitted to content.
            itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        fun bind(infoItem: MigrationInfoItem) {
            titleView.setText(infoItem.title)
            titleView.setDrawable(infoItem.iconId)
        }
    }
}
