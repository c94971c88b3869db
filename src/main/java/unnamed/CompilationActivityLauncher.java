/*
 * Lets any ActivityHost2 open a compilation screen. The default method hands off to a static
 * helper, which gets the host's MainActivity and asks it to open the given activity id with a null
 * second argument.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.MusicActivityId;
import ru.pelraro.moosic.ui.main.MainActivity;

public interface CompilationActivityLauncher extends ActivityHost2 {
   default void openCompilationActivity(MusicActivityId compilationActivityId) {
       DefaultImpls.showCompilationActivity(this, compilationActivityId);
   }

   public static final class DefaultImpls {
      public static void showCompilationActivity(CompilationActivityLauncher $this, MusicActivityId compilationActivityId) {
         Intrinsics.checkNotNullParameter(compilationActivityId, "compilationActivityId");
         MainActivity activity = $this.getMainActivity();
         // With no MainActivity attached, the request is dropped without an error.
         if (activity != null) {
            activity.openMusicActivity(compilationActivityId, null);
         }

      }
   }
}
