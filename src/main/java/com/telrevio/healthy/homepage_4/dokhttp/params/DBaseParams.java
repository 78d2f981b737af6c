/*
 * Wraps one OkHttp Request.Builder for fluent request setup. Each setter forwards to it and
 * returns the subclass through returnThis, so chains keep their concrete type until build.
 */
package com.telrevio.healthy.homepage_4.dokhttp.params;

import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class DBaseParams<T extends DBaseParams> {

    public Request.Builder builder = new Request.Builder();

    public Request.Builder getBuilder() {
        return builder;
    }

    public T setTag(Object tag) {
        builder.tag(tag);
        return returnThis();
    }

    public T setUrl(String url) {
        builder.url(url);
        return returnThis();
    }

    /**
     * Unlike the other setters it returns the raw Request.Builder, so a chain continued after it
     * loses the subclass type.
     */
    public Request.Builder setPost(RequestBody requestBody){
        return builder.post(requestBody);
    }

    public Request build() {
        return builder.build();
    }

    public T addHeader(String key ,String value){
        builder.addHeader(key,value);
        return returnThis();
    }

    public abstract T returnThis();
}
