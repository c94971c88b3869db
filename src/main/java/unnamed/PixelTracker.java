/*
 * Handles a pixel-tracking request that arrives through a web-view bridge. trackEvent logs the
 * method and validates the request, then moves to the main thread. There, sendEvent checks that a
 * view exists and has buildEvent parse the JSON payload into retargeting or conversion hit
 * parameters. The request then goes through the links bridge taken from ServiceRegistry, and
 * onResult or onError answer back through the bridge under this tracker's hitType. Instances come
 * only from the Companion factories, each of which fixes one pairing of type and hitType.
 */
package unnamed;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class PixelTracker {

   public static final Companion Companion = new Companion(null);

   private final WebViewBridge bridge;
   /**
    * Chooses which parameter set buildEvent assembles.
    */
   private final PixelTracker.PixelType type;
   /**
    * Identifies the request in the method log and in every success or error reply.
    */
   private final com.vk.superapp.browser.internal.bridges.s hitType;

   /**
    * buildEvent switches on ordinal, with 0 for RETARGETING and 1 for CONVERSION, so reordering
    * these constants would swap the branches.
    */
   private enum PixelType {
      RETARGETING,
      CONVERSION;

      public static PixelType[] valuesCopy() {
         return (PixelType[]) values().clone();
      }
   }

   private PixelTracker(WebViewBridge bridge, PixelTracker.PixelType type, com.vk.superapp.browser.internal.bridges.s hitType) {
      this.bridge = bridge;
      this.type = type;
      this.hitType = hitType;
   }

   /**
    * Lets callers outside the class reach the private constructor; the marker argument is ignored.
    */
   public PixelTracker(WebViewBridge bridge, PixelTracker.PixelType type, com.vk.superapp.browser.internal.bridges.s hitType, DefaultConstructorMarker marker) {
      this(bridge, type, hitType);
   }

   // Lets the main-thread callback reach the private sendEvent.
   public static final void submit(PixelTracker tracker, String event) {
      tracker.sendEvent(event);
   }

   public static final class Companion {

      private Companion() {
      }

      /**
       * Throws if bridge is null, through checkParameterIsNotNull. Otherwise it pairs RETARGETING
       * with the RETARGETING_PIXEL hit type.
       */
      public final PixelTracker forRetargeting(WebViewBridge bridge) {
         Intrinsics.checkParameterIsNotNull(bridge, "bridge");
         return new PixelTracker(bridge, PixelTracker.PixelType.RETARGETING, com.vk.superapp.browser.internal.bridges.s.RETARGETING_PIXEL, (DefaultConstructorMarker)null);
      }

      /**
       * Same null check; pairs CONVERSION with the CONVERSION_HIT hit type.
       */
      public final PixelTracker forConversion(WebViewBridge bridge) {
         Intrinsics.checkParameterIsNotNull(bridge, "bridge");
         return new PixelTracker(bridge, PixelTracker.PixelType.CONVERSION, com.vk.superapp.browser.internal.bridges.s.CONVERSION_HIT, (DefaultConstructorMarker)null);
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * Forwards any failure of the hit request to the bridge's handleRequestError, tagged with this
    * tracker's hitType.
    */
   private static final void onError(PixelTracker tracker, Throwable error) {
      Intrinsics.checkParameterIsNotNull(tracker, "this$0");
      BridgeResponder responder = tracker.bridge;
      com.vk.superapp.browser.internal.bridges.s hitType = tracker.hitType;
      Intrinsics.checkExpressionValueIsNotNull(error, "error");
      responder.handleRequestError(hitType, error);
   }

   private static final void onResult(PixelTracker tracker, Boolean result) {
      Intrinsics.checkParameterIsNotNull(tracker, "this$0");
      Intrinsics.checkExpressionValueIsNotNull(result, "result");
      // A true result is answered with a success result; a false result is answered with
      // UNKNOWN_ERROR.
      if(result) {
         LinksBridge.DefaultImpls.sendSuccess(tracker.bridge, tracker.hitType, BridgeResponder.Results.success(), null, 4, null);
      } else {
         LinksBridge.DefaultImpls.sendError(tracker.bridge, tracker.hitType, com.vk.superapp.core.errors.s.s_2.UNKNOWN_ERROR, null, null, null, 28, null);
      }
   }

   public final void trackEvent(final String event) {
      StoryView.StoryPresenter presenter = this.bridge.getPresenter();
      if(presenter != null) {
         WebAppBridge2 webAppBridge = presenter.getWebAppBridge();
         if(webAppBridge != null) {
            // Logging runs only when both a presenter and its web app bridge exist; if either is
            // missing, logging is skipped without stopping the request.
            webAppBridge.logMethod(this.hitType.getFullName());
         }
      }

      // When validation fails, the method returns and nothing is scheduled.
      if(!BridgeResponder.validateRequest(this.bridge, this.hitType, event, false, 4, null)) {
         return;
      }

      // The send runs later on the main thread, so trackEvent returns before any request is built.
      MainThreadRunner2.runOnMainThread(null, (Function0)(new Function0() {
         public Object invoke() {
            PixelTracker.submit(PixelTracker.this, event);
            return Unit.INSTANCE;
         }
      }), 1, null);
   }

   private final void sendEvent(String event) {
      StoryView.StoryPresenter presenter = this.bridge.getPresenter();
      StoryView view;
      if(presenter != null) {
         view = presenter.getView();
      }
      else {
         view = null;
      }

      // With no presenter or no view, the reply is UNKNOWN_ERROR and no hit is built.
      if(view == null) {
         LinksBridge.DefaultImpls.sendError(this.bridge, this.hitType, com.vk.superapp.core.errors.s.s_2.UNKNOWN_ERROR, null, null, null, 28, null);

      } else {
         Single<Boolean> request;
         // Any throw from buildEvent, such as malformed JSON or a missing pixel_code, is answered
         // with INVALID_PARAMS and ends the call.
         try {
            request = this.buildEvent(event);
         } catch (Throwable error) {
            LinksBridge.DefaultImpls.sendError(this.bridge, this.hitType, com.vk.superapp.core.errors.s.s_2.INVALID_PARAMS, null, null, null, 28, null);

            return;
         }

         PixelTracker tracker = this;
         Disposable disposable = request.subscribe((Consumer<Boolean>) result -> onResult(tracker, result), (Consumer<Throwable>) error -> onError(tracker, error));
         Intrinsics.checkExpressionValueIsNotNull(disposable, "request.subscribe(\n     \u2026)\n            }\n        )");
         ChainBuilderKt.applyChain(disposable, view);

         return;
      }
   }

   /**
    * pixel_code is read with getString, which throws when the key is absent, so it is the one
    * field required in every case. The origin comes from the presenter's URL; if that is null, it
    * comes from the app's URL; otherwise it stays null. appId is null when there is no presenter.
    */
   private final Single<Boolean> buildEvent(String event) throws Exception {
      JSONObject data = new JSONObject(event);
      String code = data.getString("pixel_code");
      Intrinsics.checkExpressionValueIsNotNull(code, "code");
      String origin;
      StoryView.StoryPresenter presenter = this.bridge.getPresenter();
      if(presenter != null) {
         origin = presenter.getUrl();
      }
      else {
         origin = null;
      }

      if(origin == null) {
         StoryView.StoryPresenter presenterForApp = this.bridge.getPresenter();
         if(presenterForApp != null) {
            AppInfo app = presenterForApp.getApp();
            if(app != null) {
               origin = app.getUrl();
            }
            else {
               origin = null;
            }
         }
         else {
            origin = null;
         }
      }

      StoryView.StoryPresenter presenterForId = this.bridge.getPresenter();
      Long appId;
      if(presenterForId != null) {
         appId = Long.valueOf(presenterForId.getAppId());
      }
      else {
         appId = null;
      }

      HitSender.BasePixelParams params = new HitSender.BasePixelParams(code, origin, appId);
      // Ordinal 0 builds retargeting parameters and 1 builds conversion parameters. The throw for
      // any other ordinal cannot occur with the enum's two constants.
      int ordinal = this.type.ordinal();
      Single<Boolean> request;
      if(ordinal != 0) {
         if(ordinal != 1) {
            throw new NoWhenBranchMatchedException();
         }

         String conversionEvent = JsonUtilsKt.optString(data, "conversion_event");
         Float conversionValue = JsonUtilsKt.optFloatOrNull(data, "conversion_value");
         HitSender.ConversionHitParams conversionParams = new HitSender.ConversionHitParams(params, conversionEvent, conversionValue);
         AbstractLinkBridge linksBridge = ServiceRegistry.getInstance().getLinksBridge();
         request = linksBridge.sendConversionHit(conversionParams);
      } else {
         // org.json's optString returns an empty string for a missing "event" key, so eventName is
         // never null here.
         String eventName = data.optString("event");
         Long targetGroupId = JsonUtilsKt.optLongOrNull(data, "target_group_id");
         Long priceListId = JsonUtilsKt.optLongOrNull(data, "price_list_id");
         String productsEvent = JsonUtilsKt.optString(data, "products_event");
         String productsParams = JsonUtilsKt.optString(data, "products_params");
         Intrinsics.checkExpressionValueIsNotNull(eventName, "event");
         HitSender.RetargetingHitParams retargetingParams = new HitSender.RetargetingHitParams(params, eventName, targetGroupId, priceListId, productsEvent, productsParams);
         AbstractLinkBridge linksBridge = ServiceRegistry.getInstance().getLinksBridge();
         request = linksBridge.sendRetargetingHit(retargetingParams);
      }

      return request;
   }
}
