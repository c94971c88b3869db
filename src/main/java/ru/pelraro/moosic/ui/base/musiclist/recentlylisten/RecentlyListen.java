/*
 * Shows a horizontal carousel of tappable items as one row of an outer music list. A
 * RecentlyListenItem carries the inner items and points at the shared Factory, which inflates the
 * carousel layout and builds a ViewHolder around the outer list's callback. On each bind, the
 * holder wraps the items in a BlockItemsAdapter that talks to a ForwardingCallback, so actions in
 * inner rows reach the outer callback under the carousel's own data position. The inner adapter is
 * set on the RecyclerView only while the row is attached, and the layout manager's scroll state
 * passes through getSavedState and restoreSavedState.
 */
package ru.pelraro.moosic.ui.base.musiclist.recentlylisten;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.uma.musicvl.R;

import java.util.List;

import ru.pelraro.moosic.model.types.TracklistId;
import ru.pelraro.moosic.ui.base.musiclist.MusicListAdapter;

import unnamed.App2;
import unnamed.BaseViewHolder4;
import unnamed.BlockItemsAdapter;
import unnamed.ClickTarget;
import unnamed.DataSourceCallback;
import unnamed.EntityActions;
import unnamed.ListeningSource;
import unnamed.RecentlyListenCarouselBinding;
import unnamed.TappableItem;
import unnamed.ViewCallbacks;
import unnamed.ViewHolderFactory;

public final class RecentlyListen {
  /**
   * The companion is created before the factory field, but getFactory only reads the field when
   * called, so by then both are set.
   */
  public static final RecentlyListen.Companion companion = new Companion();
  private static final RecentlyListen.Factory factory = new Factory();

  public static final class ViewHolder extends BaseViewHolder4 implements ViewCallbacks {
    private final RecentlyListenCarouselBinding binding;
    private final EntityActions callback;
    private final MusicListAdapter adapter;

