/*
 * Shows a list of consent apps in a RecyclerView, one title row per item. setScopes replaces the
 * adapter's own list and redraws every row; onBindViewHolder hands the item at a position to its
 * holder, which shows the title, highlights it when selected and keeps the item so a tap on the
 * title passes it to the click listener given to the adapter.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ConsentAppAdapter extends RecyclerView.Adapter<ConsentAppAdapter.ConsentAppViewHolder> {
   private final Function1<ConsentAppUi, Unit> clickListener;
   /**
    * Owned list filled by copying, so later changes to the caller's list show up only after
    * another setScopes call.
    */
   private List<ConsentAppUi> scopes;

   public ConsentAppAdapter(Function1<? super ConsentAppUi, Unit> clickListener) {
      super();
      Intrinsics.checkNotNullParameter(clickListener, "clickListener");
      this.clickListener = (Function1<ConsentAppUi, Unit>) clickListener;
      this.scopes = new ArrayList<>();
   }

   @Override
   public void onBindViewHolder(ConsentAppAdapter.ConsentAppViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      // position comes from RecyclerView and indexes scopes directly, so scopes should change only
      // through setScopes, which notifies the view.
      holder.bind(this.scopes.get(position));
   }

   @Override
   public ConsentAppAdapter.ConsentAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // viewType is ignored: every row uses the same layout and listener.
      return new ConsentAppAdapter.ConsentAppViewHolder(parent, this.clickListener);
   }

   public final void setScopes(List<ConsentAppUi> scopes) {
      Intrinsics.checkNotNullParameter(scopes, "scopes");
      this.scopes.clear();
      this.scopes.addAll(scopes);
      // Redraws every row rather than only the changed ones.
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.scopes.size();
   }

   public static final class ConsentAppViewHolder extends RecyclerView.ViewHolder {
      private final Function1<ConsentAppUi, Unit> clickListener;
      private final TextView titleView;
      /**
       * Null until the first bind; taps before that are ignored.
       */
      private ConsentAppUi boundApp;

      public ConsentAppViewHolder(ViewGroup parent, Function1<? super ConsentAppUi, Unit> clickListener) {
         super(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.consentAppItem, parent, false));
         Intrinsics.checkNotNullParameter(parent, "parent");
         Intrinsics.checkNotNullParameter(clickListener, "clickListener");
         this.clickListener = (Function1<ConsentAppUi, Unit>) clickListener;
         final View view = this.itemView.findViewById(ViewIds.consentAppItemTitle);
         Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.\u2026k_consent_app_item_title)");
         this.titleView = (TextView) view;
         final ConsentAppAdapter.ConsentAppViewHolder holder = this;
         // The listener is set once and reads boundApp at tap time, so a recycled holder reports
         // the item it currently shows.
         this.titleView.setOnClickListener(clickedView -> onTitleClicked(holder, clickedView));
      }

      public final void bind(ConsentAppUi consentAppUi) {
         Intrinsics.checkNotNullParameter(consentAppUi, "consentAppUi");
         this.boundApp = consentAppUi;
         this.titleView.setText(consentAppUi.getApp().getTitle());
         if (consentAppUi.isSelected()) {
            this.titleView.setBackgroundResource(DrawableIds.selectedBackground);
         } else {
            // Clearing the background matters because a recycled holder may still carry the
            // highlight from an earlier selected item.
            this.titleView.setBackground(null);
         }

      }

      private static final void onTitleClicked(ConsentAppAdapter.ConsentAppViewHolder this$0, View view) {
         Intrinsics.checkNotNullParameter(this$0, "this$0");
         ConsentAppUi app = this$0.boundApp;
         if (app != null) {
            this$0.clickListener.invoke(app);
         }

      }
   }
}
