/*
 * Writes Android Parcel fields in a tagged format: each field starts with an int header holding
 * the field id in its low 16 bits and the payload size in its high 16 bits. Fixed-size values
 * (int, boolean, float, long) use writeHeader with a known size. Variable-size values use
 * writeHeaderStart, write the payload, and then call finishHeader, which seeks back and stores the
 * real byte count. Null values are skipped, or with writeNull set they are written as a header of
 * size 0. writeObjectHeader and writeHeaderEnd frame a whole object the same way.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParcelWriter {
	/**
	 * Payload is the element count, then one entry per element: a bare 0 for a null element, or a
	 * length-prefixed body from writeParcelableInline.
	 */
	public static <T extends Parcelable> void writeParcelableArray(Parcel parcel, int id, T[] values, int flags, boolean writeNull) {
		if (values == null) {
			if (writeNull) {
				writeHeader(parcel, id, 0);
			}

		} else {
			int start = writeHeaderStart(parcel, id);
			int length = values.length;
			parcel.writeInt(length);

			for(int i = 0; i < length; ++i) {
				Parcelable value = values[i];
				if (value == null) {
					parcel.writeInt(0);
				} else {
					writeParcelableInline(parcel, value, flags);
				}
			}

			finishHeader(parcel, start);
		}
	}

	/**
	 * Booleans take a full 4-byte int (1 or 0), so the header's size is 4.
	 */
	public static void writeBoolean(Parcel parcel, int id, boolean value) {
		writeHeader(parcel, id, 4);
		parcel.writeInt(value ? 1 : 0);
	}

	public static <T extends Parcelable> void writeParcelableList(Parcel parcel, int id, List<T> values, boolean writeNull) {
		if (values == null) {
			if (writeNull) {
				writeHeader(parcel, id, 0);
			}

		} else {
			int start = writeHeaderStart(parcel, id);
			int size = values.size();
			parcel.writeInt(size);

			for(int i = 0; i < size; ++i) {
				Parcelable value = values.get(i);
				if (value == null) {
					parcel.writeInt(0);
				} else {
					// Unlike writeParcelableArray, list elements are always written with flags 0
					// and not with caller-supplied flags.
					writeParcelableInline(parcel, value, 0);
				}
			}

			finishHeader(parcel, start);
		}
	}

	public static void writeBundle(Parcel parcel, int id, Bundle bundle, boolean writeNull) {
		if (bundle == null) {
			if (writeNull) {
				writeHeader(parcel, id, 0);
			}

		} else {
			int start = writeHeaderStart(parcel, id);
			parcel.writeBundle(bundle);
			finishHeader(parcel, start);
		}
	}

	public static void writeStringArray(Parcel parcel, int id, String[] values, boolean writeNull) {
		if (values == null) {
			if (writeNull) {
				writeHeader(parcel, id, 0);
			}

		} else {
			int start = writeHeaderStart(parcel, id);
			parcel.writeStringArray(values);
			finishHeader(parcel, start);
		}
	}

	public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
		if (value == null) {
			if (writeNull) {
				writeHeader(parcel, id, 0);
			}

		} else {
			int start = writeHeaderStart(parcel, id);
			parcel.writeString(value);
			finishHeader(parcel, start);
		}
	}

	// Field id in the low 16 bits, payload size in the high 16 bits.
	private static void writeHeader(Parcel parcel, int id, int size) {
		// The id must fit in 16 bits, because it is OR'ed with the shifted size. For example, id 3
		// with size 8 gives 0x00080003.
		parcel.writeInt(id | size << 16);
	}

	public static void writeFloat(Parcel parcel, int id, float value) {
		writeHeader(parcel, id, 4);
		parcel.writeFloat(value);
	}

	// Writes a header with a size placeholder; returns the payload start for finishHeader.
	private static int writeHeaderStart(Parcel parcel, int id) {
		// Setting the high 16 bits to 0xFFFF marks that the size is stored in the following int,
		// which starts as 0 and is filled in by finishHeader.
		parcel.writeInt(id | -65536);
		parcel.writeInt(0);
		return parcel.dataPosition();
	}

	public static void writeLong(Parcel parcel, int id, long value) {
		writeHeader(parcel, id, 8);
		parcel.writeLong(value);
	}

	public static void writeHeaderEnd(Parcel parcel, int start) {
		finishHeader(parcel, start);
	}

	public static void writeStringList(Parcel parcel, int id, List<String> values, boolean writeNull) {
		if (values == null) {
			if (writeNull) {
				writeHeader(parcel, id, 0);
			}

		} else {
			int start = writeHeaderStart(parcel, id);
			parcel.writeStringList(values);
			finishHeader(parcel, start);
		}
	}

	public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
		if (value == null) {
			if (writeNull) {
				writeHeader(parcel, id, 0);
			}

		} else {
			int start = writeHeaderStart(parcel, id);
			value.writeToParcel(parcel, flags);
			finishHeader(parcel, start);
		}
	}

	/**
	 * Opens an object-level header with the fixed id 20293. The caller must pass the returned
	 * position to writeHeaderEnd after writing the fields, or the size stays 0.
	 */
	public static int writeObjectHeader(Parcel parcel) {
		return writeHeaderStart(parcel, 20293);
	}

	// Goes back and fills in the payload size written as a placeholder.
	private static void finishHeader(Parcel parcel, int start) {
		int end = parcel.dataPosition();
		// start - 4 is the placeholder int written by writeHeaderStart. For example, if the header
		// begins at 100, the placeholder is at 104 and start is 108; a 20-byte payload ends at
		// 128, so 20 is written at 104 and the position returns to 128.
		parcel.setDataPosition(start - 4);
		parcel.writeInt(end - start);
		parcel.setDataPosition(end);
	}

	public static void writeInt(Parcel parcel, int id, int value) {
		writeHeader(parcel, id, 4);
		parcel.writeInt(value);
	}

	public static void writeStrongBinder(Parcel parcel, int id, IBinder binder, boolean writeNull) {
		if (binder == null) {
			if (writeNull) {
				writeHeader(parcel, id, 0);
			}

		} else {
			int start = writeHeaderStart(parcel, id);
			parcel.writeStrongBinder(binder);
			finishHeader(parcel, start);
		}
	}

	private static <T extends Parcelable> void writeParcelableInline(Parcel parcel, T value, int flags) {
		int headerPosition = parcel.dataPosition();
		// The 1 is only a placeholder; it is replaced by the element's byte length, while a null
		// element is written as a bare 0.
		parcel.writeInt(1);
		int start = parcel.dataPosition();
		value.writeToParcel(parcel, flags);
		int end = parcel.dataPosition();
		parcel.setDataPosition(headerPosition);
		parcel.writeInt(end - start);
		parcel.setDataPosition(end);
	}

	public static void writeIntArray(Parcel parcel, int id, int[] values, boolean writeNull) {
		if (values == null) {
			if (writeNull) {
				writeHeader(parcel, id, 0);
			}

		} else {
			int start = writeHeaderStart(parcel, id);
			parcel.writeIntArray(values);
			finishHeader(parcel, start);
		}
	}
}
