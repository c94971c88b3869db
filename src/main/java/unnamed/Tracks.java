/*
 * Holds track groups keyed by their Span and converts them to and from a Bundle. toBundle writes
 * only the Group2 values in a list under key "0". fromBundle decodes each group and rebuilds the
 * key from that group's own mediaTrackGroup. Group2 pairs a Span with the track indices counted as
 * supported, and also round-trips through a Bundle under keys "0" and "1".
 */
package unnamed;

import android.os.Bundle;

import com.google.common.collect.h;
import com.google.common.collect.w;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Tracks implements BundleConvertible {
    public static final Tracks EMPTY = new Tracks(h.r());
    public static final BundleConvertible.Creator<Tracks> CREATOR = (bundle) -> fromBundle(bundle);
    private final h<Span, Tracks.Group2> groups;

    private Tracks(Map<Span, Tracks.Group2> groups) {
        this.groups = h.b(groups);
    }

    /**
     * Field numbers are written in base 36, so 0 becomes "0" and 10 would become "a". These keys
     * must match between toBundle and fromBundle.
     */
    private static String keyForField(int field) {
        return Integer.toString(field, 36);
    }

    private static Tracks fromBundle(Bundle bundle) {
        List list = BundleListUtils.fromBundleList(Tracks.Group2.CREATOR,
                bundle.getParcelableArrayList(keyForField(0)), w.k());
        h.s builder = new h.s<>();
        // The map key is taken from each group's mediaTrackGroup. This restores the keys that
        // toBundle drops when it writes only the values.
        for (int i = 0; i < list.size(); i++) {
            Tracks.Group2 group = (Tracks.Group2) list.get(i);
            builder.d(group.mediaTrackGroup, group);
        }
        return new Tracks(builder.new__3());
    }

    /**
     * Looks up by Span equality, so any Span equal to a stored group's mediaTrackGroup finds it.
     */
    public Group2 getGroup(Span group) {
        return (Tracks.Group2)this.groups.get(group);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || this.getClass() != other.getClass()) {
            return false;
        } else {
            Tracks that = (Tracks)other;
            return this.groups.equals(that.groups);
        }
    }

    public int hashCode() {
        return this.groups.hashCode();
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(keyForField(0), BundleListUtils.toBundleArrayList(this.groups.values()));
        return bundle;
    }

    public static final class Group2 implements BundleConvertible {
        public static final BundleConvertible.Creator<Tracks.Group2> CREATOR = (bundle) -> fromBundle(bundle);

        public final Span mediaTrackGroup;
        public final w<Integer> trackSupported;

        public Group2(Span mediaTrackGroup) {
            this.mediaTrackGroup = mediaTrackGroup;
            w.s builder = new w.s();

            // Every index from 0 to length-1 is marked supported. For a Span of length 3 that
            // gives [0, 1, 2].
            for(int i = 0; i < mediaTrackGroup.length; ++i) {
                builder.s(i);
            }

            this.trackSupported = builder.x();
        }

        public Group2(Span mediaTrackGroup, List<Integer> trackSupported) {
            // Every index must lie in [0, length), and an empty list skips the check. Example:
            // with length 2, the list [0, 2] has max 2 >= 2 and throws IndexOutOfBoundsException.
            if (!trackSupported.isEmpty()) {
                if (Collections.min(trackSupported) < 0 || Collections.max(trackSupported) >= mediaTrackGroup.length) {
                    throw new IndexOutOfBoundsException();
                }
            }

            this.mediaTrackGroup = mediaTrackGroup;
            this.trackSupported = w.f(trackSupported);
        }

        private static String keyForField(int field) {
            return Integer.toString(field, 36);
        }

        private static Group2 fromBundle(Bundle bundle) {
            Bundle groupBundle = bundle.getBundle(keyForField(0));
            // The group bundle under key "0" is required. If the int array under key "1" is
            // missing, all tracks are treated as supported through the single-argument
            // constructor.
            Preconditions.checkNotNull(groupBundle);
            Span group = Span.CREATOR.fromBundle(groupBundle);
            int[] supported = bundle.getIntArray(keyForField(1));
            Group2 result;
            if (supported == null) {
                result = new Group2(group);
            } else {
                result = new Group2(group, LongMath.asList(supported));
            }

            return result;
        }

        public int getTrackType() {
            // The type comes from the first track of the group only.
            return MimeTypeUtils.getTrackType(this.mediaTrackGroup.getTrack(0).type);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (other == null || this.getClass() != other.getClass()) {
                return false;
            } else {
                Group2 that = (Group2)other;
                if (!this.mediaTrackGroup.equals(that.mediaTrackGroup)) {
                    return false;
                } else {
                    return this.trackSupported.equals(that.trackSupported);
                }
            }
        }

        public int hashCode() {
            // Computed as the Span hash plus the supported-list hash * 31, using the same two
            // fields equals compares.
            return this.mediaTrackGroup.hashCode() + this.trackSupported.hashCode() * 31;
        }

        @Override
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putBundle(keyForField(0), this.mediaTrackGroup.toBundle());
            // Supported indices go under key "1", which fromBundle reads back with getIntArray.
            bundle.putIntArray(keyForField(1), LongMath.toIntArray(this.trackSupported));
            return bundle;
        }
    }
}
