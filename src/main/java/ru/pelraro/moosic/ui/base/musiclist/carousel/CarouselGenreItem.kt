/*
 * Builds and binds the genre tiles of a carousel: a title and an icon over a rounded two-colour
 * gradient. Tapping a tile reports its position to the ActivityHost2 callback and then asks the
 * main activity to open that genre. GenreData ties a GenreView to this factory.
 */
package ru.pelraro.moosic.ui.base.musiclist.carousel

import unnamed.DimenUtils
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.GenreView
import unnamed.ClickTarget
import unnamed.ActivityHost2
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.DataSourceCallback
import unnamed.GenreItemBinding
import unnamed.TappableItem
import unnamed.ViewHolderFactory

class CarouselGenreItem {

    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_carousel_genre) {
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, callback: DataSourceCallback): BaseViewHolder4 {
            val viewBinding = GenreItemBinding.inflate(inflater, parent, false)
            // The adapter's callback must implement ActivityHost2, or creating the holder throws a
            // ClassCastException.
            return GenreViewHolder(viewBinding, callback as ActivityHost2)
        }
    }

    class GenreViewHolder(private val binding: GenreItemBinding, private val callback: ActivityHost2) :
        BaseViewHolder4(binding.root),
        View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)

            // The gradient is made once per holder with 48 dp corners. bind2 casts the icon
            // background back to GradientDrawable and only changes its colours, so replacing that
            // background elsewhere would make binding throw.
            val gradient = GradientDrawable()
            gradient.cornerRadius = DimenUtils.dpToPx(itemView.context.resources, 48f)

            binding.genreIcon.background = gradient
        }

        override fun bind2(data: Any, index: Int) {
            data as GenreData
            // Unlike the artist card, the base holder keeps the GenreData wrapper itself, which
            // onClick casts back.
            super.bind2(data, index)
            binding.genreTitle.text = data.genreView.title

            val gradient = binding.genreIcon.background as GradientDrawable
            gradient.setColors(intArrayOf(data.genreView.gradientFirstColor, data.genreView.gradientSecondColor))

            App2.getPhotoCache().loadInto(binding.genreIcon, data.genreView.icon).start()
        }

        override fun onClick(view: View?) {
            data as GenreData
            callback.onTabSelected(dataPosition)
            // If mainActivity is null, only the tab selection is reported.
            callback.mainActivity?.openGenre((data as GenreData).genreView)
        }
    }

    class GenreData(val genreView: GenreView) : TappableItem(factory, ClickTarget.None)
}
