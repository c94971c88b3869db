package unnamed;

/**
 * Factory behind apiLazy; each invoke returns a new GeneratedMapper.
 */
final class ApiFactory extends Lambda implements ResultInvoker {
    public static final ApiFactory INSTANCE = new ApiFactory();

    ApiFactory() {
        // Arity 0: invoke takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new GeneratedMapper();
    }
}
