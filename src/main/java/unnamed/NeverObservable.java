package unnamed;

/**
 * This Observable never completes and never signals any data or error.
 */
public final class NeverObservable extends Observable5<Object> {

    /** Singleton instance. */
    public static final Observable5<Object> INSTANCE = new NeverObservable();
    
    /**
     * Private, single instance constructor to avoid instantiation.
     */
    private NeverObservable() {
    }
    
    @Override
    protected void subscribeActual(ResultCallback8<? super Object> observer) {
        // The observer gets only the NEVER disposable, so no item, error or completion ever
        // follows.
        observer.onSubscribe(EmissionErrors.NEVER);
    }
}
