/*
 * Immutable pair of tracklist type and id that can travel in an Android Parcel. writeToParcel
 * stores the type's ordinal as an int and then the id as a long. The Parcel constructor, reached
 * through CREATOR, reads them back in the same order.
 */
package ru.pelraro.moosic.model.types;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TracklistDescriptorImpl implements TracklistDescriptor, Parcelable {
    /**
     * Parcelable requires this public static CREATOR field to rebuild instances.
     */
    public static final CREATOR CREATOR = new CREATOR(null);
    private final long tracklistId;
    private final Tracklist.Type tracklistType;

    public static final class CREATOR implements Parcelable.Creator<TracklistDescriptorImpl> {
        private CREATOR() {
        }

        public CREATOR(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public TracklistDescriptorImpl createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new TracklistDescriptorImpl(parcel);
        }

        @Override
        public TracklistDescriptorImpl[] newArray(int size) {
            return new TracklistDescriptorImpl[size];
        }
    }

    public TracklistDescriptorImpl(Parcel parcel) {
        // Arguments are evaluated left to right, so the int is read before the long, matching
        // writeToParcel; an ordinal outside Type.values() throws ArrayIndexOutOfBoundsException.
        this(Tracklist.Type.values()[parcel.readInt()], parcel.readLong());
        Intrinsics.checkNotNullParameter(parcel, "parcel");
    }

    public TracklistDescriptorImpl(Tracklist.Type tracklistType, long tracklistId) {
        Intrinsics.checkNotNullParameter(tracklistType, "tracklistType");
        this.tracklistType = tracklistType;
        this.tracklistId = tracklistId;
    }

    @Override
    public Tracklist.Type getTracklistType() {
        return this.tracklistType;
    }

    @Override
    public long getTracklistId() {
        return this.tracklistId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // This order must stay in step with the Parcel constructor.
        parcel.writeInt(getTracklistType().ordinal());
        parcel.writeLong(getTracklistId());
    }
}
