package unnamed;
import kotlin.collections.MapsKt;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.webkit.MimeTypeMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class HttpUtils {
    public static final HttpUtils INSTANCE = new HttpUtils();

    private HttpUtils() {
    }

    // Joins the values of each header with ';'.
    public final Map<String, String> flattenHeaders(Map<String, ? extends List<String>> map) {
        Intrinsics.checkNotNullParameter(map, "maps");
        StringBuilder sb = new StringBuilder();
        Map<String, String> hashMap = new HashMap<>();
        for (Map.Entry<String, ? extends List<String>> next : map.entrySet()) {
            String str = next.getKey();
            List<String> list = next.getValue();
            // One buffer is reused for all headers, so it is cleared for each entry.
            sb.delete(0, sb.length());
            if (!list.isEmpty()) {
                Iterator<String> it2 = list.iterator();
                while (it2.hasNext()) {
                    sb.append(it2.next());
                    sb.append(";");
                }
            }
            if (sb.length() > 0) {
                // Drops the trailing ';'. For example, ["a", "b"] gives "a;b", and an empty list
                // gives "".
                sb.deleteCharAt(sb.length() - 1);
            }
            String sb2 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
            hashMap.put(str, sb2);
        }
        return hashMap;
    }

    public final String getMimeType(String str) {
        Intrinsics.checkNotNullParameter(str, "url");
        String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(str);
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl);
        // Falls back to "text/plain" when the extension is empty or unknown.
        return mimeTypeFromExtension == null ? "text/plain" : mimeTypeFromExtension;
    }

    public final Map<String, String> parseQuery(String str) {
        Intrinsics.checkNotNullParameter(str, "body");
        Iterable<String> pairs = StringExtensionsKt.by$default(str, new String[]{"&"}, false, 0, 6, null);
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(pairs, 10));
        for (String str2 : pairs) {
            List<String> by = StringExtensionsKt.by$default(str2, new String[]{"="}, false, 0, 6, null);
            // A piece with fewer than two parts maps to "". Parts after the second are ignored.
            arrayList.add(by.size() < 2 ? TuplesKt.to(by.get(0), "") : TuplesKt.to(by.get(0), by.get(1)));
        }
        // If a key repeats, the last pair wins. Values are not decoded.
        return MapsKt.toMap(arrayList);
    }
}
