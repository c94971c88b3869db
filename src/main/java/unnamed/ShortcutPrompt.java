/*
 * Decides whether to show a home-screen shortcut sheet, an app recommendation modal or a
 * notification-style dialog for the current story, and reports the outcome to the page through
 * BrowserCallbacks. A fetched NeedActionResult is stored in promptState, which drives everything
 * else: refresh fetches it, onStatusChanged shows it at once if the host is resumed or defers it
 * to onResume, and showPrompt picks the UI by its type. The lifecycle methods keep the resumed and
 * resumePending flags and the ElapsedClock in step with the host. For shortcuts, requestShortcut
 * pins one tagged with a random pending id, and the next onResume checks that id to dispatch a
 * success or error event.
 */
package unnamed;
import android.content.res.Resources;
import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

/**
 * Shows the add-to-home-screen and app recommendation prompts of a story
 * and reports their outcome to the browser bridge.
 */
public final class ShortcutPrompt {
  /**
   * Supplies the host activity, which may be null and is checked before any UI work, and the
   * container that every subscription made here is added to.
   */
  public interface PromptView {
    md0 getDisposables();

    Activity getActivity();
  }

  private final ElapsedClock timer;
  private final StoryView.StoryPresenter presenter;
  private final PromptView view;
  private final BrowserCallbacks browser;

  /**
   * Set in onResume and cleared in onStop; while false, a visible status is deferred through
   * resumePending instead of being shown.
   */
  private boolean resumed;
  private boolean resumePending;
  /**
   * Kept only so onStop can dismiss the notification dialog when the host stops.
   */
  private ShortcutDialog dialog;
  /**
   * While non-null, refresh returns without fetching, so a held state blocks new fetches until
   * onResume clears it after a shortcut result.
   */
  private NeedActionResult promptState;
  /**
   * Non-null while a fetch is in flight, so repeated refresh calls start only one request.
   */
  private lx0 subscription;
  /**
   * Set once showPrompt gets past its early exits; from then on every call to showPrompt returns
   * early, since only this class assigns it.
   */
  private boolean launching;

  /**
   * Pending id and source of the last pin request, read and cleared by onResume.
   */
  private ShortcutPendingData pendingRequest;

  public ShortcutPrompt(PromptView view, StoryView.StoryPresenter presenter,
                        BrowserCallbacks browser) {
    this.view = view;
    this.presenter = presenter;
    this.browser = browser;
    timer = new ElapsedClock();
  }

  /**
   * How long the recommendation dialog stays on screen.
   */
  @Deprecated
  private static final long TIMEOUT_MS = TimeUnit.SECONDS.toMillis(10);

  /**
   * The disposable from the first callback is stored as subscription and added to the view's
   * container, and the second callback resets it to null so a later call can fetch again. Results
   * go to onStatusChanged and errors to the logger.
   */
  private void refresh() {
    if (promptState != null) {
      return;
    }
    if (subscription != null) {
      return;
    }
    Observable<NeedActionResult> prompt = ServiceRegistry.getApi().getFooter().fetchPrompt(presenter.getShortcutId(), presenter.getStoryId());
    prompt.i(disposable -> {
            subscription = disposable;
            view.getDisposables().s(disposable);
          })
          .h(() -> subscription = null)
          .f0(this::onStatusChanged, AppLogger.INSTANCE::errorCause);
  }

  /**
   * Example: a visible RECOMMEND status that arrives while the host is stopped only sets
   * resumePending, and the next onResume shows it with ON_START.
   */
  private void onStatusChanged(NeedActionResult status) {
    promptState = status;
    if (status.isVisible() && canShowPrompt()) {
      if (resumed) {
        resumePending = false;
        showPrompt(LifecycleEvent.ON_START, null);
      } else {
        resumePending = true;
      }
    }
  }

    /**
     * Runs on the main thread and opens the shortcut sheet with the BRIDGE source; it does nothing
     * when no activity is attached.
     */
    public final void onBridgeRequested() {
        MainThreadRunner.runOnMainThread(null, new ip1<cz5>() {
            @Override
            public cz5 invoke() {
                Activity activity = ShortcutPrompt.this.view.getActivity();

                if (activity != null) {
                    promptShortcut(activity, ShortcutPendingData.ShortcutSource.BRIDGE);
                }
                return cz5.s;
            }
        }, 1, null);
    }


