/*
 * Forwards each call to ProxyFacadeBase or CallbackSupport and returns its result unchanged, so
 * the class adds no logic or state of its own.
 */
package unnamed;

public final class ProxyFacade extends ProxyFacadeBase {
    public static Object create() {
        return ProxyFacadeBase.create();
    }

    public static ContextualCallback wrap(ContextualCallback contextualCallback) {
        return CallbackSupport.wrap(contextualCallback);
    }

    /**
     * Hands the handler, data and callback on in the same order to CallbackSupport.apply.
     */
    public static ContextualCallback apply(TwoArgFunction handler, Object data, ContextualCallback contextualCallback) {
        return CallbackSupport.apply(handler, data, contextualCallback);
    }
}
