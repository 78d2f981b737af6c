/*
 * First guide page. It inflates its layout and passes taps on the skip button to a listener the
 * host sets through setGuideFirstFragmentBtnSkip.
 */
package com.telrevio.healthy.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrevio.healthy.R;

/**
 * 引导页第一个Fragment
 */

public class GuideViwaFirstFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_viwa_first, null);

        view.findViewById(R.id.btnGuideViwaSkip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing. The listener is held only by this
                // instance, so a recreated fragment needs it set again.
                if (mGuideFirstFragmentBtnSkip != null) {
                    mGuideFirstFragmentBtnSkip.onBtnSkip();
                }
            }
        });
        return view;
    }

    public interface GuideFirstFragmentBtnSkip {
        void onBtnSkip();
    }

    private GuideFirstFragmentBtnSkip mGuideFirstFragmentBtnSkip;

    public void setGuideFirstFragmentBtnSkip(GuideFirstFragmentBtnSkip guideFirstFragmentBtnSkip) {
        mGuideFirstFragmentBtnSkip = guideFirstFragmentBtnSkip;
    }

}
