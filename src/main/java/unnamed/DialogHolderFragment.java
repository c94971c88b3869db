/*
 * Lets the fragment manager show an already built Dialog. newInstance stores the dialog and an
 * optional cancel listener, onCreateDialog returns the stored dialog, and onCancel passes
 * cancellation on to the listener. When the stored dialog is missing, the fragment stops acting as
 * a dialog and returns an empty AlertDialog that it builds once.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogHolderFragment extends DialogFragment {

  private Dialog dialog;
  private DialogInterface.OnCancelListener cancelListener;
  private Dialog fallbackDialog;

  public static DialogHolderFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
    DialogHolderFragment fragment = new DialogHolderFragment();
    Dialog validDialog = Checks2.checkNotNull(dialog, "Cannot display null dialog");
    // The dialog's own listeners are cleared; cancellation goes through onCancel.
    validDialog.setOnCancelListener(null);
    validDialog.setOnDismissListener(null);
    fragment.dialog = validDialog;
    // With a null listener the field stays null, so onCancel does nothing.
    if (onCancelListener != null) {
      fragment.cancelListener = onCancelListener;
    }
    return fragment;
  }

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    if (cancelListener != null) {
      cancelListener.onCancel(dialogInterface);
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // A fragment the system recreates goes through the no-argument constructor, so this field is
    // null in that case.
    if (this.dialog == null) {
      setShowsDialog(false);
      // The fallback is cached, so later calls return the same empty AlertDialog.
      if (fallbackDialog == null) {
        Context context = Checks2.requireNonNullContext(getActivity());
        fallbackDialog = new AlertDialog.Builder(context)
                .create();
      }
      return fallbackDialog;
    }
    return this.dialog;
  }

  @Override
  public void show(FragmentManager fragmentManager, String str) {
    super.show(fragmentManager, str);
  }
}
