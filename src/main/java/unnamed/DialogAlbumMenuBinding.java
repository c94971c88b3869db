/*
 * Holds typed references to the views of the album menu dialog layout. inflate builds the view
 * tree from R.layout.dialog_album_menu and then calls bind. bind looks up each required child by
 * ID and fails as soon as one is missing. The entityActionWindow child is wrapped in its own
 * ActionWindowBinding instead of being kept as a plain View. getRoot returns the view that was
 * passed to bind.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.uma.musicvl.R;

public final class DialogAlbumMenuBinding {
   /**
    * Holds the view passed to bind, cast to FrameLayout, so the layout's root must be a
    * FrameLayout.
    */
   private final FrameLayout rootView;
   public final TextView addToPlaylist;
   public final TextView appendToPlayerQueue;
   public final BottomNavigationView bottomShadow;
   public final TextView delete;
   public final TextView deleteFiles;
   public final ActionWindowBinding entityActionWindow;
   public final TextView openAlbum;
   public final TextView openArtist;
   public final TextView playNext;
   public final TextView radio;
   public final NestedScrollView scroller;
   public final TextView shareAlbum;

   private DialogAlbumMenuBinding(
      FrameLayout rootView,
      TextView addToPlaylist,
      TextView appendToPlayerQueue,
      BottomNavigationView bottomShadow,
      TextView delete,
      TextView deleteFiles,
      ActionWindowBinding entityActionWindow,
      TextView openAlbum,
      TextView openArtist,
      TextView playNext,
      TextView radio,
      NestedScrollView scroller,
      TextView shareAlbum
   ) {
      this.rootView = rootView;
      this.addToPlaylist = addToPlaylist;
      this.appendToPlayerQueue = appendToPlayerQueue;
      this.bottomShadow = bottomShadow;
      this.delete = delete;
      this.deleteFiles = deleteFiles;
      this.entityActionWindow = entityActionWindow;
      this.openAlbum = openAlbum;
      this.openArtist = openArtist;
      this.playNext = playNext;
      this.radio = radio;
      this.scroller = scroller;
      this.shareAlbum = shareAlbum;
   }

   /**
    * Passes a null parent, so the inflated root gets no layout params from a parent and is not
    * attached.
    */
   public static DialogAlbumMenuBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static DialogAlbumMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Always inflates with attach set to false and then adds the root by hand when asked. A true
      // attachToParent therefore requires a non-null parent.
      View root = inflater.inflate(R.layout.dialog_album_menu, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   /**
    * Looks up children in a fixed order. Before each lookup, id is set to the ID being searched,
    * so the error names the first missing view. For example, if bottomShadow is absent, id still
    * holds R.id.bottomShadow when the lookups stop.
    */
   public static DialogAlbumMenuBinding bind(View rootView) {
      int id = R.id.addToPlaylist;
      TextView addToPlaylist = (TextView) ViewBindings.findChildViewById(rootView, R.id.addToPlaylist);
      if (addToPlaylist != null) {
         id = R.id.appendToPlayerQueue;
         TextView appendToPlayerQueue = (TextView) ViewBindings.findChildViewById(rootView, R.id.appendToPlayerQueue);
         if (appendToPlayerQueue != null) {
            id = R.id.bottomShadow;
            BottomNavigationView bottomShadow = (BottomNavigationView) ViewBindings.findChildViewById(rootView, R.id.bottomShadow);
            if (bottomShadow != null) {
               id = R.id.delete;
               TextView delete = (TextView) ViewBindings.findChildViewById(rootView, R.id.delete);
               if (delete != null) {
                  id = R.id.deleteFiles;
                  TextView deleteFiles = (TextView) ViewBindings.findChildViewById(rootView, R.id.deleteFiles);
                  if (deleteFiles != null) {
                     id = R.id.entityActionWindow;
                     View entityActionWindow = ViewBindings.findChildViewById(rootView, R.id.entityActionWindow);
                     if (entityActionWindow != null) {
                        // The found child view is bound as a nested binding before the lookups
                        // continue.
                        ActionWindowBinding entityActionWindowBinding = ActionWindowBinding.bind(entityActionWindow);
                        id = R.id.openAlbum;
                        TextView openAlbum = (TextView) ViewBindings.findChildViewById(rootView, R.id.openAlbum);
                        if (openAlbum != null) {
                           id = R.id.openArtist;
                           TextView openArtist = (TextView) ViewBindings.findChildViewById(rootView, R.id.openArtist);
                           if (openArtist != null) {
                              id = R.id.playNext;
                              TextView playNext = (TextView) ViewBindings.findChildViewById(rootView, R.id.playNext);
                              if (playNext != null) {
                                 id = R.id.radio;
                                 TextView radio = (TextView) ViewBindings.findChildViewById(rootView, R.id.radio);
                                 if (radio != null) {
                                    id = R.id.scroller;
                                    NestedScrollView scroller = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.scroller);
                                    if (scroller != null) {
                                       id = R.id.shareAlbum;
                                       TextView shareAlbum = (TextView) ViewBindings.findChildViewById(rootView, R.id.shareAlbum);
                                       if (shareAlbum != null) {
                                          // The cast of rootView to FrameLayout happens only after
                                          // all twelve children have been found.
                                          return new DialogAlbumMenuBinding(
                                             (FrameLayout)rootView, addToPlaylist, appendToPlayerQueue, bottomShadow, delete, deleteFiles,
                                             entityActionWindowBinding, openAlbum, openArtist, playNext, radio, scroller, shareAlbum
                                          );
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null. getResourceName turns the numeric id into its
      // full resource name for the exception message.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public FrameLayout getRoot() {
      return this.rootView;
   }
}
