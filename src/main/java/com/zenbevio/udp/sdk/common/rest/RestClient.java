/*
 * Builds and sends HTTP calls for the REST models with HttpURLConnection. buildRequest resolves
 * the URL and appends the query string to make an immutable Request. execute opens the connection,
 * writes any POST body, reads the reply and parses a successful one into responseType through
 * JsonMapper. request chains the two steps, and returnException turns an unsuccessful response
 * into an exception; a subclass must set baseUrl before relative paths are used.
 */
package com.zenbevio.udp.sdk.common.rest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Plain HTTP client of the REST models. A path that is not a full URL is resolved against baseUrl;
 * params go in the query string, the body is sent as JSON or as a form, as contentType says.
 */
public class RestClient {
    /**
     * Used for both the connect and the read phase, so a call can wait up to 15 seconds in each.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    /**
     * Prefix for relative paths; buildRequest puts exactly one slash between it and a path with
     * its leading slash stripped.
     */
    protected String baseUrl;

    /**
     * Everything a call needs, built by buildRequest and sent by execute.
     */
    public static class Request {
        final HttpMethod method;
        final String url;
        final RestRequest body;
        final Map<String, String> headers;
        /**
         * The class a successful reply's JSON is parsed into; null skips parsing.
         */
        final Class<? extends RestRequest> responseType;
        /**
         * Null means JSON in UTF-8 when execute sends a POST.
         */
        final String contentType;

        Request(HttpMethod method, String url, RestRequest body, Map<String, String> headers,
                Class<? extends RestRequest> responseType, String contentType) {
            this.method = method;
            this.url = url;
            this.body = body;
            this.headers = headers;
            this.responseType = responseType;
            this.contentType = contentType;
        }
    }

    public Request buildRequest(HttpMethod method, String path, RestRequest body, Map<String, String> headers,
                                Map<String, String> params, Class<? extends RestRequest> responseType, String contentType) {
        // A path starting with "http" is used as given. Otherwise one leading slash is dropped, so
        // baseUrl B with path "/v1/token" gives B + "/v1/token".
        String url = path.startsWith("http") ? path : baseUrl + "/" + path.replaceFirst("^/", "");
        String query = encode(params);
        if (!query.isEmpty()) {
            // Joins with & when the path already has a query; for example, "a?x=1" plus "y=2"
            // gives "a?x=1&y=2".
            url += (url.contains("?") ? "&" : "?") + query;
        }
        return new Request(method, url, body, headers, responseType, contentType);
    }

    /**
     * Network failures become an IllegalStateException; HTTP errors come back as a response that
     * is not successful.
     */
    public RestResponse<RestRequest> execute(Request request) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod(request.method.name());
            // Set before the caller's headers, so a caller header with the same name replaces it.
            connection.setRequestProperty("Accept", "application/json");
            if (request.headers != null) {
                for (Map.Entry<String, String> header : request.headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (request.method == HttpMethod.POST) {
                String contentType = request.contentType == null ? "application/json; charset=UTF-8" : request.contentType;
                // A null body sends an empty entity. A form content type sends the body's non-null
                // fields URL-encoded, and any other type sends the body's JSON text.
                String text = request.body == null ? "" : contentType.contains("x-www-form-urlencoded")
                        ? encode(request.body.toMap()) : request.body.toString();
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", contentType);
                // try-with-resources closes the stream, so the body is fully written before
                // getResponseCode reads the reply.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(text.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            boolean ok = status >= 200 && status < 300;
            // A 2xx reply is read from the input stream and any other from the error stream, which
            // may be null and is then read as empty text.
            String text = read(ok ? connection.getInputStream() : connection.getErrorStream());
            connection.disconnect();
            if (!ok) {
                // The error text is kept raw and unparsed, so a non-JSON error page cannot make
                // the call throw.
                return new RestResponse<>(status, null, text);
            }
            // A blank success body or a missing responseType gives a null body. Otherwise the text
            // must be a JSON object, or the JSONException becomes the IllegalStateException below.
            RestRequest body = request.responseType == null || text.trim().isEmpty()
                    ? null : (RestRequest) JsonMapper.fromJson(request.responseType, new JSONObject(text));
            return new RestResponse<>(status, body, null);
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(request.method + " " + request.url + " failed: " + e.getMessage(), e);
        }
    }

    public RestResponse<RestRequest> request(HttpMethod method, String path, RestRequest body, Map<String, String> headers,
                                             Map<String, String> params, Class<? extends RestRequest> responseType, String contentType) {
        return execute(buildRequest(method, path, body, headers, params, responseType, contentType));
    }

    /**
     * Throws with the error body (the service's JSON error text) when the call did not succeed.
     */
    public void returnException(RestResponse<?> response) throws RuntimeException {
        if (!response.isSuccessful()) {
            // The message is the raw error text, which may be empty.
            throw new RuntimeException(response.getErrorBody());
        }
    }

    /**
     * Entries with a null value are skipped. For example, {a=1, b=null, c=x y} gives "a=1&c=x+y",
     * in the map's iteration order.
     */
    private static String encode(Map<String, String> params) {
        StringBuilder query = new StringBuilder();
        if (params == null) {
            return "";
        }
        try {
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (param.getValue() == null) {
                    continue;
                }
                query.append(query.length() == 0 ? "" : "&")
                        .append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run.
            throw new IllegalStateException(e);
        }
        return query.toString();
    }

    private static String read(InputStream in) throws IOException {
        // A null stream, which getErrorStream can return, reads as empty text.
        if (in == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        // The bytes are collected first and decoded once, so a multi-byte UTF-8 character split
        // across two buffer reads is decoded whole.
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
