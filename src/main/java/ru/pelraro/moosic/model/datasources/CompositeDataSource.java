/*
 * Presents a series of child data sources, one built per group by a factory, as one flat indexed
 * list for a RecyclerView adapter. The constructor builds whole groups until at least
 * INITIAL_COUNT items are loaded, or the count from a saved state if that is larger, or until the
 * factory runs out of groups. When get is asked for an index within START_LOADING_GAP of the
 * loaded end, more groups are built on Threads.backgroundExecutor. A callback posted to
 * Threads.mainHandler then appends them, grows loadedCount and notifies the adapter of the
 * inserted range. The loading flag keeps a second batch from starting while one is pending.
 */
package ru.pelraro.moosic.model.datasources;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.DataSource;
import unnamed.IntRef;
import unnamed.Threads;

public class CompositeDataSource<T, TDataSource extends DataSource<T>>
                                    implements DataSource<T> {

    /**
     * createDataSource builds the source for one group index, and getCount is the number of
     * groups, not items, since it is compared with group indexes.
     */
    public interface DataSourceFactory<TItem, TDataSource extends DataSource<TItem>> {
        TDataSource createDataSource(int group);

        int getCount();
    }

    /**
     * Parcelable state that holds only the loaded item count, so a recreated instance can load at
     * least as many items.
     */
    public static final class SavedState implements Parcelable {
        public static final class SavedStateCreator implements Creator<SavedState> {
            private SavedStateCreator() {}

            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        }

        public static final SavedStateCreator CREATOR = new SavedStateCreator();

        private final int count;

        public SavedState(int count) {
            this.count = count;
        }
        /**
         * Reads the single int that writeToParcel writes.
         */
        public SavedState(Parcel parcel) {
            this(parcel.readInt());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeInt(count);
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * get starts background loading once fewer than this many loaded items remain from the
     * requested index to the end.
     */
    private static final int START_LOADING_GAP = 20;
    private static final int INITIAL_COUNT = 20;

    private final DataSourceFactory<T, TDataSource> factory;
    private final T defaultItem;
    /**
     * Child sources in group order; a flat index is found by summing their counts in this order.
     */
    private final ArrayList<TDataSource> dataSources;
    private final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;
    /**
     * Sum of getCount over dataSources; positions at or past it are not loaded yet.
     */
    private int loadedCount;
    /**
     * True from the moment get starts a batch until the main-thread callback applies it.
     */
    private boolean loading;

    public CompositeDataSource(DataSourceFactory<T, ? extends TDataSource> factory, T defaultItem, RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, SavedState savedState) {
        // Unchecked cast that drops the wildcard, so created sources can be stored in dataSources.
        this.factory = (DataSourceFactory<T, TDataSource>) factory;
        this.defaultItem = defaultItem;
        this.adapter = adapter;
        dataSources = new ArrayList<>();
        // Count items
        int ccount = 0, i = 0;
        // Groups are added whole, so the total can overshoot: with a target of 35 and groups of 15
        // items, three groups load and loadedCount becomes 45.
        int initialCount = Math.max(savedState != null ? savedState.getCount() : 0, INITIAL_COUNT);
        while (ccount < initialCount && i < factory.getCount()) {
            TDataSource ds = factory.createDataSource(i);
            ccount += ds.getCount();
            i++;
            dataSources.add(ds);
        }
        loadedCount = ccount;
    }

    @Override
    public T get(final int index) {
        // With loadedCount 45, index 30 starts a batch because 15 < 20, while index 25 does not,
        // because 20 is not below the gap.
        if (loadedCount - index < START_LOADING_GAP && !loading && dataSources.size() < factory.getCount()) {
            loading = true;
            // initialize background task
            final int startCount = loadedCount;
            final IntRef c = new IntRef();
            final IntRef dataSourceIndex = new IntRef();
            dataSourceIndex.element = dataSources.size();
            Threads.backgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    final ArrayList<TDataSource> newSources = new ArrayList<>();
                    // Builds groups until items past index reach the gap. With startCount 45 and
                    // index 30, c must reach 5, so one group of 15 items is enough.
                    while (c.element + startCount - index < START_LOADING_GAP && dataSourceIndex.element < factory.getCount()) {
                        TDataSource ds = factory.createDataSource(dataSourceIndex.element);
                        c.element += ds.getCount();
                        dataSourceIndex.element++;
                        newSources.add(ds);
                    }
                    // The shared list, the count and the flag change only here, after the
                    // background loop finishes.
                    Threads.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            loading = false;
                            dataSources.addAll(newSources);
                            loadedCount += c.element;
                            adapter.notifyItemRangeInserted(startCount, c.element);
                        }
                    });
                }
            });
        }
        // Maps a flat index to its child and local position. With counts 15, 15 and 15, index 32
        // goes to the third source at local index 2.
        int count = 0;
        for (TDataSource ds : dataSources) {
            int ccount = count + ds.getCount();
            if (index < ccount) {
                return ds.get(index - count);
            }
            count = ccount;
        }
        // Indexes at or past loadedCount get defaultItem until their group is loaded.
        return defaultItem;
    }

    /**
     * Uses the same scan as get, but throws instead of returning a placeholder when the index is
     * past the loaded items.
     */
    public final TDataSource findDataSource(int index) {
        int count = 0;
        for (TDataSource ds : dataSources) {
            count += ds.getCount();
            if (index < count) {
                return ds;
            }
        }
        throw new IllegalArgumentException("index = " + index);
    }

    public final Iterator<TDataSource> dataSourceIterator() {
        return dataSources.iterator();
    }

    @Override
    public int getCount() {
        return loadedCount;
    }

    /**
     * Only the count is saved; the constructor rebuilds the groups from the factory.
     */
    public final SavedState saveState() {
        return new SavedState(loadedCount);
    }

    @Override
    public String toString() {
        return "CompositeDataSource(factory=" + factory + ")";
    }
}
