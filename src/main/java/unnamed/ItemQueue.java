/*
 * Sorts incoming statistics by runtime type into four buckets: timed statistics and generic named
 * values in hash sets, plain metrics in insertion order, and OvvStatistic lines kept in descending
 * scale order. The getters return fresh collections, but the statistic objects inside them are
 * shared. merge folds in another queue and, when the percentage is positive, first turns each
 * pending ratio into a scale.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Хранилище статистик.
 */
public final class ItemQueue {
    private final Set<NamedValue> items = new HashSet<>();
    private final Set<TimedStatistic> timedItems = new HashSet<>();
    private final List<OvvStatistic> sortedLines = new ArrayList<>();
    private final List<MetricStat> plainItems = new ArrayList<>();
    /**
     * Compares o2 to o1, so a list ordered by it holds the largest scale first.
     */
    private final Comparator<OvvStatistic> lineComparator =
            (o1, o2) -> Float.compare(o2.getScale(), o1.getScale());

    public void addAll(ArrayList<NamedValue> items) {
        for (NamedValue item : items) {
            add(item);
        }
    }

    /**
     * Scans only the generic set, so timed, plain and line statistics never match; a null value
     * throws on equals.
     */
    public ArrayList<NamedValue> getItemsByType(String value) {
        ArrayList<NamedValue> filtered = new ArrayList<>();
        for (NamedValue item : items) {
            if (value.equals(item.getKey())) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    public void addTimed(ArrayList<TimedStatistic> stats) {
        timedItems.addAll(stats);
    }

    public Set<TimedStatistic> getTimedItems() {
        return new HashSet<>(timedItems);
    }

    public ArrayList<MetricStat> getPlainItems() {
        return new ArrayList<>(plainItems);
    }

    public Set<NamedValue> getItems() {
        return new HashSet<>(items);
    }

    public ArrayList<OvvStatistic> getSortedLines() {
        return new ArrayList<>(sortedLines);
    }

    public void add(NamedValue stat) {
        // The first matching instanceof wins, so each object lands in exactly one bucket.
        if (stat instanceof TimedStatistic) {
            timedItems.add((TimedStatistic) stat);
        } else if (stat instanceof OvvStatistic) {
            OvvStatistic ovv = (OvvStatistic) stat;
            // When no equal scale exists, binarySearch returns -(insertion point)-1. For example,
            // scales 5,3,1 plus a new 4 give -2, which becomes index 1 and the list 5,4,3,1. When
            // an equal scale exists, it returns that element's index and the new line goes before
            // it.
            int index = Collections.binarySearch(sortedLines, ovv, lineComparator);
            if (index < 0) {
                index = -index - 1;
            }
            sortedLines.add(index, ovv);
        } else if (stat instanceof MetricStat) {
            plainItems.add((MetricStat) stat);
        } else {
            items.add(stat);
        }
    }

    public static ItemQueue create() {
        return new ItemQueue();
    }

    private ItemQueue() {
    }

    public void merge(ItemQueue other, float percentage) {
        // Generic and plain statistics are copied as they are, with no scaling, and bypass add.
        items.addAll(other.getItems());
        plainItems.addAll(other.getPlainItems());
        // A percentage of zero or below disables scaling: timed items are copied and lines are
        // re-inserted so they keep this queue's descending order.
        if (percentage <= 0.0f) {
            timedItems.addAll(other.getTimedItems());
            for (OvvStatistic line : other.getSortedLines()) {
                add(line);
            }
        } else {
            for (TimedStatistic item : other.getTimedItems()) {
                float scale = item.getRatio();
                // A ratio of 50 at 20 percent gives a scale of 10, and the ratio then becomes -1,
                // which later merges skip. These are the other queue's own objects, so its items
                // change too.
                if (scale >= 0.0f) {
                    item.setScale((scale * percentage) / 100.0f);
                    item.setRatio(-1.0f);
                }
                add(item);
            }
            for (OvvStatistic line : other.getSortedLines()) {
                float ratio = line.getRatio();
                if (ratio >= 0.0f) {
                    // The scale is set before add, so the binary search places the line by its new
                    // value.
                    line.setScale((ratio * percentage) / 100.0f);
                    line.setRatio(-1.0f);
                }
                add(line);
            }
        }
    }

    /**
     * Sorts all of out, including entries it already held, with the larger timestamp first.
     */
    public void collectTimedSorted(List<TimedStatistic> out) {
        out.addAll(timedItems);
        Collections.sort(out, (o1, o2) -> (int) (o2.getTimestamp() - o1.getTimestamp()));
    }
}
