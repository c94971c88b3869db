/*
 * Shows one ProfileRequest as a RecyclerView list made of a header, rows for cards already chosen,
 * and rows that offer to add a card type. The row list is computed once from Preferences and the
 * request, and each row's value also serves as its view type. onCreateViewHolder picks a holder
 * from that type, and onBindViewHolder casts the row to the class that holder expects. Taps on
 * card rows go back to the caller through clickIdentity, with the request and a card type string.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class IdentityAdapter (
    private val identityContext: ProfileRequest,
    private val clickIdentity: (ProfileRequest, String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Built once at construction and never rebuilt here, so a changed request or changed
     * preferences need a new adapter. Every holder reads this list by position.
     */
    private val items: List<StyleRef> = IdentityFormBuilder.buildContextItems(Preferences.get(), identityContext)
    private inner class AddCardHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleView = view.findViewById<TextView>(Ids.title)
        // Declared after titleView because its initializer reads titleView.context, and property
        // initializers run in order. The tinted add icon goes in the left slot.
        private val addView = view.findViewById<TextView>(Ids.addView).apply {
            setCompoundDrawablesWithIntrinsicBounds(
                createTintedDrawable(
                    titleView.context,
                    Drawables.addIcon,
                    ColorRes.secondary
                ),
                null,
                null,
                null
            )
        }

        fun bind(type: String) {
            titleView.text = IdentityFormBuilder.getTitle(titleView.context, type)
            addView.text = IdentityFormBuilder.getAddLabel(addView.context, type)
        }

        init {
            // The row is looked up when the tap happens, not at bind time, so the callback gets
            // the cardType of whatever row this holder shows now.
            view.setClickListenerWithDefaultDelay {
                val item = items[adapterPosition] as CardTypeSpec
                clickIdentity(identityContext, item.cardType)
            }
        }
    }

    private inner class SelectCardHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleView = view.findViewById<TextView>(Ids.title)
        /**
         * The tinted arrow goes in the right slot of the left, top, right, bottom arguments.
         */
        private val selectedView = view.findViewById<TextView>(Ids.selected).apply {
            setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                createTintedDrawable(
                    context,
                    Drawables.dropdownArrow,
                    ColorRes.accent
                ),
                null
            )
        }

        fun bind(identityCard: RatingItem) {
            // The card's description is used here as the type for the title and is also what a tap
            // passes to clickIdentity.
            titleView.text = IdentityFormBuilder.getTitle(titleView.context, identityCard.description)
            selectedView.text = IdentityFormBuilder.buildSubtitle(
                selectedView.context, identityCard.key, identityCard.label
            )
        }

        init {
            view.setClickListenerWithDefaultDelay {
                val item = items[adapterPosition] as CardWrapper
                clickIdentity(identityContext, item.card.description)
            }
        }
    }

    private inner class HeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: AppHolder) {
            (itemView as IdentityHeaderView).apply {
                bind(item.app)
                setMessage(
                    if (identityContext.isIncomplete()) {
                        StyleResourceIds.incompleteMessage
                    } else {
                        StyleResourceIds.completeMessage
                    }
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type other than 3 or the two style ids fails with IllegalStateException from
        // error().
        return when (viewType) {
            // header view type
            3 ->
                HeaderHolder(
                    IdentityHeaderView(parent.context)
                        .apply {
                            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the
                            // full width and its height follows its content.
                            layoutParams = RecyclerView.LayoutParams(-1, -2)
                        }
                )
            // For card rows the view type is itself the layout resource given to inflate, so these
            // ids must be layout ids.
            StyleRef.dividerStyleId ->
                SelectCardHolder(
                    LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                )
            StyleRef.chipStyleId ->
                AddCardHolder(
                    LayoutInflater.from(parent.context).inflate(viewType, parent, false)
                )
            else ->
                error("unsupported this viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch casts the row to the class its holder expects; a row of any other class
        // throws ClassCastException.
        val styleRef = items[position]
        when (holder) {
            is HeaderHolder -> holder.bind(styleRef as AppHolder)
            is AddCardHolder -> holder.bind((styleRef as CardTypeSpec).cardType)
            is SelectCardHolder -> holder.bind((styleRef as CardWrapper).card)
        }
    }

    /**
     * A row's value must be one of the three types that onCreateViewHolder handles.
     */
    override fun getItemViewType(position: Int): Int = items[position].value

    override fun getItemCount(): Int = items.size
}
