package com.pelmenex.my_module.feedback.contract;

import androidx.lifecycle.ViewModel;

/**
 * The feedback page's view model.
 */
public class AddFeedbackViewModel extends ViewModel {
}
