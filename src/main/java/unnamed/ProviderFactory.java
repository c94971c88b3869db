/*
 * Static factory that builds a new HintRequestClient from a context and a DefaultConfig on each
 * call.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

public class ProviderFactory {
   @RecentlyNonNull
   public static HintRequestClient create(@RecentlyNonNull Context activity, @RecentlyNonNull DefaultConfig config) {
      return new HintRequestClient(activity, config);
   }
}
