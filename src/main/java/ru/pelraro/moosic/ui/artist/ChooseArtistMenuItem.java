/*
 * Builds the rows of an artist chooser menu. Factory inflates the row layout and wraps it in a
 * ChooseArtistViewHolder with the callback it was given. ChooseArtistData supplies the ArtistView,
 * and bind shows its name and a circle-cropped avatar. A tap on the row passes the bound artist to
 * the ArtistMenuCallback with ListeningSource.None.
 */
package ru.pelraro.moosic.ui.artist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.uma.musicvl.R;

import java.util.Objects;

import ru.pelraro.moosic.model.entities.ArtistView;

import unnamed.App2;
import unnamed.ArtistMenuCallback;
import unnamed.ArtistMenuItemBinding;
import unnamed.BaseViewHolder4;
import unnamed.DataSourceCallback;
import unnamed.ListeningSource;
import unnamed.PhotoCache;
import unnamed.TappableItem;
import unnamed.ViewHolderFactory;

public final class ChooseArtistMenuItem {

	public static final ChooseArtistMenuItem.Companion Companion = new ChooseArtistMenuItem.Companion();

	public ChooseArtistMenuItem() {
	}

	/**
	 * The only factory instance; ChooseArtistData reaches it through Companion.getFactory, which
	 * returns this same field.
	 */
	private static final ChooseArtistMenuItem.Factory factory = new ChooseArtistMenuItem.Factory();

	public static final ChooseArtistMenuItem.Factory getFactory() {
		return factory;
	}

	public static final class ChooseArtistViewHolder extends BaseViewHolder4 implements View.OnClickListener {
		private final ArtistMenuItemBinding binding;
		private final ArtistMenuCallback callback;
		/**
		 * Replaced on every bind, so a recycled holder reports the artist it currently shows.
		 */
		private ArtistView artistView;

		public ChooseArtistViewHolder(ArtistMenuItemBinding binding, ArtistMenuCallback callback) {
			super(binding.getRoot());
			this.binding = binding;
			this.callback = callback;
			// The holder listens on its own root view, which is why onClick compares the clicked
			// view with the item view.
			binding.getRoot().setOnClickListener(this);
		}

		@Override
		public void bind(Object data, int position) {
			// Cast before super.bind, so data of another type throws ClassCastException before any
			// base binding happens.
			ChooseArtistData dataCast = ((ChooseArtistData)data);
			super.bind(data, position);
			this.artistView = dataCast.getArtistView();
			this.binding.artistName.setText(this.artistView.getName());
			PhotoCache photoCache = App2.getPhotoCache();
			ImageView cover = this.binding.cover;
			// The cover request is sized to the menu artist cover size and circle-cropped; it
			// starts only after size and tags are set.
			photoCache.loadInto(cover, this.artistView.getAvatar()).setSize(App2.getLayoutDimensions().getMenuCoverArtistSize()).setTags(Float.valueOf(12), new String[]{this.artistView.getName()}).circleCrop().start();
		}

		@Override
		public void onClick(View view) {
        // Only clicks from the row's root view reach the callback; clicks passed in from any other
        // view are ignored.
        if(Objects.equals(view, this.getItemView())) {
            this.callback.onArtistClick(this.artistView, ListeningSource.None);
        }

     }
    }

	public static final class ChooseArtistData extends TappableItem {
		private final ArtistView artistView;

		public ChooseArtistData(ArtistView data) {
        super(ChooseArtistMenuItem.Companion.getFactory(), null, 2, null);
        this.artistView = data;
     }

		public final ArtistView getArtistView() {
			return artistView;
		}

    }


   public static final class Companion {
      public final ChooseArtistMenuItem.Factory getFactory() {
         return ChooseArtistMenuItem.getFactory();
      }

      private Companion() {
      }
   }





   public static final class Factory extends ViewHolderFactory {
        public Factory() {
           super(R.layout.item_choose_artist_menu);
        }

        @Override
        public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
           ArtistMenuItemBinding binding = ArtistMenuItemBinding.inflate(inflater, parent, false);
           // The DataSourceCallback given to the factory must also be an ArtistMenuCallback; any
           // other callback fails this cast when a row holder is created.
           return new ChooseArtistMenuItem.ChooseArtistViewHolder(binding, (ArtistMenuCallback)callback);
        }
     }
}
