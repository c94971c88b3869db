/*
 * Shows one dialog when invoked. Any exception from show is caught and logged under the helper
 * companion's class name, and a null message is logged as empty text.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.app.Dialog;
import android.util.Log;

final class ShowDialogAction extends Lambda implements Function0 {

	ShowDialogAction(Dialog dialog) {
		super(0);
		this.dialog = dialog;
	}

	@Override
	public final Object invoke() {
		try {
			dialog.show();
		} catch (Exception e) {
			String message = e.getMessage();
			Log.e(ProgressDialogHelper.companion.getClass().getCanonicalName(), message == null ? "" : message);
		}
		return Unit.INSTANCE;
	}

	final Dialog dialog;
}
