/*
 * Holds a Gson-mapped list of items and a style, with value equality, hashing and printing over
 * both fields.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ExploreWidgetsBaseIcon {
   @SerializedName("items")
   private List<Object> items;
   @SerializedName("style")
   private WidgetStyle style;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ExploreWidgetsBaseIcon)) {
         return false;
      } else {
         ExploreWidgetsBaseIcon icon = (ExploreWidgetsBaseIcon)other;
         // Intrinsics.areEqual is null-safe, so two null lists or two null styles compare equal.
         if (!Intrinsics.areEqual(this.items, icon.items)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.style, icon.style);
         }
      }
   }

   @Override
   public int hashCode() {
      // Result is the items hash times 31 plus the style hash, with 0 for a null style; hashes 2
      // and 5 give 2 * 31 + 5 = 67.
      int itemsHash = this.items.hashCode();
      WidgetStyle style = this.style;
      int styleHash;
      if (style == null) {
         styleHash = 0;
      } else {
         styleHash = style.hashCode();
      }

      return itemsHash * 31 + styleHash;
   }

   @Override
   public String toString() {
      List<Object> items = this.items;
      WidgetStyle style = this.style;
      return "ExploreWidgetsBaseIcon(items=" + items + ", style=" + style + ')';
   }
}
