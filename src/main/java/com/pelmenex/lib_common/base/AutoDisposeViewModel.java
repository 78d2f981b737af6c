package com.pelmenex.lib_common.base;

import androidx.lifecycle.ViewModel;

/**
 * Base of the view models whose streams end with them.
 */
public class AutoDisposeViewModel extends ViewModel {
}
