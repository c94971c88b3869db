/*
 * Binds the item_artist_social_contact layout. inflate builds the view tree and hands it to bind,
 * which finds the avatar, name and socialType children and wraps them with the ConstraintLayout
 * root in an immutable holder whose view fields callers read directly.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.uma.musicvl.R;

public final class ItemArtistSocialContactBinding {
	private final ConstraintLayout rootView;

	public final ImageView avatar;

	public final TextView name;

	public final ImageView socialType;

	private ItemArtistSocialContactBinding(ConstraintLayout rootView, ImageView avatar,
	                                       TextView name, ImageView socialType) {
		this.rootView = rootView;
		this.avatar = avatar;
		this.name = name;
		this.socialType = socialType;
	}

	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static ItemArtistSocialContactBinding inflate(LayoutInflater inflater,
	                                                     ViewGroup parent, boolean attachToParent) {
		// This inflates without attaching and adds the view afterwards, so bind always receives
		// the layout root; an attaching inflate would return the parent instead.
		View root = inflater.inflate(R.layout.item_artist_social_contact, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ItemArtistSocialContactBinding bind(View rootView) {
		// Tracks the view being looked up so a missing one can be reported by name.
		int id;

		id = R.id.avatar;
		ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.avatar);
		if (avatar != null) {
			id = R.id.name;
			TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
			if (name != null) {
				id = R.id.socialType;
				ImageView socialType = (ImageView) ViewBindings.findChildViewById(rootView, R.id.socialType);
				if (socialType != null) {
					return new ItemArtistSocialContactBinding((ConstraintLayout) rootView, avatar, name,
							socialType);
				}
			}
		}

		// Reached when any lookup returned null. id still holds the first missing view's ID, so if
		// avatar was found but name was not, the message names name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
