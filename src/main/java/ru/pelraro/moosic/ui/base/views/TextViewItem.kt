/*
 * Shows a list row with a block of text whose links can be tapped. Factory inflates
 * ItemTextBinding and wraps it in TextViewHolder. TextItemData carries the text, the optional
 * colors and the linkify flag, and ties each row to the shared companion factory. The holder
 * records the view's starting colors once, so that a recycled row can drop colors set by an
 * earlier item.
 */
package ru.pelraro.moosic.ui.base.views

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import com.uma.musicvl.R
import unnamed.ClickTarget
import unnamed.BaseViewHolder4
import unnamed.DataSourceCallback
import unnamed.ItemTextBinding
import unnamed.TappableItem
import unnamed.TextFormatter
import unnamed.ViewHolderFactory

class TextViewItem {
    companion object {
        val factory: Factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_text_view) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            val binding = ItemTextBinding.inflate(inflater, parent, false)
            return TextViewHolder(binding)
        }
    }

    class TextViewHolder(private val binding: ItemTextBinding) : BaseViewHolder4(binding.rootView) {
        /**
         * Read at construction, before any bind changes the colors, so these are the layout's own
         * colors.
         */
        private val defaultTextColors = binding.textView.textColors
        private val defaultLinkTextColors = binding.textView.linkTextColors

        /**
         * data must be a TextItemData; the cast throws ClassCastException for any other type.
         */
        override fun bind2(data: Any, dataPosition: Int) {
            data as TextItemData
            super.bind2(data, dataPosition)
            // linkify's result is cast to Spannable; together with LinkMovementMethod on the next
            // line, this lets taps on link spans reach their handlers.
            binding.textView.text = TextFormatter.INSTANCE.linkify(data.text, data.linkify) as Spannable
            binding.textView.movementMethod = LinkMovementMethod.getInstance()
            // A null color restores the view's original color.
            data.textColor?.let { binding.textView.setTextColor(it) } ?: binding.textView.setTextColor(defaultTextColors)
            data.linkTextColor?.let { binding.textView.setLinkTextColor(it) } ?: binding.textView.setLinkTextColor(defaultLinkTextColors)
        }
    }

    /**
     * Every instance is tied to the companion factory, so all text rows are built from
     * item_text_view.
     */
    class TextItemData(val text: String, val textColor: Int? = null, val linkTextColor: Int? = null, val linkify: Boolean = true) : TappableItem(factory, ClickTarget.None)
}
