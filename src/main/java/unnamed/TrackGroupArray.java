/*
 * Holds an immutable list of Span groups with cached hashing and Bundle conversion. The
 * constructor copies the array, records its length and logs an error when two groups are equal.
 * toBundle and fromBundle use the same key for the list, and CREATOR calls fromBundle.
 */
package unnamed;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class TrackGroupArray implements Bundleable {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();
    public static final Bundleable.Creator<TrackGroupArray> CREATOR = (bundle) -> fromBundle(bundle);
    /**
     * A value of 0 means not yet computed; a list whose hash is itself 0 is rehashed on each call.
     */
    private int hashCodeCache;
    /**
     * Equals the number of groups passed to the constructor.
     */
    public final int length;

    private final ImmutableList<Span> trackGroups;

    public TrackGroupArray(Span... trackGroups) {
        this.trackGroups = ImmutableList.copyOf(trackGroups);
        this.length = trackGroups.length;
        this.verifyNoDuplicateGroups();
    }

    /**
     * Writes the index in base 36, so index 0 gives the key "0".
     */
    private static String keyForIndex(int index) {
        return Integer.toString(index, 36);
    }

    /**
     * Compares every pair, which is quadratic in the group count. A duplicate is only logged, and
     * construction still completes.
     */
    private void verifyNoDuplicateGroups() {
        for (int i = 0; i < this.trackGroups.size(); ++i) {
            int next = i + 1;

            for (int j = next; j < this.trackGroups.size(); ++j) {
                if (this.trackGroups.get(i).equals(this.trackGroups.get(j))) {
                    AppLogger.errorWithThrowable("TrackGroupArray", "", new IllegalArgumentException("Multiple identical TrackGroups added to one TrackGroupArray."));
                }
            }
        }
    }

    /**
     * Reads the list stored under key "0" by toBundle and turns the groups back into an array for
     * the constructor.
     */
    private static TrackGroupArray fromBundle(Bundle bundle) {
        List<Span> trackGroups = BundleableUtil.
                fromBundleList(Span.CREATOR, bundle.getParcelableArrayList(keyForIndex(0)),
                        ImmutableList.of());
        Span[] emptyGroups = new Span[0];
        return new TrackGroupArray(trackGroups.toArray(emptyGroups));
    }

    public Span get(int index) {
        return this.trackGroups.get(index);
    }

    public int indexOf(Span trackGroup) {
        int index = this.trackGroups.indexOf(trackGroup);
        // A missing group gives -1.
        return index < 0 ? -1 : index;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj != null) {
                Class otherClass = obj.getClass();
                // Requires the exact class, so a subclass instance never compares equal.
                if (TrackGroupArray.class == otherClass) {
                    TrackGroupArray other = (TrackGroupArray) obj;
                    // Checks the length first, then compares the groups in order.
                    return this.length != other.length ? false : this.trackGroups.equals(other.trackGroups);
                }
            }

            return false;
        }
    }

    public int hashCode() {
        if (this.hashCodeCache == 0) {
            this.hashCodeCache = this.trackGroups.hashCode();
        }

        return this.hashCodeCache;
    }

    /**
     * Packs all groups into one list under key "0", which fromBundle reads back.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(keyForIndex(0), BundleableUtil.toBundleArrayList(this.trackGroups));
        return bundle;
    }
}
