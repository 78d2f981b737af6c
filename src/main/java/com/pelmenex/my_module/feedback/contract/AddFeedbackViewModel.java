// Stands in for the missing com.pelmenex.my_module.feedback.contract.AddFeedbackViewModel, written from its caller
// AddFeedbackActivity (which only creates it): the feedback page's view model.
package com.pelmenex.my_module.feedback.contract;

import androidx.lifecycle.ViewModel;

public class AddFeedbackViewModel extends ViewModel {
}
