/*
 * Shows an app's action menu as a modal bottom sheet and handles what happens around it. show
 * records the host context, builds the sheet with options drawn from feature flags and sheet
 * options, then asks SheetController to load menu items, which MenuCallback either puts into the
 * MenuAdapter or, when there are none, answers by expanding the sheet. Taps on badge, profile and
 * recommendation items arrive through listeners with the item's on-screen rect and may open hint
 * popups there, keeping one handle per kind. Dismissing the sheet releases the SheetController,
 * empties the adapter and closes every hint. Setters mirror flags into fields and forward them to
 * SheetController, and the drag interceptor uses the scroll state the sheet reports.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.DialogFragment;

import com.vk.core.ui.bottomsheet.internal.ModalBottomSheetBehavior;

import java.util.List;

public final class BottomSheetController implements DialogHost, ModalBottomSheetBehavior.DragInterceptor {
   public static final BottomSheetController.Companion Companion = new BottomSheetController.Companion(null);
   /**
    * Source of app info and sheet options; read at construction and again each time a sheet is
    * built.
    */
   private final StoryView.StoryPresenter dialogDelegate;
   private final SheetCallbacks.Listener callbackSheet;
   private BottomSheetFragment bottomSheet;
   private final SheetController sheetController;
   private final MenuAdapter bottomSheetCallback;
   /**
    * Handles of the hints currently on screen, one per kind; each new hint of a kind dismisses the
    * previous one, and sheet dismissal closes all three.
    */
   private AppNavigator.HintHandle profileDialog;
   private AppNavigator.HintHandle actionDialog;
   private AppNavigator.HintHandle badgeDialog;
   /**
    * Set by show; while it is null every hint request is dropped and the sheet does not treat the
    * host as landscape.
    */
   private Context hostContext;
   private boolean isFullScreen;
   private boolean isSkipCollapsed;
   /**
    * Null when the app info is missing or gives none; setFixed forwards only non-null values.
    */
   private Boolean isFixed;
   private boolean isHideable;
   private boolean draggable;
   private List<String> menuItemIds;
   /**
    * Starts true unless app info reports the action as done, and also true when there is no app
    * info. Recommendation hints need it true; a profile hint needs it false and sets it true.
    */
   private boolean isActionPending;
   /**
    * Last scroll state reported by the sheet; CAN_SCROLL_BOTTOM until the first report arrives.
    */
   private ScrollState scrollState;

   public BottomSheetController(final StoryView.StoryPresenter dialogDelegate, EmailViewContract callBack, boolean isAdMode) {
      Intrinsics.checkNotNullParameter(dialogDelegate, "delegate");
      Intrinsics.checkNotNullParameter(callBack, "callback");
      this.dialogDelegate = dialogDelegate;
      this.isFullScreen = dialogDelegate.isFullScreen();
      // getAppInfo is read and null-checked anew for each flag; missing info gives false for the
      // two booleans and null for isFixed.
      AppInfo2 appInfo = dialogDelegate.getAppInfo();
      this.isSkipCollapsed = appInfo != null ? appInfo.isSkipCollapsed() : false;
      appInfo = dialogDelegate.getAppInfo();
      this.isFixed = appInfo != null ? appInfo.getFixed() : null;
      appInfo = dialogDelegate.getAppInfo();
      this.isHideable = appInfo != null ? appInfo.isHideable() : false;
      appInfo = dialogDelegate.getAppInfo();
      this.isActionPending = appInfo == null || !appInfo.isActionDone();
      this.scrollState = ScrollState.CAN_SCROLL_BOTTOM;
      // Sheet open and close events go straight to SheetController.
      this.callbackSheet = new SheetCallbacks.Listener() {
         @Override
         public void onOpened() {
            BottomSheetController.getSheetController(BottomSheetController.this).onSheetOpened();
         }

         @Override
         public void onClosed() {
            BottomSheetController.getSheetController(BottomSheetController.this).onSheetClosed();
         }
      };
      // Routes badge and profile menu actions to their hint handlers with the tapped item's rect;
      // any other action is ignored.
      BoundsListener badgesListener = new BoundsListener() {
         @Override
         public void onBoundsChanged(MenuAction action, Rect rect) {
            Intrinsics.checkNotNullParameter(action, "action");
            Intrinsics.checkNotNullParameter(rect, "rect");
            switch (action) {
               case ALLOW_BADGES:
               case DISALLOW_BADGES:
                  BottomSheetController.onBadgesAction(BottomSheetController.this, action, rect);
                  break;
               case ADD_TO_PROFILE:
               case REMOVE_FROM_PROFILE:
                  BottomSheetController.onProfileAction(BottomSheetController.this, action, rect);
                  break;
               default:
                  break;
            }

         }
      };
      // Dismisses any open recommendation hint first, then shows a new one only when an action is
      // pending and the action adds or removes a recommendation; otherwise the stored handle
      // becomes null.
      RecommendationListener profileListener = new RecommendationListener() {
         @Override
         public void onAction(RecommendationAction action, Rect rect) {
            Intrinsics.checkNotNullParameter(action, "action");
            Intrinsics.checkNotNullParameter(rect, "rect");
            Context localHostContext = BottomSheetController.getHostContext(BottomSheetController.this);
            if (localHostContext != null) {
               BottomSheetController localController = BottomSheetController.this;
               Activity localActivity = ContextExtKt.getActivity(localHostContext);
               if (localActivity != null) {
                  AppNavigator.HintHandle localRecommendationDialog = BottomSheetController.getActionDialog(localController);
                  if (localRecommendationDialog != null) {
                     localRecommendationDialog.dismiss();
                  }

                  // Confirming the hint runs ActionCallbackInvoker, which passes the action on to
                  // SheetController.
                  BottomSheetController.setActionDialog(localController,
                        BottomSheetController.isActionPendingOf(localController)
                              && (action == RecommendationAction.ADD_TO_RECOMMENDATION || action == RecommendationAction.REMOVE_FROM_RECOMMENDATION)
                              ? ServiceLocator.getUiRouter().showRecommendationHint(localActivity, rect, true, new ActionCallbackInvoker(localController, action)) : null);
               }
            }

         }
      };
      // SheetController is built before the MenuAdapter because the adapter takes it along with
      // both listeners.
      this.sheetController = new SheetController(dialogDelegate, callBack, isAdMode);
      this.bottomSheetCallback = new MenuAdapter(this.sheetController, badgesListener, profileListener);
   }

   /**
    * Replaces any open badges hint with one anchored at rect; does nothing until show has set a
    * context, or when no activity is found from it.
    */
   public static final void onBadgesAction(BottomSheetController controller, MenuAction action, Rect rect) {
      Context context = controller.hostContext;
      if (context != null) {
         Activity activity = ContextExtKt.findActivity(context);
         if (activity != null) {
            AppNavigator.HintHandle currentBadgeDialog = controller.badgeDialog;
            if (currentBadgeDialog != null) {
               currentBadgeDialog.dismiss();
            }
            controller.badgeDialog = ServiceLocator.getUiRouter().showBadgesHint(activity, rect, new BadgesActionInvoker(controller, action));
         }
      }

   }

   public static final void onProfileAction(BottomSheetController controller, MenuAction action, Rect rect) {
      Context context = controller.hostContext;
      if (context != null) {
         Activity activity = ContextExtKt.getActivity(context);
         // Setting isActionPending here makes every later profile tap do nothing while it stays
         // true.
         if (activity != null && !controller.isActionPending) {
            controller.isActionPending = true;
            AppNavigator.HintHandle currentProfileDialog = controller.profileDialog;
            if (currentProfileDialog != null) {
               currentProfileDialog.dismiss();
            }

            controller.profileDialog = ServiceLocator.getUiRouter().showProfileHint(activity, rect, new ProfileActionInvoker(controller, action));
         }
      }

   }

   private final BottomSheetFragment createBottomSheet(Context context, String tag) {
      SettingsSource sessionState = ServiceLocator.getSessionState();
      FeatureToggle feature;
      boolean shareEnabled;
      // A missing session state or feature counts as disabled; share also needs the sheet options
      // to allow it.
      if (sessionState != null && (feature = sessionState.getShareFeature()) != null && feature.isEnabled()) {
         shareEnabled = true;
      } else {
         shareEnabled = false;
      }

      boolean canShare;
      if (shareEnabled && this.dialogDelegate.getSheetOptions().isShareEnabled()) {
         canShare = true;
      } else {
         canShare = false;
      }

      sessionState = ServiceLocator.getSessionState();
      boolean canReport;
      // Report depends only on the global feature.
      if (sessionState != null && (feature = sessionState.getReportFeature()) != null && feature.isEnabled()) {
         canReport = true;
      } else {
         canReport = false;
      }

      sessionState = ServiceLocator.getSessionState();
      boolean skipEnabled;
      if (sessionState != null && (feature = sessionState.getSkipFeature()) != null && feature.isEnabled()) {
         skipEnabled = true;
      } else {
         skipEnabled = false;
      }

      boolean canSkip;
      // Skip needs the feature and a skip action in the sheet options.
      if (skipEnabled && this.dialogDelegate.getSheetOptions().getSkipAction() != null) {
         canSkip = true;
      } else {
         canSkip = false;
      }

      BottomSheetController controller = this;
      BottomSheetFragment.BottomSheetBuilder builder = (BottomSheetFragment.SimpleBottomSheetBuilder) ((BottomSheetFragment.SimpleBottomSheetBuilder) new BottomSheetFragment.SimpleBottomSheetBuilder(context, this.callbackSheet)
            .setBackgroundColor(ContextExtKt.resolveThemeColor(context, ColorRes.sheetBackground))
            .setOnDismissListener(dialog -> onSheetDismissed(controller, dialog))
            .setWithDivider(false)
            .setFullWidth(true)
            .setWithToolbar(false))
            .setContentPadding(0);
      boolean expandOnStart;
      // With share, report or skip available the sheet opens expanded; otherwise only in
      // landscape. E.g. none of the three on a portrait host gives false, and a null host context
      // also gives false.
      if (!canShare && !canReport && !canSkip) {
         Context currentHostContext = this.hostContext;
         if (currentHostContext != null ? !DimenUtils2.isLandscape(currentHostContext) : true) {
            expandOnStart = false;
         } else {
            expandOnStart = true;
         }
      } else {
         expandOnStart = true;
      }

      // Receives scroll state changes from the sheet and stores them for shouldBlockDrag.
      final class ScrollStateSetter extends Lambda implements Function1 {
         ScrollStateSetter() {
            super(1);
         }

         @Override
         public final Object invoke(Object value) {
            ScrollState state = (ScrollState) value;
            Intrinsics.checkNotNullParameter(state, "it");
            BottomSheetController.setScrollState(BottomSheetController.this, state);
            return Unit.INSTANCE;
         }
      }
      BottomSheetFragment.BottomSheetBuilder configured = ((BottomSheetFragment.SimpleBottomSheetBuilder) ((BottomSheetFragment.SimpleBottomSheetBuilder) ((BottomSheetFragment.SimpleBottomSheetBuilder) builder.setExpandedOnStart(expandOnStart)).setOnShowListener(new SheetShowListener() {
         @Override
         public void onShow(BottomSheetFragment bottomSheet) {
            Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
            // Installs this controller as the drag interceptor once the sheet is shown.
            bottomSheet.setDragInterceptor(BottomSheetController.this);
            // Extra actions load only when share or skip is possible; report alone does not
            // trigger them.
            if (canShare || canSkip) {
               BottomSheetController.getSheetController(BottomSheetController.this).loadExtraActions();
            }

         }
      }).setBottomPadding(0)).setScrollStateListener(new ScrollStateSetter()).setStyle(new DefaultSheetStyle())).setOnApplyWindowInsetsListener((view, insets) -> applyWindowInsets(controller, view, insets));
      // Full-screen mode hides the drag handle only on non-tablet screens; tablets keep it.
      if (this.dialogDelegate.getSheetOptions().isFullScreenMode()) {
         BottomSheetFragment.BottomSheetBuilder fullScreenBuilder = (BottomSheetFragment.SimpleBottomSheetBuilder) configured;
         fullScreenBuilder.enableFullScreen();
         if (!DimenUtils2.isTablet(context)) {
            fullScreenBuilder.hideHandle();
         }
      }

      // The fragment is kept so dismiss and MenuCallback.onEmpty can reach it until the sheet is
      // dismissed.
      return this.bottomSheet = ((BottomSheetFragment.SimpleBottomSheetBuilder) BottomSheetFragment.BottomSheetBuilder.setAdapter$default(configured, this.bottomSheetCallback, true, false, 4, null)).show(tag);
   }

   private static final WindowInsetsCompat applyWindowInsets(BottomSheetController $controller, View view, WindowInsetsCompat windowInsets) {
      Intrinsics.checkNotNullParameter($controller, "this$0");
      // In full-screen landscape the insets are reported as consumed; in every other case they
      // pass through unchanged.
      if ($controller.dialogDelegate.getSheetOptions().isFullScreenMode()) {
         Context currentHostContext = $controller.hostContext;
         if (currentHostContext != null ? DimenUtils2.isLandscape(currentHostContext) : false) {
            windowInsets = WindowInsetsCompat.CONSUMED;
         }
      }

      return windowInsets;
   }

   private static final void onSheetDismissed(BottomSheetController this$0, DialogInterface dialog) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      // Releases the loader, empties the menu and forgets the fragment so a later dismiss call
      // does nothing; the three hint handles are dismissed but stay in their fields.
      this$0.sheetController.release();
      this$0.bottomSheetCallback.setItems(CollectionsKt.emptyList());
      this$0.bottomSheet = null;
      AppNavigator.HintHandle hint = this$0.profileDialog;
      if (hint != null) {
         hint.dismiss();
      }

      hint = this$0.actionDialog;
      if (hint != null) {
         hint.dismiss();
      }

      hint = this$0.badgeDialog;
      if (hint != null) {
         hint.dismiss();
      }

   }

   @Override
   public void show(Context context, String tag, Integer resId) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(tag, "tag");
      // The context must be stored before the sheet is built, because createBottomSheet checks it
      // for landscape and the menu listeners need it to find an activity.
      this.hostContext = context;
      this.createBottomSheet(context, tag);
      // Loading starts after the sheet exists, so MenuCallback.onEmpty has a fragment to expand.
      this.sheetController.load(new BottomSheetController.MenuCallback());
   }

   @Override
   public void setFixed(Boolean value) {
      this.isFixed = value;
      // A null value is stored but not passed on.
      if (value != null) {
         this.sheetController.setFixed(value);
      }

   }

   @Override
   public void dismiss() {
      BottomSheetFragment currentSheet = this.bottomSheet;
      // No-op when no sheet is showing.
      if (currentSheet != null) {
         currentSheet.dismiss();
      }

   }

   @Override
   public void setHideable(boolean value) {
      // Each of these setters records the value locally and forwards it to SheetController
      // unconditionally.
      this.isHideable = value;
      this.sheetController.setHideable(value);
   }

   // Drag is let through only when the sheet is expanded and its content can scroll in the drag direction
   @Override
   public boolean shouldBlockDrag(int state, float slideOffset) {
      boolean blockDrag = true;
      // Only state 3 counts as expanded here.
      boolean isExpanded = state == 3;
      ScrollState currentState = this.scrollState;
      boolean cantScroll;
      // E.g. CAN_SCROLL_TOP with offset -0.2 lets the drag through when expanded, while
      // CAN_SCROLL_BOTTOM with the same offset blocks it; CANT_SCROLL always blocks.
      if (currentState == ScrollState.CAN_SCROLL_TOP && slideOffset < 0.0F || currentState == ScrollState.CAN_SCROLL_BOTTOM && slideOffset >= 0.0F
            || currentState == ScrollState.CAN_SCROLL_BOTH) {
         cantScroll = false;
      } else {
         ScrollState fallbackState = ScrollState.CANT_SCROLL;
         cantScroll = true;
      }

      return !cantScroll && isExpanded ? false : blockDrag;
   }

   @Override
   public void setFullScreen(boolean value) {
      this.isFullScreen = value;
      this.sheetController.setFullScreen(value);
   }

   @Override
   public void setSkipCollapsed(boolean value) {
      this.isSkipCollapsed = value;
      this.sheetController.setSkipCollapsed(value);
   }

   @Override
   public void setDraggable(boolean value) {
      this.draggable = value;
      this.sheetController.setDraggable(value);
   }

   @Override
   public void setMenuItemIds(List<String> value) {
      this.menuItemIds = value;
      this.sheetController.setMenuItemIds(value);
   }

   /**
    * These static accessors give the anonymous listeners, inner classes and ActionCallbackInvoker
    * access to private state.
    */
   public static final SheetController getSheetController(BottomSheetController controller) {
      return controller.sheetController;
   }

   public static final BottomSheetFragment getBottomSheet(BottomSheetController controller) {
      return controller.bottomSheet;
   }

   public static final MenuAdapter getBottomSheetCallback(BottomSheetController controller) {
      return controller.bottomSheetCallback;
   }

   public static final Context getHostContext(BottomSheetController controller) {
      return controller.hostContext;
   }

   public static final AppNavigator.HintHandle getActionDialog(BottomSheetController controller) {
      return controller.actionDialog;
   }

   public static final void setActionDialog(BottomSheetController controller, AppNavigator.HintHandle dialog) {
      controller.actionDialog = dialog;
   }

   public static final boolean isActionPendingOf(BottomSheetController controller) {
      return controller.isActionPending;
   }

   public static final void setScrollState(BottomSheetController controller, ScrollState state) {
      controller.scrollState = state;
   }

   /**
    * Holds no members; it exists only as the Companion instance.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }

   private final class MenuCallback implements ListCallback2 {
      public MenuCallback() {
      }

      @Override
      public final void onLoaded(List<? extends MenuItemConfig> menuConfig) {
         // Passes the loaded items to the MenuAdapter.
         Intrinsics.checkNotNullParameter(menuConfig, "menuConfig");
         BottomSheetController.getBottomSheetCallback(BottomSheetController.this).setItems(menuConfig);
      }

      @Override
      public final void onEmpty() {
         // With no items the sheet is expanded instead; nothing happens if the sheet is gone or
         // its dialog is not a SheetDialog.
         DialogFragment fragment = BottomSheetController.getBottomSheet(BottomSheetController.this);
         SheetDialog sheetDialog = null;
         Dialog dialog;
         if (fragment != null) {
            dialog = fragment.getDialog();
         } else {
            dialog = null;
         }

         if (dialog instanceof SheetDialog) {
            sheetDialog = (SheetDialog) dialog;
         }

         if (sheetDialog != null) {
            sheetDialog.expand();
         }

      }
   }
}
