/*
 * Subclasses WebViewClientCompat without adding or overriding anything.
 */
package unnamed;

import androidx.webkit.WebViewClientCompat;

public final class CustomWebViewClient extends WebViewClientCompat {

}
