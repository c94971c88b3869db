/*
 * Saved-state parcelable that carries a map from string keys to Bundles alongside the superclass
 * state. writeToParcel writes the count, then every key as a string array, then every bundle as a
 * typed array, with matching indexes. The parcel constructor reads them back in the same order and
 * rebuilds the map pair by pair.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ExtendableSavedState extends SavedStateBase {
    /**
     * The ClassLoaderCreator form lets the platform pass a class loader through to the superclass;
     * the plain form passes null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        public ExtendableSavedState createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }
        
        public ExtendableSavedState createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }
        
        public ExtendableSavedState[] newArray(int i) {
            return new ExtendableSavedState[i];
        }
    };
    public final CompactHashMap<String, Bundle> states;
    
    private ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Reads must follow writeToParcel's order exactly: superclass state, count, keys, then
        // bundles.
        int readInt = parcel.readInt();
        String[] strArr = new String[readInt];
        // Both arrays are sized from the count before being filled, so their lengths match what
        // was written.
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        // Initial capacity equals the entry count; a count of 0 gives an empty map.
        this.states = new CompactHashMap<>(readInt);
        for (int i = 0; i < readInt; i++) {
            this.states.put(strArr[i], bundleArr[i]);
        }
    }
    
    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.states = new CompactHashMap<>();
    }
    
    @Override
    public String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }
    
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        int size = this.states.size();
        parcel.writeInt(size);
        String[] strArr = new String[size];
        Bundle[] bundleArr = new Bundle[size];
        for (int i2 = 0; i2 < size; i2++) {
            // The same index is used for keyAt and valueAt, so key i always pairs with bundle i
            // when read back.
            strArr[i2] = this.states.keyAt(i2);
            bundleArr[i2] = this.states.valueAt(i2);
        }
        parcel.writeStringArray(strArr);
        // Bundles are written with flags 0 and read back through Bundle.CREATOR.
        parcel.writeTypedArray(bundleArr, 0);
    }
}
