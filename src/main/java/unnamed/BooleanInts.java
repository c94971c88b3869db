package unnamed;

/** A flag as the int a Parcel carries: true is 1, false is 0. */
public final class BooleanInts {
    private BooleanInts() {
    }

    public static int toInt(boolean value) {
        return value ? 1 : 0;
    }
}
