/*
 * Supplies a list row with a fixed personal-radio tile. Data carries no click target and links to
 * the shared Factory, which inflates the tile layout and creates a PersonalRadioViewHolder. When
 * the tile is tapped, the holder starts radio for the current profile's person, tagged with the
 * main_recent_played listening source, and then logs a mix_smart tap.
 */
package ru.pelraro.moosic.ui.base.musiclist.recentlylisten;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uma.musicvl.R;

import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.ClickTarget;
import unnamed.DataSourceCallback;
import unnamed.ItemRecentlyListenPersonalRadioBinding;
import unnamed.ListeningSource;
import unnamed.TappableItem;
import unnamed.ViewHolderFactory;

public final class RecentlyListenPersonalRadio {
  public static final RecentlyListenPersonalRadio.Companion companion = new Companion();
  private static final RecentlyListenPersonalRadio.Factory factory = new Factory();

   public static final class Data extends TappableItem {
      public Data() {
         // Only the shared factory is meaningful here; the item has no per-instance content.
         super(RecentlyListenPersonalRadio.companion.getFactory(), null, 2, null);
      }
   }

   public static final class PersonalRadioViewHolder extends BaseViewHolder4 {
      public PersonalRadioViewHolder(ItemRecentlyListenPersonalRadioBinding binding, DataSourceCallback callback) {
         super(binding.getRoot());
         // The listener is set once at construction and reads nothing from bound data, so every
         // bind of this holder behaves the same.
         this.itemView.setOnClickListener(view -> onItemClick(view));
         // The corner radius is taken from the app's layout dimensions at creation time.
         binding.backgroundView.setCoverCornerRadius(App2.getLayoutDimensions().getPersonalRadioCornerRadius());
      }

      // Starts the user's personal mix and reports the tap.
      private static final void onItemClick(View view) {
         // The person comes from the current profile when tapped, not when the holder is created.
         App2.getPlayer().playRadio(App2.getProfileVersion().getPerson(), ListeningSource.main_recent_played);
         App2.getAnalytics().getMainTapEvents().tap(ClickTarget.mix_smart);
      }
   }

   public static final class Companion {
      public final Factory getFactory() {
         return RecentlyListenPersonalRadio.factory;
      }

      private Companion() {
      }
   }

   public static final class Factory extends ViewHolderFactory {
      @Override
      public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
         ItemRecentlyListenPersonalRadioBinding binding = ItemRecentlyListenPersonalRadioBinding.inflate(inflater, parent, false);
         return new RecentlyListenPersonalRadio.PersonalRadioViewHolder(binding, callback);
      }

      public Factory() {
         super(R.layout.item_recently_listen_personal_radio);
      }
   }
}
