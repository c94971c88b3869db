/*
 * Shows an identity list in a RecyclerView, where each StyleRef item's value is its view type.
 * That type picks a spacer, a limit notice, a title TextView built in code, or a layout inflated
 * by that id and wrapped in a button, card or terms holder. Button and card taps look up the
 * tapped item and pass it to the addIdentity or editIdentity callback given to the constructor.
 * Corner styling goes to CardCornerStrategy, which calls back into this adapter through isCardAt
 * and getCardCount.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.vk.core.view.VkLinkedTextView
import java.util.Locale

@Suppress("DEPRECATION")
internal class IdentityAdapter2(
    private val addIdentity: (type: String) -> Unit,
    private val editIdentity: (item: RatingItem) -> Unit,
) : ListAdapter2<StyleRef, RecyclerView.ViewHolder>(), BlockTypeProvider, CardCornerStrategy.SimpleCardProvider {

    /**
     * Takes this adapter as its provider, so getHeaderId results depend on isCardAt and
     * getCardCount below.
     */
    private val cardCornerStrategy = CardCornerStrategy(this)

    /**
     * Each holder casts the item to the class its view type implies, so a value that does not
     * match the item's class throws ClassCastException. Terms and spacer holders have no branch
     * here, so their content is set only at creation.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItems()[position]
        when (holder) {
            is ButtonHolder -> holder.bind(item as IdentityTypeInfo)
            is TitleHolder -> holder.bind((item as TitleItem).title)
            is CardHolder -> holder.bind(item as IdentityCardItem)
            is LimitTextHolder -> holder.bind((item as IdentityTypeParams).identityType)
        }
    }

    /**
     * The literal types 0 and 4 are matched first. Any other type that is not the title style is
     * treated as a layout resource id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                SpacerView.createItemDecoration(parent.context)
            }
            4 -> {
                val textView = TextView(parent.context)
                LimitTextHolder(textView)
            }
            // The title row is built in code rather than inflated: 14sp, single line, 16dp side
            // padding, full width.
            StyleRef.Companion.titleStyleId -> {
                // Заголовок.
                val textView = TextView(parent.context).apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    setTextColor(ContextCompat.b(parent.context, ResourceIdsA2.second))
                    setPadding(DimenUtils.dpToPx(Resources.getSystem(), 16), 0, DimenUtils.dpToPx(Resources.getSystem(), 16), 0)
                    setSingleLine()
                    gravity = Gravity.CENTER_VERTICAL
                    maxLines = 1
                    setLines(1)
                    typeface = DrawableUtils2.loadFont(parent.context, ResourceIds10.SECOND_RESOURCE_ID)
                    // The 42dp height is set here because a view created in code gets no layout
                    // params from a parent.
                    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtils.dpToPx(Resources.getSystem(), 42))
                }
                TitleHolder(textView)
            }
            else -> {
                // viewType doubles as the layout resource id. attachToRoot is false so that
                // RecyclerView attaches the view itself, while parent still supplies the layout
                // params.
                val view = LayoutInflater.from(parent.context)
                    .inflate(
                        viewType,
                        parent,
                        false
                    )
                // Only the button, icon and subtitle styles have holders; any other id inflates
                // its layout and then throws.
                when (viewType) {
                    StyleRef.Companion.buttonStyleId ->
                        ButtonHolder(
                            view
                        )
                    StyleRef.Companion.iconStyleId ->
                        CardHolder(
                            view
                        )
                    StyleRef.Companion.subtitleStyleId ->
                        TermsHolder(
                            view
                        )
                    else -> throw IllegalStateException("unsupported this viewType")
                }
            }
        }
    }

    /**
     * Tells the corner strategy which positions count as cards: here, those whose view type is 0.
     */
    override fun isCardAt(position: Int): Boolean {
        return getItemViewType(position) == 0
    }

    /**
     * Reports the full item count, titles and buttons included.
     */
    override fun getCardCount(): Int {
        return itemCount
    }

    /**
     * Reads getItems on each call, so the type follows the current list contents.
     */
    override fun getItemViewType(position: Int): Int {
        return getItems()[position].value
    }

    /**
     * Returns the corner type for the position, taken from the strategy, rather than a grouping
     * id.
     */
    override fun getHeaderId(position: Int): Int {
        return cardCornerStrategy.getCornerType(position)
    }

    inner class ButtonHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            (itemView as TextView).apply {
                typeface = DrawableUtils2.loadFont(view.context, ResourceIds10.FIRST_RESOURCE_ID)
                // The item is looked up at u() when tapped, not captured at bind time, so after
                // list changes the item currently at that index is used.
                setClickListenerWithDefaultDelay {
                    val item = getItems()[u()]
                    addIdentity((item as IdentityTypeInfo).identityType)
                }
                setPadding(DimenUtils.dpToPx(Resources.getSystem(), 16), 0, DimenUtils.dpToPx(Resources.getSystem(), 16), DimenUtils.dpToPx(Resources.getSystem(), 1))
            }
        }

        fun bind(item: IdentityTypeInfo) {
            (itemView as TextView).run {
                // The label depends only on identityType.
                text = IdentityFormBuilder.getAddLabel(this.context, item.identityType)
            }
        }
    }

    inner class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(ResIds.cardTitle)
        private val subtitle: TextView = view.findViewById(ResIds.cardSubtitle)

        init {
            // Like the button, this resolves the item at tap time and passes only its ratingItem
            // to the callback.
            view.setClickListenerWithDefaultDelay {
                val item = getItems()[u()] as IdentityCardItem
                editIdentity(item.ratingItem)
            }
        }

        fun bind(identityItem: IdentityCardItem) {
            title.text = identityItem.ratingItem.key
            subtitle.text = identityItem.ratingItem.label
        }
    }

    /**
     * Builds its linked text once in init, with no bind step. Link taps with a null url are
     * ignored; any other url goes to SuperappLinkHandler with default options.
     */
    private class TermsHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            itemView.findViewById<VkLinkedTextView>(ResIds.linkedText).text =
                LinkedTextBuilder(ApiHostConfig.hostCandidates).build(
                    itemView.context,
                    itemView.context.getString(StyleResourceIds.linkedText),
                    object : LinkSpan.OnLinkClickListener {
                        override fun onLinkClicked(url: String?) {
                            url ?: return
                            val handler = SuperappLinkHandler()
                            handler.handle(itemView.context, url, LinkHandlerOptions())
                        }
                    }
                )
        }
    }

    /**
     * Upper-cases with Locale.ROOT, so the result does not depend on the device language.
     */
    private class TitleHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(title: String) {
            (itemView as TextView).text = title.toUpperCase(Locale.ROOT)
        }
    }

    /**
     * Padding, color and 14dp text size are set once at creation; bind only changes the text.
     */
    private class LimitTextHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            (itemView as TextView).run {
                setPadding(
                    DimenUtils.dpToPx(Resources.getSystem(), 16),
                    DimenUtils.dpToPx(Resources.getSystem(), 16),
                    DimenUtils.dpToPx(Resources.getSystem(), 16),
                    DimenUtils.dpToPx(Resources.getSystem(), 16)
                )
                ThemeTints.setTextColorAttr(
                    this,
                    ColorRes.limitTextColor
                )
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            }
        }

        /**
         * The hint for the type is lower-cased with Locale.ROOT and passed as the format argument
         * of the limitText string resource.
         */
        fun bind(type: String) {
            (itemView as TextView).text = (itemView as TextView).context.getString(
                StyleResourceIds.limitText,
                IdentityFormBuilder.getDataHint(
                    (itemView as TextView).context,
                    type
                ).toLowerCase(Locale.ROOT)
            )
        }
    }
}
