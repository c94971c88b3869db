/*
 * Shows a recently played user radio as a tappable row with a round avatar and the user's name.
 * The shared Factory casts the callback to RadioRootCallback and builds a UserRadioHolder. bind2
 * keeps the UserRadioData wrapper as the holder's data and reads its person. A tap passes that
 * person and the current data position to the callback, and then logs a mix user widget tap.
 */
package ru.pelraro.moosic.ui.base.musiclist.recentlylisten

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.PersonView
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.RadioRootCallback
import unnamed.RecentlyListenUserRadioBinding
import unnamed.TappableItem
import unnamed.ViewHolderFactory

class RecentlyListenUserRadio {
    companion object {
        val factory = Factory()
    }

    class Factory: ViewHolderFactory(R.layout.item_recently_listen_user_radio) {
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 {
            val binding = RecentlyListenUserRadioBinding.inflate(inflater, parent, false)
            // Creation throws ClassCastException if the callback does not implement
            // RadioRootCallback.
            return UserRadioHolder(binding, callback as RadioRootCallback)
        }
    }

    class UserRadioHolder(
        private val binding: RecentlyListenUserRadioBinding,
        callback: RadioRootCallback
    ) : BaseViewHolder4(binding.root) {

        init {
            itemView.setOnClickListener {
                // The !! throws NullPointerException if the item's person is null.
                callback.onRadioRootClick((data as UserRadioData).person!!, dataPosition)
                App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.mix_user)
            }
        }

        /**
         * Suppresses the lint warning about setting displayed text built by string concatenation.
         */
        @SuppressLint("SetTextI18n")
        override fun bind2(data: Any, position: Int) {
            super.bind2(data, position)
            val person = (data as UserRadioData).person!!

            // The avatar shows the radio icon until it loads and is cropped to a circle.
            App2.getPhotoCache().loadInto(binding.avatar, person.avatar).placeholderRes(R.drawable.ic_radio_24).circleCrop().start()

            binding.name.text = person.firstName + " " + person.lastName
        }
    }

    class UserRadioData protected constructor() : TappableItem(null, null) {
        /**
         * Nullable, and writable only from inside UserRadioData because its setter is private.
         */
        var person: PersonView? = null
            private set
    }
}