    /**
     * Loads the launcher icon through loadIcon and then asks the launcher to pin it. Replacing
     * promptState with a non-visible ADD_TO_MAIN_SCREEN state keeps refresh blocked and lets the
     * next onResume check whether the pin succeeded.
     */
    public final void requestShortcut(ShortcutPendingData.ShortcutSource source) {
        Activity context = view.getActivity();
        if (context == null) {
            return;
        }
        final AppInfo app = presenter.app();
        final z55<AppShortcut> observable = z55
                .if__3(() -> loadIcon(app, context))
                .j(xo4.b())
                .z(pa.if__3());

        final zf0<AppShortcut> onNext = shortcut -> {
            promptState = new NeedActionResult(false, false, 0L,
                    NeedActionResult.PromptType.ADD_TO_MAIN_SCREEN, "");
            // A fresh random id per request lets onResume match this exact pinned shortcut rather
            // than any older one.
            pendingRequest = new ShortcutPendingData(UUID.randomUUID().toString(), source);
            ShortcutHelper.INSTANCE
                    .pinWebAppShortcut(context, shortcut, pendingRequest != null ? pendingRequest.getPendingIdForShortcut() : null);
        };
        lx0 disposable = observable.o(onNext, AppLogger.INSTANCE::errorCause);
        view.getDisposables().s(disposable);
    }

    /**
     * The callback runs at once whenever no close prompt is due. Otherwise it is passed to
     * showPrompt, which runs it only on its early exits. Example: with a skippable state whose
     * expiresAt is 5000 and timer.now() at 3000, the callback runs and nothing is shown; at 6000,
     * showPrompt runs with ON_CLOSE.
     */
    public final void onDismiss(ip1<cz5> callback) {
    if (promptState == null || promptState.isSkippable() == false) {
      if (callback != null) {
        callback.invoke();
      }
      return;
    }

    if (promptState.getType() == NeedActionResult.PromptType.ADD_TO_MAIN_SCREEN) {
      if (!canAddShortcut()) {
        if (callback != null) {
          callback.invoke();
        }
        return;
      }
    }

    long now = timer.now();
    if (!promptState.isSkippable() || promptState.getExpiresAt() > now) {
      if (callback != null) {
        callback.invoke();
      }
      return;
    }

    showPrompt(LifecycleEvent.ON_CLOSE, callback);
  }

    /**
     * Unlike reload, this fetches only when the presenter holds an app that reports itself ready.
     */
    public final void onWindowFocus() {
    MainThreadRunner.runOnMainThread(null, new ip1<cz5>() {
      @Override
      public cz5 invoke() {
      if (isPlayable(ShortcutPrompt.this)) {
        refresh();
      }
        return cz5.s;
      }
    }, 1, null);
  }

  /**
   * The deferred prompt is handled before the shortcut result check, so a state fetched while
   * stopped is shown first and then examined by the switch below.
   */
  public final void onResume() {
    resumed = true;
    timer.start();

    if (resumePending) {
      resumePending = false;
      NeedActionResult status = promptState;
      if (status != null && status.isVisible()) {
        if (canShowPrompt()) {
          showPrompt(LifecycleEvent.ON_START, null);
        }
      }
    }

    NeedActionResult prompt = promptState;
    if (prompt != null) {
      switch (prompt.getType()) {
        case ADD_TO_MAIN_SCREEN: {
          ShortcutPendingData pendingRequest = this.pendingRequest;
          // Only a request made through requestShortcut has a pending id; without one, the state
          // is kept and nothing is dispatched.
          if (pendingRequest != null && pendingRequest.getPendingIdForShortcut() != null) {
            Context activity = this.view.getActivity();
            Context app = activity != null ? activity.getApplicationContext() : null;
            Boolean hasShortcut = app != null ? ShortcutHelper.INSTANCE
                                                               .hasPinnedShortcut(app, this.presenter.getShortcutId(), pendingRequest.getPendingIdForShortcut()) : null;

            // TRUE.equals treats a null result, as when no activity is attached, as not pinned, so
            // the error branch runs.
            if (Boolean.TRUE.equals(hasShortcut)) {
              // Only BRIDGE and REQUEST sources are reported, and the flag passed is true just for
              // BRIDGE; a failure inside reporting never stops the dispatch below.
              if (pendingRequest.getSource() == ShortcutPendingData.ShortcutSource.BRIDGE
                      || pendingRequest.getSource() == ShortcutPendingData.ShortcutSource.REQUEST) {
                try {
                  ResultReporter resultReporter = presenter.getResultReporter();
                  if (resultReporter != null) {
                    resultReporter.report(pendingRequest.getSource() == ShortcutPendingData.ShortcutSource.BRIDGE);
                  }
                } catch (Throwable e) {
                  // reporting is best effort
                }
              }

              browser.dispatchEvent(BridgeMethod.AddToHomeScreen, new AddToHomeScreenResponse(null,
                      new AddToHomeScreenResponse.Data(true, null, 2, null), 1, null));
            } else {
              browser.onPageUpdate(BridgeMethod.AddToHomeScreen, new ErrorInfo(null,
              CommandFactory.createCommand(CommandFactory.INSTANCE, BridgeMethod.AddToHomeScreen, this.browser, null, 4, null), 1, null));
            }
            // Clearing both values reopens refresh and keeps a single pin result from being
            // reported twice.
            this.pendingRequest = null;
            promptState = null;
          }
        }
        break;
        // The state is not cleared here, so the addable flag is dispatched again on every resume
        // while this RECOMMEND state is held.
        case RECOMMEND: {
          browser.dispatchEvent(BridgeMethod.Recommend, new RecommendResponse(null,
                  new RecommendResponse.RecommendResponseData(presenter.app().isAddable(), null, 2, null), 1, null));
          break;
        }
      }
    }

  }


