/*
 * Signs a user in with an exchange token and answers the bridge's AUTH_BY_EXCHANGE_TOKEN call with
 * the outcome. authenticateWithToken gets an auth Observable from ExchangeAuth, using meta info
 * from getAuthStyle, and hands it to subscribeAuth. subscribeAuth sets an API session token when
 * the subscription starts and clears it in doFinally. Success goes through notifySuccess, which
 * answers the bridge and then calls the listener. Errors go to onAuthError, which finds the
 * hosting FragmentActivity and lets AuthErrorHandler retry through runAuth, succeed through
 * onAuthSuccess or report denial through handleUserDenied; otherwise the error is sent to the
 * bridge.
 */
package unnamed;

import com.vk.auth.main.VkAuthMetaInfo;
import kotlin.jvm.internal.FunctionReferenceImpl;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import com.vk.dto.common.id.UserId;
import com.vk.superapp.browser.internal.bridges.BridgeMessenger;
import com.vk.superapp.core.errors.VkAppsErrors;

public final class ExchangeTokenAuthPresenter {
   private final Context appContext;
   private final BridgeHost bridge;
   private final Function1<AuthResult3, Unit> authSuccessListener;
   /**
    * Unlike the other constructor arguments this one is not null-checked; onAuthError attaches it
    * to a rebuilt AccessTokenException.
    */
   private final TokenInfo authApi;

