/*
 * Shows one artist social link in a music list and opens it on tap. The factory inflates
 * item_artist_social_contact and needs the list callback to be EntityActions.
 * ArtistSocialContactData wraps the contact with the fixed vk_profile click target. The holder
 * binds the avatar, name and a network badge. Its click listener, set once in init, builds a view
 * intent from the bound item's url, shows a chooser and reports the click position to the
 * callback.
 */
package ru.pelraro.moosic.ui.base.musiclist

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.uma.musicvl.R
import ru.pelraro.moosic.api.model.SocialType
import ru.pelraro.moosic.model.entities.ArtistSocialContact
import ru.pelraro.moosic.model.entities.ArtistSocialContactView
import unnamed.App2
import unnamed.BaseViewHolder4
import unnamed.ClickTarget
import unnamed.DataSourceCallback
import unnamed.EntityActions
import unnamed.ItemArtistSocialContactBinding
import unnamed.TappableItem
import unnamed.ToastMessage
import unnamed.ViewHolderFactory

class ArtistSocialContactItem {

    companion object {
        val factory = Factory()
    }

    class Factory : ViewHolderFactory(
        R.layout.item_artist_social_contact
    ) {
        override fun createViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            callback: DataSourceCallback
        ): BaseViewHolder4 {
            // The callback must be EntityActions; any other DataSourceCallback makes the cast
            // throw ClassCastException.
            return ArtistSocialContactViewHolder(
                ItemArtistSocialContactBinding.inflate(inflater, parent, false),
                callback as EntityActions
            )
        }
    }

    class ArtistSocialContactData(
        val socialContact: ArtistSocialContactView
    ) : TappableItem(
        factory,
        ClickTarget.vk_profile
    )

    class ArtistSocialContactViewHolder(
        private val binding: ItemArtistSocialContactBinding,
        callback: EntityActions
    ) : BaseViewHolder4(binding.root) {

        init {
            // The listener is attached once per holder and reads data2 when clicked, so it follows
            // whichever item was bound last instead of keeping one contact.
            itemView.setOnClickListener {
                val data = data2 as ArtistSocialContact
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.url))
                // resolveActivity checks that some installed app can handle the url before
                // launching; if none can, a toast reports it and the callback is not told about
                // the click.
                if (intent.resolveActivity(itemView.context.packageManager) != null) {
                    val title = itemView.resources.getString(R.string.artist_open_social_contacts)
                    // The chooser lets the user pick the handling app on each tap, with
                    // artist_open_social_contacts as its title.
                    itemView.context.startActivity(Intent.createChooser(intent, title))
                    callback.onItemClick(dataPosition)
                } else {
                    ToastMessage(R.string.error_app_not_found).show()
                }
            }
        }

        override fun bind2(data: Any, position: Int) {
            val localData = data as ArtistSocialContactData
            // The base class gets the inner contact rather than the wrapper, so data2 holds the
            // contact after binding.
            super.bind2(localData.socialContact, position)

            val avatarSize = binding.avatar.context.resources.getDimensionPixelSize(
                R.dimen.avatar_size_artist_social
            )

            // The avatar comes through the shared photo cache, with corners rounded by the app's
            // cover corner radius cut to whole pixels by toInt.
            App2.getPhotoCache().loadInto(binding.avatar, localData.socialContact.avatar).roundedCorners(App2.getLayoutDimensions().coverCornerRadius.toInt()).start()

            binding.name.text = localData.socialContact.name

            when (localData.socialContact.socialType) {
                SocialType.unk -> {
                    // INVISIBLE keeps the badge's space in the layout while hiding an unknown
                    // network.
                    binding.socialType.visibility = View.INVISIBLE
                    return
                }
                SocialType.ok -> {
                    // Visibility is set again because a recycled holder may have hidden the badge
                    // for an unknown type; the content description lets screen readers name the
                    // network.
                    binding.socialType.visibility = View.VISIBLE
                    binding.socialType.setImageResource(R.drawable.ic_ok)
                    binding.socialType.contentDescription = App2.getApp().getText(R.string.ok_page)
                }
                SocialType.vk -> {
                    binding.socialType.visibility = View.VISIBLE
                    binding.socialType.setImageResource(R.drawable.ic_vk)
                    binding.socialType.contentDescription = App2.getApp().getText(R.string.vk_page)
                }
                else -> return
            }
        }
    }
}
