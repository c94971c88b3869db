package unnamed;

final class SeedProvider extends LambdaBase implements ResultInvoker {
    public static final SeedProvider INSTANCE = new SeedProvider();

    SeedProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The seed is derived from the current wall-clock time in milliseconds.
        return RangeUtilsKt.unpackIntRange(System.currentTimeMillis());
    }
}
