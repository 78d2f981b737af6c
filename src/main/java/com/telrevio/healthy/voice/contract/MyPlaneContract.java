package com.telrevio.healthy.voice.contract;

/**
 * The presenter loads answers for a given user, and the view gets back one flag.
 */
public interface MyPlaneContract {
    interface MyPlanePresenter {
        void getAnswerList(long uid);
    }

    interface MyPlaneView {

        void answerAll(boolean flag);
    }

}
