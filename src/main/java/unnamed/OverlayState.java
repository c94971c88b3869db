/*
 * Singleton DialogHost whose setters each overwrite a static field with their latest argument, so
 * one process-wide state is shared. Until a setter runs, animated and tags are null and the flags
 * are false.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayState implements DialogHost {
   /**
    * Nullable, so besides true and false it can hold null.
    */
   private static Boolean animated;
   private static boolean dismissed;
   private static boolean enabled;
   private static boolean forced;
   private static List<String> tags;
   private static boolean visible;
   public static final OverlayState INSTANCE = new OverlayState();

   private OverlayState() {
   }

   @Override
   public void setAnimated(Boolean animated) {
      OverlayState.animated = animated;
   }

   @Override
   public void setDismissed(boolean dismissed) {
      OverlayState.dismissed = dismissed;
   }

   @Override
   public void setEnabled(boolean enabled) {
      OverlayState.enabled = enabled;
   }

   @Override
   public void setForced(boolean forced) {
      OverlayState.forced = forced;
   }

   @Override
   public void setTags(List<String> tags) {
      OverlayState.tags = tags;
   }

   @Override
   public void setVisible(boolean visible) {
      OverlayState.visible = visible;
   }

   @Override
   public void showDialog(Context context, String tag, Integer dialogId) {
      // A null context or tag fails the Kotlin intrinsics check with an exception before anything
      // else runs.
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(tag, "tag");
   }

   @Override
   public void dismiss() {
   }
}
