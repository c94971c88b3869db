package unnamed;

/**
 * Stand-in for the VK SDK's feature manager, which the tree lacks: FeatureConfigurator hands it the repository of its
 * toggles and the sign-in's status once the SDK starts.
 */
public final class FeatureManager extends BaseRegistry {
    private volatile Repository repository;
    private volatile int appState;

    public void setRepository(Repository repository) {
        this.repository = repository;
    }

    public Repository getRepository() {
        return repository;
    }

    public void setAppState(int appState) {
        this.appState = appState;
    }

    public int getAppState() {
        return appState;
    }
}
