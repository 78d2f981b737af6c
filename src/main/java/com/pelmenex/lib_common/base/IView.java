package com.pelmenex.lib_common.base;

/**
 * The view side of BasePresenterKt's MVP pair.
 */
public interface IView {
}
