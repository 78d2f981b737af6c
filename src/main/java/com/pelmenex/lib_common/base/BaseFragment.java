package com.pelmenex.lib_common.base;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Base of the v5 module fragments: a scope that ends the fragment's Rx work when it is destroyed.
 */
public class BaseFragment extends Fragment {
    protected final AndroidLifecycleScopeProvider scopeProvider = AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY);
}
