/*
 * Builds a GET request whose query string is assembled from key/value pairs in the order they were
 * added. The url is held locally rather than on the shared builder, because build must append the
 * encoded pairs to it before handing the full address to OkHttp.
 */
package com.telrevio.healthy.homepage_4.dokhttp.params;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 普通协议参数
 */
public class DStringParams extends DBaseParams<DStringParams> {

    private String url;

    List<KeyValue> lists = new ArrayList<>();

    /**
     * Overrides the base setter so the url is kept until build and the inherited builder never
     * receives it directly.
     */
    @Override
    public DStringParams setUrl(String url) {
        this.url = url;
        return this;
    }


    public DStringParams addKeyValue(String key, String value) {
        // Both key and value must be non-empty; a null or empty string in either throws, so
        // optional parameters have to be skipped by the caller.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            throw new RuntimeException("数据异常");
        }
        lists.add(new KeyValue(key, value));
        return this;
    }

    /**
     * Forces GET and appends pairs in insertion order. For example, a=1 then b=2 gives
     * url?a=1&b=2. Keys and values are percent-encoded before they are appended.
     */
    @Override
    public Request build() {

        // Fails fast when setUrl was never called, before any query string is assembled.
        if(TextUtils.isEmpty(url)){
            throw  new RuntimeException("httpurl is null");
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < lists.size(); i++) {
            if (i == 0) {
                stringBuilder.append("?" + Uri.encode(lists.get(i).key) + "=" + Uri.encode(lists.get(i).value));
            } else {
                stringBuilder.append("&" + Uri.encode(lists.get(i).key) + "=" + Uri.encode(lists.get(i).value));
            }
        }
        return builder.get().url(url+stringBuilder.toString()).build();
    }

    @Override
    public DStringParams returnThis() {
        return this;
    }

    static class KeyValue {
        public String key;
        public String value;

        public KeyValue(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

}
