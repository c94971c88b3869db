/*
 * Album tracklist item with a disc number and a focus flag, plus a shared EMPTY instance whose
 * isEmpty always reports true.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class AlbumTrack extends TracklistItem {
   public static final AlbumTrack.Companion Companion = new AlbumTrack.Companion(null);
   private int disc;
   private boolean focus;
   private static final AlbumTrack EMPTY;
   public final int getDisc() {
      return this.disc;
   }

   public final void setDisc(int disc) {
      this.disc = disc;
   }

   public final boolean getFocus() {
      return this.focus;
   }

   public final void setFocus(boolean focus) {
      this.focus = focus;
   }

   public AlbumTrack() {
      // disc starts at -1 rather than 0 until setDisc stores a number.
      this.disc = -1;
   }

   public static final class Companion {
      public final AlbumTrack getEMPTY() {
         return AlbumTrack.EMPTY;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   static {
      // EMPTY is an anonymous subclass that overrides isEmpty to return true, and it is given an
      // empty name and an empty artist name.
      AlbumTrack container = new AlbumTrack() {
         @Override
         public boolean isEmpty() {
            return true;
         }
      };
      container.setName("");
      container.setArtistName("");
      EMPTY = container;
   }
}
