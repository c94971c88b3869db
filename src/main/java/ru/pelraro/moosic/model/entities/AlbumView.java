/*
 * Full album view that adds a description, tags, a share hash and a record label to the list-item
 * fields. Its EMPTY instance can be reached through the Companion or the static getEMPTY. EMPTY is
 * built with a new RecordLabel, an empty name and the empty photo, so both getRecordLabel and
 * getCover return on it instead of throwing.
 */
package ru.pelraro.moosic.model.entities;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumView extends AlbumListItemView {
   private String description;
   private String shareHash;
   private String tags;
   public transient RecordLabel recordLabel;

   public static final AlbumView.Companion Companion = new AlbumView.Companion(null);

   private static final AlbumView EMPTY;

   /**
    * Static shortcut to Companion.getEMPTY, so both paths return the same shared instance.
    */
   public static final AlbumView getEMPTY() {
      return Companion.getEMPTY();
   }

   public final String getDescription() {
      return this.description;
   }

   public final void setDescription(String description) {
      this.description = description;
   }

   public final String getTags() {
      return this.tags;
   }

   public final void setTags(String tags) {
      this.tags = tags;
   }

   /**
    * Throws UninitializedPropertyAccessException while no record label has been stored;
    * setRecordLabel itself rejects null.
    */
   public final RecordLabel getRecordLabel() {
      RecordLabel recordLabel = this.recordLabel;
      if (recordLabel == null) {
         Intrinsics.throwUninitializedPropertyAccessException("recordLabel");
         recordLabel = null;
      }

      return recordLabel;
   }

   public final void setRecordLabel(RecordLabel recordLabel) {
      Intrinsics.checkNotNullParameter(recordLabel, "<set-?>");
      this.recordLabel = recordLabel;
   }

   public final String getShareHash() {
      return this.shareHash;
   }

   public final void setShareHash(String shareHash) {
      this.shareHash = shareHash;
   }

   public static final class Companion {
      public final AlbumView getEMPTY() {
         return AlbumView.EMPTY;
      }

      public static void getEMPTY$annotations() {
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   static {
      AlbumView container = new AlbumView();
      container.setRecordLabel(new RecordLabel());
      container.setName("");
      container.setCover(Photo.Companion.getEMPTY());
      EMPTY = container;
   }
}
