/*
 * Tracks the job currently running for each key. Jobs sit in two maps chosen by the job's
 * onlyRetrieveFromCache flag, so a cache-only request and a normal request for the same key don't
 * replace each other.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

final class RequestStateStore {
    private final Map<Key, EngineJob<?>> primaryEntries = new HashMap();
    private final Map<Key, EngineJob<?>> secondaryEntries = new HashMap();

    private Map<Key, EngineJob<?>> selectMap(boolean onlyRetrieveFromCache) {
        return onlyRetrieveFromCache ? this.secondaryEntries : this.primaryEntries;
    }

    void put2(Key key, EngineJob<?> job) {
        // A new job replaces any earlier entry for the same key in the chosen map.
        selectMap(job.onlyRetrieveFromCache()).put(key, job);
    }

    void remove(Key key, EngineJob<?> job) {
        Map<Key, EngineJob<?>> selectMap = selectMap(job.onlyRetrieveFromCache());
        // Removes the entry only if it is still this job. An older job that finishes after a newer
        // one was stored under the same key leaves the newer one in place.
        if (job.equals(selectMap.get(key))) {
            selectMap.remove(key);
        }
    }

    EngineJob<?> get2(Key key, boolean onlyRetrieveFromCache) {
        return selectMap(onlyRetrieveFromCache).get(key);
    }
}
