/*
 * Models where a navigation request leads, as one of two value types: Page for a URL with its
 * headers, or App2 for an app with its entry details. Both types define equals, hashCode and
 * toString from all their fields, so equal field values make equal objects. App2 adds two bitmask
 * helpers that fill in defaults or copy fields from an existing instance. Companion holds no
 * members.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * The no-argument constructor is private. The public constructor only takes a
 * DefaultConstructorMarker and delegates to the private one.
 */
public abstract class Destination {
    public static final Companion Companion = new Companion(null);

    /**
     * headers must be non-null and is checked at construction. urlToLoad has no check and may be
     * null.
     */
    public static final class Page extends Destination {
        private final long appId;
        private final Map<String, String> headers;
        private final boolean isVkUi;
        private final boolean shouldAppendVkUiQueries;
        private final String urlToLoad;

        public Page(String urlToLoad, long appId, boolean shouldAppendVkUiQueries, boolean isVkUi, Map<String, String> headers) {
            super(null);
            Intrinsics.checkNotNullParameter(headers, "headers");
            this.urlToLoad = urlToLoad;
            this.appId = appId;
            this.shouldAppendVkUiQueries = shouldAppendVkUiQueries;
            this.isVkUi = isVkUi;
            this.headers = headers;
        }

        public final long getAppId() {
            return this.appId;
        }

        public final boolean getShouldAppendVkUiQueries() {
            return this.shouldAppendVkUiQueries;
        }

        public final Map<String, String> getHeaders() {
            return this.headers;
        }

        public final String getUrlToLoad() {
            return this.urlToLoad;
        }

        public final boolean isVkUi() {
            return this.isVkUi;
        }

        /**
         * Compares every field. urlToLoad and headers are compared with areEqual, so two null URLs
         * count as equal.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Page)) {
                return false;
            }
            Page page = (Page) obj;
            return !(
                !Intrinsics.areEqual(this.urlToLoad, page.urlToLoad) ||
                this.appId != page.appId ||
                this.shouldAppendVkUiQueries != page.shouldAppendVkUiQueries ||
                this.isVkUi != page.isVkUi ||
                !Intrinsics.areEqual(this.headers, page.headers)
            );
        }

        @Override
        public int hashCode() {
            // A null URL adds 0 to the hash. Booleans add 1 or 0. Each step multiplies the running
            // value by 31. For example, with a null URL, appId 0, shouldAppendVkUiQueries false,
            // isVkUi true and an empty headers map, the steps run 0, 0, 0, 1, 31, and the final
            // hash is 31.
            int iHashCode = (this.urlToLoad == null ? 0 : this.urlToLoad.hashCode()) * 31;
            return (
                        (
                        (
                        (
                        (
                        (iHashCode + Long.hashCode(this.appId)) * 31
            )           + (this.shouldAppendVkUiQueries ? 1 : 0)
            )       * 31)       + (this.isVkUi ? 1 : 0)
            )       * 31        + this.headers.hashCode());
        }

        @Override
        public String toString() {
            return "Page(urlToLoad=" +
            this.urlToLoad +
            ", appId=" +
            this.appId +
            ", " +
            "shouldAppendVkUiQueries=" +
            this.shouldAppendVkUiQueries +
            ", " +
            "isVkUi=" +
            this.isVkUi +
            ", headers=" +
            this.headers +
            ')';
        }
    }

    /**
     * app and entryPoint are checked non-null whenever an instance is built. The other four values
     * may be null.
     */
    public static final class App2 extends Destination {
        private AppInfo2 app;
        private final ImChatType entryPoint;
        private Integer dialogId;
        private final String originalUrl;
        private final String source;
        private final String urlToLoad;

        // Bits of the mask select which trailing arguments fall back to their defaults
        public App2(AppInfo2 app, String urlToLoad, String source, Integer dialogId, String originalUrl, ImChatType entryPoint, int i, DefaultConstructorMarker defaultConstructorMarker) {
            // Bits 1 and 2 are not read here, so app and urlToLoad are always used as given. For
            // example, a mask of 48 (16 plus 32) keeps source and dialogId as given, sets
            // originalUrl to null and sets entryPoint to UNKNOWN.
            this(app, urlToLoad, (
                i & 4
            ) != 0 ? null : source, (
                i & 8
            ) != 0 ? null : dialogId, (
                i & 16
            ) != 0 ? null : originalUrl, (
                i & 32
            ) != 0 ? ImChatType.UNKNOWN : entryPoint);
        }

