/*
 * Supplies shared behavior for email sign-up presenters: the digit patterns and length constants,
 * the country list, and helpers that move blocking work off the main thread. Work such as loading
 * countries or running a Request against the configured repository is wrapped in
 * Observable.fromCallable, subscribed on a background scheduler, observed on the Android main
 * thread and then passed through RxUtils.wrap. checkPhone goes through the service API and stores
 * the sid of each result in QueueController. Subclasses reach the stored application context
 * through getAppContext.
 */
package unnamed;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

public abstract class BaseEmailPresenter implements AuthContract {

    private static final Companion Companion = new Companion(null);

    /**
     * Holds the application context rather than the context passed in, so the presenter does not
     * keep a shorter-lived context such as an activity alive.
     */
    private final Context appContext;
    private final String supportEmail;
    /**
     * Matches a run of 8, 6 or 4 digits, with the alternatives tried in that order, so a find on
     * "123456" takes all six digits instead of stopping after four.
     */
    private final Pattern codePattern;
    /**
     * Accepts exactly eight digits and is what getPasswordPattern returns.
     */
    private final Pattern code8Pattern;
    private final int codeLength;
    private final int codeLengthAlt;
    private final int maxLength;
    private final int minLength;
    private AuthContract.AgreementState suggestMode;

    public BaseEmailPresenter(Context context) {
        Pattern pattern;
        Intrinsics.checkNotNullParameter(context, "context");
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        this.appContext = applicationContext;
        this.supportEmail = "support@help.example";
        pattern = Pattern.compile("\\d{8}|\\d{6}|\\d{4}");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(\"\\\\d{8}|\\\\d{6}|\\\\d{4}\")");
        this.codePattern = pattern;
        pattern = Pattern.compile("\\d{8}");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(\"\\\\d{8}\")");
        this.code8Pattern = pattern;
        this.codeLength = 4;
        this.codeLengthAlt = 6;
        this.maxLength = 14;
        this.minLength = 116;
        this.suggestMode = AuthContract.AgreementState.UNKNOWN;
    }

    /**
     * Runs on the scheduler chosen in getCountries and reads the country list through the
     * presenter's application context.
     */
    private static List loadCountries(BaseEmailPresenter baseEmailPresenter) {
        Intrinsics.checkNotNullParameter(baseEmailPresenter, "this$0");
        return CountriesHelper.INSTANCE.loadCountries(baseEmailPresenter.appContext);
    }

    /**
     * Passes the sid of each checkPhone result to QueueController before the result reaches
     * subscribers.
     */
    private static void storeSid(AuthResult authResult) {
        QueueController.INSTANCE.saveSid(authResult.getSid());
    }

    /**
     * Reads the repository from AppConfigManager at call time; a checked exception thrown by run
     * leaves the callable and reaches subscribers as an error.
     */
    private static Object executeRequest(Request request) throws IOException, InterruptedException, ApiError {
        Intrinsics.checkNotNullParameter(request, "$this_toUiObservable");
        AppConfigManager appConfigManager = AppConfigManager.INSTANCE;
        return request.run(appConfigManager.getRepository());
    }

    @Override
    public Pattern getLoginPattern() {
        return this.codePattern;
    }

    @Override
    public AuthContract.ActivityResultHandler getActivityResultHandler() {
        return AuthContract.ActivityResultHandler.Companion.createDefault();
    }

    /**
     * subscribeOn decides where the upstream work runs, and observeOn then moves every downstream
     * callback to the main thread so subscribers can touch views.
     */
    protected final <T> Observable<T> subscribeAndObserve(Observable<T> $this$subscribeAndObserve, Scheduler2 subscribeScheduler) {
        Intrinsics.checkNotNullParameter($this$subscribeAndObserve, "<this>");
        Intrinsics.checkNotNullParameter(subscribeScheduler, "subscribeScheduler");
        Observable<T> subscribeOn = $this$subscribeAndObserve.subscribeOn(subscribeScheduler);
        Observable<T> observeOn = subscribeOn.observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "this.subscribeOn(subscri\u2026dSchedulers.mainThread())");
        return RxUtils.wrap(observeOn);
    }

    @Override
    public int getCodeLength() {
        return this.codeLength;
    }

    
    @Override
    public Observable<List<Country>> getCountries() {
        // Nothing is loaded until subscription, and the loading then runs on the computation
        // scheduler.
        Observable fromCallable = Observable.fromCallable(() -> BaseEmailPresenter.loadCountries(BaseEmailPresenter.this));
        Intrinsics.checkNotNullExpressionValue(fromCallable, "fromCallable { Countries\u2026adCountries(appContext) }");
        Scheduler2 computation = Schedulers.computation();
        Intrinsics.checkNotNullExpressionValue(computation, "computation()");
        return subscribeAndObserve(fromCallable, computation);
    }

    @Override
    public Country getCountry() {
        // Unlike getCountries, this runs synchronously on the caller's thread.
        return CountriesHelper.INSTANCE.getDefaultCountry(this.appContext);
    }

    @Override
    public Pattern getPasswordPattern() {
        return this.code8Pattern;
    }

    @Override
    public String getPrivacyText() {
        return null;
    }

    /**
     * Runs the request on Schedulers.b() and delivers its result or error on the main thread.
     */
    protected final <T> Observable<T> executeAsync(Request<T> $this$executeAsync) {
        Intrinsics.checkNotNullParameter($this$executeAsync, "<this>");
        Observable fromCallable = Observable.fromCallable(() -> executeRequest($this$executeAsync));
        return RxUtils.wrap(fromCallable.subscribeOn(Schedulers.b()).observeOn(AndroidSchedulers.mainThread()));
    }

    @Override
    public final Observable<AuthResult> checkPhone(String phone, String sid, boolean force, boolean isSignup, boolean onVerification, boolean isCall) {
        // The lambda given to e hands each result's sid to storeSid.
        Observable<AuthResult> authObservable = ServiceRegistry.getApi()
                .getAuth()
                .checkPhone(phone, sid, force, isSignup, onVerification, isCall)
                .e(result -> BaseEmailPresenter.storeSid(result));
        Intrinsics.checkNotNullExpressionValue(authObservable, "superappApi.auth\n       \u2026Result.sid)\n            }");
        return RxUtils.wrap(authObservable);
    }

    @Override
    public String getSupportEmail() {
        return null;
    }

    @Override
    public int getRequestCode() {
        return this.codeLengthAlt;
    }

    protected final Context getAppContext() {
        return this.appContext;
    }

    private static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
