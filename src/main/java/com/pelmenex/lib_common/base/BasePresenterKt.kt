/*
 * A presenter base that keeps its view and model and registers itself with the view's lifecycle
 * when the view is a LifecycleOwner. If the model is a LifecycleObserver, it is registered as
 * well.
 */
package com.pelmenex.lib_common.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

open class BasePresenterKt<View : IView, Model : IModel>(v: View, m: Model) : LifecycleObserver {
    private val baseView: View
    private val baseModel: Model

    init {
        baseView = v
        baseModel = m
        // Runs during construction, so subclass properties are not yet set when the observers are
        // added.
        registerLifecycle()
    }

    private fun registerLifecycle() {
        if (this.baseView is LifecycleOwner) {
            //判断作用域
            (this.baseView as LifecycleOwner).lifecycle.addObserver(this)
            if(this.baseModel is LifecycleObserver) {
                (this.baseView as LifecycleOwner).lifecycle.addObserver(this.baseModel as LifecycleObserver)
            }
        }
    }




}