        // Bits of the mask select which arguments are taken from the copied instance
        public static App2 copyWithDefaults(App2 appVar, AppInfo2 appInfo2, String str, String str2, Integer num, String str3, ImChatType imChatType, int i, Object obj) {
            // The trailing Object is ignored. For example, a mask of 6 takes urlToLoad and source
            // from appVar and the other four values from the arguments. The result goes through
            // copy, so app and entryPoint must end up non-null.
            return appVar.copy(
                (
                    i & 1
                ) != 0 ? appVar.app : appInfo2, (
                    i & 2
                ) != 0 ? appVar.urlToLoad : str, (
                    i & 4
                ) != 0 ? appVar.source : str2, (
                    i & 8
            ) != 0 ? appVar.dialogId : num, (
                i & 16
            ) != 0 ? appVar.originalUrl : str3, (
                i & 32
            ) != 0 ? appVar.entryPoint : imChatType);
        }

        public final AppInfo2 getApp() {
            return this.app;
        }

        public final String getSource() {
            return this.source;
        }

        public final Integer getDialogId() {
            return this.dialogId;
        }

        public final String getOriginalUrl() {
            return this.originalUrl;
        }

        public final String getUrlToLoad() {
            return this.urlToLoad;
        }

        public final ImChatType getEntryPoint() {
            return this.entryPoint;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof App2)) {
                return false;
            }
            // Compares all six fields. entryPoint is compared by identity, which is how enum
            // constants are compared.
            App2 app = (App2) obj;
            return !(
                !Intrinsics.areEqual(this.app, app.app) ||
                !Intrinsics.areEqual(this.urlToLoad, app.urlToLoad) ||
                !Intrinsics.areEqual(this.source, app.source) ||
                !Intrinsics.areEqual(this.dialogId, app.dialogId) ||
                !Intrinsics.areEqual(this.originalUrl, app.originalUrl) ||
                this.entryPoint != app.entryPoint
            );
        }

        @Override
        public int hashCode() {
            // app and entryPoint are hashed without a null check because both constructors reject
            // null for them. The four nullable fields each add 0 when null.
            int i = this.app.hashCode() * 31;
            String str = this.urlToLoad;
            int m1 = (i + (
                str == null
                    ? 0
                    : str.hashCode()
            )) * 31;

            String str2 = this.source;
            int iHashCode = (m1 + (str2 == null ? 0 : str2.hashCode())) * 31;
            Integer num = this.dialogId;
            int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
            String str3 = this.originalUrl;
            return ((iHashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31) + this.entryPoint.hashCode();
        }

        /**
         * Builds a new instance through the main constructor, which repeats the same non-null
         * checks on app and entryPoint.
         */
        public final App2 copy(AppInfo2 app, String str, String str2, Integer num, String str3, ImChatType entryPoint) {
            Intrinsics.checkNotNullParameter(app, "app");
            Intrinsics.checkNotNullParameter(entryPoint, "entryPoint");
            return new App2(app, str, str2, num, str3, entryPoint);
        }

        @Override
        public String toString() {
            return "App(app=" + this.app + ", urlToLoad=" + this.urlToLoad + ", source=" + this.source + ", dialogId=" + this.dialogId + ", originalUrl=" + this.originalUrl + ", entryPoint=" + this.entryPoint + ')';
        }

        /**
         * app and entryPoint are checked before any field is assigned, so a null throws and no
         * instance is built.
         */
        public App2(AppInfo2 app, String str, String str2, Integer num, String str3, ImChatType entryPoint) {
            super(null);
            Intrinsics.checkNotNullParameter(app, "app");
            Intrinsics.checkNotNullParameter(entryPoint, "entryPoint");
            this.app = app;
            this.urlToLoad = str;
            this.source = str2;
            this.dialogId = num;
            this.originalUrl = str3;
            this.entryPoint = entryPoint;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * The private constructor means subclasses can be built only through this class's own
     * constructors.
     */
    private Destination() {
    }

    public Destination(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
