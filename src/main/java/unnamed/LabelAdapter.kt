/*
 * Lists address labels with a check mark on the selected one, then an optional row for a custom
 * selection, then a final placeholder row. The custom row appears only when updateSelectionState
 * has found the selected label outside the list and that label's text is not blank.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class LabelAdapter(
    private val labels: List<AddressLabel>,
    private val onLabelSelected: (AddressLabel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedLabel: AddressLabel? = null
    private var customLabelChecked = false
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is LabelHolder) return
        // With 3 labels and a non-blank custom selection, the count is 5: positions 0 to 2 are
        // labels, 3 shows selectedLabel and 4 is the placeholder. Without one, the count is 4 and
        // position 3 is the placeholder.
        if (hasNonBlankCustomOption() && position == labels.size) {
            holder.bindLabel(selectedLabel!!)
        } else if (position < labels.size) {
            if (labels.size > position) holder.bindLabel(labels[position])
        } else {
            holder.bindPlaceholder()
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): LabelHolder =
        LabelHolder(CheckableListItemView(viewGroup.context))

    override fun getItemCount(): Int = labels.size + 1 + if (hasNonBlankCustomOption()) 1 else 0
    private fun hasNonBlankCustomOption(): Boolean =
        customLabelChecked && selectedLabel?.text?.isBlank() == false

    fun updateSelectionState() {
        // Call this after selectedLabel changes, because the custom row reads only this flag. A
        // null selection also sets the flag, but hasNonBlankCustomOption still rejects it.
        customLabelChecked = labels.indexOf(selectedLabel) == -1
    }

    inner class LabelHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindPlaceholder() {
            val view = itemView as CheckableListItemView
            view.setText(StyleResourceIds.placeholderText)
            view.setBackgroundColor(Color.TRANSPARENT)
            view.setTextColor(ContextCompat.getColor(view.context, ResourceIdsA2.first))
        }

        fun bindLabel(addressLabel: AddressLabel) {
            (itemView as CheckableListItemView).run {
                setTextAndChecked(addressLabel.text, addressLabel == selectedLabel)
                ThemeTints.setTextColorAttr(itemView, ColorRes.textPrimary)
                setBackgroundResource(Drawables.cellBackground)
            }
        }

        init {
            // The custom row also lies past the end of the list, so clicking it also yields a new
            // empty label.
            setClickListenerWithDefaultDelay(itemView) {
                // Positions past the label list stand for an empty, new label
                onLabelSelected(if (adapterPosition >= labels.size) AddressLabel(0, "") else labels[adapterPosition])
            }
        }
    }
}
