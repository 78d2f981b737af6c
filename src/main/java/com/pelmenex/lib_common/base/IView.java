// Stands in for the missing com.pelmenex.lib_common.base.IView: the view side of BasePresenterKt's MVP pair.
package com.pelmenex.lib_common.base;

public interface IView {
}
