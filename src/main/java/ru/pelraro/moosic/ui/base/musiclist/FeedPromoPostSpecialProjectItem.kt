/*
 * Builds the feed row that links a promo post to a special project. Factory casts the list
 * callback to EntityActions. bind2 fills the button text, title, linked post text, wide cover and
 * background tint. A tap on the button reports the position and opens the project. The click reads
 * data2 at tap time, so it acts on whichever item was bound last.
 */
package ru.pelraro.moosic.ui.base.musiclist

import android.content.res.ColorStateList
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.FeedPromoPost
import ru.pelraro.moosic.model.entities.SpecialProjectView
import unnamed.ClickTarget
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.DataSourceCallback
import unnamed.EntityActions
import unnamed.ItemFeedPromoSpecialProjectBinding
import unnamed.TappableItem
import unnamed.TextFormatter
import unnamed.ViewHolderFactory

class FeedPromoPostSpecialProjectItem {
    companion object {
        val factory = Factory()
    }

    class Data protected constructor() : TappableItem(factory, ClickTarget.None) {
        /**
         * Both fields are lateinit and must be set before bind2 runs or a button tap reads them.
         */
        lateinit var promoPost: FeedPromoPost
        lateinit var specialProjectView: SpecialProjectView
    }

    class Factory : ViewHolderFactory(R.layout.item_feed_promo_post_special_project) {
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 {
            val binding = ItemFeedPromoSpecialProjectBinding.inflate(inflater, parent, false)
            return SpecialProjectViewHolder(binding, callback as EntityActions)
        }
    }

    class SpecialProjectViewHolder(
        private val binding: ItemFeedPromoSpecialProjectBinding,
        private val callback: EntityActions
    ) : BaseViewHolder4(binding.rootView) {
        init {
            binding.text.movementMethod = LinkMovementMethod.getInstance()
            // If mainActivity is null, only onItemClick runs and no project opens.
            binding.specialProjectButton.setOnClickListener {
                callback.onItemClick(dataPosition)
                callback.mainActivity?.openSpecialProject((data2 as Data).specialProjectView)
            }
        }

        override fun bind2(data: Any, position: Int) {
            super.bind2(data, position)
            data as Data

            // A null specialButtonText falls back to the go_over string.
            binding.specialProjectButton.text = data.promoPost.specialButtonText
                ?: itemView.resources.getString(R.string.go_over)
            binding.title.text = data.promoPost.title
            binding.text.text = TextFormatter.INSTANCE.linkify(data.promoPost.postText, true)

            // Uses the wide cover size rather than the square cover size of the album and playlist
            // rows.
            App2.getPhotoCache().loadInto(binding.cover, data.specialProjectView.cover).placeholderRes(R.drawable.ic_photo_64).roundedCorners(App2.getLayoutDimensions().coverCornerRadius.toInt()).setSize(App2.getLayoutDimensions().wideCoverSize).start()

            itemView.backgroundTintList = ColorStateList.valueOf(data.promoPost.backGroundColor)
        }

    }
}
