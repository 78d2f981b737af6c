/*
 * Group chat page that only inflates its layout and reports when it is visible. It posts
 * H5bottomBar(false) on start and resume and H5bottomBar(true) on pause over the default EventBus.
 * It also marks the visible period with analytics page start and end calls under the name
 * ChatFragment.
 */
package com.telrevio.healthy.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrevio.healthy.R;
import com.telrevio.healthy.moldel.eventbus.H5bottomBar;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * 群聊fragment
 */

public class ChatFragment extends BaseFragment {
    private Context context;

    private View v;
    private final String mPageName = "ChatFragment";
    private static final String TAG = "ChatFragment";
    private boolean typeFlag = true;
    private boolean viewFlag = true;
    Fragment fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_chat, null);

        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Posted on both start and resume, so the false event is sent whenever the page comes to
        // the front, including a return from another activity.
        EventBus.getDefault().post(new H5bottomBar(false));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(mPageName);
        // Pause sends true, reversing the start and resume event while the page is out of view.
        EventBus.getDefault().post(new H5bottomBar(true));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mPageName);
        EventBus.getDefault().post(new H5bottomBar(false));
    }
}
