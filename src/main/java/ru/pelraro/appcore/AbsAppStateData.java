/*
 * Persisted application state built on BaseSettings: launch counters, requested permissions, time
 * service data and a unique id sequence. onLoad restores the sequence, counts a process start and
 * saves. uniqueId hands out increasing ids from an atomic counter and saves about once per 100
 * ids. commit records the current sequence value so the next load resumes past it.
 */
package ru.pelraro.appcore;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.BaseSettings;
import unnamed.VersionedStore;

public abstract class AbsAppStateData extends BaseSettings {

    public AppCounters counters;

    public final HashSet<String> requestedPermissions = new HashSet<>();

    public final TimeServiceData time = new TimeServiceData();

    private int uniqueIdState = 0;

    /**
     * Marked transient, unlike uniqueIdState, which commit copies this value into.
     */
    private final transient AtomicInteger uniqueIdSequence = new AtomicInteger();

    private transient int uniqueIdCounter = 0;

    public static class AppCounters {
        public int appStarts;
        public int procStarts;
    }

    public AbsAppStateData(AppCounters counters) {
        this.counters = counters;
    }

    private void saveSelf() {
        edit().close();
    }

    @Override
    public void commit() {
        this.uniqueIdState = this.uniqueIdSequence.get();
        this.uniqueIdCounter = 0;
        super.commit();
    }

    @Override
    public void onLoad(VersionedStore store) {
        super.onLoad(store);
        this.time.onLoad(this);
        // Skip ids that may have been handed out after the last save.
        this.uniqueIdSequence.set(this.uniqueIdState + 100);
        this.uniqueIdCounter = 0;
        this.counters.procStarts++;
        saveSelf();
    }

    public int uniqueId() {
        int id = this.uniqueIdSequence.incrementAndGet();
        this.uniqueIdCounter++;
        // Persist the sequence at least once per 100 issued ids.
        if (this.uniqueIdCounter >= 100) {
            synchronized (this) {
                // The re-check under the lock means only a thread that still sees the counter at
                // 100 or more saves.
                if (this.uniqueIdCounter >= 100) {
                    saveSelf();
                }
            }
        }
        return id;
    }
}
