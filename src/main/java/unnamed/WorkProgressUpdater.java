/*
 * WorkScheduler that holds a WorkDatabase and a TaskExecutor given at construction, with a
 * class-wide log tag from Logger3.forTag.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public class WorkProgressUpdater implements WorkScheduler {
   static final String TAG = Logger3.forTag("WorkProgressUpdater");
   final WorkDatabase workDatabase;
   final TaskExecutor taskExecutor;

   public WorkProgressUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor) {
      this.workDatabase = workDatabase;
      this.taskExecutor = taskExecutor;
   }
}