    public ViewHolder(RecentlyListenCarouselBinding binding, EntityActions callback) {
      super(binding.getRoot());
      this.binding = binding;
      this.callback = callback;
      // One adapter per holder, kept across rebinds; only its data source changes in bind.
      this.adapter = new MusicListAdapter();
      binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
         // Full spacing at the carousel edges, half spacing between items.
         @Override
         public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Example with padding 16: the first item gets left 16 and right 8, a middle item 8
            // and 8, the last item 8 and 16. A list with a single item takes the position 0
            // branch, so it gets 16 and 8. Halves use integer division, so a padding of 15 gives
            // 7.
            int position = parent.getChildAdapterPosition(view);
            int right;
            if (position == 0) {
               outRect.left = App2.getLayoutDimensions().getPadding();
               right = App2.getLayoutDimensions().getPadding() / 2;
            } else {
               RecyclerView.Adapter adapter = parent.getAdapter();
               if (position == adapter.getItemCount() - 1) {
                  outRect.left = App2.getLayoutDimensions().getPadding() / 2;
                  right = App2.getLayoutDimensions().getPadding();
               } else {
                  outRect.left = App2.getLayoutDimensions().getPadding() / 2;
                  right = App2.getLayoutDimensions().getPadding() / 2;
               }
            }

            outRect.right = right;
         }
      });
   }

   @Override
   public void bind(Object data, int position) {
      super.bind(data, position);
      // The cast requires the bound data to be a RecentlyListenItem from this class's factory.
      RecentlyListen.RecentlyListenItem item = (RecentlyListen.RecentlyListenItem)data;
      List<TappableItem> items = item.getItems();
      MusicListAdapter listAdapter = this.adapter;
      // The forwarding callback is built on every bind, and it reads the holder's data position
      // when an action fires, not at bind time.
      BlockItemsAdapter dataSource = new BlockItemsAdapter(items, new ViewHolder.ForwardingCallback(listAdapter, this.callback), null, 4, null);
      // Replacing the data source on the shared adapter drops the previous row's items when the
      // holder is recycled.
      listAdapter.setDataSource(dataSource);
   }

   @Override
   public void onViewAttached() {
      // The inner adapter is attached here and detached again in onViewDetached.
      this.binding.recyclerView.setAdapter(this.adapter);
      // The adapter is set before the default attach handling runs.
      ViewCallbacks.ViewCallbackDefaults.onViewAttached(this);
   }

   @Override
   public void restoreSavedState(Object data) {
      RecyclerView.LayoutManager layoutManager = this.binding.recyclerView.getLayoutManager();
      // The data must be the Parcelable that getSavedState returned from the layout manager.
      layoutManager.onRestoreInstanceState((Parcelable)data);
   }

   @Override
   public void onViewDetached() {
      // Clearing the adapter here is the counterpart of the setup in onViewAttached.
      this.binding.recyclerView.setAdapter(null);
      ViewCallbacks.ViewCallbackDefaults.onViewDetached(this);
   }

   @Override
   public Parcelable getSavedState() {
      RecyclerView.LayoutManager layoutManager = this.binding.recyclerView.getLayoutManager();
      // Saves the carousel's scroll state so restoreSavedState can restore it after rebinding.
      return layoutManager.onSaveInstanceState();
   }

   // Reports the carousel's own position to the outer callback instead of the inner item's.
   public final class ForwardingCallback implements EntityActions {
      private final MusicListAdapter adapter;
      private final EntityActions callback;

      public ForwardingCallback(MusicListAdapter adapter, EntityActions callback) {
         this.adapter = adapter;
         this.callback = callback;
      }

      public final EntityActions getCallback() {
         return this.callback;
      }

      @Override
      public MusicListAdapter getAdapter() {
         return this.adapter;
      }

      @Override
      public void onTabSelected(int tabId) {
         // The tab id that comes in is ignored, and the outer callback receives the carousel's
         // position.
         this.callback.onTabSelected(RecentlyListen.ViewHolder.this.getDataPosition());
      }

      @Override
      public TracklistId getTracklistIdAt(int index) {
         // Like the other overrides, the carousel's own position is reported instead.
         return this.callback.getTracklistIdAt(RecentlyListen.ViewHolder.this.getDataPosition());
      }

      @Override
      public FragmentActivity getActivity() {
         // The activity is passed through unchanged because it does not depend on position.
         return this.callback.getActivity();
      }

      @Override
      public ListeningSource getSource(int index) {
         return this.callback.getSource(RecentlyListen.ViewHolder.this.getDataPosition());
      }

      // Plays started from the inner rows count under the carousel's source too.
      @Override
      public ListeningSource getListeningSource(int index) {
         return getSource(index);
      }
   }
  }

   public static final class RecentlyListenItem extends TappableItem {
      private final List<TappableItem> items;

      public final List<TappableItem> getItems() {
         return this.items;
      }

      public RecentlyListenItem(List<? extends TappableItem> items, ClickTarget tap) {
         // Passing the shared factory ties this item type to the carousel view holder.
         super(RecentlyListen.companion.getFactory(), tap);
         this.items = (List<TappableItem>) items;
      }
   }

   public static final class Factory extends ViewHolderFactory {
      @Override
      public BaseViewHolder4 createViewHolder(LayoutInflater inflater, ViewGroup parent, DataSourceCallback callback) {
         RecentlyListenCarouselBinding binding = RecentlyListenCarouselBinding.inflate(inflater, parent, false);
         // The outer list's callback must implement EntityActions, otherwise this cast throws a
         // ClassCastException.
         return new RecentlyListen.ViewHolder(binding, (EntityActions)callback);
      }

      public Factory() {
         super(R.layout.item_recently_listen_carousel);
      }
   }

   public static final class Companion {
      public final Factory getFactory() {
         return RecentlyListen.factory;
      }

      private Companion() {
      }
   }
}
