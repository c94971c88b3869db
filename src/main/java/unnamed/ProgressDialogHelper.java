/*
 * NoticeDialog backed by a framework ProgressDialog, which is set up at construction with a
 * message, cancelability and touch-outside behaviour. show and dismiss go through the companion.
 * The companion skips a null dialog and otherwise passes a ShowDialogAction or DismissDialogAction
 * to MainThreadRunner2.runOnMainThread. Failures inside those actions are only logged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public final class ProgressDialogHelper implements NoticeDialog {

	private final ProgressDialog progressDialog;

	@Override
	public void dismiss() {
		ProgressDialogHelper.companion.dismissSafely(progressDialog);
	}

	@Override
	public void setListener(Function1<? super NoticeDialog, Unit> listener) {
		Intrinsics.checkNotNullParameter(listener, "listener");
		// Only cancellation triggers the listener, and the listener receives this helper rather
		// than the DialogInterface.
		progressDialog.setOnCancelListener((dialog) -> {
			success(listener, this, dialog);
		});
	}

	@Override
	public void show() {
		ProgressDialogHelper.companion.showSafely(progressDialog);
	}

	public ProgressDialogHelper(Context context, int messageRes, boolean cancelable, boolean canceledOnTouchOutside) {
		super();
		Intrinsics.checkNotNullParameter(context, "context");
		ProgressDialog progressDialog = new ProgressDialog(context);
		// A message id that does not resolve throws Resources.NotFoundException here, before the
		// helper is built.
		progressDialog.setMessage(progressDialog.getContext().getString(messageRes));
		progressDialog.setCancelable(cancelable);
		progressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
		this.progressDialog = progressDialog;
	}

	/**
	 * Default-arguments constructor. Bit 2 substitutes StringResources.DEFAULT_MESSAGE, bit 4
	 * makes the dialog cancelable, and bit 8 turns off cancel on touch outside. Bit 1 is never
	 * checked, so context has no default.
	 */
	public ProgressDialogHelper(Context context, int messageRes, boolean cancelable, boolean canceledOnTouchOutside, int mask, DefaultConstructorMarker marker) {
		this(context,
				(mask & 2) != 0 ? StringResources.DEFAULT_MESSAGE : messageRes,
				(mask & 4) != 0 ? true : cancelable,
				(mask & 8) != 0 ? false : canceledOnTouchOutside);
	}

	private static final void success(Function1 listener, ProgressDialogHelper progressDialogHelper, DialogInterface dialogInterface) {
		Intrinsics.checkNotNullParameter(listener, "$listener");
		Intrinsics.checkNotNullParameter(progressDialogHelper, "this$0");
		listener.invoke(progressDialogHelper);
	}

	public static final class Companion {

		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final void showSafely(Dialog dialog) {
			if (dialog == null) {
				return;
			}
			MainThreadRunner2.runOnMainThread$default(null, new ShowDialogAction(dialog), 1, null);
		}

		public final void dismissSafely(Dialog dialog) {
			if (dialog == null) {
				return;
			}
			MainThreadRunner2.runOnMainThread$default(null, new DismissDialogAction(dialog), 1, null);
		}
	}

	public static final Companion companion = new Companion(null);
}
