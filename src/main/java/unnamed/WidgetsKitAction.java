/*
 * Models widget actions read from JSON: an abstract base with one nested final subclass per action
 * kind, each holding Gson-annotated fields plus value-style equals, hashCode and toString.
 * ActionDeserializer reads the "type" key and hands the same JSON back to its context with the
 * matching subclass. Each subclass's type enum carries the same string as its serialized name and
 * its getValue. Adding a kind means a new subclass, an enum constant with the matching string, and
 * a case in the deserializer's switch.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;
import java.util.List;

public abstract class WidgetsKitAction {

    /**
     * Private, so only classes nested in this file can extend it, which keeps the set of kinds
     * aligned with the switch in ActionDeserializer.
     */
    private WidgetsKitAction() {
        super();
    }

    /**
     * Callback action: its type enum and an object under the "payload" key.
     */
    public static final class CallbackAction extends  WidgetsKitAction {

        @SerializedName("type")
        private  WidgetsKitAction.CallbackAction.CallbackType type;

        @SerializedName("payload")
        private  lm2 payload;

        /**
         * Gson can create these through the no-arg constructor reflectively; until it fills them,
         * reference fields stay null.
         */
        protected CallbackAction() {
            super();
        }

        /**
         * Enum fields are compared with != because each constant is a single instance; payload
         * goes through Intrinsics.areEqual, which tolerates nulls.
         */
        @Override
        public boolean equals( Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WidgetsKitAction.CallbackAction)) {
                return false;
            }
            WidgetsKitAction.CallbackAction otherCallbackAction = (WidgetsKitAction.CallbackAction) other;
            if (this.type != otherCallbackAction.type) {
                return false;
            }
            if (!Intrinsics.areEqual(this.payload, otherCallbackAction.payload)) {
                return false;
            }
            return true;
        }

        /**
         * Both fields are dereferenced, so a missing type or payload makes this throw
         * NullPointerException even though equals accepts them. An enum's hashCode is an identity
         * hash, so the result differs between runs and shouldn't be stored.
         */
        @Override
        public int hashCode() {
            int result = this.type.hashCode();
            result = ((result * 31) + this.payload.hashCode());
            return result;
        }

        @Override
        public  String toString() {
             WidgetsKitAction.CallbackAction.CallbackType callbackType = this.type;
            lm2 payload = this.payload;
            return "WidgetsKitActionCallback(type=" + callbackType + ", payload=" + payload + ")";
        }

        /**
         * Single constant; value repeats the serialized name "callback" that the deserializer's
         * case label matches.
         */
        public enum CallbackType {
           @SerializedName("callback")
           CALLBACK;

            private final String value = "callback";

            public final String getValue() {
                return this.value;
            }
        }
    }

    /**
     * Call action: a CallType and the int under "peer_id".
     */
    public static final class CallAction extends  WidgetsKitAction {

        @SerializedName("type")
        private  WidgetsKitAction.CallAction.CallType type;

        /**
         * A primitive, so when the key is absent Gson leaves it at 0 rather than null.
         */
        @SerializedName("peer_id")
        private int peerId;

        protected CallAction() {
            super();
        }

        @Override
        public boolean equals( Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WidgetsKitAction.CallAction)) {
                return false;
            }
            WidgetsKitAction.CallAction otherCallAction = (WidgetsKitAction.CallAction) other;
            if (this.type != otherCallAction.type) {
                return false;
            }
            if (this.peerId != otherCallAction.peerId) {
                return false;
            }
            return true;
        }

        /**
         * Computes 31 × type hash + peerId; with a type hash of 10 and peer id 7 that is 317, and
         * overflow simply wraps.
         */
        @Override
        public int hashCode() {
            int result = this.type.hashCode();
            result = ((result * 31) + this.peerId);
            return result;
        }

        @Override
        public  String toString() {
             WidgetsKitAction.CallAction.CallType callType = this.type;
            int peerId = this.peerId;
            return "WidgetsKitActionCall(type=" + callType + ", peerId=" + peerId + ")";
        }

        public enum CallType {
           @SerializedName("call")
           CALL;

            private final String value = "call";

            public final String getValue() {
                return this.value;
            }
        }
    }

    /**
     * Grant-access action: its type plus the raw list under "needed_permissions".
     */
    public static final class GrantAccessAction extends  WidgetsKitAction {

        @SerializedName("type")
        private  WidgetsKitAction.GrantAccessAction.GrantAccessType type;

        @SerializedName("needed_permissions")
        private  List<Object> neededPermissions;

        protected GrantAccessAction() {
            super();
        }

        /**
         * List equality is positional, so the same permissions in another order make two actions
         * unequal.
         */
        @Override
        public boolean equals( Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WidgetsKitAction.GrantAccessAction)) {
                return false;
            }
            WidgetsKitAction.GrantAccessAction otherGrantAccessAction = (WidgetsKitAction.GrantAccessAction) other;
            if (this.type != otherGrantAccessAction.type) {
                return false;
            }
            if (!Intrinsics.areEqual(this.neededPermissions, otherGrantAccessAction.neededPermissions)) {
                return false;
            }
            return true;
        }

        /**
         * Throws NullPointerException if neededPermissions is null; an empty list contributes its
         * hash of 1.
         */
        @Override
        public int hashCode() {
            int result = this.type.hashCode();
            result = ((result * 31) + this.neededPermissions.hashCode());
            return result;
        }

        @Override
        public  String toString() {
             WidgetsKitAction.GrantAccessAction.GrantAccessType type = this.type;
             List<Object> neededPermissions = this.neededPermissions;
            return "WidgetsKitActionGrantAccess(type=" + type + ", neededPermissions=" + neededPermissions + ")";
        }

        public enum GrantAccessType {
           @SerializedName("grant_access")
           GRANT_ACCESS;

            private final String value = "grant_access";

            public final String getValue() {
                return this.value;
            }
        }
    }

    /**
     * Shared by two action kinds: its type enum has both open_mini_app and open_game, and the
     * deserializer maps both strings here.
     */
    public static final class OpenAppAction extends  WidgetsKitAction {

        @SerializedName("type")
        private  WidgetsKitAction.OpenAppAction.OpenAppType type;

        @SerializedName("app_launch_params")
        private  OpenAppLaunchParams appLaunchParams;

        @SerializedName("url")
        private  String url;

        /**
         * Boxed, so an absent item_id stays null and hashCode counts it as 0.
         */
        @SerializedName("item_id")
        private  Integer itemId;

        protected OpenAppAction() {
            super();
        }

        /**
         * All four fields compare null-safely here, unlike hashCode, which needs type and
         * appLaunchParams to be non-null.
         */
        @Override
        public boolean equals( Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WidgetsKitAction.OpenAppAction)) {
                return false;
            }
            WidgetsKitAction.OpenAppAction otherOpenAppAction = (WidgetsKitAction.OpenAppAction) other;
            if (this.type != otherOpenAppAction.type) {
                return false;
            }
            if (!Intrinsics.areEqual(this.appLaunchParams, otherOpenAppAction.appLaunchParams)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.url, otherOpenAppAction.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.itemId, otherOpenAppAction.itemId)) {
                return false;
            }
            return true;
        }

        /**
         * Folds four fields with 31: type and appLaunchParams must be non-null, while a null url
         * or itemId adds 0. For example an itemId of 5 adds 5 at the last step, since an Integer
         * hashes to its value.
         */
        @Override
        public int hashCode() {
            int result = this.type.hashCode();
            result = ((result * 31) + this.appLaunchParams.hashCode());
            result = ((result * 31) + (this.url != null ? this.url.hashCode() : 0));
            result = ((result * 31) + (this.itemId != null ? this.itemId.hashCode() : 0));
            return result;
        }

        @Override
        public  String toString() {
             WidgetsKitAction.OpenAppAction.OpenAppType type = this.type;
             OpenAppLaunchParams appLaunchParams = this.appLaunchParams;
             String url = this.url;
             Integer itemId = this.itemId;
            return "WidgetsKitActionOpenApp(type=" + type + ", appLaunchParams=" + appLaunchParams + ", url=" + url + ", itemId=" + itemId + ")";
        }

        /**
         * Two constants whose value strings equal their serialized names; they are the only switch
         * cases that share one subclass.
         */
        public enum OpenAppType {
           @SerializedName("open_mini_app")
           OPEN_MINI_APP("open_mini_app"),

           @SerializedName("open_game")
           OPEN_GAME("open_game");

            private final String value;

            OpenAppType( String str) {
                this.value = str;
            }

            public final String getValue() {
                return this.value;
            }
        }
    }

    /**
     * URL-opening action: type, a nullable url and an optional boxed item id.
     */
    public static final class OpenUrlAction extends  WidgetsKitAction {

        @SerializedName("type")
        private  WidgetsKitAction.OpenUrlAction.OpenUrlType type;

        @SerializedName("url")
        private  String url;

        @SerializedName("item_id")
        private  Integer itemId;

        protected OpenUrlAction() {
            super();
        }

        /**
         * url and itemId compare null-safely, so an action with neither set equals another of the
         * same type with neither set.
         */
        @Override
        public boolean equals( Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WidgetsKitAction.OpenUrlAction)) {
                return false;
            }
            WidgetsKitAction.OpenUrlAction otherOpenUrlAction = (WidgetsKitAction.OpenUrlAction) other;
            if (this.type != otherOpenUrlAction.type) {
                return false;
            }
            if (!Intrinsics.areEqual(this.url, otherOpenUrlAction.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.itemId, otherOpenUrlAction.itemId)) {
                return false;
            }
            return true;
        }

        /**
         * Starts from type hash × 31, folds url in with HashUtils.combine, then adds itemId's
         * value or 0; for an itemId of 42 the final step adds 42.
         */
        @Override
        public int hashCode() {
            int result = this.type.hashCode() * 31;
            result = HashUtils.combine(this.url, result, 31);
            result = (result + (this.itemId != null ? this.itemId.hashCode() : 0));
            return result;
        }

        @Override
        public  String toString() {
             WidgetsKitAction.OpenUrlAction.OpenUrlType type = this.type;
             String url = this.url;
             Integer itemId = this.itemId;
            return "WidgetsKitActionOpenUrl(type=" + type + ", url=" + url + ", itemId=" + itemId + ")";
        }

        public enum OpenUrlType {
           @SerializedName("open_url")
           OPEN_URL;

            private final String value = "open_url";

            public final String getValue() {
                return this.value;
            }
        }
    }

    /**
     * Message-sending action: type, an int peer id and a WidgetsKitMessage.
     */
    public static final class SendMessageAction extends  WidgetsKitAction {

        @SerializedName("type")
        private  WidgetsKitAction.SendMessageAction.SendMessageType type;

        @SerializedName("peer_id")
        private int peerId;

        @SerializedName("message")
        private  WidgetsKitMessage message;

        protected SendMessageAction() {
            super();
        }

        /**
         * peerId is compared as a plain int, so an absent peer_id (left at 0) matches an explicit
         * 0.
         */
        @Override
        public boolean equals( Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WidgetsKitAction.SendMessageAction)) {
                return false;
            }
            WidgetsKitAction.SendMessageAction otherSendMessageAction = (WidgetsKitAction.SendMessageAction) other;
            if (this.type != otherSendMessageAction.type) {
                return false;
            }
            if (this.peerId != otherSendMessageAction.peerId) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, otherSendMessageAction.message)) {
                return false;
            }
            return true;
        }

        /**
         * type and message are dereferenced directly, so either being null throws; peerId goes
         * through HashUtils.combine with 31.
         */
        @Override
        public int hashCode() {
            int result = this.type.hashCode() * 31;
            result = HashUtils.combine(this.peerId, result, 31);
            result = (result + this.message.hashCode());
            return result;
        }

        @Override
        public  String toString() {
             WidgetsKitAction.SendMessageAction.SendMessageType sendMessageType = this.type;
            int peerId = this.peerId;
             WidgetsKitMessage message = this.message;
            return "WidgetsKitActionSendMessage(type=" + sendMessageType + ", peerId=" + peerId + ", message=" + message + ")";
        }

        public enum SendMessageType {
           @SerializedName("send_message")
           SEND_MESSAGE;

            private final String value = "send_message";

            public final String getValue() {
                return this.value;
            }
        }
    }

    /**
     * Action with only a type field.
     */
    public static final class ShareMeAction extends  WidgetsKitAction {

        @SerializedName("type")
        private  WidgetsKitAction.ShareMeAction.ShareMeType type;

        protected ShareMeAction() {
            super();
        }

        /**
         * ShareMeType has one constant, so any two instances whose type is set compare equal.
         */
        @Override
        public boolean equals( Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WidgetsKitAction.ShareMeAction)) {
                return false;
            }
            WidgetsKitAction.ShareMeAction otherShareMeAction = (WidgetsKitAction.ShareMeAction) other;
            if (this.type != otherShareMeAction.type) {
                return false;
            }
            return true;
        }

        /**
         * Only the type counts; a null type throws NullPointerException.
         */
        @Override
        public int hashCode() {
            int result = this.type.hashCode();
            return result;
        }

        @Override
        public  String toString() {
             WidgetsKitAction.ShareMeAction.ShareMeType shareMeType = this.type;
            return "WidgetsKitActionShareMe(type=" + shareMeType + ")";
        }

        public enum ShareMeType {
           @SerializedName("share_me")
           SHARE_ME;

            private final String value = "share_me";

            public final String getValue() {
                return this.value;
            }
        }
    }

    /**
     * Carries a package name, a deep link and a nested action under "fallback_action".
     */
    public static final class OpenNativeAppAction extends  WidgetsKitAction {
        @SerializedName("type")
        private  WidgetsKitAction.OpenNativeAppAction.OpenNativeAppType type;
        @SerializedName("package_name")
        private  String packageName;
        @SerializedName("deep_link")
        private  String deepLink;
        /**
         * Declared as the abstract base, which Gson can't instantiate by itself, so this nested
         * object is built only if an adapter such as ActionDeserializer handles WidgetsKitAction.
         */
        @SerializedName("fallback_action")
        private  WidgetsKitAction fallbackAction;

        protected OpenNativeAppAction() {
            super();
        }

        /**
         * fallbackAction is compared through its own equals, so equality recurses down the chain
         * of nested fallbacks.
         */
        @Override
        public boolean equals( Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WidgetsKitAction.OpenNativeAppAction)) {
                return false;
            }
            WidgetsKitAction.OpenNativeAppAction openNativeAppAction = (WidgetsKitAction.OpenNativeAppAction) other;
            if (this.type != openNativeAppAction.type) {
                return false;
            }
            if (!Intrinsics.areEqual(this.packageName, openNativeAppAction.packageName)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deepLink, openNativeAppAction.deepLink)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fallbackAction, openNativeAppAction.fallbackAction)) {
                return false;
            }
            return true;
        }
        /**
         * Recurses into fallbackAction.hashCode, so a null fallback throws NullPointerException;
         * packageName and deepLink go through HashUtils.combine.
         */
        @Override
        public int hashCode() {
            int result = this.type.hashCode() * 31;
            result = HashUtils.combine(this.packageName, result, 31);
            result = HashUtils.combine(this.deepLink, result, 31);
            result = (result + this.fallbackAction.hashCode());
            return result;
        }
        @Override
        public  String toString() {
             WidgetsKitAction.OpenNativeAppAction.OpenNativeAppType openNativeAppType = this.type;
             String packageName = this.packageName;
             String deepLink = this.deepLink;
             WidgetsKitAction fallbackAction = this.fallbackAction;
            return "WidgetsKitActionOpenNativeApp(type=" + openNativeAppType + ", packageName=" + packageName + ", deepLink=" + deepLink + ", fallbackAction=" + fallbackAction + ")";
        }

        /**
         * Single constant matching the "open_native_app" case label.
         */
        public enum OpenNativeAppType {
            @SerializedName("open_native_app")
            OPEN_NATIVE_APP;

            private final String value = "open_native_app";

            OpenNativeAppType() {
            }

            public final String getValue() {
                return this.value;
            }
        }
    }

    /**
     * Chooses the concrete action class from the JSON "type" string, passes the JSON on to
     * context.s with that class, and casts the result to the base type. Nine strings are handled,
     * two of them (open_mini_app and open_game) landing on OpenAppAction; anything else fails.
     */
    public static final class ActionDeserializer implements fm2<WidgetsKitAction> {

        @Override
        public WidgetsKitAction s( gm2 json,
                                   Type type,
                                   em2 context) {
            // Both checks throw NullPointerException naming the argument; the type parameter is
            // neither checked nor used.
            Intrinsics.checkNotNullParameter(json, "json");
            Intrinsics.checkNotNullParameter(context, "context");
            // Looks up "type" twice through json.new__3().q; when q returns null the string stays
            // null and the method falls through to the exception.
            String typeStr = json.new__3().q("type") != null ? json.new__3().q("type").if__3() : null;
            if (typeStr != null) {
                switch (typeStr) {
                    case "open_url":
                        // The whole JSON object, "type" included, is handed on unchanged.
                        Object openUrlAction = context.s(json, WidgetsKitAction.OpenUrlAction.class);
                        // Fails with the quoted expression text if context.s returns null.
                        Intrinsics.checkNotNullExpressionValue(openUrlAction, "context.deserialize(json…ctionOpenUrl::class.java)");
                        return (WidgetsKitAction) openUrlAction;
                    case "callback":
                        Object callbackAction = context.s(json, WidgetsKitAction.CallbackAction.class);
                        Intrinsics.checkNotNullExpressionValue(callbackAction, "context.deserialize(json…tionCallback::class.java)");
                        return (WidgetsKitAction) callbackAction;
                    case "send_message":
                        Object sendMessageAction = context.s(json, WidgetsKitAction.SendMessageAction.class);
                        Intrinsics.checkNotNullExpressionValue(sendMessageAction, "context.deserialize(json…nSendMessage::class.java)");
                        return (WidgetsKitAction) sendMessageAction;
                    case "call":
                        Object callAction = context.s(json, WidgetsKitAction.CallAction.class);
                        Intrinsics.checkNotNullExpressionValue(callAction, "context.deserialize(json…itActionCall::class.java)");
                        return (WidgetsKitAction) callAction;
                    case "grant_access":
                        Object grantAccessAction = context.s(json, WidgetsKitAction.GrantAccessAction.class);
                        Intrinsics.checkNotNullExpressionValue(grantAccessAction, "context.deserialize(json…nGrantAccess::class.java)");
                        return (WidgetsKitAction) grantAccessAction;
                    // open_mini_app and open_game both map to OpenAppAction, whose OpenAppType
                    // enum has a constant for each string.
                    case "open_mini_app":
                        Object openMiniAppAction = context.s(json, WidgetsKitAction.OpenAppAction.class);
                        Intrinsics.checkNotNullExpressionValue(openMiniAppAction, "context.deserialize(json…ctionOpenApp::class.java)");
                        return (WidgetsKitAction) openMiniAppAction;
                    case "open_game":
                        Object openGameAction = context.s(json, WidgetsKitAction.OpenAppAction.class);
                        Intrinsics.checkNotNullExpressionValue(openGameAction, "context.deserialize(json…ctionOpenApp::class.java)");
                        return (WidgetsKitAction) openGameAction;
                    case "share_me":
                        Object shareMeAction = context.s(json, WidgetsKitAction.ShareMeAction.class);
                        Intrinsics.checkNotNullExpressionValue(shareMeAction, "context.deserialize(json…ctionShareMe::class.java)");
                        return (WidgetsKitAction) shareMeAction;
                    case "open_native_app":
                        Object openNativeAppAction = context.s(json, WidgetsKitAction.OpenNativeAppAction.class);
                        Intrinsics.checkNotNullExpressionValue(openNativeAppAction, "context.deserialize(json…penNativeApp::class.java)");
                        return (WidgetsKitAction) openNativeAppAction;
                    // Unknown strings break out of the switch and reach the same throw as a
                    // missing type.
                    default:
                        break;
                }
            }
            // Example: {"type":"open_game"} returns an OpenAppAction, while {"type":"banner"} ends
            // here with "no mapping for the type:banner", and a missing key gives "no mapping for
            // the type:null".
            throw new IllegalStateException("no mapping for the type:" + typeStr);
        }
    }
}
