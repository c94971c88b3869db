/*
 * Walks a long array in index order without boxing, keeping the next index in position.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.LongIterator;

import java.util.NoSuchElementException;

final class LongArrayIterator extends LongIterator {
	private final long[] values;
	private int position;

	public LongArrayIterator(long[] array) {
		super();
		Intrinsics.checkNotNullParameter(array, "array");
		this.values = array;
	}

	@Override
	public boolean hasNext() {
		return this.position < this.values.length;
	}

	@Override
	public long nextLong() {
		// The index is advanced before the read. If the read runs past the end, position is
		// stepped back to the array length so hasNext stays false, and the error surfaces as
		// NoSuchElementException.
		try {
			long[] array = this.values;
			int index = this.position;
			this.position = index + 1;
			return array[index];
		} catch (ArrayIndexOutOfBoundsException e) {
			this.position--;
			throw new NoSuchElementException(e.getMessage());
		}
	}
}
