package unnamed;

/**
 * Zero-argument function that always returns the boxed flag fixed at construction.
 */
final class BooleanResultLambda extends Lambda implements ResultInvoker {
    final boolean value;

    BooleanResultLambda(boolean b) {
        super(0);
        this.value = b;
    }

    @Override
    public final Object invoke() {
        return BooleanBoxer.box(this.value);
    }
}
