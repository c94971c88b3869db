/*
 * Presents a row of child collections, built on demand by a factory, as one flat indexed
 * collection behind a RecyclerView adapter. The constructor creates children straight away until
 * at least 20 items, or the restored size if larger, are present. A get near the end schedules
 * loadBatch on the IO executor, which builds further children off the main thread. loadBatch then
 * posts onBatchLoaded to the main handler, which appends them, grows the size and tells the
 * adapter about the inserted range. The loading flag keeps at most one batch in flight, and
 * saveState records the size so a recreated instance can preload that many items again.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

public class CompositeDataSource<T, TDataSource extends IndexedCollection<T>> implements IndexedCollection<T> {
    public static final Companion Companion = new Companion(null);
    private final DataSourceFactory<T, TDataSource> factory;
    private final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;
    /**
     * Children in factory order, so the list index of each child equals the factory index it was
     * created from.
     */
    private final ArrayList<TDataSource> dataSources;
    /**
     * Returned by get for positions not covered by any loaded child.
     */
    private final T placeholder;
    /**
     * Sum of the sizes of all children in dataSources, kept in step with the list by the
     * constructor and onBatchLoaded.
     */
    private int size;
    /**
     * Set when a batch is scheduled and cleared only when its results are applied on the main
     * thread.
     */
    private boolean loading;

    /**
     * Parcelable snapshot holding only the item count, which the constructor uses as the minimum
     * number of items to preload.
     */
    public static final class PagingState implements Parcelable {
        public static final PagingStateCreator CREATOR = new PagingStateCreator(null);
        private final int size;

        public PagingState(int i) {
            this.size = i;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        public PagingState(Parcel parcel) {
            this(parcel.readInt());
        }

        public final int getSize() {
            return this.size;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.writeInt(this.size);
        }

        public static final class PagingStateCreator implements Parcelable.Creator<PagingState> {
            private PagingStateCreator() {
            }

            public PagingStateCreator(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            @Override // android.os.Parcelable.Creator
            public PagingState[] newArray(int i) {
                return new PagingState[i];
            }

            @Override // android.os.Parcelable.Creator
            public PagingState createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                return new PagingState(parcel);
            }
        }
    }

    /**
     * Supplies the total number of children through getCount and builds the child at a given index
     * through create.
     */
    public interface DataSourceFactory<TItem, TDataSource extends IndexedCollection<TItem>> {
        TDataSource create(int i);

        int getCount();
    }

    public CompositeDataSource(DataSourceFactory<T, ? extends TDataSource> dataSourceFactory, T placeholder, RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, PagingState pagingState) {
        Intrinsics.checkNotNullParameter(dataSourceFactory, "factory");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.factory = (DataSourceFactory<T, TDataSource>) dataSourceFactory;
        this.placeholder = placeholder;
        this.adapter = adapter;
        this.dataSources = new ArrayList<>();
        // Load data sources until at least the restored (or minimum) number of items is available
        int max = Math.max(pagingState != null ? pagingState.getSize() : 0, 20);
        int i = 0;
        // If the factory reports no children, the list stays empty and size is 0.
        for (int i2 = 0; i < max && i2 < this.factory.getCount(); i2++) {
            TDataSource create = this.factory.create(i2);
            this.dataSources.add(create);
            i += create.size();
        }
        this.size = i;
    }

    /**
     * Runs on the IO executor. Here i is the size when the batch was scheduled, i2 is the
     * requested position, and count and dataSourceIndex are shared with the posted callback.
     * Example: size 100, request 90, children of 8 items: the checks are 0+10, 8+10 and then
     * 16+10, so two children and 16 items are loaded, leaving the end 26 past the request.
     */
    private static final void loadBatch(final int i, final Ref.IntRef count, int i2, final Ref.IntRef dataSourceIndex, final CompositeDataSource compositeDataSource) {
        Intrinsics.checkNotNullParameter(count, "$c");
        Intrinsics.checkNotNullParameter(dataSourceIndex, "$dataSourceIndex");
        Intrinsics.checkNotNullParameter(compositeDataSource, "this$0");
        final ArrayList arrayList = new ArrayList();
        // Keeps loading until the new end lies at least 20 past the requested position, or until
        // the factory has no more children.
        while (count.element + i - i2 < 20 && dataSourceIndex.element < compositeDataSource.factory.getCount()) {
            IndexedCollection create = compositeDataSource.factory.create(dataSourceIndex.element);
            count.element += create.size();
            dataSourceIndex.element++;
            arrayList.add(create);
        }
        // The list, the size and the adapter are changed only on the main thread, so the results
        // are handed over there instead of being applied here.
        PriorityExecutors.mainHandler.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                CompositeDataSource.onBatchLoaded(compositeDataSource, arrayList, count, i);
            }
        });
    }

    /**
     * Clears loading so the next get near the end can start another batch. The old size is passed
     * to the adapter as the start and count.element as the number of added items.
     */
    private static final void onBatchLoaded(CompositeDataSource compositeDataSource, ArrayList newSources, Ref.IntRef count, int i) {
        Intrinsics.checkNotNullParameter(compositeDataSource, "this$0");
        Intrinsics.checkNotNullParameter(newSources, "$newSources");
        Intrinsics.checkNotNullParameter(count, "$c");
        compositeDataSource.loading = false;
        // Appending keeps list index equal to factory index, because the batch started at
        // dataSources.size() and the loading flag prevented any other batch in between.
        compositeDataSource.dataSources.addAll(newSources);
        compositeDataSource.size += count.element;
        compositeDataSource.adapter.notifyItemRangeInserted(i, count.element);
    }

    /**
     * Captures the current item count only; which children were loaded is rebuilt from the factory
     * on restore.
     */
    public final PagingState saveState() {
        return new PagingState(this.size);
    }

    /**
     * Walks the children with a running total and returns the one whose range holds position i.
     * With sizes 5 and 3, i=6 reaches totals 5 and 8 and returns the second child. Any i at or
     * past size throws IllegalArgumentException.
     */
    public final TDataSource getDataSource(int i) {
        Iterator<TDataSource> it = this.dataSources.iterator();
        int i2 = 0;
        while (it.hasNext()) {
            TDataSource next = it.next();
            i2 += next.size();
            if (i < i2) {
                Intrinsics.checkNotNullExpressionValue(next, "ds");
                return next;
            }
        }
        throw new IllegalArgumentException("index = " + i);
    }

    @Override // unnamed.IndexedCollection
    public T get(final int i) {
        // Start loading more data sources in the background when close to the end
        if (this.size - i < 20 && !this.loading && this.dataSources.size() < this.factory.getCount()) {
            this.loading = true;
            // The size at scheduling time becomes the start position of the later insertion
            // notification.
            final int i2 = this.size;
            final Ref.IntRef count = new Ref.IntRef();
            final Ref.IntRef dataSourceIndex = new Ref.IntRef();
            // The next factory index to create, which is the first child not yet loaded.
            dataSourceIndex.element = this.dataSources.size();
            final CompositeDataSource<T, TDataSource> compositeDataSource = this;
            PriorityExecutors.ioExecutor.execute(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    CompositeDataSource.loadBatch(i2, count, i, dataSourceIndex, compositeDataSource);
                }
            });
        }
        // i3 is the first position of the current child. With sizes 5 and 3, i=6 skips the first
        // child (i3 becomes 5) and returns item 1 of the second.
        int i3 = 0;
        Iterator<TDataSource> it = this.dataSources.iterator();
        while (it.hasNext()) {
            TDataSource next = it.next();
            int size2 = next.size() + i3;
            if (i < size2) {
                return next.get(i - i3);
            }
            i3 = size2;
        }
        // Reached while a batch is still loading or after all children are exhausted, so callers
        // must handle the placeholder.
        return this.placeholder;
    }

    @Override // unnamed.IndexedCollection
    public int size() {
        return this.size;
    }

    @Override
    public String toString() {
        return "CompositeDataSource(factory=" + this.factory + ")";
    }

    /**
     * Iterates the loaded child collections, not the individual items, directly over the internal
     * list.
     */
    public final Iterator<TDataSource> iterator() {
        Iterator<TDataSource> it = this.dataSources.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "dataSources.iterator()");
        return it;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
