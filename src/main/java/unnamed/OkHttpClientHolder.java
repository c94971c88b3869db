package unnamed;

public final class OkHttpClientHolder {
    private final ValueProvider<HttpClient> clientProvider;

    public OkHttpClientHolder(ValueProvider<? extends HttpClient> clientProvider) {
        // This unchecked cast holds as long as the provider only supplies values.
        this.clientProvider = (ValueProvider<HttpClient>) clientProvider;
    }
}
