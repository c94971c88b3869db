/*
 * Hands stored work to schedulers in two groups. scheduleWork reads the work from getScheduledWork
 * (capped by the configured scheduler limit) and up to 200 eligible specs in one database
 * transaction, stamping the first group as scheduled. After the transaction it gives the first
 * group to schedulers whose isForScheduled is true and the eligible group to all the others.
 * createScheduler builds a SystemJobScheduler, enables SystemJobService and logs it.
 */
package unnamed;

import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.List;

public class Schedulers2 {
    private static final String TAG = WorkLogger.tagWithPrefix("Schedulers");

    public static void scheduleWork(
            androidx.work.Configuration configuration,
            WorkDatabase workDatabase,
            List<Scheduler> schedulers) {

        // With no schedulers, nothing is read or marked.
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }

        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        List<WorkSpec> currentEnqueuedWork;
        List<WorkSpec> enqueuedWork;
        // The reads and the marking share one transaction. If anything throws, endTransaction runs
        // without setTransactionSuccessful, so the marks are not committed.
        workDatabase.beginTransaction();
        try {
            currentEnqueuedWork =
                    workSpecDao.getScheduledWork(configuration.getMaxSchedulerLimit());
            enqueuedWork = workSpecDao.getEligibleWorkSpecs(200);

            if (currentEnqueuedWork != null && currentEnqueuedWork.size() > 0) {
                // Every spec in the batch gets the same timestamp, taken once before the loop.
                long now = System.currentTimeMillis();
                for (WorkSpec workSpec : currentEnqueuedWork) {
                    workSpecDao.markScheduled(workSpec.id, now);
                }
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }

        // Schedulers are called only after the transaction has ended, never while it is open.
        if (currentEnqueuedWork != null && currentEnqueuedWork.size() > 0) {
            WorkSpec[] eligibleWorkSpecsArray = new WorkSpec[currentEnqueuedWork.size()];
            eligibleWorkSpecsArray = currentEnqueuedWork.toArray(eligibleWorkSpecsArray);

            for (Scheduler scheduler : schedulers) {
                if (scheduler.isForScheduled()) {
                    scheduler.schedule(eligibleWorkSpecsArray);
                }
            }
        }

        if (enqueuedWork != null && enqueuedWork.size() > 0) {
            WorkSpec[] enqueuedWorkSpecsArray = new WorkSpec[enqueuedWork.size()];
            enqueuedWorkSpecsArray = enqueuedWork.toArray(enqueuedWorkSpecsArray);

            for (Scheduler scheduler : schedulers) {
                if (!scheduler.isForScheduled()) {
                    scheduler.schedule(enqueuedWorkSpecsArray);
                }
            }
        }
    }

    static Scheduler createScheduler(Context context,
                                     TaskExecutor taskExecutor) {
        Scheduler scheduler;

        scheduler = new SystemJobScheduler(context, taskExecutor);
        ComponentUtils.setComponentEnabled(context, SystemJobService.class, true);
        WorkLogger.getLogger().log(TAG, "Created SystemJobScheduler and enabled SystemJobService");

        return scheduler;
    }
}
