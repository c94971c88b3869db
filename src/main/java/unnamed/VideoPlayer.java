/*
 * Contract for a video player tied to an Android Context: set a Uri source, read progress, adjust
 * volume, and register play, pause, end and error listeners.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public interface VideoPlayer {
   Context getContext();

   void setSource(Uri uri);

   float getVolume();

   void setVolume(float volume);

   float getProgress();

   void addListener(VideoPlayer.Listener listener);

   void release4();

   public interface Listener {
      void onPlay();

      void onPause();

      void onEnded();

      void onError();
   }
}
