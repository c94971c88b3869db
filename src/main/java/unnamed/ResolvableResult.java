/*
 * Is a parcelable result holding a version, a status code and an optional resolution Intent.
 * getStatus maps code 0 to one shared Status constant and any other code to the other.
 * writeToParcel stores the fields under numbered ids inside an object header.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class ResolvableResult extends AbstractSafeParcelable implements StatusResult {
    /**
     * Rebuilds instances from a Parcel.
     */
    public static final Parcelable.Creator<ResolvableResult> CREATOR = new ParcelableIntentCreator();
    final int version;
    private int statusCode;
    private Intent resolution;

    public ResolvableResult() {
        // Defaults to version 2, status code 0 and no Intent.
        this(2,0, null);
    }

    ResolvableResult(int version, int statusCode, Intent intent) {
        this.version = version;
        this.statusCode = statusCode;
        this.resolution = intent;
    }

    public final Status getStatus() {
        return this.statusCode == 0 ? Status.f : Status.k;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // The returned header position is passed to writeHeaderEnd, which closes the object after
        // the three fields.
        int header = ParcelWriter.writeObjectHeader(dest);
        // Field ids 1, 2 and 3 tag the version, status code and Intent in the parcel.
        ParcelWriter.writeInt(dest, 1, this.version);
        ParcelWriter.writeInt(dest, 2, this.statusCode);
        ParcelWriter.writeParcelable(dest, 3, this.resolution, flags, false);
        ParcelWriter.writeHeaderEnd(dest, header);
    }
}
