/*
 * Backs an action mode with an ActionBarContextView and a MenuBuilder. Title, subtitle and custom
 * view calls go to the view, and menu events from the builder go to the supplied
 * ActionModeCallback. The constructor registers this object as the menu's callback, so item
 * selection reaches onActionItemClicked and mode changes re-run onPrepareActionMode. The finished
 * flag makes teardown a one-time event.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public class ActionModeWrapper extends ActionModeHandle implements MenuBuilder.Callback {
   private ActionBarContextView actionBarView;
   private ActionModeHandle.ActionModeCallback callback;
   private Context context;
   private WeakReference<View> customView;
   /**
    * Set on the first finish() call. Later calls return early, so onDestroyActionMode runs at most
    * once.
    */
   private boolean finished;
   private MenuBuilder menu;
   private boolean titleOptional2;

   public ActionModeWrapper(Context context, ActionBarContextView actionBarView, ActionModeHandle.ActionModeCallback callback, boolean titleOptional2) {
      this.context = context;
      this.actionBarView = actionBarView;
      this.callback = callback;
      // The menu is built from the view's context, not from the constructor's context argument,
      // and it gets a default show-as-action value before any items are added.
      MenuBuilder menuBuilder = (new MenuBuilder(actionBarView.getContext())).setDefaultShowAsAction(1);
      this.menu = menuBuilder;
      menuBuilder.setCallback(this);
      this.titleOptional2 = titleOptional2;
   }

   @Override
   public void invalidate() {
      this.callback.onPrepareActionMode(this, this.menu);
   }

   @Override
   public View getCustomView() {
      // The custom view is held weakly. This returns null when none was set, when null was set, or
      // when the view has been garbage collected.
      WeakReference<View> reference = this.customView;
      View view;
      if(reference != null) {
         view = reference.get();
      } else {
         view = null;
      }

      return view;
   }

   @Override
   public Menu getMenu() {
      return this.menu;
   }

   @Override
   public MenuInflater getMenuInflater() {
      return new CompatMenuInflater(this.actionBarView.getContext());
   }

   @Override
   public CharSequence getSubtitle() {
      return this.actionBarView.getSubtitle();
   }

   @Override
   public CharSequence getTitle() {
      return this.actionBarView.getTitle();
   }

   @Override
   public void finish() {
      if(!this.finished) {
         this.finished = true;
         this.callback.onDestroyActionMode(this);
      }

   }

   @Override
   public boolean isFocusable() {
      return this.actionBarView.r();
   }

   @Override
   public void onMenuModeChange(MenuBuilder menuBuilder) {
      // A menu mode change first re-runs the prepare step against the same menu, then calls f on
      // the context view.
      this.invalidate();
      this.actionBarView.f();
   }

   @Override
   public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem item) {
      return this.callback.onActionItemClicked(this, item);
   }

   @Override
   public void setCustomView(View view) {
      this.actionBarView.setCustomView(view);
      WeakReference<View> reference;
      if(view != null) {
         reference = new WeakReference<>(view);
      } else {
         reference = null;
      }

      this.customView = reference;
   }

   @Override
   public void setSubtitle(CharSequence subtitle) {
      this.actionBarView.setSubtitle(subtitle);
   }

   @Override
   public void setSubtitleResource(int resId) {
      // The string goes through setSubtitle rather than straight to the view, so an override of
      // setSubtitle also applies to resource strings.
      this.setSubtitle(this.context.getString(resId));
   }

   @Override
   public void setTitle(CharSequence title) {
      this.actionBarView.setTitle(title);
   }

   @Override
   public void setTitleOptional(boolean titleOptional) {
      super.setTitleOptional(titleOptional);
      this.actionBarView.setTitleOptional(titleOptional);
   }

   @Override
   public void setTitleResource(int resId) {
      this.setTitle(this.context.getString(resId));
   }
}
