/*
 * Supplies a list row with a fixed tile that opens the playback history. Data links to the shared
 * Factory, which inflates the tile layout and passes the list callback, cast to EntityActions,
 * into a TrackHistoryViewHolder. When the tile is tapped, the holder asks that callback for the
 * MainActivity, opens playback history if one is returned, and logs a recent_tracks tap.
 */
package ru.pelraro.moosic.ui.base.musiclist.recentlylisten;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.main.MainActivity;

import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.ClickTarget;
import unnamed.DataSourceCallback;
import unnamed.EntityActions;
import unnamed.RecentTrackHistoryBinding;
import unnamed.TappableItem;
import unnamed.ViewHolderFactory;

public final class RecentlyListenTrackHistory {
  public static final RecentlyListenTrackHistory.Companion companion = new Companion();
  private static final RecentlyListenTrackHistory.Factory factory = new Factory();

   public static final class Data extends TappableItem {
      public Data() {
         super(RecentlyListenTrackHistory.companion.getFactory(), null, 2, null);
      }
   }

   public static final class TrackHistoryViewHolder extends BaseViewHolder4 {
      public TrackHistoryViewHolder(RecentTrackHistoryBinding binding, EntityActions callback) {
         super(binding.getRoot());
         // The callback is captured from construction, so every later bind of this holder reuses
         // it.
         this.itemView.setOnClickListener(view -> onItemClick(callback, view));
      }

      // Opens the playback history screen and reports the tap.
      private static final void onItemClick(EntityActions callback, View view) {
         MainActivity activity = callback.getMainActivity();
         // With no MainActivity available, the screen is not opened, but the tap below is still
         // logged.
         if (activity != null) {
            activity.openPlaybackHistory();
         }

         App2.getAnalytics().getMainTapEvents().tap(ClickTarget.recent_tracks);
      }
   }

   public static final class Companion {
      public final Factory getFactory() {
         return RecentlyListenTrackHistory.factory;
      }

      private Companion() {
      }
   }

   public static final class Factory extends ViewHolderFactory {
      @Override
      public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
         RecentTrackHistoryBinding binding = RecentTrackHistoryBinding.inflate(inflater, parent, false);
         // The list's callback must implement EntityActions, otherwise this cast throws a
         // ClassCastException.
         return new RecentlyListenTrackHistory.TrackHistoryViewHolder(binding, (EntityActions)callback);
      }

      public Factory() {
         super(R.layout.item_recently_listen_track_history);
      }
   }
}
