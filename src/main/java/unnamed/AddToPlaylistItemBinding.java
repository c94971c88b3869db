/*
 * View binding for the item_add_to_new_playlist layout, whose root is a FrameLayout. inflate
 * creates the view, adds it to the parent itself when asked, then passes it to bind, which wraps
 * it so that root and rootView both refer to the same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.uma.musicvl.R;

import java.util.Objects;

public final class AddToPlaylistItemBinding {
	private final FrameLayout rootView;

	public final FrameLayout root;

	private AddToPlaylistItemBinding(FrameLayout rootView, FrameLayout root) {
		this.rootView = rootView;
		this.root = root;
	}

	public FrameLayout getRoot() {
		return this.rootView;
	}

	public static AddToPlaylistItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
		// Inflated with attachToRoot false so the new view itself is returned rather than the
		// parent.
		View root = inflater.inflate(R.layout.item_add_to_new_playlist, parent, false);
		if (attachToRoot) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static AddToPlaylistItemBinding bind(View rootView) {
		Objects.requireNonNull(rootView, "rootView");
		// Throws ClassCastException if the layout's root is not a FrameLayout.
		FrameLayout root = (FrameLayout) rootView;
		return new AddToPlaylistItemBinding((FrameLayout) rootView, root);
	}
}
