// Stands in for the missing com.pelmenex.lib_common.base.IModel: the model side of BasePresenterKt's MVP pair.
package com.pelmenex.lib_common.base;

public interface IModel {
}
