/*
 * Runnable that cancels WorkManager work. Factory methods build instances that cancel by tag, by
 * name or by id, and run records success or the thrown failure in the result future. Each
 * cancelled id, plus every spec that depends on it directly or transitively, is set to CANCELLED
 * unless it already succeeded or failed. The id is also stopped in the processor and cancelled in
 * every scheduler, all inside one database transaction. The name and id variants then reschedule
 * the remaining work, while the tag variant does so only when asked.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase;

import java.util.LinkedList;
import java.util.UUID;

public abstract class WorkCanceller implements Runnable {

    /**
     * A fresh future per instance; callers can obtain it through getResultFuture before or after
     * run.
     */
    private final StateHolder2 resultFuture = new StateHolder2();

    public static WorkCanceller cancelByTag(String tag, WorkManagerContext workManager, boolean reschedule) {
        return new WorkCanceller() {
            @Override
            void performCancel() {
                WorkDatabase database = workManager.getWorkDatabase();
                database.beginTransaction();
                try {
                    // Every id carrying the tag is cancelled inside one transaction, so an
                    // exception rolls all of them back.
                    for (String workSpecId : database.workSpecDao().getIdsForTag(tag)) {
                        cancelWorkSpec(workManager, workSpecId);
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }

                // Rescheduling happens only after the transaction has ended.
                if (reschedule) {
                    rescheduleWork(workManager);
                }
            }
        };
    }

    /**
     * Looks ids up by name, using the value passed in as tag.
     */
    public static WorkCanceller cancelByName(String tag, WorkManagerContext workManager) {
        return new WorkCanceller() {
            @Override
            void performCancel() {
                WorkDatabase database = workManager.getWorkDatabase();
                database.beginTransaction();
                try {
                    for (String workSpecId : database.workSpecDao().getIdsForName(tag)) {
                        cancelWorkSpec(workManager, workSpecId);
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                rescheduleWork(workManager);
            }
        };
    }

    public static WorkCanceller cancelById(UUID workId, WorkManagerContext workManager) {
        return new WorkCanceller() {
            @Override
            void performCancel() {
                // Only this one id is cancelled directly, but its dependents still follow through
                // cancelRecursively.
                RoomDatabase workDatabase = workManager.getWorkDatabase();
                workDatabase.beginTransaction();
                try {
                    cancelWorkSpec(workManager, workId.toString());
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                rescheduleWork(workManager);
            }
        };
    }

    /**
     * Breadth-first walk from the given id through its dependents; an id reachable by two paths is
     * processed twice, which only repeats the state write.
     */
    private void cancelRecursively(WorkDatabase workDatabase, String workSpecId) {
        WorkSpecStore workSpecDao = workDatabase.workSpecDao();
        DependencyStore dependencyDao = workDatabase.dependencyDao();

        LinkedList<String> idsToProcess = new LinkedList<>();
        idsToProcess.add(workSpecId);
        while (!idsToProcess.isEmpty()) {
            String id = idsToProcess.remove();
            WorkState state = workSpecDao.getState(id);
            // Work that already SUCCEEDED or FAILED keeps its state; any other state, including
            // CANCELLED, is set to CANCELLED.
            if (state != WorkState.SUCCEEDED && state != WorkState.FAILED) {
                workSpecDao.setState(WorkState.CANCELLED, id);
            }
            idsToProcess.addAll(dependencyDao.getDependentIds(id));
        }
    }

    public WorkOperation getResultFuture() {
        return resultFuture;
    }

    @Override
    public void run() {
        // Any throwable, errors included, becomes a Failure state instead of escaping run.
        try {
            performCancel();
            resultFuture.setState(WorkOperation.SUCCESS);
        } catch (Throwable throwable) {
            resultFuture.setState(new WorkOperation.State.Failure(throwable));
        }
    }

    /**
     * Database states are updated first, and only then are the processor and the schedulers told
     * to stop the work.
     */
    void cancelWorkSpec(WorkManagerContext workManager, String workSpecId) {
        cancelRecursively(workManager.getWorkDatabase(), workSpecId);
        workManager.getProcessor().cancelWork(workSpecId);
        for (WorkScheduler scheduler : workManager.getSchedulers()) {
            scheduler.cancel(workSpecId);
        }
    }

    /**
     * Passes the configuration, database and schedulers to WorkSchedulers.scheduleWork once
     * cancellation is done.
     */
    void rescheduleWork(WorkManagerContext workManager) {
        WorkSchedulers.scheduleWork(
                workManager.getConfiguration(),
                workManager.getWorkDatabase(),
                workManager.getSchedulers());
    }


    /**
     * Performs the actual cancellation.
     */
    abstract void performCancel();
}
