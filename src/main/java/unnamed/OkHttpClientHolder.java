/*
 * Keeps a ValueHolder2 of OkHttpExecutor, taking holders of any subtype.
 */
package unnamed;

public final class OkHttpClientHolder {
    private final ValueHolder2<OkHttpExecutor> clientProvider;

    public OkHttpClientHolder(ValueHolder2<? extends OkHttpExecutor> clientProvider) {
        this.clientProvider = (ValueHolder2<OkHttpExecutor>) clientProvider;
    }
}
