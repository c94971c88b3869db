/*
 * Downloads a URL's whole response body as a byte array, using a newly built HttpClient and one
 * blocking call per request.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BytesDownloader {
    public static final BytesDownloader instance = new BytesDownloader();

    private BytesDownloader() {
    }

    public final byte[] downloadBytes(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Stays null unless a body is read, so a missing response, a missing body or an early
        // Exception all yield null.
        byte[] bytes = null;
        ResponseBody2 body = null;
        try {
            HttpRequest2 request = new HttpRequest2.Builder().url(url).build();
            HttpResult response = new HttpClient.Builder().build().newCall(request).execute();
            if (response == null) {
                return null;
            }
            body = response.body();
            if (body != null) {
                bytes = body.bytes();
            }
            if (body == null) {
                return bytes;
            }
        } catch (Exception exception) {
            if (body == null) {
                return bytes;
            }
        } catch (Throwable throwable) {
            if (body != null) {
                body.close();
            }
            throw throwable;
        }
        body.close();
        return bytes;
    }
}
