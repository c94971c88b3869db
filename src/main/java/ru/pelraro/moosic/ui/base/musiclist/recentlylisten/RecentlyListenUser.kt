/*
 * Shows a recently listened user as a tappable row with a round avatar and full name. The shared
 * Factory casts the callback to EntityActions and builds a UserHolder. bind2 keeps the UserData
 * wrapper as the holder's data. A tap passes the person to playPerson and then logs a user widget
 * tap.
 */
package ru.pelraro.moosic.ui.base.musiclist.recentlylisten

import android.view.LayoutInflater
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.model.entities.PersonView
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.EntityActions
import unnamed.RecentlyListenUserBinding
import unnamed.TappableItem
import unnamed.ViewHolderFactory

class RecentlyListenUser {
    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(R.layout.item_recently_listen_user) {
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 {
            val binding = RecentlyListenUserBinding.inflate(inflater, parent, false)
            // Creation throws ClassCastException if the callback does not implement EntityActions.
            return UserHolder(binding, callback as EntityActions)
        }
    }

    class UserHolder(
        private val binding: RecentlyListenUserBinding,
        callback: EntityActions
    ) : BaseViewHolder4(binding.root) {

        init {
            itemView.setOnClickListener {
                // The cast relies on bind2 having stored a UserData as the holder's data.
                callback.playPerson((data as UserData).person)
                App2.getAnalytics().mainTapEvents.trackWidgetTap(ClickTarget.user)
            }
        }

        override fun bind2(data: Any, position: Int) {
            super.bind2(data, position)
            val person = (data as UserData).person

            // The avatar gets no placeholder. It is only cropped to a circle.
            App2.getPhotoCache().loadInto(binding.avatar, person.avatar).circleCrop().start()

            // Joins the first and last name with one space, so an empty last name leaves a
            // trailing space.
            binding.name.text = person.firstName + " " + person.lastName
            // Lowercases the subtitle text already in the view. bind2 sets it nowhere else, so
            // repeated binds give the same text.
            binding.subtitle.text = binding.subtitle.text.toString().lowercase()
        }
    }

    class UserData(val person: PersonView) : TappableItem(factory, ClickTarget.None)
}
