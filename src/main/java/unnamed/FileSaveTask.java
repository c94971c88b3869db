/*
 * Task whose saves run on the executor, writing storage to the configured file path while holding
 * the shared lock. It is not persistent and does nothing on messages or resets.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FileSaveTask extends BaseTask {

  @Override
  protected void onMessage(String msg, boolean message) {
    Intrinsics.checkNotNullParameter(msg, "msg");
  }

  public FileSaveTask(TaskManager taskManager) {
    super(taskManager);
    Intrinsics.checkNotNullParameter(taskManager, "manager");
  }

  private static void saveToFile(FileSaveTask fileSaveTask) {
    Intrinsics.checkNotNullParameter(fileSaveTask, "this$0");
    // Holding getLock() keeps this write from overlapping other code that synchronizes on the same
    // lock.
    synchronized (fileSaveTask.getLock()) {
      fileSaveTask.getStorage()
          .save(new File(fileSaveTask.getFilePath()));
    }
  }

  @Override
  public void onReset() {
  }

  @Override
  public boolean isPersistent() {
    return false;
  }

  @Override
  protected void scheduleSave() {
    executor().execute(() -> saveToFile(this));
  }
}
