/*
 * Implements ProfileApi by building account and auth requests, turning them into RxJava
 * Observables or EventStream values, and mapping each response to a domain result. Most methods
 * follow one path: ServiceResultKt.createRequest wraps a service call, ApiRequest4.toObservable or
 * toSingle turns it into a stream, and map converts the response. That conversion goes either
 * through the ModelMapper returned by getService or through one of the private static helpers.
 * Each mapped stream passes Kotlin's not-null check before it is returned. sendGetAccessToken
 * differs: it builds a WebAuthRequest against the configured host.
 */
package unnamed;
import io.reactivex.Observable;
import com.google.android.exoplayer2.source.dash.manifest.EventStream;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AccountRepository implements ProfileApi {

	/**
	 * The holder is built with ModelMapperFactory.INSTANCE; read it only through getService, which
	 * casts the held value to ModelMapper.
	 */
	private final ValueHolder2 serviceLazy = LazyValues.create(ModelMapperFactory.INSTANCE);

	@Override
	public Observable<ProfileShortInfo> getProfileShortInfo(String fields, String uuid) {
		// The uuid goes into the service call here even when it is null; the checks below set it
		// as profile id only when it is non-null.
		ApiRequest4 request = ServiceResultKt.createRequest(new AccountService().getProfileShortInfo(uuid));
		// flag is reused as a yes/no switch for each argument in turn: with fields null and uuid
		// "a", only setProfileId("a") runs.
		int flag = 0;
		if (fields != null) {
			flag = 1;
		} else {
			flag = 0;
		}

		if (flag == 1) {
			request.addParam(fields, null);
		}

		if (uuid != null) {
			flag = 1;
		} else {
			flag = 0;
		}

		if (flag == 1) {
			request.setProfileId(uuid);
		}

		Observable observable = ApiRequest4.toObservable(request, null, 1, null);
		ModelMapper mapper = this.getService();
		Observable result = observable.map((Mapper<ProfileShortInfoResponse, ProfileShortInfo>) v -> mapper.mapSettings(v));
		// checkNotNullExpressionValue throws NullPointerException if map returned null; the string
		// is only the exception message.
		Intrinsics.checkNotNullExpressionValue(result, "AccountService().account\u2026r::mapToProfileShortInfo)");
		return result;
	}

	@Override
	public EventStream<AccountSignedResponse> getProfileById(long id) {
		// The (int) cast keeps only the low 32 bits of id, so an id above Integer.MAX_VALUE
		// reaches the service changed; the response is mapped by mapEmailInfo.
		EventStream result = ApiRequest4.toSingle(ServiceResultKt.createRequest(AccountService.getEmail(new AccountService(), null, null, (int) id, 3, null)), null, 1, null)
				.map(v -> mapEmailInfo((AccountEmailResponse) v));
		Intrinsics.checkNotNullExpressionValue(result, "AccountService().account\u2026t.sign ?: \"\", it.email) }");
		return result;
	}

	@Override
	public EventStream<AccountSignedResponse> getProfileDetails(long id) {
		// Same shape as getProfileById, but asks for the phone number and maps through
		// mapPhoneInfo.
		EventStream result = ApiRequest4.toSingle(ServiceResultKt.createRequest(AccountService.getPhone(new AccountService(), null, null, (int) id, 3, null)), null, 1, null)
				.map(v -> mapPhoneInfo((AccountGetPhoneResponse) v));
		Intrinsics.checkNotNullExpressionValue(result, "AccountService().account\u2026 ?: \"\", it.phoneNumber) }");
		return result;
	}

	@Override
	public Observable<ProfileNavigationInfo> getCurrentProfile() {
		Observable observable = ApiRequest4.toObservable(ServiceResultKt.createRequest(new AccountService().getProfileNavigationInfo()), null, 1, null);
		ModelMapper mapper = this.getService();
		Observable result = observable.map((Mapper<ProfileNavigationInfoResponse, ProfileNavigationInfo>) v -> mapper.mapInfo(v));
		Intrinsics.checkNotNullExpressionValue(result, "AccountService().account\u2026pToProfileNavigationInfo)");
		return result;
	}

	@Override
	public Observable<CheckPasswordResult> sendRequest(String password, String login, String passwordHash, String personCode, String deviceName) {
		// Only password is null-checked; login, passwordHash, personCode and deviceName pass
		// through as given.
		Intrinsics.checkNotNullParameter(password, "password");
		// fromCallable defers building the cached check-password request until subscription, so
		// each subscription runs fetchCheckPassword again; flatMap then swaps that request for its
		// response stream.
		Observable request = Observable.fromCallable(() -> fetchCheckPassword(password, login, passwordHash, personCode, deviceName))
				.flatMap(v -> toResultFlow((ApiRequest4) v));
		ModelMapper mapper = this.getService();
		Observable result = request.map((Mapper<CheckPasswordResponse, CheckPasswordResult>) v -> mapper.mapResponse(v));
		Intrinsics.checkNotNullExpressionValue(result, "fromCallable {\n         \u2026untCheckPasswordResponse)");
		return result;
	}

	@Override
	public Observable<AccessCheckResult> checkAccess(String path, String scope, String token) {
		// The arguments reach AuthCheckAccessRequest.checkAccess in the order token, scope, path,
		// and the built request is marked cached. Only the response token survives, in
		// AccessCheckResult.
		Observable result = ApiRequest4.toObservable(ServiceResultKt.createRequest(AuthCheckAccessRequest.checkAccess(new AuthCheckAccessRequest(), null, token, scope, path, 1, null))
				.build().cache(true), null, 1, null)
				.map((Mapper<AuthCheckAccessResponse, AccessCheckResult>) v -> toAccessResponse(v));
		Intrinsics.checkNotNullExpressionValue(result, "AuthService().authCheckA\u2026ccessResponse(it.token) }");
		return result;
	}

	@Override
	public EventStream<WebAuthAnswer> sendGetAccessToken(long personId, OAuthRequest args, String tokenKey) {
		Intrinsics.checkNotNullParameter(args, "args");
		// A null tokenKey falls back to the key "access_token".
		String key = (tokenKey == null) ? "access_token" : tokenKey;
		AppConfigManager appConfig = AppConfigManager.INSTANCE;
		String url = "https://" + appConfig.getAppInfo().getHost().invoke() + "/authorize";
		WebAuthRequest authRequest = new WebAuthRequest(url, args, key);
		Tracker tracker = appConfig.getRepository();
		return ApiObservablesKt.toSingle(authRequest, tracker, null, null, false, null, 30, null);
	}

	@Override
	public Observable<Boolean> isAvailable(String birthday) {
		Intrinsics.checkNotNullParameter(birthday, "birthday");
		ApiRequest4 request = ServiceResultKt.createRequest(new AccountService().validateBirthday(birthday));
		// The request goes through prepareRequest before it is turned into a stream.
		ServiceResultKt.prepareRequest(request);
		Observable result = ApiRequest4.toObservable(request, null, 1, null)
				.map((Mapper<ServiceCode, Boolean>) v -> isOkResponse(v));
		Intrinsics.checkNotNullExpressionValue(result, "AccountService().account\u2026it == BaseOkResponse.OK }");
		return result;
	}

	@Override
	public Observable<AnonymousToggles> getProfilesByIds(List<String> toggles) {
		Intrinsics.checkNotNullParameter(toggles, "toggles");
		Observable observable = ApiRequest4.toObservable(ServiceResultKt.createRequest(AccountService.getToggles(new AccountService(), toggles, null, 2, null))
				.retry(true).build().cache(true), null, 1, null);
		ModelMapper mapper = this.getService();
		Observable result = observable.map((Mapper<AnonymousTogglesResponse, AnonymousToggles>) v -> mapper.mapResponses(v));
		Intrinsics.checkNotNullExpressionValue(result, "AccountService().account\u2026oAccountAnonymousToggles)");
		return result;
	}

	private ModelMapper getService() {
		return (ModelMapper) this.serviceLazy.getValue();
	}

	private static final ApiRequest4 fetchCheckPassword(String $password, String $login, String $passwordHash, String $personCode, String $deviceName) {
		Intrinsics.checkNotNullParameter($password, "$password");
		return ServiceResultKt.createRequest(AccountService.checkPassword(new AccountService(), $password, $login, $passwordHash, $personCode, $deviceName, null, 32, null)).build().cache(true);
	}

	private static final StreamSource toResultFlow(ApiRequest4 it) {
		Intrinsics.checkNotNullExpressionValue(it, "it");
		return ApiRequest4.toObservable(it, null, 1, null);
	}

	private static final Boolean isOkResponse(ServiceCode it) {
		return it == ServiceCode.OK;
	}

	private static final AccountSignedResponse mapEmailInfo(AccountEmailResponse res) {
		String sign = res.getSign();
		// A null sign becomes an empty string, so AccountSignedResponse always gets a non-null
		// sign; the email is passed as is.
		return (sign != null) ? new AccountSignedResponse(sign, res.getEmail()) : new AccountSignedResponse("", res.getEmail());
	}

	private static final AccountSignedResponse mapPhoneInfo(AccountGetPhoneResponse res) {
		String sign = res.getSign();
		// Same null-sign rule as mapEmailInfo, paired with the phone number.
		return (sign != null) ? new AccountSignedResponse(sign, res.getPhoneNumber()) : new AccountSignedResponse("", res.getPhoneNumber());
	}

	private static final AccessCheckResult toAccessResponse(AuthCheckAccessResponse it) {
		return new AccessCheckResult(it.getToken());
	}
}
