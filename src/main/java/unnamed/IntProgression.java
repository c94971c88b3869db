/*
 * Models an int arithmetic progression from first toward last by step, iterated through
 * IntProgressionIterator. The constructor normalizes last with ProgressionUtil.lastElement so that
 * last is the final value actually reached. All empty progressions are equal to each other, and
 * hashCode matches that rule. The static Companion offers a create factory.
 */
package unnamed;

public class IntProgression implements Iterable<Integer>, MappedMarker {
    public static final IntProgression.IntProgressionCompanion Companion = new IntProgression.IntProgressionCompanion((ConstructorMarker) null);
    private final int first;
    private final int last;
    private final int step;

    public IntProgression(int start, int endInclusive, int step) {
        // A zero step would never advance. Integer.MIN_VALUE is refused because negating it
        // overflows, and toString negates the step.
        if (step == 0) {
            throw new IllegalArgumentException("Step must be non-zero.");
        } else if (step == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        } else {
            this.first = start;
            // last element actually reached when stepping from start towards endInclusive
            this.last = ProgressionUtil.lastElement(start, endInclusive, step);
            this.step = step;
        }
    }

    public final int getFirst() {
        return this.first;
    }

    public final int getLast() {
        return this.last;
    }

    public final int getStep() {
        return this.step;
    }

    @Override
    public IntegerIterator iterator() {
        return new IntProgressionIterator(this.first, this.last, this.step);
    }

    public boolean isEmpty() {
        // The progression is empty when the step points away from last. For example, first=5,
        // last=1, step=1 gives 5>1, so it is empty.
        return this.step > 0 ? this.first > this.last : this.first < this.last;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof IntProgression) {
            // Any two empty progressions are equal whatever their bounds, so 5..1 step 1 equals
            // 9..0 step 1.
            if (this.isEmpty() && ((IntProgression) other).isEmpty()) {
                return true;
            }

            IntProgression it = (IntProgression) other;
            if (this.first == it.first && this.last == it.last && this.step == it.step) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Returning -1 for every empty progression keeps hashCode consistent with equals.
        return this.isEmpty() ? -1 : (this.first * 31 + this.last) * 31 + this.step;
    }

    @Override
    public String toString() {
        String text;
        if (this.step > 0) {
            text = "" + this.first + ".." + this.last + " step " + this.step;
        } else {
            // A descending progression prints its step as positive. For example, first=10, last=4,
            // step=-2 prints "10 downTo 4 step 2".
            text = "" + this.first + " downTo " + this.last + " step " + -this.step;
        }

        return text;
    }

    public static final class IntProgressionCompanion {

        private IntProgressionCompanion() {
        }

        public final IntProgression create(int start, int endInclusive, int step) {
            return new IntProgression(start, endInclusive, step);
        }

        /**
         * Only delegates to the private constructor; the static Companion field is built through
         * it.
         */
        public IntProgressionCompanion(ConstructorMarker marker) {
            this();
        }
    }
}
