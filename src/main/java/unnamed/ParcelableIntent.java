/*
 * Wraps an Intent so it can be written to a Parcel in a header-framed layout, with the intent
 * stored as field 1.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntent extends SafeParcelableBase {
    public static final Parcelable.Creator<ParcelableIntent> CREATOR = new ParcelableIntentCreator();
    private Intent intent;

    public ParcelableIntent(Intent intent) {
        this.intent = intent;
    }

    public final Intent getIntent() {
        return this.intent;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int headerPosition = ParcelWriter.writeObjectHeader(out);
        ParcelWriter.writeParcelable(out, 1, this.intent, flags, false);
        // Must come after every field write and be given the position returned when the header was
        // opened.
        ParcelWriter.writeHeaderEnd(out, headerPosition);
    }
}
