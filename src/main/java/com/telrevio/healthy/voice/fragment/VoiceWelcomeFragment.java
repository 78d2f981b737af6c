/*
 * Builds the welcome page once and returns the same view on later onCreateView calls, so the list
 * and the click handler are set up only the first time. The list rows come from a string array
 * resource, and a tap on the calorie card passes a fixed string resource to whatever listener the
 * host has set.
 */
package com.telrevio.healthy.voice.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrevio.healthy.R;
import com.telrevio.healthy.voice.adapter.WelcomeRecAdapter;
import com.telrevio.healthy.voice.moldel.WelcomeRecData;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音欢迎页：问候语、饮食热量录入卡片（点击后在对话页显示录入说明）和可以问的问题
 */
public class VoiceWelcomeFragment extends Fragment {

    private View welcomeView;
    /**
     * May stay null; a tap on the calorie card then does nothing.
     */
    private OnCalorieClickListener calorieClickListener;

    public interface OnCalorieClickListener {
        void onCalorieClick(String msg);
    }

    public void setCalorieClickListener(OnCalorieClickListener listener) {
        this.calorieClickListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached in a field, so on later calls the inflater and container passed in go
        // unused and the first inflation is returned.
        if (welcomeView == null) {
            welcomeView = inflater.inflate(R.layout.voice_welcome, container, false);
            RecyclerView list = (RecyclerView) welcomeView.findViewById(R.id.voice_welcome_list);
            list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            List<WelcomeRecData> datas = new ArrayList<>();
            for (String text : getResources().getStringArray(R.array.voice_welcome_items)) {
                // Image 0 is passed for every row, so each question is shown with text only.
                datas.add(new WelcomeRecData(0, text));
            }
            list.setAdapter(new WelcomeRecAdapter(getActivity(), datas));
            welcomeView.findViewById(R.id.voice_welcome_calorie).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after the view was created
                    // still receives the message.
                    if (calorieClickListener != null) {
                        calorieClickListener.onCalorieClick(getString(R.string.voice_welcome_calorie_msg));
                    }
                }
            });
        }
        return welcomeView;
    }
}
