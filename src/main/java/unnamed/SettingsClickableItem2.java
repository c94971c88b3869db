/*
 * Settings list entry tied to the big clickable-item layout, holding the title supplier, optional
 * subtitle, enabled flag and optional click action for whatever binds that layout.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.uma.musicvl.R;

public final class SettingsClickableItem2 extends SettingsItem {
   /**
    * Held as a function, so the text is produced when it is invoked rather than fixed at
    * construction.
    */
   private final Function0<String> title;
   private final String subtitle;
   private final boolean enabled;
   private final Function0<Unit> onClick;

   public SettingsClickableItem2(Function0<String> title, String subtitle, boolean enabled, Function0<Unit> onClick) {
      super(R.layout.item_settings_clickable_big);
      // Only title is null-checked; subtitle and onClick may be null and readers of the getters
      // must handle that.
      Intrinsics.checkNotNullParameter(title, "title");
      this.title = title;
      this.subtitle = subtitle;
      this.enabled = enabled;
      this.onClick = onClick;
   }

   public final Function0<Unit> getOnClick() {
      return this.onClick;
   }

   public final String getSubtitle() {
      return this.subtitle;
   }

   public final Function0<String> getTitle() {
      return this.title;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }
}
