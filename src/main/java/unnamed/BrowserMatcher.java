/*
 * Decides whether an app's signature info matches a known browser. Each instance checks package
 * name, a flag compared with the info's debug value, a SignatureChecker on the version name, and
 * exact equality of signature-hash sets. The static constants give each browser package a signed
 * variant and an unchecked variant that accepts any version; NONE rejects everything.
 */
package unnamed;

import java.util.Set;

public class BrowserMatcher implements SignatureMatcher {
    public static final BrowserMatcher CHROME;
    public static final BrowserMatcher CHROME_SIGNED;
    public static final BrowserMatcher FIREFOX;
    public static final BrowserMatcher FIREFOX_SIGNED;
    public static final SignatureMatcher NONE;
    public static final BrowserMatcher SBROWSER;
    public static final BrowserMatcher SBROWSER_SIGNED;
    private boolean enabled;
    private String packageName;
    private SignatureChecker signatureChecker;
    private Set<String> signatures;

    static {
        // Signed variants require debug true and a checker built from the package's default key.
        BrowserMatcher browserMatcher = new BrowserMatcher("com.android.chrome", Constants2.keySet, true, SignatureChecker.of(Constants2.defaultKey));
        CHROME_SIGNED = browserMatcher;
        // Unsigned variants require debug false and accept any version name.
        CHROME = new BrowserMatcher("com.android.chrome", Constants2.keySet, false, SignatureChecker.ANY);
        BrowserMatcher browserMatcher2 = new BrowserMatcher("org.mozilla.firefox", AuthConstants.keySet, true, SignatureChecker.of(AuthConstants.defaultKey));
        FIREFOX_SIGNED = browserMatcher2;
        FIREFOX = new BrowserMatcher("org.mozilla.firefox", AuthConstants.keySet, false, SignatureChecker.ANY);
        SBROWSER = new BrowserMatcher("com.sec.android.app.sbrowser", SbrowserConstants.keySet, false, SignatureChecker.ANY);
        BrowserMatcher browserMatcher3 = new BrowserMatcher("com.sec.android.app.sbrowser", SbrowserConstants.keySet, true, SignatureChecker.of(SbrowserConstants.defaultKey));
        SBROWSER_SIGNED = browserMatcher3;
        NONE = new SignatureMatcher() {
            @Override
            public boolean matches(AppSignatureInfo appSignatureInfo) {
                return false;
            }
        };
    }

    public BrowserMatcher(String str, Set<String> set, boolean z, SignatureChecker signatureChecker) {
        this.packageName = str;
        this.signatures = set;
        this.enabled = z;
        this.signatureChecker = signatureChecker;
    }

    @Override
    public boolean matches(AppSignatureInfo appSignatureInfo) {
        // All four conditions must hold; debug is unboxed, so it must be non-null.
        return this.packageName.equals(appSignatureInfo.packageName) && this.enabled == appSignatureInfo.debug.booleanValue() && this.signatureChecker.matches(appSignatureInfo.versionName) && this.signatures.equals(appSignatureInfo.signatureHashes);
    }
}
