package com.pelmenex.awlog.impl;

/**
 * Turns a logged object into JSON text (set through LogConfigImpl.configJsonFormat).
 */
public interface ILogJsonParse {
    String toJson(Object object);
}
