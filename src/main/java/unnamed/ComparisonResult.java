package unnamed;

import java.util.Comparator;

/**
* Chained comparison of several value pairs: once a comparison is non-equal,
* all further comparisons are ignored and that result is kept.
*/
public abstract class ComparisonResult {
	/**
	 * The private constructor keeps EQUAL, LESS and GREATER as the only instances.
	 */
	private ComparisonResult() {
	}

	/** Returns the starting (equal) state of a comparison chain. */
	public static ComparisonResult getEqual() {
		return EQUAL;
	}

	/** The numeric comparison value: negative, zero, or positive. */
	public abstract int getValue();

	/** Combines two `Int` comparisons. Short-circuits if the result is already non-equal. */
	public abstract ComparisonResult compareInts(int a, int b);

	/** Combines two `Long` comparisons. */
	public abstract ComparisonResult compareLongs(long a, long b);

	/** Combines two `Boolean` comparisons. */
	public abstract ComparisonResult compareBooleans(boolean a, boolean b);

	/** Combines two boolean comparisons with the arguments compared in reverse order. */
	public abstract ComparisonResult compareBooleansReversed(boolean a, boolean b);

	/** Combines two values using the supplied [comparator]. */
	public abstract <T> ComparisonResult compareWith(T a, T b, Comparator<T> cmp);

	/**
	 * Only this instance really compares. It returns LESS or GREATER at the first unequal pair, so
	 * later pairs are compared only while all earlier pairs were equal.
	 */
	private static final ComparisonResult EQUAL = new ComparisonResult() {
		@Override
		public int getValue() {
			return 0;
		}

		@Override
		public ComparisonResult compareInts(int a, int b) {
			return fromSign(oa2.if__3(a, b));
		}

		@Override
		public ComparisonResult compareLongs(long a, long b) {
			return fromSign(dv2.s(a, b));
		}

		@Override
		public ComparisonResult compareBooleans(boolean a, boolean b) {
			return fromSign(i00.s(a, b));
		}

		@Override
		public ComparisonResult compareBooleansReversed(boolean a, boolean b) {
			// Swapping a and b inverts the ordering relative to compareBooleans for the same
			// inputs.
			return fromSign(i00.s(b, a));
		}

		@Override
		public <T> ComparisonResult compareWith(T a, T b, Comparator<T> cmp) {
			return fromSign(cmp.compare(a, b));
		}

		// Any comparator result maps to one of the three shared instances, so getValue only ever
		// returns -1, 0 or 1. For example, a comparator returning 42 gives GREATER.
		private ComparisonResult fromSign(int sign) {
			if (sign < 0) {
				return LESS;
			} else if (sign > 0) {
				return GREATER;
			} else {
				return EQUAL;
			}
		}
	};

	private static final ComparisonResult LESS = new ConstantResult(-1);
	private static final ComparisonResult GREATER = new ConstantResult(1);

	/**
	 * Once a chain reaches this state, every call returns this and ignores its arguments; a passed
	 * comparator is never invoked.
	 */
	private static final class ConstantResult extends ComparisonResult {
		final int value;

		ConstantResult(int value) {
			this.value = value;
		}

		@Override
		public int getValue() {
			return this.value;
		}

		@Override
		public ComparisonResult compareInts(int a, int b) {
			return this;
		}

		@Override
		public ComparisonResult compareLongs(long a, long b) {
			return this;
		}

		@Override
		public ComparisonResult compareBooleans(boolean a, boolean b) {
			return this;
		}

		@Override
		public ComparisonResult compareBooleansReversed(boolean a, boolean b) {
			return this;
		}

		@Override
		public <T> ComparisonResult compareWith(T a, T b, Comparator<T> cmp) {
			return this;
		}
	}
}
