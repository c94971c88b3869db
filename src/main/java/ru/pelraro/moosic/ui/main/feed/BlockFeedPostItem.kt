/*
 * Renders one feed post card in a recycled list: author name, relative creation time, circular
 * avatar, expandable text and an optional full-width image. Data wraps the post and carries the
 * text's expanded flag across rebinds. ViewHolder fills the views in bind2 and handles taps on the
 * card, and the shared Factory inflates the layout. Every Data instance points to that single
 * factory, which ties the item to this holder.
 */
package ru.pelraro.moosic.ui.main.feed

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.AuthorType
import ru.pelraro.moosic.model.entities.FeedPageView
import ru.pelraro.moosic.ui.base.views.ExpandableTextView
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.ItemBlockFeedBinding
import unnamed.TappableItem
import unnamed.TextFormatter
import unnamed.ViewHolderFactory
import unnamed.setHeight

class BlockFeedPostItem {
    class Data(val pageView: FeedPageView) : TappableItem(factory, ClickTarget.None) {
        /**
         * Kept on the item rather than the holder, so the text state follows the post when a
         * recycled holder rebinds it.
         */
        private var expanded = true

        fun setExpanded(expanded: Boolean) {
            this.expanded = expanded
        }

        fun isExpanded(): Boolean {
            return expanded
        }
    }

    class ViewHolder(private val binding: ItemBlockFeedBinding) : BaseViewHolder4(binding.root), View.OnClickListener {
        init {
            binding.feedItemLayout.setOnClickListener(this)
        }

        override fun bind2(data: Any, position: Int) {
            val pageView = (data as Data).pageView
            super.bind2(data, position)

            binding.author.text = pageView.authorName
            binding.date.text = TextFormatter.INSTANCE.formatRelativeTime(pageView.created)

            App2.getPhotoCache().loadInto(binding.avatar, pageView.avatar)
                   .setSize(App2.getLayoutDimensions().avatarListSize)
                   .setTags(12f, pageView.authorName)
                   .circleCrop()
                   .start()

            // The flag is passed in on each bind, and the expand callback writes false back into
            // the item.
            binding.text.setExpandableText(pageView.text, data.isExpanded(), object : ExpandableTextView.OnExpandListener {
                override fun onExpand() {
                    data.setExpanded(false)
                }
            })

            // An image id of zero means the post has no image. A set id with an empty URL is
            // hidden as well.
            if (pageView.imageId != 0L) {
                val image = pageView.image
                // Available width is the screen width less the padding on both sides.
                val size = App2.getLayoutDimensions().screenSize.width - App2.getLayoutDimensions().padding * 2
                if (image.url.isNullOrEmpty()) {
                    binding.feedItemImage.visibility = View.GONE
                } else {
                    if (pageView.imageWidth > 0 && pageView.imageHeight > 0) {
                        // Keeps the image's aspect ratio using integer division. For example,
                        // width 1000 and an 800×600 image give 1000*600/800 = 750. Without known
                        // dimensions the slot is square.
                        binding.feedItemImage.setHeight(size * pageView.imageHeight / pageView.imageWidth)
                    } else {
                        binding.feedItemImage.setHeight(size)
                    }

                    // The photo is requested at the width and height just set on the view, so it
                    // fills the laid-out slot.
                    App2.getPhotoCache().loadInto(binding.feedItemImage, image).placeholderRes(R.drawable.ic_photo_64)
                           .setDimensions(size, binding.feedItemImage.layoutParams.height)
                           .addTransform(App2.getLayoutDimensions().coverCornerRadius,  App2.getLayoutDimensions().coverCornerRadius)
                           .start()

                    binding.feedItemImage.visibility = View.VISIBLE
                }
            } else {
                binding.feedItemImage.visibility = View.GONE
            }
        }

        /**
         * The listener is set only on the card layout. An empty author URL opens nothing.
         */
        override fun onClick(v: View?) {
            val pageView = (data as Data).pageView
            if (v == binding.feedItemLayout) {
                val authorUrl = pageView.authorUrl
                if (authorUrl.length > 0) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(authorUrl)
                    itemView.context.startActivity(intent)
                }
            }

            // Sent on every click, whether or not a URL was opened, with the target chosen by
            // whether the author is a user or a group.
            App2.getAnalytics().mainTapEvents.trackWidgetTap(if (pageView.authorType === AuthorType.USER) ClickTarget.go_to_vk_user else ClickTarget.go_to_vk_group)
        }
    }

    class Factory : ViewHolderFactory(R.layout.item_block_feed) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            return ViewHolder(ItemBlockFeedBinding.inflate(inflater, parent, false))
        }
    }

    companion object {
        /**
         * One shared factory instance serves every Data item.
         */
        val factory: Factory = Factory()
    }
}
