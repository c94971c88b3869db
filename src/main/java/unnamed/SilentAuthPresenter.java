/*
 * Runs a silent login screen that lists saved accounts and logs the chosen one in. The view learns
 * of each state change because setState is the only place the state field is written. start
 * registers authCallback, loads saved users into a SilentLoginUserState and installs the error
 * dispatcher, so it must run before login. login resolves the chosen Item as a Single, moves to
 * LoadingState on subscribe, then authenticates on the main thread or falls back to IdleState on
 * error. A successful authentication arrives through authCallback.onAuthenticated, which sets
 * SuccessState and opens the main screen. Subscriptions go into disposables, which release clears.
 */
package unnamed;

import com.vk.auth.main.VkAuthMetaInfo;
import kotlin.collections.SetsKt;
import com.vk.auth.main.SignUpData;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

public final class SilentAuthPresenter {
   /**
    * Receives every state through onItemUpdated and the selected item through onItemRemoved.
    */
   private final ItemChangeListener view;
   private final CompositeDisposable disposables;
   private BaseState state;
   private final VkAuthController authInteractor;
   private final LinkOpener linkOpener;
   private final AuthListener2 authCallback;
   /**
    * Starts false; it becomes true only when the auth controller calls onDone, after which login
    * looks the user up again instead of using the cached item.
    */
   private boolean silentMode;
   private final Set<Class<? extends Exception>> ignoredExceptions;
   /**
    * Set to the last loaded user by loadUsers and changed by selectUser; it is null when no users
    * were loaded, which makes login fail into IdleState.
    */
   private SilentUserItem selectedUser;

   public SilentAuthPresenter(Context context, ItemChangeListener itemChangeListener) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(itemChangeListener, "view");
      this.view = itemChangeListener;
      this.disposables = new CompositeDisposable();
      this.state = IdleState.INSTANCE;
      // Unwrap the context until the hosting FragmentActivity is reached
      Context baseContext = context;
      // Walks down the ContextWrapper chain until it reaches a FragmentActivity or a context that
      // is not a wrapper.
      while (!(baseContext instanceof FragmentActivity) && baseContext instanceof ContextWrapper) {
         baseContext = ((ContextWrapper) baseContext).getBaseContext();
         Intrinsics.checkNotNullExpressionValue(baseContext, "context.baseContext");
      }

