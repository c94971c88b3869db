/*
 * Handles the click on a phone-number sheet. It asks the permissions handler for the phone
 * permission, subscribes to the answer and reports an allow event to the web app callback. Any
 * emitted answer, true or false, runs the handler's phone request, and an error is sent to the
 * bridge as a GET_PHONE_NUMBER error.
 */
package unnamed;
import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Single;

public final class PhoneNumberBridgeCallback implements WebAppBottomSheet.ClickListener {

   final PhoneNumberBridgeHandler handler;

   PhoneNumberBridgeCallback(PhoneNumberBridgeHandler handler) {
      this.handler = handler;
   }

   private static final void onPhoneAllowed(PhoneNumberBridgeHandler handler, Boolean allowed) {
      Intrinsics.checkNotNullParameter(handler, "this$0");
      // The emitted value is not checked, so false leads to the same request as true.
      PhoneNumberBridgeHandler.runRequestPhone(handler);
   }

   private static final void onPhoneError(PhoneNumberBridgeHandler handler, Throwable error) {
      Intrinsics.checkNotNullParameter(handler, "this$0");
      BridgeHost bridge = handler.getBridge();
      if(bridge != null) {
         JsApiMethodType method = JsApiMethodType.GET_PHONE_NUMBER;
         Intrinsics.checkNotNullExpressionValue(error, "it");
         bridge.sendError(method, error);
      }

   }

   @Override
   public void onClick() {
      PermissionCheck permissionCheck = this.handler.getPermissionsHandler();
      if(permissionCheck != null) {
         Single<Boolean> single = permissionCheck.checkPermission(PermissionCheck.PermissionKind.PHONE);
         if(single != null) {
            PhoneNumberBridgeHandler handler = this.handler;
            CompositeDisposable disposables = handler.getRouter();
            // Without a disposable container the subscription is never made, but the allow event
            // below is still sent.
            if(disposables != null) {
               disposables.add(single.subscribe((io.reactivex.functions.Consumer<Boolean>) allowed -> onPhoneAllowed(handler, allowed), (io.reactivex.functions.Consumer<Throwable>) error -> onPhoneError(handler, error)));
            }

            // The allow event is sent whatever the permission check later emits.
            WebAppBridge callback = handler.getCallback();
            if(callback != null) {
               callback.sendEvent("get_phone_number", "allow");
            }
         }
      }

   }
}
