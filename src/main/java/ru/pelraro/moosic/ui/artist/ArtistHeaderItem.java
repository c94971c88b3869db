/*
 * Shows an artist header row in a list. ArtistHeaderData carries one ArtistView, Factory inflates
 * the header layout and creates an ArtistHeaderViewHolder, and bind copies the artist's avatar,
 * name and tags into that holder's views. One Factory instance serves both the static getter and
 * the Companion, and every header data item is built with it.
 */
package ru.pelraro.moosic.ui.artist;

import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.uma.musicvl.R;

import ru.pelraro.moosic.model.entities.ArtistView;

import unnamed.App2;
import unnamed.ArtistHeaderBinding;
import unnamed.BaseViewHolder4;
import unnamed.DataSourceCallback;
import unnamed.TappableItem;
import unnamed.ViewCallbacks;
import unnamed.ViewHolderFactory;

public final class ArtistHeaderItem {

	public static final ArtistHeaderItem.Companion Companion = new ArtistHeaderItem.Companion();

	public ArtistHeaderItem() {
	}

	/**
	 * The only factory instance; getFactory and Companion.getFactory both return it, so every
	 * header item shares one factory.
	 */
	private static final ArtistHeaderItem.Factory factory = new ArtistHeaderItem.Factory();

	public static final ArtistHeaderItem.Factory getFactory() {
		return factory;
	}

	public static final class ArtistHeaderData extends TappableItem {
		private ArtistView artistView;

		public final ArtistView getArtistView() {
			return artistView;
		}

		protected ArtistHeaderData(ArtistView artistView) {
			// Each header data item is tied to the shared factory that creates its view holder.
			super(ArtistHeaderItem.getFactory(), null, 2, null);
			this.artistView = artistView;
		}
    }

	public static final class ArtistHeaderViewHolder extends BaseViewHolder4 implements ViewCallbacks {
		private final ArtistHeaderBinding binding;

		public ArtistHeaderViewHolder(ArtistHeaderBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		@Override
		public void bind(Object data, int position) {
			// The superclass bind runs before the cast, so data of another type fails with
			// ClassCastException only after the base binding.
			super.bind(data, position);
			ArtistHeaderData dataCast = (ArtistHeaderData)data;
			// The avatar request starts at once, with no size, tags or crop set, unlike the
			// chooser menu's cover request.
			App2.getPhotoCache().loadInto(binding.cover, dataCast.getArtistView().getAvatar()).start();
			binding.artistName.setText(dataCast.getArtistView().getName());
			binding.tags.setText(dataCast.getArtistView().getTags());
		}

        @Override
        public void onViewAttached() {
            // These four ViewCallbacks methods add nothing of their own; each passes this holder
            // to the matching default.
            ViewCallbacks.ViewCallbackDefaults.onViewAttached(this);
        }

        @Override
        public void restoreSavedState(Object arg) {
            ViewCallbacks.ViewCallbackDefaults.restoreSavedState(this, arg);
        }

        @Override
        public void onViewDetached() {
            ViewCallbacks.ViewCallbackDefaults.onViewDetached(this);
        }

        @Override
        public Parcelable getSavedState() {
            return ViewCallbacks.ViewCallbackDefaults.getSavedState(this);
        }
    }


	public static final class Companion {
        private Companion() {
        }

        public final ArtistHeaderItem.Factory getFactory() {
           return ArtistHeaderItem.getFactory();
        }
    }

	public static final class Factory extends ViewHolderFactory {
        public Factory() {
           super(R.layout.item_artist_header);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
           // Inflated with parent for layout but not attached to it (attachToRoot is false); the
           // holder wraps the binding's root.
           ArtistHeaderBinding binding = ArtistHeaderBinding.inflate(inflater, parent, false);
           return new ArtistHeaderItem.ArtistHeaderViewHolder(binding);
        }
    }
}
