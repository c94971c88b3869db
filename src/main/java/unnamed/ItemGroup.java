/*
 * Keeps a named list of items plus three entry lists that addToQueue fills by flags. Ready entries
 * are taken in first-in, first-out order by pollReady, and pending ones can be pulled out by text
 * size ratio. Active entries have end times that insertItem shifts to follow item positions. The
 * item and pending getters return copies, so callers cannot change the internal lists through
 * them. The group also carries a connection timeout (10 by default) and a banner limit (-1 until
 * set).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A named group of items with lists of pending, ready and active queue entries.
 */
public class ItemGroup<T extends Preference> extends ItemBase {

    private final String name;

    private final ArrayList<VideoAdConfig<T>> items;

    private final ArrayList<TtmlNode> readyItems;

    private final ArrayList<TtmlNode> pendingItems;

    private final ArrayList<TtmlNode> activeItems;

    private int connectionTimeout = 10;

    // begin with illegal value
    private int maxBannersShow = -1;

    private ItemGroup(final String name) {
        this.items = new ArrayList<>();
        this.readyItems = new ArrayList<>();
        this.pendingItems = new ArrayList<>();
        this.activeItems = new ArrayList<>();
        this.name = name;
    }

    /**
     * newGroup's type inference fixes T to SingleStringHolder for groups built here.
     */
    public static ItemGroup<SingleStringHolder> create(final String groupName) {
        return ItemGroup.newGroup(groupName);
    }

    public String getName() {
        return this.name;
    }

    public void addItem(final VideoAdConfig<T> item) {
        this.items.add(item);
    }

    public void addToQueue(final TtmlNode queueEntry) {
        // hasBreakAfter is tested first, so an entry that also has timing goes to pending. Entries
        // with neither flag go to active.
        final ArrayList<TtmlNode> list = queueEntry.hasBreakAfter() ? this.pendingItems : (queueEntry.hasTiming() ? this.readyItems : this.activeItems);
        list.add(queueEntry);
    }

    /**
     * Active entries do not count as pending.
     */
    public boolean hasPending() {
        return !this.pendingItems.isEmpty() || !this.readyItems.isEmpty();
    }

    public List<VideoAdConfig<T>> getItems() {
        return new ArrayList<>(this.items);
    }

    @Override
    public int size() {
        return this.items.size();
    }

    /**
     * Only items, ready and pending entries are merged. group2's active entries, connection timeout and
     * max banners shown are not taken over, and group2 is left unchanged.
     */
    public void addAll(final ItemGroup<T> group2) {
        this.items.addAll(group2.items);
        this.readyItems.addAll(group2.readyItems);
        this.pendingItems.addAll(group2.pendingItems);
    }

    public void insertItem(final VideoAdConfig<T> item, final int n) {
        final int size = this.items.size();
        // Positions outside 0..size are ignored without notice, and n equal to size appends.
        if (n < 0 || n > size) {
            return;
        }
        this.items.add(n, item);
        // Keeps active end times in step with the shifted items. For example, after inserting at
        // 2, an end time of 2 becomes 3 and an end time of 1 stays.
        for (final TtmlNode queueEntry : this.activeItems) {
            final int endTime = queueEntry.getEndTime();
            if (endTime >= n) {
                queueEntry.setEndTime(endTime + 1);
            }
        }
    }

    public ArrayList<TtmlNode> getPendingItems() {
        return new ArrayList<>(this.pendingItems);
    }

    public void clearActive() {
        this.activeItems.clear();
    }

    public TtmlNode pollReady() {
        // Returns the oldest ready entry, or null when there is none.
        if (this.readyItems.size() > 0) {
            return this.readyItems.remove(0);
        }
        return null;
    }

    public void setMaxBannersShow(final int maxBannersShow) {
        this.maxBannersShow = maxBannersShow;
    }

    public int getMaxBannersShow() {
        return this.maxBannersShow;
    }

    public void setConnectionTimeout(final int connectionTimeout) {
        this.connectionTimeout = connectionTimeout;
    }

    public int getConnectionTimeout() {
        return this.connectionTimeout;
    }

    /**
     * Matches by exact float equality. Matching entries are returned in pending order, and the
     * list is empty when nothing matches.
     */
    public ArrayList<TtmlNode> removeByValue(final float textSizeRatio) {
        final ArrayList<TtmlNode> list = new ArrayList<>();
        for (final TtmlNode queueEntry : this.pendingItems) {
            if (queueEntry.getTextSizeRatio() == textSizeRatio) {
                list.add(queueEntry);
            }
        }

        if (list.size() > 0) {
            this.pendingItems.removeAll(list);
        }

        return list;
    }

    private static <T extends Preference> ItemGroup<T> newGroup(final String s) {
        return new ItemGroup<>(s);
    }
}
