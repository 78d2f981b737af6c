/*
 * Abstract fragment base holding one optional BaseBack listener, set through setBaseBack, for
 * subclasses to report a number, message and type.
 */
package com.telrevio.healthy.voice.fragment;

import androidx.fragment.app.Fragment;

/**
     语音基类


 */
public abstract class VoiceBaseFragment extends Fragment {


    public interface BaseBack{
        public void setBaseLinster(int num,String msg,int type);
    }


    public BaseBack mBaseBack;

    public void setBaseBack(BaseBack mBaseBack) {
        this.mBaseBack = mBaseBack;
    }


}
