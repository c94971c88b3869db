/*
 * Supplies UI pieces: a confirm dialog that passes a Boolean result to its callback, settings, and
 * a dialog view factory.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.View;

public interface DialogProvider {
  void showConfirmDialog(Context context, String str, String str2, String str3, Function1<? super Boolean, Unit> function);

  ImageSource getSettings();

  ViewFactory2<View> getDialogView();
}
