/*
 * Declares a storage contract whose clear, notifyChanged, read, update and write operations each
 * take two boolean flags, plus StorageData, the value that write receives and read returns.
 * StorageData bundles three nullable lists and gives them value semantics through equals, hashCode
 * and toString.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public interface DataStorage {
    void clear();

    void notifyChanged(boolean firstFlag, boolean secondFlag);

    StorageData read(boolean firstFlag, boolean secondFlag, Platform platform);

    void update(boolean firstFlag, boolean secondFlag, PlatformEventData platformEventData);

    void write(boolean firstFlag, boolean secondFlag, StorageData storageData);

    public static final class StorageData {
        private final List<DataEntry> data;
        private final ArrayList<Integer> indexes;
        private final ArrayList<Integer> obsoleteIndexes;

        /**
         * Mask 7 sets all three bits, so every field starts as null.
         */
        public StorageData() {
            this((List) null, (ArrayList) null, (ArrayList) null, 7, (DefaultConstructorMarker) null);
        }

        public StorageData(List<DataEntry> data, ArrayList<Integer> indexes, ArrayList<Integer> obsoleteIndexes) {
            this.data = data;
            this.indexes = indexes;
            this.obsoleteIndexes = obsoleteIndexes;
        }

        /**
         * Each set mask bit replaces one argument with null: 1 for data, 2 for indexes, 4 for
         * obsoleteIndexes. With mask 5, data and obsoleteIndexes become null and only the indexes
         * argument is kept.
         */
        public StorageData(List list, ArrayList arrayList, ArrayList arrayList2, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : list, (mask & 2) != 0 ? null : arrayList, (mask & 4) != 0 ? null : arrayList2);
        }

        public final List<DataEntry> getData() {
            return this.data;
        }

        public final ArrayList<Integer> getIndexes() {
            return this.indexes;
        }

        public final ArrayList<Integer> getObsoleteIndexes() {
            return this.obsoleteIndexes;
        }

        /**
         * Field-by-field comparison that treats two nulls as equal, so two instances with all
         * fields null are equal.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StorageData)) {
                return false;
            }
            StorageData storageData = (StorageData) other;
            if (!Intrinsics.areEqual((Object) this.data, (Object) storageData.data)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.indexes, (Object) storageData.indexes)) {
                return false;
            }
            return Intrinsics.areEqual((Object) this.obsoleteIndexes, (Object) storageData.obsoleteIndexes);
        }

        /**
         * Combines the list hashes as (data * 31 + indexes) * 31 + obsoleteIndexes, counting a
         * null list as 0, so an all-null instance hashes to 0.
         */
        public int hashCode() {
            List<DataEntry> list = this.data;
            int i = 0;
            int hashCode = (list == null ? 0 : list.hashCode()) * 31;
            ArrayList<Integer> arrayList = this.indexes;
            int hashCode2 = (hashCode + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
            ArrayList<Integer> arrayList2 = this.obsoleteIndexes;
            if (arrayList2 != null) {
                i = arrayList2.hashCode();
            }
            return hashCode2 + i;
        }

        public String toString() {
            return "StorageData(data=" + this.data + ", indexes=" + this.indexes + ", obsoleteIndexes=" + this.obsoleteIndexes + ')';
        }
    }
}
