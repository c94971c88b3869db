/*
 * Sends a POST call over OkHttp and turns the response into a NetworkResponse.Result with the
 * body, status code, headers and URL. When captcha arguments are present and valid, their key and
 * sid are appended as query parameters; custom headers are then copied onto the request.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import java.io.IOException;
import java.util.Iterator;

public final class NetworkCallKt
{
    public static final NetworkResponse.Result execute(final OkHttpExecutor httpClient, final HttpUrlPostCall call, final ChainArgs chainArgs) throws IOException, InterruptedException {
        Intrinsics.checkNotNullParameter(httpClient, "<this>");
        Intrinsics.checkNotNullParameter(call, "call");
        String url;
        // For example, with key K and sid S a url ending in "?v=5" becomes one ending
        // "?v=5&captcha_key=K&captcha_sid=S"; null or invalid chainArgs leave it unchanged.
        if (chainArgs != null && chainArgs.isValid()) {
            url = Uri.parse(call.getUrl()).buildUpon().appendQueryParameter("captcha_key", chainArgs.getCaptchaKey()).appendQueryParameter("captcha_sid", chainArgs.getCaptchaSid()).build().toString();
        }
        else {
            url = call.getUrl();
        }
        Intrinsics.checkNotNullExpressionValue(url, "if (chainArgs != null &&\u2026 {\n        call.url\n    }");

        final okhttp3.Request.Builder builder = new okhttp3.Request.Builder().post(call.getRequestBody()).url(url);
        // header() replaces any earlier value with the same name, so for a duplicated key the last
        // custom header wins.
        Object obj = call.getCustomHeaders().iterator();
        while (((Iterator) obj).hasNext()) {
            final CustomHeader next = (CustomHeader)((Iterator) obj).next();
            builder.header(next.getKey(), next.getValue());
        }
        final okhttp3.Response response = httpClient.execute(builder.build());
        obj = httpClient.readBody(response);
        // The reported url is that of the response's request, which can differ from the url sent
        // once redirects are followed.
        return new NetworkResponse.Result((String)obj, response.code(), response.headers(), response.request().url().toString());
    }
}
