package com.pelmenex.lib_common.base;

/**
 * The model side of BasePresenterKt's MVP pair.
 */
public interface IModel {
}
