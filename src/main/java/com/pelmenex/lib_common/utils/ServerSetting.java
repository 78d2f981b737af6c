package com.pelmenex.lib_common.utils;

/**
 * The one server setting: when the Java system property {@code healthy.server} (e.g. {@code http://127.0.0.1:8765})
 * is set, every server URL that the app builds goes to it, keeping its path; unset, the URL stays as written.
 */
public class ServerSetting {

    public static String url(String url) {
        String server = System.getProperty("healthy.server");
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return url;
        }
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        int path = url.indexOf('/', scheme + 3);
        return path < 0 ? server : server + url.substring(path);
    }
}
