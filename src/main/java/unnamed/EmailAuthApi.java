/*
 * Builds email-based requests, optionally tagged with a language, turns each one into an
 * Observable and maps every BaseOkResponse to a ConvertedResult with a shared GeneratedMapper. Any
 * exception thrown while the request is built comes back as an error Observable instead of being
 * thrown to the caller.
 */
package unnamed;
import io.reactivex.Observable;

public class EmailAuthApi implements RequestFactory2 {

    /**
     * Holder wrapping ApiFactory; both methods get the mapper from it through getValue.
     */
    private final ValueHolder2 apiLazy = ProviderFacade.lazy(ApiFactory.INSTANCE);

    @Override
    public Observable<ConvertedResult> createRequest(String username, String language) {
        try {
            EmailRepository emailRepository = new EmailRepository();
            AsyncTransformer request = ServiceResultKt.toRequest(emailRepository.buildRequest(username));
            // A null language leaves the request as the repository built it.
            if (language != null) {
                request.setLanguage(language, null);
            }
            Observable response = AsyncTransformer.toObservable(request, null, 1, null);
            GeneratedMapper mapper = (GeneratedMapper) apiLazy.getValue();
            // An exception inside the mapping lambda reaches subscribers through RxJava's error
            // channel, not through the catch below.
            return response.map((ResponseMapper<BaseOkResponse, ConvertedResult>) resp -> mapper.map(resp));
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    @Override
    public Observable<ConvertedResult> createRequestWithFlag(String username, boolean anonymous, String language) {
        try {
            EmailRepository emailRepository = new EmailRepository();
            // Same flow as createRequest; only the repository call differs, taking the anonymous
            // flag as well.
            AsyncTransformer request = ServiceResultKt.toRequest(emailRepository.buildFlaggedRequest(username, anonymous));
            if (language != null) {
                request.setLanguage(language, null);
            }
            Observable response = AsyncTransformer.toObservable(request, null, 1, null);
            GeneratedMapper mapper = (GeneratedMapper) apiLazy.getValue();
            return response.map((ResponseMapper<BaseOkResponse, ConvertedResult>) res -> mapper.map(res));
        } catch (Exception e) {
            return Observable.error(e);
        }
    }
}
