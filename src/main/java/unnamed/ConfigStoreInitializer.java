package unnamed;

/**
 * Backs getRepository by creating it from the value behind getAppStore.
 */
final class ConfigStoreInitializer extends Lambda implements ResultInvoker {
    public static final ConfigStoreInitializer INSTANCE;

    ConfigStoreInitializer() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppConfigManager.getAppStore(AppConfigManager.INSTANCE).create();
    }

    static {
        INSTANCE = new ConfigStoreInitializer();
    }
}
