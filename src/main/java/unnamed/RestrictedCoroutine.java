package unnamed;

/**
 * Base for coroutines with restricted suspension; their context is always the empty one.
 */
public abstract class RestrictedCoroutine extends ContinuationBase {
    /**
     * A null completion skips the context check below.
     */
    public RestrictedCoroutine(ContextualCallback<Object> completion) {
        super(completion);
        // Only a non-null completion is checked; getContext reports the empty context either way.
        if (completion != null) {
            CoroutineContext context = completion.getContext();
            // the completion of a restricted coroutine must run in the empty context
            if (context != EmptyCoroutineContext.INSTANCE) {
                throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
            }
        }
    }

    // this coroutine is restricted, so CoroutineContext must be EmptyCoroutineContext
    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
