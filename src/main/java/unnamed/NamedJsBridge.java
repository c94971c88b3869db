/*
 * Pairs a name with a WebViewBridge as an immutable value; both are null-checked at construction,
 * and equality, hashing and toString use both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NamedJsBridge {

    private final String name;

    private final WebViewBridge bridge;

    /**
     * Throws NullPointerException naming the parameter if either argument is null, so hashCode can
     * later dereference both fields.
     */
    public NamedJsBridge( String str,  WebViewBridge webViewBridge) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(webViewBridge, "bridge");
        name = str;
        bridge = webViewBridge;
    }

    public final  String getName() {
        return name;
    }

    public final  WebViewBridge getBridge() {
        return bridge;
    }

    @Override
    public boolean equals( Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NamedJsBridge)) {
            return false;
        }
        NamedJsBridge otherNamedJsBridge = (NamedJsBridge) other;
        if (!Intrinsics.areEqual(name, otherNamedJsBridge.name)) {
            return false;
        }
        if (!Intrinsics.areEqual( bridge, otherNamedJsBridge.bridge)) {
            return false;
        }
        return true;
    }

    /**
     * Computes 31 × name hash + bridge hash; for example a name hash of 2 and a bridge hash of 5
     * give 67.
     */
    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = ((result * 31) + bridge.hashCode());
        return result;
    }

    @Override
    public  String toString() {
         String name = this.name;
         WebViewBridge bridge = this.bridge;
        return "JavascriptInterface(name=" + name + ", bridge=" + bridge + ")";
    }
}
