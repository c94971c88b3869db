/*
 * Describes a single HTTP call to an API endpoint and runs it through an HTTP client, turning JSON
 * error payloads into thrown errors. A caller gets a Builder from Builder.create with the base
 * URL, sets path, method, parameters, headers or a raw Form body, and calls build to get a request
 * whose fields cannot change. buildRequest assembles the outgoing request and adds version,
 * language, https and device id parameters. toObservable and executeRequest run the request.
 * Bodies are checked by parseError, so an "error" object or the first "execute_errors" entry is
 * raised as an ApiError.
 */
package unnamed

import java.io.IOException
import java.util.Arrays
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class ApiRequest2 private constructor(
    private val path: String,
    private val baseUrl: String,
    private val method: HttpMethod,
    private val queryParams: Map<String, String>?,
    private val formParams: Map<String, String>?,
    private val headers: Map<String, String>?,
    private val body: Form?,
    client: HttpClient?
) {

    /**
     * Read once at construction; it supplies the fallback client, the api version, language and
     * device id parameters, and the user agent used in fallback errors.
     */
    private val environment: SuperappEnvironment = AppConfigManager.settings

    /**
     * A client passed through the Builder wins; null falls back to the environment's client
     * provider.
     */
    private val client: HttpClient = client ?: environment.clientProvider.client

    enum class HttpMethod {
        GET, HEAD, POST, PUT, DELETE, CONNECT, OPTIONS, TRACE;

        companion object {
            fun parse(name: String): HttpMethod {
                return try {
                    // Upper-casing with Locale.ROOT makes "post" and "Post" both map to POST on
                    // any device locale; an unknown name such as "patch" is logged and becomes
                    // GET.
                    valueOf(name.toUpperCase(Locale.ROOT))
                } catch (e: Exception) {
                    AppLogger2.errorCause(e)
                    GET
                }
            }
        }
    }

    /**
     * Only reachable through create, so every Builder starts with a base URL, an empty path,
     * method POST and null maps, body and client.
     */
    class Builder private constructor() {

        private var path: String = ""
        private var baseUrl: String = ""
        private var method: HttpMethod = HttpMethod.POST
        private var queryParams: Map<String, String>? = null
        private var formParams: Map<String, String>? = null
        private var headers: Map<String, String>? = null
        private var body: Form? = null
        private var client: HttpClient? = null

        private fun setBaseUrl(url: String): Builder {
            this.baseUrl = url
            return this
        }

        fun body(body: Form): Builder {
            this.body = body
            return this
        }

        fun client(client: HttpClient?): Builder {
            this.client = client
            return this
        }

        fun formParams(formParams: Map<String, String>?): Builder {
            this.formParams = formParams
            return this
        }

        fun queryParams(queryParams: Map<String, String>?): Builder {
            this.queryParams = queryParams
            return this
        }

        fun headers(headers: Map<String, String>?): Builder {
            this.headers = headers
            return this
        }

        fun method(method: HttpMethod): Builder {
            this.method = method
            return this
        }

        fun path(name: String): Builder {
            this.path = name
            return this
        }

        fun build(): ApiRequest2 {
            return ApiRequest2(path, baseUrl, method, queryParams, formParams, headers, body, client)
        }

        companion object {
            fun create(url: String): Builder {
                return Builder().setBaseUrl(url)
            }
        }

    }

    /**
     * A null object gives the generic fallback error built from the user agent and path; otherwise
     * the JSON is parsed into a specific ApiError.
     */
    private fun toApiError(path: String, obj: JSONObject?): ApiError {
        if (obj == null) {
            return ApiErrorFactory.fallbackError(environment.userAgent, path)
        }
        return ApiErrorParser.parse(obj, path)
    }

    @Throws(IOException::class)
    private fun execute(request: HttpRequest2): String {
        val httpResponse = client
            .execute(request)
            .result
            .response
        val body = httpResponse?.body() ?: ""
        //check for error in body; a body that cannot be parsed is returned as is
        val error = try {
            // parseError returns null for a success body; a non-null result is thrown below,
            // outside the try, so the catch here cannot swallow it.
            parseError(path, body)
        } catch (ex: Exception) {
            null
        }
        if (error != null) throw error
        return body
    }

    /**
     * Keeps exactly one slash at the joint: "a/" + "/b", "a/" + "b" and "a" + "b" all give "a/b".
     * Only one leading slash is stripped, so "a/" + "//b" gives "a//b".
     */
    private fun joinUrl(first: String, second: String): String {
        var second = second
        return when {
            first.endsWith("/") && second.startsWith("/") -> {
                second = second.substring(1)
                "$first$second"
            }
            first.endsWith("/") || second.startsWith("/") -> "$first$second"
            else -> "$first/$second"
        }
    }

    @Throws(JSONException::class)
    private fun parseError(path: String, response: String?): Throwable? {
        if (response != null) {
            val obj = JSONObject(response)
            if (obj.has("response")) {
                return null
            }
            val obj2 = obj.optJSONObject("error") ?: (obj.optJSONArray("execute_errors")
                ?: return null).getJSONObject(0)
            return toApiError(path, obj2)
        }
        return toApiError(path, null)
    }

    private fun hasParam(name: String): Boolean {
        // True when either map holds a non-null value, so a caller-supplied v, lang, https or
        // device_id suppresses the default in the form body.
        return (queryParams?.get(name) != null) || (formParams?.get(name) != null)
    }

    @Throws(IOException::class, JSONException::class, ApiException4::class)
    private fun executeAndParse(): JSONObject {
        val request = buildRequest()
        val body: String
        try {
            body = execute(request)
        } catch (ex: ApiException4) {
            AppLogger2.errorCause(ex)
            throw ex
        } catch (ex: IOException) {
            AppLogger2.errorCause(ex)
            throw createError(path)
        }
        return JSONObject(body)
    }

    @Throws(JSONException::class)
    private fun createError(path: String): Throwable {
        // With a null response, parseError takes its null branch and returns the fallback error
        // built from the user agent and path.
        val error = parseError(path, null)
        return error ?: ApiErrorFactory.fallbackError(environment.userAgent, path)
    }

    fun toObservable(): RxObservable<JSONObject> {
        // The request and JSON parsing run on the io scheduler, and results and errors are
        // delivered on the main thread.
        return fromCallableSafe { executeAndParse() }
            .subscribeOn(RxSchedulers.io())
            .observeOn(RxAndroidSchedulers.mainThread())
    }

    @Throws(IOException::class)
    fun buildRequest(): HttpRequest2 {
        val builder = HttpRequest2.Builder()
        headers?.forEach { (k, v) ->
            builder.addHeader(k, v)
        }
        val url: String
        when (method) {
            HttpMethod.GET, HttpMethod.HEAD -> {
                url = if (path.isNotEmpty()) {
                    joinUrl(baseUrl, path)
                } else {
                    baseUrl
                }
                val urlBuilder = HttpRequestBuilder
                    .create(url)
                    .builder()

                // The four defaults are added only when the path is not blank, so an empty path
                // uses baseUrl without them. Unlike the body branch, there is no hasParam check,
                // so a caller's own "v" is appended after the default.
                if (path.isNotBlank()) {
                    urlBuilder.queryParam("v", environment.apiVersion)
                    urlBuilder.queryParam("lang", environment.language)
                    urlBuilder.queryParam("https", "1")
                    urlBuilder.queryParam("device_id", environment.deviceId.value)
                }
                //append query params
                queryParams?.forEach { (k, v) ->
                        if (k == "method" && path.isNotBlank()) return@forEach
                        // "method" entries are dropped above only when a path is set; with a blank
                        // path they pass through like any other key.
                        urlBuilder.queryParam(k, v)
                }
                //append form params
                formParams?.forEach { (k, v) ->
                    if (k == "method" && path.isNotBlank()) return@forEach
                    urlBuilder.formParam(k, v)
                }
                builder
                    .url(urlBuilder.build())
                    .method(method.name, null)
            }
            else -> {
                url = if (path.isNotEmpty()) {
                    joinUrl(baseUrl, path)
                } else {
                    baseUrl
                }
                //build body
                val requestBody: HttpRequestBody
                // Without a raw body, defaults go in first, each only if absent from both maps,
                // and they are added even when the path is empty. Query params follow through add
                // and form params through addEncoded.
                if (body == null) {
                    val formBuilder = UrlEncodedFormBody.Builder()
                    if (!hasParam("v")) {
                        formBuilder.add("v", environment.apiVersion)
                    }
                    if (!hasParam("lang")) {
                        formBuilder.add("lang", environment.language)
                    }
                    if (!hasParam("https")) {
                        formBuilder.add("https", "1")
                    }
                    if (!hasParam("device_id")) {
                        formBuilder.add("device_id", environment.deviceId.value)
                    }
                    //encode params
                    queryParams?.forEach { (k, v) ->
                            if (k == "method" && path.isNotBlank()) return@forEach
                            formBuilder.add(k, v)
                    }
                    //encode form params
                    formParams?.forEach { (k, v) ->
                        if (k == "method" && path.isNotBlank()) return@forEach
                        formBuilder.addEncoded(k, v)
                    }
                    requestBody = formBuilder.build()
                } else {
                    // A raw Form body is sent as is: none of the default or map parameters are
                    // added, and its type string sets the media type.
                    requestBody = HttpRequestBody.create(
                        body.content,
                        Uri2.UriFactory.parse(body.type)
                    )
                }
                //add body, length header and url
                builder.method(method.name, requestBody)
                // The length header is set from the built body, so it matches the bytes actually
                // sent.
                builder.header("Content-Length", requestBody.contentLength().toString())
                builder.url(url)
            }
        }
        return builder.build()
    }

    @Throws(JSONException::class, ApiException4::class)
    fun executeRequest(): HttpResult {
        try {
            return client.execute(buildRequest()).result
        } catch (ex: ApiException4) {
            AppLogger2.errorCause(ex)
            throw ex
        } catch (ex: IOException) {
            AppLogger2.errorCause(ex)
            throw createError(path)
        }
    }

    /**
     * Pairs a content type with raw bytes. equals and hashCode compare the array element by
     * element because ByteArray equality is otherwise by identity; two Forms with equal type and
     * bytes are equal even when they are different arrays.
     */
    class Form(
        val type: String,
        val content: ByteArray
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (Form::class.java != other?.javaClass) return false
            other as Form
            if (type != other.type) return false
            if (!Arrays.equals(content, other.content)) return false
            return true
        }

        override fun hashCode(): Int {
            return type.hashCode() * 31 + Arrays.hashCode(content)
        }

        override fun toString(): String {
            return "Form(type=" + type + ", content=" + Arrays.toString(content) + ")"
        }
    }
}
