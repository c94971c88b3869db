/*
 * Renders one music activity tile. The Factory inflates the tile and builds a
 * MusicActivityViewHolder, which binds a Data item's title and cover. On tap, the holder asks the
 * host's CompilationActivityLauncher to open that activity and logs a marketing_playlists_mood
 * tap.
 */
package ru.pelraro.moosic.ui.main.home.compilation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.uma.musicvl.R

import ru.pelraro.moosic.model.entities.MusicActivityView

import unnamed.TappableItem
import unnamed.ItemMusicActivityBinding
import unnamed.ViewHolderFactory
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.CompilationActivityLauncher
import unnamed.DataSourceCallback
import unnamed.App2

class MusicActivityItem {

    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_music_activity) {
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 {
            // The host callback must implement CompilationActivityLauncher, otherwise the cast
            // throws when a tile is created.
            return MusicActivityViewHolder(
                ItemMusicActivityBinding.inflate(inflater, parent, false),
                callback as CompilationActivityLauncher
            )
        }
    }

    class MusicActivityViewHolder(
        private val binding: ItemMusicActivityBinding,
        private val callback: CompilationActivityLauncher
    ) : BaseViewHolder4(binding.root), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun bind2(data: Any, position: Int) {
            val item = data as Data
            // Unlike the album chart row, the whole Data item goes to the base holder, and onClick
            // casts data back to Data.
            super.bind2(data, position)
            binding.title.text = item.activity.title
            // The cover is requested at the shared compilationItemSize, with playlist corner
            // rounding and the playlist icon as placeholder.
            App2.getPhotoCache().loadInto(binding.cover, item.activity.cover)
                .setSize(App2.getLayoutDimensions().compilationItemSize)
                .placeholderRes(R.drawable.ic_playlist)
                .addTransform(App2.getLayoutDimensions().playlistCornerRadius, App2.getLayoutDimensions().playlistCornerRadius)
                .start()
        }

        override fun onClick(view: View?) {
            // The launch request comes first and the analytics tap is logged after it.
            callback.openCompilationActivity((data as Data).activity)
            App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.marketing_playlists_mood)
        }

    }

    class Data(val activity: MusicActivityView) : TappableItem(
        factory, ClickTarget.marketing_playlists_mood
    )

}
