/*
 * Callback that receives a view with its window insets and must return non-null insets.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

public interface OnApplyInsetsListener {
  @NonNull
  WindowInsetsCompat onApplyWindowInsets(@NonNull View v,
      @NonNull WindowInsetsCompat insets);
}
