/*
 * Builds a login URL for a remote app from a LoginSource and emits it on the main thread.
 * getLoginUrl picks a token step by subclass and zips it with the app lookup. Uuid sources get a
 * fixed empty response, and session sources get an auth-token request. buildLoginUri then joins
 * the app URL, uuid, redirect URL and, when a token is present, an encoded token payload. App
 * lookups are cached per app id in a map shared by all calls on one repository.
 */
package unnamed;
import kotlin.text.Charsets;
import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.util.Base64;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class SocialLoginUrlRepository {

	public static final Companion Companion = new Companion(null);
	private static final SuperappTokenResponse emptyToken = new SuperappTokenResponse("");
	/**
	 * Filled only after a network emission, so calls for the same id that start before the first
	 * response each fetch; this class never removes entries.
	 */
	private final ConcurrentHashMap<Integer, RemoteApp> cache = new ConcurrentHashMap<>();

	private final Observable<RemoteApp> loadApp(int appId) {
		RemoteApp cachedApp = this.cache.get(appId);

		Observable result;
		String message;
		if (cachedApp != null) {
			result = Observable.just(cachedApp);
			// These strings serve only as messages for the Kotlin null check below.
			message = "{\n            Single.just(local)\n        }";
		} else {
			result = ServiceRegistry.getApi().getAppApi().getApp(appId).doOnNext(app -> this.cache.put(appId, (RemoteApp) app));
			message = "{\n            superappAp\u2026s[appId] = it }\n        }";
		}
		Intrinsics.checkNotNullExpressionValue(result, message);
		return result;
	}

	private Uri buildLoginUri(LoginSource source, RemoteApp app, SuperappTokenResponse tokenResponse) throws JSONException {
		String appUrl = app.getUrl();
		String token = tokenResponse.getToken();
		String uuid = source.getUuid();
		String redirectUrl = source.getRedirectUrl();
		LoginUrlBuilder builder = new LoginUrlBuilder().setUuid(uuid).setRedirectUrl(redirectUrl);
		// When the token equals emptyToken's value no payload is added, leaving only the uuid and
		// redirect URL.
		if (!Intrinsics.areEqual(token, "")) {
			// The token is passed as a URL-safe Base64 JSON payload.
			JSONObject json = new JSONObject();
			json.put("name", "login_with_user_external");
			json.put("token", token);
			byte[] jsonBytes = json.toString().getBytes(Charsets.UTF_8);
			String payload = Base64.encodeToString(jsonBytes, Base64.NO_WRAP | Base64.URL_SAFE);
			builder.setPayload(payload);
		}
		return builder.build(appUrl);
	}

	public final Observable<Uri> getLoginUrl(LoginSource source) {
		Intrinsics.checkNotNullParameter(source, "source");
		Observable tokenRequest;
		// Any LoginSource that is neither subclass throws ClientException at call time, before any
		// Observable exists.
		if (source instanceof LoginSource.UuidLoginSource) {
			tokenRequest = Observable.just(emptyToken);
		} else {
			if (!(source instanceof LoginSource.SessionLoginSource)) {
				throw new ClientException();
			}

			// Session sources fetch a new auth token with their sid on every call, because tokens
			// are not cached.
			tokenRequest = ServiceRegistry.getApi().getAppApi().getAuthToken(source.getAppId(), (String)null, (String)null, ((LoginSource.SessionLoginSource)source).getSid(), true);
		}

		// zip waits for both the app and the token and emits one URI per pair. An error from
		// either, including a JSONException from buildLoginUri, ends the stream.
		Observable loginUrl = Observable.zip(this.loadApp(source.getAppId()), tokenRequest, (app, token) -> buildLoginUri(source, (RemoteApp) app, (SuperappTokenResponse) token)).observeOn(SchedulersHelper.mainThread());
		Intrinsics.checkNotNullExpressionValue(loginUrl, "zip(\n            getRemo\u2026dSchedulers.mainThread())");
		return loginUrl;
	}

	/**
	 * Holds the fields shared by both login sources; getLoginUrl accepts only the two nested
	 * subclasses.
	 */
	public abstract static class LoginSource {
		private final String uuid;
		private final String redirectUrl;
		private final int appId;

		private LoginSource(int appId, String uuid, String redirectUrl) {
			this.appId = appId;
			this.uuid = uuid;
			this.redirectUrl = redirectUrl;
		}

		public LoginSource(int appId, String uuid, String redirectUrl, DefaultConstructorMarker marker) {
			this(appId, uuid, redirectUrl);
		}

		public final String getUuid() {
			return this.uuid;
		}

		public final String getRedirectUrl() {
			return this.redirectUrl;
		}

		public final int getAppId() {
			return this.appId;
		}

		public static final class SessionLoginSource extends LoginSource {
			private final String sid;

			public SessionLoginSource(String sid, int appId, String uuid, String redirectUrl) {
				super(appId, uuid, redirectUrl, null);
				Intrinsics.checkNotNullParameter(sid, "sid");
				Intrinsics.checkNotNullParameter(uuid, "uuid");
				Intrinsics.checkNotNullParameter(redirectUrl, "redirectUrl");
				this.sid = sid;
			}

			public final String getSid() {
				return this.sid;
			}
		}

		public static final class UuidLoginSource extends LoginSource {
			public UuidLoginSource(int appId, String uuid, String redirectUrl) {
				super(appId, uuid, redirectUrl, null);
				Intrinsics.checkNotNullParameter(uuid, "uuid");
				Intrinsics.checkNotNullParameter(redirectUrl, "redirectUrl");
			}
		}
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
