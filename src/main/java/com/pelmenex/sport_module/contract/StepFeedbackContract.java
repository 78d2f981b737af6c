package com.pelmenex.sport_module.contract;

import java.util.List;

/**
 * The step feedback page and its presenter's answers: the picker's lists, and the return code of
 * a sent feedback.
 */
public interface StepFeedbackContract {

    interface StepFeedbackView {
        void uploadStepFeedbackBack(int resultCode);

        void initDialogDataBack(int step, List<String> fromList, List<String> scenesList);
    }
}
