/*
 * Decides how to complete a silent sign-in for a shown passport and reports the outcome through
 * the caller's AuthCallback. authorize succeeds at once unless a superapp token is present and the
 * current access token differs from the payload user id. In that case it looks up a stored account
 * by user hash and authenticates with it. When no account matches, the lookup fails or no hash
 * exists, it falls back to loadProfile. The loaded data then leads to a profile update when a
 * password is required, to phone validation when a phone is known, or else to an error, with each
 * async disposable added to the caller's disposables.
 */
package unnamed;

import com.vk.auth.main.VkAuthMetaInfo;

import kotlin.Pair;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SilentAuthPresenter2 {

    private final ErrorView view;

    private final AnalyticsTracker router;

    private final ProfileViewModel model;

    /**
     * Optional listener, invoked when the loaded profile object differs from the requested one; it
     * receives the original shownData.
     */
    private final Function1<Passport, Unit> onChanged;

    /**
     * Runs phone validation; its errors and loading state reach view and its analytics events
     * reach router.showEvent, as wired in the constructor.
     */
    private final PhoneValidationDelegate authManager;

    /**
     * Applies profile update requests; their results are forwarded to router.showResult.
     */
    private final ProfileUpdater profileUpdater;

    public SilentAuthPresenter2(ErrorView view,
                                AnalyticsTracker router,
                                ProfileViewModel model,
                                Function1<? super Passport, Unit> onChanged) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(model, "model");
        this.view = view;
        this.router = router;
        this.model = model;
        this.onChanged = (Function1<Passport, Unit>) onChanged;
        // Puts validation errors, retry prompts and the loading state on view; the two VK-error
        // methods fall back to the interface's default implementations.
        ValidationCallback callback = new ValidationCallback() {
            @Override
            public void showError(String it) {
                Intrinsics.checkNotNullParameter(it, "message");
                view.showError(it);
            }

            @Override
            public void showErrorWithRetry(String it) {
                Intrinsics.checkNotNullParameter(it, "message");
                view.showErrorWithRetry(it);
            }

            @Override
            public void setLoading(boolean it) {
                view.setLoading(it);
            }

            @Override
            public void onVkError(VkErrorMapper.VkError error) {
                ValidationCallback.DefaultImpls.onVkError(this, error);
            }

            @Override
            public void onVkErrorWithRetry(VkErrorMapper.VkError error) {
                ValidationCallback.DefaultImpls.onVkErrorWithRetry(this, error);
            }
        };
        ResultCallback5 event = new ResultCallback5() {
            @Override
            public void onResult(AnalyticsEvent2 it) {
                Intrinsics.checkNotNullParameter(it, "data");
                router.showEvent(it);
            }
        };
        this.authManager = new PhoneValidationDelegate(callback, event);
        this.profileUpdater = new ProfileUpdater(new Listener2() {
            @Override
            public void onResult(ParcelableBase action) {
                Intrinsics.checkNotNullParameter(action, "data");
                router.showResult(action);
            }
        });
    }

    /**
     * Error path of the stored-account lookup: logs the error and falls back to loading the
     * profile instead of failing the sign-in.
     */
    private static final void onSilentAuthError(SilentAuthPresenter2 this$0,
                                                Passport shownData,
                                                AuthCallbackAdapter delegateCallback,
                                                md0 disposables,
                                                Throwable error) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(shownData, "$shownData");
        Intrinsics.checkNotNullParameter(delegateCallback, "$delegateCallback");
        Intrinsics.checkNotNullParameter(disposables, "$disposables");
        VkLogger.INSTANCE.logErrorWithMessage("User wasn't found!", error);
        this$0.loadProfile(shownData, delegateCallback, disposables);
    }

    /**
     * Success path of the lookup; an empty Optional2 means no stored account had the hash, which
     * also falls back to loadProfile.
     */
    private static final void onSilentAuthResult(SilentAuthPresenter2 this$0,
                                                 AuthCallbackAdapter delegateCallback,
                                                 md0 disposables,
                                                 Passport shownData,
                                                 Optional2 optional) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(delegateCallback, "$delegateCallback");
        Intrinsics.checkNotNullParameter(disposables, "$disposables");
        Intrinsics.checkNotNullParameter(shownData, "$shownData");
        Item user = (Item) optional.getValue();
        if (user != null) {
            VkLogger.INSTANCE.logDebug("User was found!");
            // On a match, authenticates with the stored account; VkAuthCallback reports to both
            // the view and delegateCallback, and the returned disposable joins the caller's set.
            VkAuthCallback callback = new VkAuthCallback(this$0.view, delegateCallback);
			VkAuthController controller = new VkAuthController(this$0.view.getActivity(), callback);
			lx0 authDisposable = controller.authenticate(user, new VkAuthMetaInfo(null, null, null, LoginMode.INTERNAL, 7, null));
            RxExtensionsKt.addTo(authDisposable, disposables);
        } else {
            VkLogger.INSTANCE.logInfo("User wasn't found! (no error)");
            this$0.loadProfile(shownData, delegateCallback, disposables);
        }
    }

    /**
     * Requests the profile and token validation data for the passport with progress shown by the
     * view; a result goes to onProfileLoaded and any error to onAuthFailure.
     */
    private final void loadProfile(Passport shownData, AuthCallbackAdapter delegateCallback, md0 disposables) {
        ProfileProviderData profileData = new ProfileProviderData(shownData.getProfile(), shownData.getSuperappToken());
        z55 loadObservable = model.loadData(profileData);
        z55 boundObservable = view.wrapProgress(loadObservable);
        lx0 loadDisposable = boundObservable.o(result -> onProfileLoaded(profileData, this, shownData, delegateCallback, disposables, (Pair) result),
                error -> onAuthFailure(this, delegateCallback, (Throwable) error));
        RxExtensionsKt.addTo(loadDisposable, disposables);
    }

    /**
     * Reads the stored silent-auth accounts from the SDK settings; authorize wraps this call with
     * z55.w.
     */
    private static final List loadStoredUsers() {
        return AuthInfoProvider.Defaults.getSilentAuthInfosDefault(VkAuthSdk.instance.getSettings(), 0L, 1, null);
    }

    /**
     * Converts the throwable to a VkError using the SDK context, lets the view handle it, then
     * reports failure through the delegate with notifyError's default arguments.
     */
    private static final void onAuthFailure(SilentAuthPresenter2 this$0,
                                            AuthCallbackAdapter delegateCallback,
                                            Throwable it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(delegateCallback, "$delegateCallback");
        VkErrorMapper mapper = VkErrorMapper.INSTANCE;
        Context context = VkAuthSdk.instance.getContext();
        Intrinsics.checkNotNullExpressionValue(it, "it");
        VkErrorMapper.VkError vkError = mapper.toVkError(context, it);
        this$0.view.handleError(vkError);
        AuthResultListener.Companion.notifyError(delegateCallback, null, 1, null);
    }

    /**
     * result pairs the token validation response with the loaded profile data. The profile used
     * below comes from the requested profileData, not the loaded one, so the name, phone and photo
     * sent are those of the request.
     */
    private static final void onProfileLoaded(ProfileProviderData profileData,
                                              SilentAuthPresenter2 this$0,
                                              Passport shownData,
                                              AuthCallbackAdapter delegateCallback,
                                              md0 disposables,
                                              Pair result) {
        Intrinsics.checkNotNullParameter(profileData, "$profileData");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(shownData, "$shownData");
        Intrinsics.checkNotNullParameter(delegateCallback, "$delegateCallback");
        Intrinsics.checkNotNullParameter(disposables, "$disposables");
        VkAuthValidateSuperappTokenResponse tokenResponse = (VkAuthValidateSuperappTokenResponse) result.getFirst();
        ProfileProviderData loadedProfile = (ProfileProviderData) result.getSecond();
		ProfileShortInfo profile = profileData.getProfileData();
        // This is a reference comparison: any other instance, even one with equal contents,
        // triggers onChanged.
        if (loadedProfile != profileData) {
            Function1<Passport, Unit> onChangedCallback = this$0.onChanged;
            if (onChangedCallback != null) {
                onChangedCallback.invoke(shownData);
            }
        }
        // When a password is required, the sid and the profile's full name, phone and getPhoto200
        // value go to profileUpdater, and the phone is not validated.
        if (tokenResponse.getNeedPassword()) {
            String sid = tokenResponse.getSid();
            this$0.getClass();
			ParcelableBase.ParcelableStrings info = new ParcelableBase.ParcelableStrings(profile.getFullName(), profile.getPhone(), profile.getPhoto200());
            ProfileUpdateRequest request = new ProfileUpdateRequest(sid, info);
            this$0.profileUpdater.update(request, delegateCallback);
        } else {
            String sid = tokenResponse.getSid();
            String phone = profile.getPhone();
            this$0.getClass();
			// Phone validation needs a non-empty phone; with no password requirement and a null or
			// empty phone, the flow ends in an error report.
			boolean isNullOrEmpty = phone == null || phone.length() == 0;
            if (!isNullOrEmpty) {
				AuthChallenge.PhoneChallenge challenge = new AuthChallenge.PhoneChallenge("", phone, sid, false, 0, null, false, false, false, 504, null);
				VkAuthMetaInfo metaInfo = new VkAuthMetaInfo(null, null, null, LoginMode.INTERNAL, 7, null);
                // Validation runs through authManager with the sid from the token response; its
                // disposable joins the caller's set so the caller can dispose it.
                lx0 validationDisposable = this$0.authManager.validatePhone(challenge, metaInfo, false, delegateCallback);
                RxExtensionsKt.addTo(validationDisposable, disposables);
            } else {
                AuthResultListener.Companion.notifyError(delegateCallback, null, 1, null);
            }
        }
    }

    /**
     * Linear search for the first stored account whose user hash equals str under null-safe
     * equality; an empty list or no match yields Optional2 of null, which onSilentAuthResult
     * treats as not found.
     */
    private static final Optional2 findUserByHash(String str, List it) {
		Object obj;
        Iterator iterator = it.iterator();
        while (true) {
            if (iterator.hasNext()) {
                obj = iterator.next();
                Item item = (Item) obj;
                if (Intrinsics.areEqual(item.getUserHash(), str)) {
                    break;
                }
            } else {
				obj = null;
                break;
            }
        }
		Item userHashEq = (Item) obj;
        return Optional2.Companion.of(userHashEq);
    }

    public final void authorize(Passport shownData,
                                AuthCallback callback,
                                md0 disposables) {
        Intrinsics.checkNotNullParameter(shownData, "shownData");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Intrinsics.checkNotNullParameter(disposables, "disposables");
        // Wraps the callback so each async step can report through the AuthResultListener
        // interface.
        AuthCallbackAdapter delegateCallback = new AuthCallbackAdapter(callback);
        String uid = shownData.getSuperappToken();
        ProfileShortInfo profile = shownData.getProfile();
        String userHash = profile.getUserHash();
        ProfileShortInfo.Payload payload = profile.getPayload();
        if (uid != null) {
            AuthHolder auth = ServiceRegistry.getAuth();
            Auth currentAuth = AuthHolder.Defaults.getAuthDefault(auth, null, 1, null);
            // With a null payload the access token is compared with null, so any non-null access
            // token takes the silent-auth path.
            if ((!Intrinsics.areEqual(currentAuth.getAccessToken(), payload != null ? payload.getUserId() : null))) {
                boolean isNullOrEmpty = userHash == null || userHash.length() == 0;
				
                // Without a user hash no stored account can be matched, so the profile is loaded
                // directly.
                if (isNullOrEmpty) {
					VkLogger.INSTANCE.logInfo("Wtf, there is no user hash?");
                    this.loadProfile(shownData, delegateCallback, disposables);
                    return;
                }
				// The chain loads stored accounts, wraps them with view progress, passes the
				// computation scheduler via j, maps the list through findUserByHash with n, then
				// subscribes with o to the result and error handlers.
				z55 silentAuthSingle = z55.w(() -> loadStoredUsers());
                z55 silentAuthObserver = this.view.wrapProgress(silentAuthSingle);
                z55 observable = silentAuthObserver.j(MusicAppConfig.INSTANCE.getComputationScheduler());
                observable = observable.n(list -> findUserByHash(userHash, (List) list));
                lx0 disposable = observable.o(optional -> onSilentAuthResult(this, delegateCallback, disposables, shownData, (Optional2) optional),
                        error -> onSilentAuthError(this, shownData, delegateCallback, disposables, (Throwable) error));
                Intrinsics.checkNotNullExpressionValue(disposable, "view.wrapProgress(silent…      }\n                )");
                RxExtensionsKt.addTo(disposable, disposables);
                return;
            }
        }
        // Reached when there is no superapp token or when the current access token equals the
        // payload user id; both cases call onSuccess without any request.
        VkLogger.INSTANCE.logDebug(uid == null ? "There is no SAT!" : "uid in SAT = uid un VKC");
        callback.onSuccess();
    }

    /**
     * Bridges AuthResultListener to the caller's AuthCallback: success maps to onSuccess and any
     * error to onError, dropping the result and the throwable.
     */
    private static final class AuthCallbackAdapter implements AuthResultListener {

        private final AuthCallback callback;

        public AuthCallbackAdapter(AuthCallback callback) {
            Intrinsics.checkNotNullParameter(callback, "callback");
            this.callback = callback;
        }

        @Override
        public final void onAuthSuccess(AuthResult3 authResult) {
            Intrinsics.checkNotNullParameter(authResult, "authResult");
            this.callback.onSuccess();
        }

        @Override
        public final void onAuthError(Throwable th) {
            callback.onError();
        }
    }
}
