/*
 * Holds a source state, repeat and shuffle flags, a track id array, a position and an offline id
 * array. writeToParcel writes them as numbered fields between an opening call and a closing call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableState extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new SettingsCreator();
    private final ConfigState source;
    private final boolean repeat;
    private final boolean shuffle;
    /**
     * The arrays are stored and returned as the same references, so a caller who changes an array
     * also changes this object's state.
     */
    private final int[] trackIds;
    private final int position;
    private final int[] offlineIds;

    public ParcelableState(ConfigState source, boolean repeat, boolean shuffle, int[] trackIds, int position, int[] offlineIds) {
        this.source = source;
        this.repeat = repeat;
        this.shuffle = shuffle;
        this.trackIds = trackIds;
        this.position = position;
        this.offlineIds = offlineIds;
    }

    public int[] getTrackIds() {
        return this.trackIds;
    }

    public int getPosition() {
        return this.position;
    }

    public int[] getOfflineIds() {
        return this.offlineIds;
    }

    public boolean isShuffled() {
        return this.shuffle;
    }

    public final ConfigState getSource() {
        return this.source;
    }

    public boolean isRepeat() {
        return this.repeat;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // writeParcel returns a position that writeNet needs at the end, so the fields are written
        // between the two calls. The numbers 1 to 6 are the tags each value is written under, and
        // changing them changes the written format.
        int position = Utils.writeParcel(dest);
        Utils.writeParcelable(dest, 1, this.source, flags, false);
        Utils.writeBoolean(dest, 2, isRepeat());
        Utils.writeBoolean(dest, 3, isShuffled());
        Utils.writeIntArray(dest, 4, getTrackIds(), false);
        Utils.writeInt(dest, 5, getPosition());
        Utils.writeIntArray(dest, 6, getOfflineIds(), false);
        Utils.writeNet(dest, position);
    }
}