  public final void onPause() {
    timer.stop();
  }

  /**
   * Fetches on the main thread without the readiness check that onWindowFocus applies.
   */
  public final void reload() {
    MainThreadRunner.runOnMainThread(null, new ip1<cz5>() {
      @Override
      public cz5 invoke() {
        refresh();
        return cz5.s;
      }
    }, 1, null);
  }

  /**
   * Clearing resumed makes later statuses wait for onResume, and the notification dialog is
   * dismissed so it does not outlive the stopped host.
   */
  public final void onStop() {
    resumed = false;
    timer.pause();
    ShortcutDialog dialog = this.dialog;
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  /**
   * Static accessors that let code outside the class reach the private view, presenter, browser,
   * refresh and promptShortcut.
   */
  public static final PromptView getView(ShortcutPrompt prompt) {
    return prompt.view;
  }

  public static final StoryView.StoryPresenter getPresenter(ShortcutPrompt prompt) {
    return prompt.presenter;
  }

  public static final BrowserCallbacks getBrowser(ShortcutPrompt prompt) {
    return prompt.browser;
  }

  public static final void refreshPrompt(ShortcutPrompt prompt) {
    prompt.refresh();
  }

  public static final void showShortcutPrompt(ShortcutPrompt prompt, Activity activity,
                                              ShortcutPendingData.ShortcutSource source) {
    prompt.promptShortcut(activity, source);
  }

  /**
   * Holds no members; the static block below creates one instance and discards it.
   */
  private static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  static {
    new Companion(null);
  }

  /**
   * Every early exit runs the callback. Past the type switch, the event and type value are
   * reported to the footer API and launching is set, so NONE and addable recommendations report
   * nothing. Example: a RECOMMEND state for an app whose isAddable is true only runs the callback.
   */
  private void showPrompt(LifecycleEvent event, final ip1<cz5> callback) {
    //show only when have screen
    Activity context = view.getActivity();
    if (context == null || launching || promptState == null) {
      if (callback != null) {
        callback.invoke();
      }
      return;
    }

    boolean shouldRecommendAddable = promptState != null &&
                                     (promptState.getType() == NeedActionResult.PromptType.RECOMMEND || promptState.getType() == NeedActionResult.PromptType.RECOMMENDATION_FROM_NOTIFICATION) && presenter.optionalApp() != null && presenter.optionalApp().isAddable();
    if (shouldRecommendAddable) {
      if (callback != null) {
        callback.invoke();
      }
      return;
    }

    if (promptState != null) {
      switch (promptState.getType()) {
        case NONE: {
          if (callback != null) {
            callback.invoke();
          }
          return;
        }
        case ADD_TO_MAIN_SCREEN: {
          promptShortcut(context, ShortcutPendingData.ShortcutSource.REQUEST);
          break;
        }
        case RECOMMEND: {
          // The variable named cancel holds the confirmRecommendation string, which becomes the
          // first argument of the Recommendation message.
          String cancel = context.getString(StyleResourceIds.confirmRecommendation);
          String message = context.getString(StyleResourceIds.confirmRecommendationTitle, presenter.optionalApp() != null ? presenter.optionalApp().getTitle() : null);
          AppNavigator.Message.Recommendation recommendation = new AppNavigator.Message.Recommendation(cancel, message);
          ServiceRegistry.getUiRouter().setSubscriptionState(recommendation, new RecommendationModalCallback(this));
          break;
        }
        case RECOMMENDATION_FROM_NOTIFICATION: {
          // When the text is null, no dialog is built, but launching is still set and the event is
          // still reported below.
          if (promptState != null && promptState.getText() != null) {
            String text = promptState.getText();
            View view = context.getLayoutInflater().inflate((LayoutRes2.recommendationDialog), null);

            if (view != null) {
              TextView dialogText = view.findViewById(ResIds.recommendationText);
              dialogText.setText(text);
            }

            ShortcutDialog.Builder dialogBuilder = new ShortcutDialog.Builder(context, false, 2, null);
            dialogBuilder.setView(view);
            dialogBuilder.setTimeout(TIMEOUT_MS);
            dialogBuilder.setMargin(DimenUtils.dpToPx(Resources.getSystem(), 8));
            ShortcutDialog dialog = dialogBuilder.build();

            Window window = context.getWindow();

            // Stored so onStop can dismiss it.
            this.dialog = dialog.show(window);
          }
          break;
        }
      }
    }

    launching = true;
    Observable<Boolean> promptStatus = ServiceRegistry.getApi().getFooter().getPromptStatus(presenter.getShortcutId(), event, promptState.getType().getValue());

    lx0 disposable = promptStatus.f0(success -> {
    }, AppLogger.INSTANCE::errorCause);
    this.view.getDisposables().s(disposable);
  }

  /**
   * RECOMMEND and RECOMMENDATION_FROM_NOTIFICATION always pass, ADD_TO_MAIN_SCREEN passes only
   * when a shortcut can still be added, and NONE or a null state fail.
   */
  private boolean canShowPrompt() {
    return promptState != null && (promptState.getType() == NeedActionResult.PromptType.RECOMMEND ||
                                   promptState.getType() == NeedActionResult.PromptType.ADD_TO_MAIN_SCREEN && canAddShortcut() || promptState.getType() == NeedActionResult.PromptType.RECOMMENDATION_FROM_NOTIFICATION);
  }

  /**
   * Requires an attached activity, launcher support for shortcuts, and no shortcut already pinned
   * for this shortcut id.
   */
  private boolean canAddShortcut() {
    Activity context = view.getActivity();
    if (context == null) {
      return false;
    }

    return ShortcutSupport.INSTANCE
                          .isSupported(context) && !ShortcutHelper.isShortcutPinned(ShortcutHelper.INSTANCE, context, presenter.getShortcutId(), null, 4, null);
  }

  /**
   * The title and subtitle use the HTML game strings when isHtmlGame is true. The icon URL stays
   * an empty string when the app, its icons or a 72dp icon is missing. Hiding the sheet starts
   * requestShortcut with the same source, while showing it or changing its state sends the same
   * ErrorInfo update to the page.
   */
  private void promptShortcut(Activity activity, ShortcutPendingData.ShortcutSource source) {
    String title = presenter.isHtmlGame() ? activity.getString(StyleResourceIds.htmlGameTitleFormat, presenter.optionalApp() != null ? presenter.optionalApp().getTitle() : null)
                            : activity.getString(StyleResourceIds.titleFormat, presenter.optionalApp() != null ? presenter.optionalApp().getTitle() : null);
    String description = activity.getString(presenter.isHtmlGame() ? StyleResourceIds.htmlGameSubtitle : StyleResourceIds.subtitle);
    String url = "";
    AppInfo app = presenter.optionalApp();
    if (app != null) {
      AppIcons icons = app.getIcons();
      if (icons != null) {
        int size = DimenUtils.dpToPx(Resources.getSystem(), 72);
        WebImageSize icon = icons.getIcon(size);
        String iconUrl = icon != null ? icon.getUrl() : null;
        if (iconUrl != null) {
          url = iconUrl;
        }
      }
    }
    AppNavigator.Message.HomeScreenShortcut navigator = new AppNavigator.Message.HomeScreenShortcut(url, title, description);
    ServiceRegistry.getUiRouter().setSubscriptionState(navigator, new WebAppBottomSheet.BottomSheetListener() {
      @Override
      public void onShow() {
        browser.onPageUpdate(BridgeMethod.AddToHomeScreen, new ErrorInfo(null, CommandFactory.createCommand(CommandFactory.INSTANCE, BridgeMethod.AddToHomeScreen, browser, null, 4, null), 1, null));
        }

      @Override
      public void onHide() {
        requestShortcut(source);
      }

      @Override
      public void onStateChange() {
        browser.onPageUpdate(BridgeMethod.AddToHomeScreen, new ErrorInfo(null, CommandFactory.createCommand(CommandFactory.INSTANCE, BridgeMethod.AddToHomeScreen, browser, null, 4, null), 1, null));
      }
    });
  }

  /**
   * Assumes the app has icons and an icon at the launcher size, since both calls are chained
   * without checks; the loaded bitmap is turned into the AppShortcut that requestShortcut pins.
   */
  private e75<AppShortcut> loadIcon(final AppInfo app, Activity activity) {
    String url = app.getIcons().getIcon(ShortcutHelper.INSTANCE.getLauncherIconSize(activity))
                         .getUrl();

    return ServiceRegistry.getImage().getLoader().load(url)
      .n((Bitmap bitmapIcon) -> {
          ShortcutHelper iconHelper = ShortcutHelper.INSTANCE;
          AppInfo info = app;
          return iconHelper.createShortcutIcon(bitmapIcon, info);
        });
  }

  /**
   * False when the presenter holds no app; otherwise the app's own readiness flag decides.
   */
  public static final boolean isPlayable(ShortcutPrompt prompt) {
    AppInfo app = prompt.presenter.optionalApp();
    if (app == null) {
      return false;
    }
    return app.isReady();
  }
}
