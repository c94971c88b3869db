/*
 * Delivers one font load result to a callback through a given Handler. dispatchResult checks for
 * success and posts either the typeface or the result code. The callback therefore runs later,
 * from the handler's queue, and not inside dispatchResult.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;

class TypefaceResultDispatcher {
   private final FontRequests.Callback callback;
   private final Handler handler;

   TypefaceResultDispatcher(FontRequests.Callback callback, Handler handler) {
      this.callback = callback;
      this.handler = handler;
   }

   private void dispatchTypefaceLoaded(final Typeface typeface) {
      // Copied into a final local so the posted Runnable can capture it.
      final FontRequests.Callback localCallback = this.callback;
      this.handler.post(new Runnable() {
         @Override
         public void run() {
            localCallback.onTypefaceRetrieved(typeface);
         }
      });
   }

   private void dispatchFontError(final int errorCode) {
      final FontRequests.Callback localCallback = this.callback;
      this.handler.post(new Runnable() {
         @Override
         public void run() {
            localCallback.onTypefaceRequestFailed(errorCode);
         }
      });
   }

   /**
    * Exactly one callback method is posted per result. On failure only resultCode is passed on,
    * never the typeface.
    */
   void dispatchResult(FontLoader.LoadResult loadResult) {
      if (loadResult.isSuccess()) {
         this.dispatchTypefaceLoaded(loadResult.typeface);
      } else {
         this.dispatchFontError(loadResult.resultCode);
      }
   }
}
