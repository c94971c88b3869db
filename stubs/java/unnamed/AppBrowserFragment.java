package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * Plain stand-in for the VK SuperApp Kit's web-app browser (a renderer, not rebuilt; the tree lacks it): it shows the
 * web app's embedded URL in a WebView. Only what ShortcutActivity calls is here.
 */
public class AppBrowserFragment extends Fragment {

    public static final Companion Companion = new Companion();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(requireContext());
        webView.loadUrl(requireArguments().getString("url"));
        return webView;
    }

    public static final class Companion {
        private Companion() {
        }

        public AppBrowserFragment newInstance(AppInfo2 app, String url, String ref) {
            Bundle args = new Bundle();
            args.putLong("app_id", app.getId());
            args.putString("url", url);
            args.putString("ref", ref);
            AppBrowserFragment fragment = new AppBrowserFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /** The three arguments after ref are left at their defaults (mask bits 8, 16 and 32), as ShortcutActivity passes them. */
        public static AppBrowserFragment newInstance$default(Companion companion, AppInfo2 app, String url, String ref,
                                                             Object arg4, Object arg5, boolean arg6, int mask, Object marker) {
            return companion.newInstance(app, url, ref);
        }
    }
}
