package unnamed;

/**
 * A shared instance; each invoke returns a new FeatureTogglesProvider.
 */
final class ConfigFactoryProvider extends Lambda implements ResultInvoker {
    public static final ConfigFactoryProvider INSTANCE = new ConfigFactoryProvider();

    ConfigFactoryProvider() {
        super(0);
    }

    @Override
    public final FeatureTogglesProvider invoke() {
        return new FeatureTogglesProvider();
    }
}
