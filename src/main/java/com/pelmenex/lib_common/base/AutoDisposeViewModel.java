// Stands in for the missing com.pelmenex.lib_common.base.AutoDisposeViewModel, written from its user
// MainPersonViewModel: the base of the view models whose streams end with them.
package com.pelmenex.lib_common.base;

import androidx.lifecycle.ViewModel;

public class AutoDisposeViewModel extends ViewModel {
}
