/*
 * Renders a section heading for a special project block in a list. Data holds the project, the
 * block and whether the heading is clickable. Factory inflates the layout and passes the callback
 * on only when it is a ListOpener. ViewHolder binds the title, colours and ripple. A click reports
 * the row position and, for artist, playlist and album blocks, asks the ListOpener to open the
 * full list of the matching type.
 */
package ru.pelraro.moosic.ui.specialproject

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.uma.musicvl.R
import ru.pelraro.moosic.api.model.GsonContentBlockType
import ru.pelraro.moosic.model.entities.MusicPage
import ru.pelraro.moosic.model.entities.SpecialProject
import ru.pelraro.moosic.model.entities.SpecialProjectBlock
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.ItemBlockTitleSpecialBinding
import unnamed.ListOpener
import unnamed.TappableItem
import unnamed.ViewHolderFactory
import unnamed.getDrawableCompat

class BlockTitleSpecialItem {

    companion object {
        @JvmStatic
        val factory = Factory()
    }

    /**
     * isClickable controls both the show-all icon and whether the row takes clicks and focus. It
     * defaults to false.
     */
    class Data (
        val specialProject: SpecialProject,
        val block: SpecialProjectBlock,
        val isClickable: Boolean = false,
        tap: ClickTarget = ClickTarget.None
    ): TappableItem(factory, tap)

    class Factory: ViewHolderFactory(R.layout.item_block_title_special) {

        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 {
            // A callback that is not a ListOpener becomes null here, and then the row gets no
            // click listener.
            return ViewHolder(ItemBlockTitleSpecialBinding.inflate(inflater, parent, false), callback as? ListOpener)
        }
    }

    class ViewHolder(
        private val binding: ItemBlockTitleSpecialBinding,
        private val listOpener: ListOpener?
    ) : BaseViewHolder4(binding.rootFrame), View.OnClickListener {

        /**
         * The listener is attached only when listOpener is non-null, which is what lets onClick
         * use listOpener!! without a null check.
         */
        init {
            if (listOpener != null) {
                itemView.setOnClickListener(this)
            }
        }

        override fun bind2(data: Any, position: Int) {
            data as Data
            super.bind2(data, position)

            binding.titleView.text = data.block.title
            binding.titleView.setTextColor(data.specialProject.textColor)
            // The drawable is mutated before tinting so the project's link colour does not spread
            // to other views sharing that drawable.
            binding.showAllView.drawable.mutate().setTint(data.specialProject.linksColor)
            binding.showAllView.isVisible = data.isClickable
            itemView.isClickable = data.isClickable
            itemView.isFocusable = data.isClickable

            // Uses the dark ripple variant when the project's flags contain BACKGROUND_IS_DARK,
            // and the light one otherwise.
            binding.rootLayout.foreground = itemView.context.getDrawableCompat(
                if (data.specialProject.flags.contains(SpecialProject.Flags.BACKGROUND_IS_DARK)) R.drawable.ripple_rect_r8_view_dark else R.drawable.ripple_rect_r8_view_light
            )
        }

        override fun onClick(v: View?) {
            val data = data
            // onTabSelected runs before the type check, so it fires on every click. Block types
            // other than artist, playlist and album then do nothing more.
            listOpener!!.onTabSelected(dataPosition)
            data as Data
            when (data.block.type) {
                GsonContentBlockType.artist -> listOpener.openFullList(data.block, MusicPage.ListType.ARTISTS)
                GsonContentBlockType.playlist -> listOpener.openFullList(data.block, MusicPage.ListType.PLAYLISTS)
                GsonContentBlockType.album -> listOpener.openFullList(data.block, MusicPage.ListType.ALBUMS)
                else -> {}
            }
        }
    }
}
