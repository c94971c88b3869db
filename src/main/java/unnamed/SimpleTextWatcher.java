/*
 * Implements every TextWatcher callback as a no-op that only rejects a null text argument, so
 * subclasses can override just the callbacks they need.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.text.TextWatcher;

public class SimpleTextWatcher implements TextWatcher {
  @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    Intrinsics.checkNotNullParameter(s, "s");
  }

  @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
    Intrinsics.checkNotNullParameter(s, "s");
  }

  @Override public void afterTextChanged(Editable s) {
    Intrinsics.checkNotNullParameter(s, "s");
  }
}
