/*
 * Lets the user pick a weight and a height on two selector widgets. The layout is inflated once
 * and kept. Every onCreateView applies the default selector settings again through initData, so
 * the chosen values reset whenever the view is recreated. The getters read the current selector
 * values on demand instead of storing them.
 */
package com.telrevio.healthy.activity.register;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrevio.healthy.R;
import com.telrevio.healthy.view.SelectorView;

public class PersonBodyFragment extends Fragment {

    private View bodyView;
    private String TGA = "PersonBodyFragment";

    private SelectorView heightView , weightView;

    private float height , weight;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cached view avoids inflating the layout and looking up the selectors a second time.
        if(bodyView == null) {
            bodyView = inflater.inflate(R.layout.person_init_body, container, false);
            weightView = (SelectorView) bodyView.findViewById(R.id.person_select_weight);
            heightView = (SelectorView) bodyView.findViewById(R.id.person_select_height);
        }
        initData();
        return bodyView;
    }

    private void initData(){

        //初始化选择控件
        weightView.initViewParam("体重\n(公斤)",50,200,20,2,2);
        heightView.initViewParam("身高\n(cm)",170,250,100,2,1);
    }

    public float getWeight(){
        return weightView.getTextNum();
    }

    public float getHeight(){
        return heightView.getTextNum();
    }

}
