/*
 * Settings list entry tied to the clear-cache layout, holding a title, an optional subtitle and
 * two functions: one that yields a size as a Long and one that performs the clearing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.uma.musicvl.R;

public final class ClearCacheSettingsItem extends SettingsItem {
   private final Function0<Long> fileSize;
   private final Function0<Unit> clearAction;
   private final String title;
   private final String subtitle;

   public ClearCacheSettingsItem(Function0<Long> fileSize, Function0<Unit> clearAction, String title, String subtitle) {
      super(R.layout.item_settings_clear_cache);
      // Only title and fileSize are checked; clearAction and subtitle may be null, so callers of
      // their getters must handle null.
      Intrinsics.checkNotNullParameter(fileSize, "fileSize");
      Intrinsics.checkNotNullParameter(title, "title");
      this.fileSize = fileSize;
      this.clearAction = clearAction;
      this.title = title;
      this.subtitle = subtitle;
   }

   public final Function0<Unit> getClearAction() {
      return this.clearAction;
   }

   public final String getSubtitle() {
      return this.subtitle;
   }

   public final String getTitle() {
      return this.title;
   }

   /**
    * Returns the function rather than a number, so the size is recomputed each time a caller
    * invokes it.
    */
   public final Function0<Long> getFileSize() {
      return this.fileSize;
   }
}