   public ExchangeTokenAuthPresenter(Context context, TokenInfo authApi, BridgeHost bridge, Function1<? super AuthResult3, Unit> authSuccessListener) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(bridge, "bridge");
      Intrinsics.checkNotNullParameter(authSuccessListener, "authSuccessListener");
      this.authApi = authApi;
      this.bridge = bridge;
      this.authSuccessListener = (Function1<AuthResult3, Unit>)authSuccessListener;
      // The application context is kept rather than the given one, so a passed activity is not
      // held by the presenter.
      this.appContext = context.getApplicationContext();
   }

   public final void authenticateWithToken(String token) {
      Intrinsics.checkNotNullParameter(token, "exchangeToken");
      ExchangeAuth exchangeAuth = ExchangeAuth.INSTANCE;
      Context context = this.appContext;
      Intrinsics.checkNotNullExpressionValue(context, "appContext");
      // The user id is always UserId.DEFAULT here; the Observable is subscribed at once, so auth
      // starts on this call.
      this.subscribeAuth(exchangeAuth.authenticate(context, token, UserId.DEFAULT, this.getAuthStyle()));
   }

   /**
    * Runs from doFinally, so the token set on subscribe is cleared after success, error or
    * disposal alike.
    */
   private static final void resetSessionToken() {
      ServiceRegistry.getApi().setSessionToken(null);
   }

   /**
    * Falls back to the empty meta info when requireConfig throws, or when the config, its sign-up
    * data or its meta info is null.
    */
   private final VkAuthMetaInfo getAuthStyle() {
      CommerceServices config = null;
      try {
         config = AuthManager.instance.requireConfig();
      } catch (Throwable e) {
         // no config: the empty meta info is used below
      }

      VkAuthMetaInfo metaInfo;
      if(config != null) {
         SignUpDataHolder signUpData = config.getSignUpData();
         if(signUpData != null) {
            metaInfo = signUpData.getMetaInfo();
            if(metaInfo != null) {
               return metaInfo;
            }
         }
      }

      metaInfo = VkAuthMetaInfo.Companion.getEmpty();
      return metaInfo;
   }

   private final void subscribeAuth(Observable<AuthResult3> authObservable) {
      // The default auth holder's provider is read once per subscription and becomes the session
      // token while the request runs.
      String token = AuthHolderDefaults.INSTANCE.getAuthDefault(ServiceRegistry.getAuth(), null, 1, null).getProvider();
      ExchangeTokenAuthPresenter presenter = this;
      // doOnSubscribe sets the token before the upstream auth work starts; the success and error
      // paths also clear it themselves before doFinally runs.
      Disposable disposable = authObservable.doOnSubscribe(it -> onAuthSubscribe(token, it))
            .doFinally(() -> resetSessionToken())
            .subscribe(authResult -> presenter.notifySuccess(authResult), error -> onAuthError(presenter, error));
      Intrinsics.checkNotNullExpressionValue(disposable, "authObservable\n         \u2026          }\n            }");
      // The subscription is tied to the story presenter's view, or to null when the bridge has no
      // presenter.
      VkBaseFragment.StoryPresenter storyPresenter = this.bridge.getPresenter();
      ChainBuilderKt.applyChain(disposable, storyPresenter != null ? storyPresenter.getView() : null);
   }

   /**
    * The Disposable argument is ignored; only the session token is set.
    */
   private static final void onAuthSubscribe(String token, Disposable disposable) {
      ServiceRegistry.getApi().setSessionToken(token);
   }

   private static final void onAuthError(ExchangeTokenAuthPresenter presenter, Throwable error) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      VkBaseFragment.StoryPresenter storyPresenter = presenter.bridge.getPresenter();
      VkBaseFragment view;
      Context context;
      FragmentActivity activity;
      // Walks base contexts until a FragmentActivity or a non-wrapper is reached. A theme wrapper
      // around the activity yields the activity; the application context stops at its non-wrapper
      // base and yields null.
      if(storyPresenter != null && (view = storyPresenter.getView()) != null && (context = view.getViewContext()) != null) {
         boolean isActivity;
         // unwrap the context until the hosting activity is reached
         while(true) {
            isActivity = context instanceof FragmentActivity;
            if(isActivity || !(context instanceof ContextWrapper)) {
               break;
            }
            context = ((ContextWrapper)context).getBaseContext();
            Intrinsics.checkNotNullExpressionValue(context, "context.baseContext");
         }
         activity = (FragmentActivity)(isActivity ? (Activity)context : null);
      } else {
         activity = null;
      }

      // AuthErrorHandler is built around an activity, so without one the token is cleared and the
      // raw error goes straight to the bridge.
      if(activity == null) {
         VkLogger.INSTANCE.logInfo("Activity is null, wtf?");
         Intrinsics.checkNotNullExpressionValue(error, "error");
         ServiceRegistry.getApi().setSessionToken(null);
         presenter.bridge.sendError(BridgeMessenger.AUTH_BY_EXCHANGE_TOKEN, error);
         return;
      }

      // Passed to AuthErrorHandler as its retry callback; calling it with a new Observable
      // resubscribes through runAuth, so a retry gets the same token setup and handlers.
      final class AuthRetryFunction extends FunctionReferenceImpl implements Function1 {
         AuthRetryFunction(Object target) {
            super(1, target, ExchangeTokenAuthPresenter.class, "runAuth", "runAuth(Lio/reactivex/rxjava3/core/Observable;)V", 0);
         }

         @Override
         public final Object invoke(Object p0) {
            Observable observable = (Observable)p0;
            Intrinsics.checkNotNullParameter(observable, "p0");
            ExchangeTokenAuthPresenter.runAuth((ExchangeTokenAuthPresenter)this.receiver, observable);
            return Unit.INSTANCE;
         }
      }
      AuthErrorHandler errorHandler = new AuthErrorHandler(activity, new AuthRetryFunction(presenter));
      // An AccessTokenException is replaced by one with the same access token and this presenter's
      // authApi attached.
      if(error instanceof AccessTokenException) {
         error = new AccessTokenException(((AccessTokenException)error).getAccessToken(), presenter.authApi);
      }

      Intrinsics.checkNotNullExpressionValue(error, "actualError");
      final class AuthSuccessFunction extends FunctionReferenceImpl implements Function1 {
         AuthSuccessFunction(Object target) {
            super(1, target, ExchangeTokenAuthPresenter.class, "onSuccess", "onSuccess(Lcom/vk/auth/api/models/AuthResult;)V", 0);
         }

         @Override
         public final Object invoke(Object p0) {
            AuthResult3 p = (AuthResult3)p0;
            Intrinsics.checkNotNullParameter(p, "p0");
            ExchangeTokenAuthPresenter.onAuthSuccess((ExchangeTokenAuthPresenter)this.receiver, p);
            return Unit.INSTANCE;
         }
      }
      final class UserDeniedFunction extends FunctionReferenceImpl implements Function0 {
         UserDeniedFunction(Object target) {
            super(0, target, ExchangeTokenAuthPresenter.class, "onUserDenied", "onUserDenied()V", 0);
         }

         @Override
         public final Object invoke() {
            ExchangeTokenAuthPresenter.handleUserDenied((ExchangeTokenAuthPresenter)this.receiver);
            return Unit.INSTANCE;
         }
      }
      // A false return means the handler did not take the error, so the session token is cleared
      // and the error is reported to the bridge.
      if(!AuthErrorHandler.handleAuthError(errorHandler, error, presenter.getAuthStyle(), new AuthSuccessFunction(presenter), new UserDeniedFunction(presenter), null, 16, null)) {
         ServiceRegistry.getApi().setSessionToken(null);
         presenter.bridge.sendError(BridgeMessenger.AUTH_BY_EXCHANGE_TOKEN, error);
      }

   }

   /**
    * Retry entry point: the new Observable goes through subscribeAuth like the first attempt.
    */
   public static final void runAuth(ExchangeTokenAuthPresenter presenter, Observable authObservable) {
      presenter.subscribeAuth(authObservable);
   }

   /**
    * Clears the token and reports USER_DENIED for AUTH_BY_EXCHANGE_TOKEN to the bridge.
    */
   public static final void handleUserDenied(ExchangeTokenAuthPresenter presenter) {
      ServiceRegistry.getApi().setSessionToken(null);
      AuthDialogs.INSTANCE.reportError(presenter.bridge, BridgeMessenger.AUTH_BY_EXCHANGE_TOKEN, VkAppsErrors.ErrorType.USER_DENIED, null, null, null, 28, null);
   }

   public static final void onAuthSuccess(ExchangeTokenAuthPresenter presenter, AuthResult3 authResult) {
      presenter.notifySuccess(authResult);
   }

   /**
    * The bridge call is finished with the auth response event type before the listener receives
    * the result.
    */
   private final void notifySuccess(AuthResult3 authResult) {
      ServiceRegistry.getApi().setSessionToken(null);
      AuthDialogs.INSTANCE.finishWith(this.bridge, BridgeMessenger.AUTH_BY_EXCHANGE_TOKEN, BridgeResponder.authResponse.getEventType(), null, 4, null);
      this.authSuccessListener.invoke(authResult);
   }
}
