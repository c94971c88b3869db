/*
 * Holds five immutable settings, a count, two flags, a width and a height, and writes them to a
 * Parcel as numbered fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ConfigState extends AbstractSafeParcelable {
	public static final Parcelable.Creator<ConfigState> CREATOR = new ConfigStateCreator();

	private final int count;

	private final boolean enabled;

	private final boolean visible;

	private final int width;

	private final int height;

	public ConfigState(
			int count, boolean enabled, boolean visible,
			int width, int height) {
		super();
		this.count = count;
		this.enabled = enabled;
		this.visible = visible;
		this.width = width;
		this.height = height;
	}

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public int getCount() {
		return count;
	}

	public boolean isVisible() {
		return visible;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int i) {
		// writeObjectHeader returns the start position that writeHeaderEnd needs to close the
		// object, so every field write must sit between the two calls; ids 1 to 5 tag each field
		// in the written data.
		int begin = ParcelWriter.writeObjectHeader(parcel);
		ParcelWriter.writeInt(parcel, 1, getCount());
		ParcelWriter.writeBoolean(parcel, 2, isEnabled());
		ParcelWriter.writeBoolean(parcel, 3, isVisible());
		ParcelWriter.writeInt(parcel, 4, getWidth());
		ParcelWriter.writeInt(parcel, 5, getHeight());
		ParcelWriter.writeHeaderEnd(parcel, begin);
	}
}
