/*
 * Declares a dialog contract with show, dismiss and a listener setter, plus one shared no-op
 * implementation reachable through Companion.getNoOp() for callers that need a dialog that does
 * nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public  interface NoticeDialog {
  Companion Companion = NoticeDialog.Companion.INSTANCE;

  void setListener(Function1<? super NoticeDialog, Unit> listener);

  void show();

  void dismiss();

  public static final class Companion {
    private static final NoticeDialog NO_OP;
    static final Companion INSTANCE;

    public final NoticeDialog getNoOp() {
      return NO_OP;
    }


    private Companion() {

    }

    static {
      // Every method is empty, so a listener passed in is dropped and never called.
      final class NoOpDialog implements NoticeDialog {

        @Override
        public void setListener(Function1<? super NoticeDialog, Unit> listener) {

        }

        @Override
        public void show() {
        }

        @Override
        public void dismiss() {
        }
      }
      // Both fields are set once in this static block, so getNoOp returns the same object on every
      // call.
      INSTANCE = new Companion();
      NO_OP = new NoOpDialog();
    }
  }
}
