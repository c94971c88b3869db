/*
 * Progress and result counters for a file migration, along with an in-progress flag, a start time
 * and a pending-statistics flag. Nothing here updates the fields together, so callers set each
 * one.
 */
package ru.pelraro.moosic.model.types.profile;

public final class FilesMigration {
    private int errors;
    private boolean hasPendingStatistics;
    private boolean inProgress;
    private long migrationStart;
    private int rounds;
    private int tracksNotFound;
    private int tracksSuccess;
    /**
     * The only field that does not start at 0 or false. It starts at -1, so an unset total differs
     * from a counted total of zero.
     */
    private int tracksTotal = -1;

    public final int getErrors() {
        return this.errors;
    }

    public final boolean getHasPendingStatistics() {
        return this.hasPendingStatistics;
    }

    public final boolean getInProgress() {
        return this.inProgress;
    }

    public final long getMigrationStart() {
        return this.migrationStart;
    }

    public final int getRounds() {
        return this.rounds;
    }

    public final int getTracksNotFound() {
        return this.tracksNotFound;
    }

    public final int getTracksSuccess() {
        return this.tracksSuccess;
    }

    public final int getTracksTotal() {
        return this.tracksTotal;
    }

    public final void setErrors(int errors) {
        this.errors = errors;
    }

    public final void setHasPendingStatistics(boolean hasPendingStatistics) {
        this.hasPendingStatistics = hasPendingStatistics;
    }

    public final void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }

    public final void setMigrationStart(long migrationStart) {
        this.migrationStart = migrationStart;
    }

    public final void setRounds(int rounds) {
        this.rounds = rounds;
    }

    public final void setTracksNotFound(int tracksNotFound) {
        this.tracksNotFound = tracksNotFound;
    }

    public final void setTracksSuccess(int tracksSuccess) {
        this.tracksSuccess = tracksSuccess;
    }

    public final void setTracksTotal(int tracksTotal) {
        this.tracksTotal = tracksTotal;
    }
}
