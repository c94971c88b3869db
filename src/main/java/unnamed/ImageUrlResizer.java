/*
 * Adds resize query parameters to image URLs when the API set allows image resizing. The URL comes
 * back unchanged if resizing is off, the URL is empty or doesn't start with "http", or either size
 * is zero.
 */
package unnamed;

import android.text.TextUtils;

public class ImageUrlResizer {

    public static String resizeImageUrl(String url, int w, int h) {
        if (!App2.getAppVersion().getDebug().getApiSet().canResizeImage || TextUtils.isEmpty(url) || !url.startsWith("http") || w == 0 || h == 0) {
            return url;
        }
        StringBuilder mutableUrl = new StringBuilder(url);
        boolean needsQuestionMark = url.indexOf('?') < 0;
        // Each parameter is added only when its text appears nowhere in the URL, so a second call
        // adds nothing.
        if (mutableUrl.indexOf("mw=") < 0) {
            mutableUrl.append(needsQuestionMark ? '?' : '&');
            mutableUrl.append("mw=");
            mutableUrl.append(w);
            needsQuestionMark = false;
        }
        if (mutableUrl.indexOf("mh=") < 0) {
            mutableUrl.append(needsQuestionMark ? '?' : '&');
            mutableUrl.append("mh=");
            mutableUrl.append(h);
            needsQuestionMark = false;
        }
        if (mutableUrl.indexOf("max_frames=1") < 0) {
            mutableUrl.append(needsQuestionMark ? '?' : '&');
            mutableUrl.append("max_frames=1");
            needsQuestionMark = false;
        }
        if (mutableUrl.indexOf("bymax=1") < 0) {
            mutableUrl.append(needsQuestionMark ? '?' : '&');
            mutableUrl.append("bymax=1");
        }
        return mutableUrl.toString();
    }
}
