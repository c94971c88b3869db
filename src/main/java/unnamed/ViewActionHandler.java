/*
 * Defines a handler that receives a View plus one of several empty SavedStateHolder subclasses,
 * told apart only by type. Each holder can carry a Bundle given through restoreState.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public interface ViewActionHandler {
   boolean handle(View view, SavedStateHolder arguments);

   public static final class Save extends SavedStateHolder {
   }

   public static final class Destroy extends SavedStateHolder {
   }

   public static final class Pause extends SavedStateHolder {
   }

   public static final class Resume extends SavedStateHolder {
   }

   public static final class Stop extends SavedStateHolder {
   }

   public static final class Start extends SavedStateHolder {
   }

   public static final class Create extends SavedStateHolder {
   }

   public abstract static class SavedStateHolder {
      /**
       * Stays null until restoreState is called; restoreState overwrites any earlier Bundle.
       */
      Bundle savedState;

      public void restoreState(Bundle savedState) {
         this.savedState = savedState;
      }
   }
}