      Activity activity = baseContext instanceof FragmentActivity ? (Activity) baseContext : null;
      // If no FragmentActivity was found in the chain, Kotlin's checkNotNull throws here, so this
      // presenter can only be built from a context backed by one.
      Intrinsics.checkNotNull(activity);
      VkAuthController.AuthCallback authListener = this.createAuthListener();
      this.authInteractor = new VkAuthController((FragmentActivity) activity, authListener);
      this.linkOpener = new LinkOpener(context);
      this.authCallback = new AuthListener2() {
         @Override
         public void onCreate2() {
            AuthListener2.AuthListenerDefaults.noopStop(this);
         }

         @Override
         public void onServiceAdded(AuthSource authSource) {
            AuthListener2.AuthListenerDefaults.validateService(this, authSource);
         }

         @Override
         public void onResume(ServiceClient serviceClient) {
            AuthListener2.AuthListenerDefaults.dispatchResume(this, serviceClient);
         }

         @Override
         public void onTokenReceived(String str) {
            AuthListener2.AuthListenerDefaults.dispatchToken(this, str);
         }

         @Override
         public void onLogout(AuthErrorType errorType) {
            AuthListener2.AuthListenerDefaults.validateLogout(this, errorType);
         }

         @Override
         public void onLogoutError(LogoutAction logoutAction) {
            AuthListener2.AuthListenerDefaults.dispatchError(this, logoutAction);
         }

         @Override
         public void onResult(ChatSource chatSource) {
            AuthListener2.AuthListenerDefaults.dispatchResult(this, chatSource);
         }

         @Override
         public void onRefresh() {
            AuthListener2.AuthListenerDefaults.dispatchRefresh(this);
         }

         // After a successful authentication, SuccessState is set and the settings are refreshed
         // before the main screen is opened.
         @Override
         public void onAuthenticated(AuthResult3 authResult) {
            Intrinsics.checkNotNullParameter(authResult, "authResult");
            AuthFlowRouter.instance.showFastSilentAuthSuccess();
            SilentAuthPresenter.access$setState(SilentAuthPresenter.this, SuccessState.INSTANCE);
            VkSdk.instance.getSettings().refresh();
            QueueController.openMain$default(QueueController.INSTANCE, null, null, null, false, 12, null);
         }

         @Override
         public void onBind() {
            AuthListener2.AuthListenerDefaults.dispatchBind(this);
         }

         @Override
         public void onSessionStart() {
            AuthListener2.AuthListenerDefaults.noopStart(this);
         }

         @Override
         public void onSignUp(long time, SignUpData signUpData) {
            AuthListener2.AuthListenerDefaults.dispatchSignUp(this, time, signUpData);
         }

         @Override
         public void onCreate() {
            AuthListener2.AuthListenerDefaults.dispatchCreate(this);
         }

         @Override
         public void onSettingsChanged() {
            VkSdk.instance.getSettings().refresh();
         }

         @Override
         public void onSuspend() {
            AuthListener2.AuthListenerDefaults.dispatchSuspend(this);
         }

         @Override
         public void onPause() {
            AuthListener2.AuthListenerDefaults.dispatchPause(this);
         }

         @Override
         public void onStart() {
            AuthListener2.AuthListenerDefaults.dispatchStart(this);
         }

         @Override
         public void onReady() {
            AuthListener2.AuthListenerDefaults.noopReady(this);
         }
      };
      // Kept mutable and reachable only through access$getIgnoredExceptions$p; nothing in this
      // class reads it.
      this.ignoredExceptions = SetsKt.mutableSetOf(new Class[]{AuthException.class, SignUpException.class, AccessTokenException.class, NetworkAuthException.class, ServerAuthException.class});
   }

   /**
    * Runs when the login Single is subscribed, before the user is resolved, so the view shows
    * loading during the lookup and the authentication that follows.
    */
   private static final void onLoginSubscribed(SilentAuthPresenter presenter, Disposable disposable) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      presenter.setState(LoadingState.INSTANCE);
   }

   /**
    * Any error, including a missing selected user, just returns to IdleState; the Throwable itself
    * is not looked at.
    */
   private static final void onLoginError(SilentAuthPresenter presenter, Throwable error) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      presenter.setState(IdleState.INSTANCE);
   }

   public static final Set access$getIgnoredExceptions$p(SilentAuthPresenter presenter) {
      return presenter.ignoredExceptions;
   }

   /**
    * Scans the current silent auth infos for one whose id equals the selected user's item id. If
    * nothing matches, or no user is selected, it throws NoSuchElementException; inside
    * Single.fromCallable that becomes an error, which sends login to onLoginError.
    */
   private static final Item findSelectedUser(SilentAuthPresenter presenter) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      for (Item item : (List<Item>) AuthInfoProvider.AuthInfoProviderDefaults.getSilentAuthInfosDefault(VkSdk.instance.getSettings(), 0L, 1, null)) {
         SilentUserItem selectedUser = presenter.selectedUser;
         Item selectedItem;
         boolean matches = selectedUser != null && (selectedItem = selectedUser.getItem()) != null && selectedItem.getId() == item.getId();
         if (matches) {
            return item;
         }
      }
      throw new NoSuchElementException("Collection contains no element matching the predicate.");
   }

   private final void setState(BaseState state) {
      this.state = state;
      this.view.onItemUpdated(state);
   }

   private final void loadUsers() {
      Iterable savedUsers = VkSdk.instance.getSettings().getSavedUsers();
      // A null saved-user list is treated as empty, so the code below never iterates null.
      if (savedUsers == null) {
         savedUsers = CollectionsKt.emptyList();
      }

      ArrayList<SilentUserItem> users = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(savedUsers, 10));
      Iterator iterator = savedUsers.iterator();

      while (iterator.hasNext()) {
         Item item = (Item) iterator.next();
         com.vk.auth.ui.new_ service = com.vk.auth.ui.new_.Companion.s(item);
         int borderColor;
         // Accounts with no matching service get border color 0.
         if (service != null) {
            borderColor = service.getSilentBorderColor();
         } else {
            borderColor = 0;
         }

         users.add(new SilentUserItem(item, null, borderColor, null));
      }

      // The last saved user becomes the default selection; with an empty list this is null.
      this.selectedUser = (SilentUserItem) CollectionsKt.lastOrNull(users);
      this.setState(new SilentLoginUserState(users, 0, 2, null));
      // With no saved users, the state is still published first, and then every registered
      // callback is passed DismissAction, which calls onIdle on each AuthListener it receives.
      if (users.isEmpty()) {
         AuthManager.instance.notifyCallbacks(DismissAction.INSTANCE);
      }
   }

   private final VkAuthController.AuthCallback createAuthListener() {
      return new VkAuthController.AuthCallback() {
         // Mirrors onLoginSubscribed: the download screen is shown and LoadingState is set when
         // the controller reports a subscription.
         @Override
         public void onSubscribed() {
            AuthFlowRouter.instance.showFastSilentAuthDownload();
            SilentAuthPresenter.access$setState(SilentAuthPresenter.this, LoadingState.INSTANCE);
         }

         @Override
         public void onDone() {
            SilentAuthPresenter.access$setSilentMode$p(SilentAuthPresenter.this, true);
         }
      };
   }

   public static final void access$setSilentMode$p(SilentAuthPresenter presenter, boolean silentMode) {
      presenter.silentMode = silentMode;
   }

   public static final void access$loadUsers(SilentAuthPresenter presenter) {
      presenter.loadUsers();
   }

   private static final void authenticateUser(SilentAuthPresenter presenter, Item item) {
      Intrinsics.checkNotNullParameter(presenter, "this$0");
      VkAuthController authInteractor = presenter.authInteractor;
      Intrinsics.checkNotNullExpressionValue(item, "it");
      // Silent-login meta info marks this request; the returned disposable joins disposables, so
      // release cancels an authentication still in progress.
      RxExtensionsKt.addTo(authInteractor.authenticate(item, new VkAuthMetaInfo(null, null, null, LoginMode.SILENT_LOGIN, 7, null)), presenter.disposables);
   }

   public static final void access$setState(SilentAuthPresenter presenter, BaseState state) {
      presenter.setState(state);
   }

   public void selectUser(int position) {
      BaseState currentState = this.state;
      // Selection is ignored in any other state. elementAt throws when the position is outside the
      // list, so callers must pass an index from the displayed users.
      if (currentState instanceof SilentLoginUserState) {
         SilentLoginUserState userState = (SilentLoginUserState) currentState;
         this.selectedUser = (SilentUserItem) CollectionsKt.elementAt(userState.getUsers(), position);
         this.setState(SilentLoginUserState.copy$default(userState, null, position, 1, null));
      }
   }

   public void onLoginClicked() {
      this.login();
   }

   public void openLink(String link) {
      Intrinsics.checkNotNullParameter(link, "link");
      this.linkOpener.open(link);
   }

   /**
    * The disposables are cleared before navigating away, so no pending login or authentication
    * callback can change state once the router is closed.
    */
   public void release() {
      VkSdk.instance.registerCallback(this.authCallback);
      this.disposables.clear();
      QueueController router = QueueController.INSTANCE;
      QueueController.navigate$default(router, null, null, null, 4, null);
      router.close();
   }

   /**
    * loadUsers runs before the internal callback is set and the existing-account screen is shown,
    * so selectedUser and the user state are ready when the screen appears.
    */
   public void start() {
      VkSdk vkSdk = VkSdk.instance;
      vkSdk.refreshShortcuts();
      vkSdk.addListener(this.authCallback);
      this.loadUsers();
      this.authInteractor.setInternalCallback(new ErrorDispatcher(this));
      AuthFlowRouter.instance.showFastSilentAuthExistingAccountScreen();
   }

   public void updateView() {
      ItemChangeListener itemChangeListener = this.view;
      SilentUserItem selectedUser = this.selectedUser;
      // Passes null when nothing is selected.
      itemChangeListener.onItemRemoved(selectedUser != null ? selectedUser.getItem() : null);
   }

   public void login() {
      Single<Item> userObservable;
      // In silent mode the user is resolved lazily at subscription time against fresh settings;
      // otherwise the cached item is wrapped directly.
      if (this.silentMode) {
         SilentAuthPresenter presenter = this;
         userObservable = Single.fromCallable(() -> findSelectedUser(presenter));
      } else {
         SilentUserItem selectedUser = this.selectedUser;
         Item item;
         // A missing selected user or item becomes an error Single carrying a
         // NullPointerException, which ends in onLoginError and IdleState instead of a crash.
         if (selectedUser == null || (item = selectedUser.getItem()) == null || (userObservable = Single.just(item)) == null) {
            userObservable = Single.error(new NullPointerException());
         }
      }

      SilentAuthPresenter presenter = this;
      // doOnSubscribe fires at subscription time, on the subscribing thread. observeOn moves both
      // authenticateUser and onLoginError onto the main thread, and the subscription is kept in
      // disposables so release can cancel it.
      Disposable disposable = userObservable
              .doOnSubscribe((Consumer<Disposable>) subscription -> onLoginSubscribed(presenter, subscription))
              .observeOn(SchedulersHelper.mainThread())
              .subscribe(user -> authenticateUser(presenter, user), error -> onLoginError(presenter, error));
      Intrinsics.checkNotNullExpressionValue(disposable, "userObservable\n         …tateError }\n            )");
      RxExtensionsKt.addTo(disposable, this.disposables);
   }
}
