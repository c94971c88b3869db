package unnamed;

/** Accepts strings of at most maxLength characters (ListUtils2.createList's chain for Tokens). */
public final class LengthFilter implements Filter<String> {

    private final int maxLength;

    public LengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public boolean accept(String value) {
        return value.length() <= maxLength;
    }
}
