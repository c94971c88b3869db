/*
 * Shows the document items for one card type, built once from the ProfileRequest, as either a text
 * row or a card row. Each item's value serves both as its view type and as the layout resource to
 * inflate. Both row kinds report clicks through onCardSelected with the card type and the request.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class IdentityCardAdapter(
    private val identityContext: ProfileRequest,
    private val cardType: String,
    private val selectedType: Int,
    private val onCardSelected: (String, Int?, ProfileRequest) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val documentLabels = IdentityFormBuilder.buildSectionItems(identityContext, cardType)
    override fun getItemCount(): Int = documentLabels.size
    /**
     * Because this value is also the layout id inflated in onCreateViewHolder, only buttonStyleId
     * and iconStyleId work; any other value throws there.
     */
    override fun getItemViewType(position: Int): Int = documentLabels[position].value
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is TextHolder -> holder.bindText()
        is CardHolder -> holder.bindCard(documentLabels[position] as IdentityAdapterItemCard)
        else -> Unit
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            StyleRef.buttonStyleId -> TextHolder(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )
            StyleRef.iconStyleId -> CardHolder(
                LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            )
            else -> error("unsupported this viewType")
        }

    inner class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val titleView: TextView = itemView.findViewById(ResIds.title)
        private val subtitleView: TextView = itemView.findViewById(ResIds.subtitle)
        private val iconView: ImageView = itemView.findViewById(ResIds.icon)
        fun bindCard(item: IdentityAdapterItemCard) {
            titleView.text = item.data.title
            subtitleView.text = item.data.subtitle
            // The icon shows only on the card whose type equals selectedType, which stays fixed
            // for the adapter's life.
            iconView.visibility = if (selectedType == item.data.type) View.VISIBLE else View.GONE
        }

        init {
            // The tinted icon is set once per holder, and binding only toggles its visibility.
            iconView.setImageDrawable(
                DrawableTinter.createTintedDrawable(
                    itemView.context, Drawables.icon, ResourceIdsA2.first
                )
            )
            setClickListenerWithDefaultDelay(view) {
                onCardSelected(
                    cardType,
                    (documentLabels[adapterPosition] as IdentityAdapterItemCard).data.type,
                    identityContext
                )
            }
        }
    }

    inner class TextHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The inflated layout's root must be a TextView.
         */
        fun bindText() {
            (itemView as TextView).text =
                IdentityFormBuilder.getAddLabel(itemView.context, cardType)
        }

        init {
            setClickListenerWithDefaultDelay(view) {
                onCardSelected(
                    cardType, null, identityContext
                )
            }
        }
    }
}
