/*
 * Sends one HTTP request per call on the calling thread and returns the whole answer body as a
 * string. The public methods only choose the method, content type and body, and all of them go
 * through request; encode builds the form or query text for both POSTs and GETs. No state is
 * shared between calls. Network failures and timeouts surface as IOException, but HTTP error codes
 * return the error body instead of throwing.
 */
package com.telrevio.healthy.network;

import com.pelmenex.lib_common.utils.ServerSetting;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Blocking HTTP calls of the older tasks (run off the main thread): form posts, JSON posts and GETs with a query
 * string. Each returns the answer's text; every URL goes through the healthy.server setting.
 */
public class Caller {

    /**
     * Milliseconds, set separately as the connect timeout and as the read timeout.
     */
    private static final int TIMEOUT = 30000;

    /** Posts params as form fields. */
    public static String doPost(String url, Map<String, Object> params) throws IOException {
        // A null or empty map still gives a non-null empty body, so the form Content-Type is sent
        // along with zero bytes.
        return request("POST", url, "application/x-www-form-urlencoded; charset=utf-8", encode(params, "utf-8"));
    }

    /** Posts a JSON body. */
    public static String doPost(String url, String json) throws IOException {
        return request("POST", url, "application/json; charset=utf-8", json);
    }

    /** Posts params as form fields (key=value pairs). */
    public static String doPost_KeyValue(String url, Map<String, Object> params) throws IOException {
        return doPost(url, params);
    }

    public static String sendGetRequest(String url, Map<String, Object> params, String enc) throws IOException {
        String query = encode(params, enc);
        // Example: url a?x=1 with params {k=v} gives a?x=1&k=v, and url a gives a?k=v; an empty
        // map leaves url untouched. Since body is null, no Content-Type is set.
        return request("GET", query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query, null, null);
    }

    public static String sendGetRequestQQsleep(String url, Map<String, Object> params, String enc) throws IOException {
        return sendGetRequest(url, params, enc);
    }

    private static String encode(Map<String, Object> params, String enc) throws IOException {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // Keys and values are encoded with enc, so a space becomes +, and a null value
                // turns into the text null. Pairs follow the map's iteration order.
                sb.append(URLEncoder.encode(e.getKey(), enc)).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), enc));
            }
        }
        return sb.toString();
    }

    private static String request(String method, String url, String contentType, String body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(ServerSetting.url(url)).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        conn.setRequestMethod(method);
        try {
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", contentType);
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("utf-8"));
                out.close();
            }
            // For codes of 400 and above the error stream is read instead, so HTTP errors return
            // text; if that stream is null, the result is an empty string.
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    bytes.write(buf, 0, n);
                }
                in.close();
            }
            // Always decoded as UTF-8, whatever enc was or whatever charset the answer declares.
            return bytes.toString("utf-8");
        } finally {
            // Runs even when writing or reading throws, so the connection is released on every
            // path.
            conn.disconnect();
        }
    }
}
