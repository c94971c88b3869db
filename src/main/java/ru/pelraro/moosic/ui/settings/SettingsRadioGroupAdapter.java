/*
 * RecyclerView adapter for a single-choice list of Gate items. Each item's getLimit value serves
 * as its view type and also as the layout resource to inflate, and onCreateViewHolder maps the two
 * supported layouts to their holders. The selected position starts at -1 and is set during binding
 * from the first bound item whose isSatisfied is true. A click redraws the clicked and previously
 * selected rows, records the position and passes the item to onItemChoose. The inflater is created
 * in onAttachedToRecyclerView, so holders are created only after the adapter is attached.
 */
package ru.pelraro.moosic.ui.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.uma.musicvl.R;

import java.util.List;

import unnamed.AccentColorViewHolder;
import unnamed.BaseViewHolder;
import kotlin.jvm.functions.Function1;
import unnamed.Gate;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemViewHolder;
import kotlin.Unit;

public final class SettingsRadioGroupAdapter extends LifecycleAdapter<BaseViewHolder<?>> {
   /**
    * Set in onAttachedToRecyclerView; reading it earlier through getInflater throws.
    */
   public LayoutInflater inflater;
   private final List<Gate> items;
   /**
    * A value of -1 means no row is selected yet.
    */
   private int selectedIndex;
   /**
    * Starts as the shared no-op until setOnItemChoose replaces it.
    */
   private Function1<? super Gate, Unit> onItemChoose;

   public SettingsRadioGroupAdapter(List<? extends Gate> items) {
      super();
      Intrinsics.checkNotNullParameter(items, "items");
      this.items = (List)items;
      this.selectedIndex = -1;
      this.onItemChoose = (Function1)OnItemChooseDefault.instance;
   }

   public final LayoutInflater getInflater() {
      LayoutInflater current = this.inflater;
      LayoutInflater result = current;
      // Kotlin lateinit check: if the inflater is unset, this throws
      // UninitializedPropertyAccessException before anything is returned.
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("inflater");
         result = null;
      }

      return result;
   }

   @Override
   public void onBindViewHolder(BaseViewHolder<?> holder, final int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      final Gate item = (Gate)this.items.get(position);
      ((BaseViewHolder)holder).bind(item);
      // The first selection comes from binding. For example, if rows 0 and 2 both report
      // isSatisfied and row 0 binds first, selectedIndex becomes 0, and later binds leave it
      // unchanged.
      if (this.selectedIndex == -1 && item.isSatisfied()) {
         this.selectedIndex = position;
      }

      final SettingsRadioGroupAdapter adapter = this;
      // Each bind sets a new listener that captures this bind's position.
      holder.itemView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            // Both the clicked row and the old selection are marked changed so they redraw. The
            // old index is read here, before it is overwritten below.
            adapter.notifyItemChanged(position);
            adapter.notifyItemChanged(adapter.selectedIndex);
            // The selection is stored before the callback runs, so the adapter state is already
            // current inside onItemChoose.
            adapter.selectedIndex = position;
            adapter.onItemChoose.invoke(adapter.items.get(position));
         }
      }));
   }

   @Override
   public BaseViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // The view type is a layout resource id and is inflated directly; attachToRoot is false
      // because RecyclerView adds the view itself.
      View itemView = this.getInflater().inflate(viewType, parent, false);
      BaseViewHolder holder;
      switch(viewType) {
      case R.layout.item_settings_change_accent_color:
         Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
         holder = (BaseViewHolder)(new AccentColorViewHolder(itemView));
         break;
      case R.layout.item_settings_change_theme:
         Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
         holder = (BaseViewHolder)(new ItemViewHolder(itemView));
         break;
      default:
         // Any Gate whose getLimit is not one of these two layouts fails here.
         throw new IllegalStateException("Unsupported view type");
      }

      return holder;
   }

   public final void setInflater(LayoutInflater inflater) {
      Intrinsics.checkNotNullParameter(inflater, "<set-?>");
      this.inflater = inflater;
   }

   public final void setOnItemChoose(Function1<? super Gate, Unit> onItemChoose) {
      Intrinsics.checkNotNullParameter(onItemChoose, "<set-?>");
      this.onItemChoose = onItemChoose;
   }

   @Override
   public int getItemViewType(int position) {
      // The returned value is the layout id that onCreateViewHolder inflates and switches on.
      return ((Gate)this.items.get(position)).getLimit();
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      super.onAttachedToRecyclerView(recyclerView);
      // Inflation uses the RecyclerView's context.
      LayoutInflater inflater = LayoutInflater.from(recyclerView.getContext());
      Intrinsics.checkNotNullExpressionValue(inflater, "from(recyclerView.context)");
      this.setInflater(inflater);
   }
}
