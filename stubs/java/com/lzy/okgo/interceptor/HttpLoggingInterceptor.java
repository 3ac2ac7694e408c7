/* Stand-in for OkGo (not served by any registry): only the members this app calls, written from its callers. */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs each request and response through java.util.logging at the colour level. At BODY level the
 * response body is read, logged when it is text, and handed on in a fresh buffer so the converter
 * can still read it.
 */
public class HttpLoggingInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE, BASIC, HEADERS, BODY
    }

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        this.printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        this.colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (printLevel == Level.NONE) {
            return chain.proceed(request);
        }
        logRequest(request);
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = (System.nanoTime() - start) / 1000000;
        return logResponse(response, tookMs);
    }

    private void logRequest(Request request) {
        log("--> " + request.method() + " " + request.url());
        if ((printLevel == Level.HEADERS || printLevel == Level.BODY) && request.headers().size() > 0) {
            log(request.headers().toString());
        }
        RequestBody body = request.body();
        if (printLevel == Level.BODY && body != null && isText(body.contentType())) {
            try {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                log("\tbody:" + buffer.readString(charsetOf(body.contentType())));
            } catch (IOException e) {
                log("\tbody: " + e);
            }
        }
        log("--> END " + request.method());
    }

    private Response logResponse(Response response, long tookMs) throws IOException {
        log("<-- " + response.code() + " " + response.message() + " " + response.request().url() + " (" + tookMs + "ms)");
        if (printLevel == Level.HEADERS || printLevel == Level.BODY) {
            log(response.headers().toString());
        }
        ResponseBody body = response.body();
        if (printLevel != Level.BODY || body == null) {
            return response;
        }
        MediaType contentType = body.contentType();
        // This stub reads the whole body into memory and rebuilds the response even when the body
        // is binary. The OkGo library copies the body only when it counts as text, and otherwise
        // passes the response on untouched.
        byte[] bytes = body.bytes();
        if (isText(contentType)) {
            log("\tbody:" + new String(bytes, charsetOf(contentType)));
        } else {
            log("\tbody: maybe [binary body], omitted!");
        }
        log("<-- END HTTP");
        return response.newBuilder().body(ResponseBody.create(contentType, bytes)).build();
    }

    /**
     * A missing content type counts as text: the server's JSON replies may come without one.
     */
    private static boolean isText(MediaType mediaType) {
        if (mediaType == null) return true;
        if ("text".equals(mediaType.type())) return true;
        String subtype = mediaType.subtype().toLowerCase();
        return subtype.contains("json") || subtype.contains("xml") || subtype.contains("html")
                || subtype.contains("x-www-form-urlencoded") || subtype.contains("plain");
    }

    private static Charset charsetOf(MediaType mediaType) {
        return mediaType == null ? UTF8 : mediaType.charset(UTF8);
    }

    private void log(String message) {
        logger.log(colorLevel, message);
    }
}
