/*
 * Binds the item_carousel_compilation_playlist_item layout to typed fields. inflate builds the
 * view tree and hands it to bind. bind looks up five required children by id and wraps them
 * together with the FrameLayout root, which callers reach through getRoot and the public fields.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.uma.musicvl.R;

public final class ItemCarouselPlaylistBinding {

	private final FrameLayout rootView;
	public final ImageView cover;
	public final AppCompatImageView icon;
	public final TextView owner;
	public final ImageView playPause;
	public final TextView title;

	private ItemCarouselPlaylistBinding(FrameLayout rootView, ImageView cover, AppCompatImageView icon, TextView owner, ImageView playPause, TextView title) {
		super();
		this.rootView = rootView;
		this.cover = cover;
		this.icon = icon;
		this.owner = owner;
		this.playPause = playPause;
		this.title = title;
	}

	public static ItemCarouselPlaylistBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
		// Inflating without attaching and then calling addView keeps bind working on the item's
		// own root rather than on the parent. viewGroup must be non-null when attachToRoot is
		// true.
		View rootView = layoutInflater.inflate(R.layout.item_carousel_compilation_playlist_item, viewGroup, false);
		if (attachToRoot) {
			viewGroup.addView(rootView);
		}

		return bind(rootView);
	}

	public static ItemCarouselPlaylistBinding bind(View rootView) {
		// viewId always holds the id currently being sought, so on failure it names the first
		// missing child. For example, if cover and icon are found but owner is absent, the message
		// ends with the owner id's resource name.
		int viewId = R.id.cover;
		ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cover);
		if (cover != null) {
			viewId = R.id.icon;
			AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.icon);
			if (icon != null) {
				viewId = R.id.owner;
				TextView owner = (TextView) ViewBindings.findChildViewById(rootView, R.id.owner);
				if (owner != null) {
					viewId = R.id.playPause;
					ImageView playPause = (ImageView) ViewBindings.findChildViewById(rootView, R.id.playPause);
					if (playPause != null) {
						viewId = R.id.title;
						TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
						if (title != null) {
							// The cast throws ClassCastException if the root view is not a
							// FrameLayout.
							return new ItemCarouselPlaylistBinding((FrameLayout) rootView, cover, icon, owner, playPause, title);
						}
					}
				}
			}
		}

		String resourceName = rootView.getResources().getResourceName(viewId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public FrameLayout getRoot() {
		return rootView;
	}
}
