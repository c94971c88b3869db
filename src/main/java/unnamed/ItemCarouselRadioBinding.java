/*
 * Binds the radio carousel item layout. inflate builds the view tree and passes it to bind, which
 * looks up five child views by id and stores them, with the root, in fields. bind either returns a
 * binding with every field non-null or throws, so callers never see a missing view.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.uma.musicvl.R;

public final class ItemCarouselRadioBinding {

	private final FrameLayout rootView;

	public final ImageView cover;

	public final FrameLayout coverBackground;

	public final ImageView playPause;

	public final TextView subtitle;

	public final TextView title;

	private ItemCarouselRadioBinding(
			FrameLayout rootView,
			ImageView cover,
			FrameLayout coverBackground,
			ImageView playPause,
			TextView subtitle,
			TextView title) {
		super();
		this.rootView = rootView;
		this.cover = cover;
		this.coverBackground = coverBackground;
		this.playPause = playPause;
		this.subtitle = subtitle;
		this.title = title;
	}

	public FrameLayout getRoot() {
		return rootView;
	}

	public static ItemCarouselRadioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflated with attach set to false so parent only supplies layout params; when
		// attachToParent is true the root is added afterwards, so parent must then be non-null.
		View root = inflater.inflate(R.layout.item_carousel_radio, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return ItemCarouselRadioBinding.bind(root);
	}

	public static ItemCarouselRadioBinding bind(View rootView) {
		// id always holds the id being looked up, so when a lookup returns null the block ends
		// with that id and the error names the first missing view.
		int id;
		missingId:
		{
			id = R.id.cover;
			ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.cover);
			if (cover != null) {

				id = R.id.coverBackground;
				FrameLayout coverBackground = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.coverBackground);
				if (coverBackground != null) {

					id = R.id.playPause;
					ImageView playPause = (ImageView) ViewBindings.findChildViewById(rootView, R.id.playPause);
					if (playPause != null) {

						id = R.id.subtitle;
						TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle);
						if (subtitle != null) {

							id = R.id.title;
							TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
							if (title != null) {
								// The root is cast to FrameLayout, so bind expects the layout's
								// own root view.
								return new ItemCarouselRadioBinding((FrameLayout) rootView, cover, coverBackground, playPause, subtitle, title);
							}
						}
					}
				}
			}
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
