package unnamed;

public interface RequestFactory2 {
    /**
     * Both methods return a converted result stream for a ticker.
     */
    Observable5<ConvertedResult> createRequest(String ticker, String currency);

    Observable5<ConvertedResult> createRequestWithFlag(String ticker, boolean includeMarketCap, String currency);
}
