/*
 * Contract for reactive requests that emit ConvertedResult values for a ticker in a currency, with
 * an optional market-cap flag.
 */
package unnamed;
import io.reactivex.Observable;

public interface RequestFactory2 {
    Observable<ConvertedResult> createRequest(String ticker, String currency);

    Observable<ConvertedResult> createRequestWithFlag(String ticker, boolean includeMarketCap, String currency);
}
