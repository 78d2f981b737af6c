/*
 * Shows the third guide page and passes a tap on its login button to whatever callback the host
 * has set.
 */
package com.telrevio.healthy.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrevio.healthy.R;

/**
 * 引导页第三个Fragment   its button leads to the login.
 */

public class GuideViwaThreeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the inflated view is returned unattached, and the fragment manager adds
        // it to the container.
        View view = inflater.inflate(R.layout.fragment_guide_viwa_three, null);

        view.findViewById(R.id.btnGuideViwaLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before setGuideThreeFragmentBtnResponse is called, or after it is set to
                // null, does nothing.
                if (mGuideThreeFragmentBtnResponse != null) {
                    mGuideThreeFragmentBtnResponse.onBtnLogin();
                }
            }
        });
        return view;
    }

    public interface GuideThreeFragmentBtnResponse {
        void onBtnLogin();
    }

    private GuideThreeFragmentBtnResponse mGuideThreeFragmentBtnResponse;

    public void setGuideThreeFragmentBtnResponse(GuideThreeFragmentBtnResponse guideThreeFragmentBtnResponse) {
        mGuideThreeFragmentBtnResponse = guideThreeFragmentBtnResponse;
    }

}
