/*
 * Picks one PairKey from a list of candidates after dropping those temporarily excluded by their
 * string key or by their integer id. Among the remaining ones only the group sharing the lowest id
 * competes, and the random pick for a group, weighted by secondNumber, is cached so the same group
 * yields the same item until clear. Exclusions are stored as expiry times on the elapsedRealtime
 * clock and expired ones are purged whenever candidates are filtered.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Pair;

import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public final class WeightedTrackSelector {
    /**
     * Expiry time in elapsedRealtime milliseconds for each excluded string key; an entry at or
     * before the current time counts as expired.
     */
    private final Map<String, Long> blockedUntilByKey;
    /**
     * Expiry time for each excluded integer id; excludeFor never adds Integer.MIN_VALUE here.
     */
    private final Map<Integer, Long> blockedUntilById;
    /**
     * Pick made for each lowest-id group, keyed by the group's (key, weight) pairs in sorted
     * order; entries stay until clear.
     */
    private final Map<List<Pair<String, Integer>>, PairKey> cache = new HashMap<>();
    private final Random random;

    public WeightedTrackSelector() {
        this(new Random());
    }

    /**
     * Takes the Random used for weighted picks; the public constructor passes a new one.
     */
    WeightedTrackSelector(Random random) {
        this.random = random;
        blockedUntilByKey = new HashMap<>();
        blockedUntilById = new HashMap<>();
    }

    /**
     * Purges expired exclusions first, then keeps the items whose key and id are both not
     * excluded, preserving input order.
     */
    private List<PairKey> filterAvailable(List<PairKey> items) {
        long nowMs = SystemClock.elapsedRealtime();
        removeExpired(nowMs, this.blockedUntilByKey);
        removeExpired(nowMs, this.blockedUntilById);
        List<PairKey> available = new ArrayList<>();
        for (PairKey item : items) {
            if (!this.blockedUntilByKey.containsKey(item.second)
                    && !this.blockedUntilById.containsKey(Integer.valueOf(item.firstNumber))) {
                available.add(item);
            }
        }
        return available;
    }

    /**
     * Orders by id and then by key string, so the same candidates always sort the same way and
     * build equal cache keys.
     */
    private static int compareItems(PairKey left, PairKey right) {
        int byId = Integer.compare(left.firstNumber, right.firstNumber);
        if (byId != 0) {
            return byId;
        }
        return left.second.compareTo(right.second);
    }

    /**
     * Draws a target in [0, total) and returns the first item whose running weight sum exceeds it;
     * e.g. weights 1 and 3 with target 2 give sums 1 and 4, so the second item is returned. A
     * total weight of zero or below makes nextInt throw IllegalArgumentException.
     */
    private PairKey pickWeighted(List<PairKey> available) {
        int totalWeight = 0;
        for (PairKey item : available) {
            totalWeight += item.secondNumber;
        }
        int target = this.random.nextInt(totalWeight);
        int acc = 0;
        for (PairKey item : available) {
            acc += item.secondNumber;
            if (target < acc) {
                return item;
            }
        }
        return Iterables.getLast(available);
    }

    /**
     * Keeps the later of the new and any existing expiry, so a shorter exclusion never cuts a
     * longer one short.
     */
    private static <T> void putMaxExpiry(T key, long value, Map<T, Long> out) {
        out.put(
                key,
                out.containsKey(key) ? Long.valueOf(Math.max(value, MathUtils.requireNonNull(out.get(key)).longValue())) : Long.valueOf(value));
    }

    /**
     * Counts distinct ids over all items, excluded or not; countAvailableIds is the filtered
     * counterpart.
     */
    public static int countDistinctIds(List<PairKey> items) {
        Set<Integer> ids = new HashSet<>();
        for (PairKey item : items) {
            ids.add(item.firstNumber);
        }
        return ids.size();
    }

    /**
     * Keys are collected first and removed after the loop, since removing from the map while
     * iterating its entry set would throw ConcurrentModificationException.
     */
    private static <T> void removeExpired(long nowMs, Map<T, Long> blockedUntil) {
        List<T> expired = new ArrayList<>();
        for (Map.Entry<T, Long> entry : blockedUntil.entrySet()) {
            if (entry.getValue().longValue() <= nowMs) {
                expired.add(entry.getKey());
            }
        }
        for (T key : expired) {
            blockedUntil.remove(key);
        }
    }

    /**
     * Excludes the track's key, and its id unless the id is Integer.MIN_VALUE, until durationMs
     * from now.
     */
    public void excludeFor(PairKey track, long durationMs) {
        long untilMs = SystemClock.elapsedRealtime() + durationMs;
        putMaxExpiry(track.second, untilMs, this.blockedUntilByKey);
        if (track.firstNumber != Integer.MIN_VALUE) {
            putMaxExpiry(Integer.valueOf(track.firstNumber), untilMs, this.blockedUntilById);
        }
    }

    /**
     * The pick cache is emptied too, so the next select for a group draws again.
     */
    public void clear() {
        this.blockedUntilByKey.clear();
        this.blockedUntilById.clear();
        this.cache.clear();
    }

    /**
     * Returns null when the list is empty or every item is excluded, and the sole item when
     * exactly one remains.
     */
    public PairKey select(List<PairKey> items) {
        List<PairKey> available = filterAvailable(items);
        if (available.size() >= 2) {
            Collections.sort(available, (left, right) -> compareItems(left, right));
            // Collect the leading group of items that share the lowest id; a single one is returned directly.
            List<Pair<String, Integer>> keys = new ArrayList<>();
            int lastId = available.get(0).firstNumber;
            int additionalCount = 0;
            while (true) {
                if (additionalCount >= available.size()) {
                    break;
                }
                PairKey item = available.get(additionalCount);
                // The group ends at the first item with a higher id; when every item shares the
                // lowest id, the loop ends by the size check instead.
                if (lastId != item.firstNumber) {
                    if (keys.size() == 1) {
                        return available.get(0);
                    }
                    break;
                } else {
                    keys.add(new Pair<>(item.second, Integer.valueOf(item.secondNumber)));
                    additionalCount++;
                }
            }
            // A group with the same sorted keys and weights reuses its earlier pick, so repeated
            // calls with the same candidates return the same item.
            PairKey cached = this.cache.get(keys);
            if (cached != null) {
                return cached;
            } else {
                // The group is the sorted prefix of available, so only the lowest-id items are
                // weighed.
                PairKey selected = pickWeighted(available.subList(0, keys.size()));
                this.cache.put(keys, selected);
                return selected;
            }
        } else {
            return Iterables.getFirst(available, null);
        }
    }

    /**
     * Counts distinct ids only among items not currently excluded, purging expired exclusions as a
     * side effect.
     */
    public int countAvailableIds(List<PairKey> items) {
        Set<Integer> ids = new HashSet<>();
        List<PairKey> available = filterAvailable(items);
        for (int i = 0; i < available.size(); i++) {
            ids.add(Integer.valueOf(available.get(i).firstNumber));
        }
        return ids.size();
    }
}
