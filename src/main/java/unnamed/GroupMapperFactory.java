package unnamed;

/**
 * Shared supplier; every invoke builds a new GroupResponseMapper.
 */
final class GroupMapperFactory extends Lambda implements ResultInvoker {
    public static final GroupMapperFactory INSTANCE = new GroupMapperFactory();

    GroupMapperFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new GroupResponseMapper();
    }
}
