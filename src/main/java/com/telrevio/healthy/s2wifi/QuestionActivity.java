/*
 * Builds the help page in code rather than from a layout. A vertical LinearLayout gets one
 * inflated item per question, with the answer added as a plain TextView inside that item's
 * ll_datas container, and the LinearLayout then becomes the content view.
 */
package com.telrevio.healthy.s2wifi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;

/**
 * Help page of the Wi-Fi scale: each question of s2_wifi_questions with its answer from
 * s2_wifi_answers (same index).
 */
public class QuestionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        String[] questions = getResources().getStringArray(R.array.s2_wifi_questions);
        String[] answers = getResources().getStringArray(R.array.s2_wifi_answers);
        // The answers array must have at least as many entries as the questions array, because
        // answers[i] is read for every question.
        for (int i = 0; i < questions.length; i++) {
            // The item is inflated against list without being attached, so it gets LinearLayout
            // params; it is added by hand at the end of the loop.
            View item = LayoutInflater.from(this).inflate(R.layout.device_module_item_s2_questions, list, false);
            ((TextView) item.findViewById(R.id.tv_title)).setText(questions[i]);
            TextView answer = new TextView(this);
            answer.setText(answers[i]);
            ((LinearLayout) item.findViewById(R.id.ll_datas)).addView(answer);
            list.addView(item);
        }
        setContentView(list);
        setTitleText(R.string.s2_wifi_help);
        setLeftBackTo();
    }
}
