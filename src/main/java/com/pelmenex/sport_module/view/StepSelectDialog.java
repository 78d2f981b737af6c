/*
 * Bottom dialog that lets the user correct a step count on a row of digit wheels, pick one object
 * and one scene from two radio groups built from the given lists, and see a five-cell level strip.
 * initView builds the wheels from fromStep and the radio buttons from the lists, then fills the
 * strip with the current level marked. Each wheel change calls onSelected, which reads the wheels
 * back through getSelectStepNum, compares fromStep with the new count and marks the strip again.
 * OK passes the step count and both chosen labels to OnConfirmListener. When a listener is set, OK
 * stays open until both groups have a choice.
 */
package com.pelmenex.sport_module.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmenex.awlog.AwLog;
import com.pelmenex.lib_common.DensityUtil;
import com.pelmenex.lib_common.dialog.NewAbsCustomDialog;
import com.pelmenex.lib_common.toast.ToastUtils;
import com.pelmenex.lib_common.views.FlowRadioGroup;
import com.pelmenex.lib_common.views.weightview.StepSelectView;
import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.util.SportUtil;

import java.util.ArrayList;
import java.util.List;

public class StepSelectDialog extends NewAbsCustomDialog implements View.OnClickListener, StepSelectView.OnSelectViewListener {

    private Button okBtn;
    private Button cancelBtn;
    private TextView titleTv;
    private LinearLayout stepSelectLayout;
    private FlowRadioGroup flowRadioGroup;
    private FlowRadioGroup scenesFlowRadioGroup;
    private RecyclerView recyclerView;
    /**
     * Starting count shown on the wheels and the numerator of the ratio in onSelected; it stays 0
     * when built by the first two constructors, which then gives three wheels all at 0.
     */
    private int fromStep;
    private List<String> fromObject = new ArrayList<>();
    private List<String> fromScenes = new ArrayList<>();
    private OnConfirmListener onConfirmListener;
    private SensitivityAdapter sensitivityAdapter;
    private String birthday;
    /**
     * One-based level matching the strip cells' numberType 1 to 5; the default 2 is used by the
     * first two constructors.
     */
    private int nowStepLevel = 2;

    public StepSelectDialog(@NonNull Context context) {
        super(context);
    }

    public StepSelectDialog(@NonNull Context context,String birthday) {
        super(context);
        this.birthday=birthday;
    }

    public StepSelectDialog(@NonNull Context context, int step, List<String> objectList, List<String> scenesList, int nowStepLevel) {
        super(context);
        this.fromStep = step;
        this.fromObject = objectList;
        this.fromScenes = scenesList;
        // The level arrives zero-based and is stored one-based so it can be compared directly with
        // numberType; onSelected subtracts 1 again before calling SportUtil.
        this.nowStepLevel = nowStepLevel+1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        okBtn = (Button) findViewById(R.id.ok_btn);
        cancelBtn = (Button) findViewById(R.id.cancel_btn);
        stepSelectLayout = (LinearLayout) findViewById(R.id.step_select_layout);
        flowRadioGroup = (FlowRadioGroup) findViewById(R.id.step_from_flow_group);
        scenesFlowRadioGroup = (FlowRadioGroup) findViewById(R.id.step_scenes_flow_group);
        titleTv = (TextView) findViewById(R.id.picker_title_tv);

        List<String> datas = new ArrayList<>();
        for (int i = 0; i <= 9; i++) {
            datas.add(String.valueOf(i));
        }

        //最少3位
        int numCount = Math.max(String.valueOf(fromStep).length() + 1, 3);

        // Screen width minus 60dp is shared equally by the wheels; for example a 1080px screen at
        // density 3 with five wheels gives (1080 - 180) / 5 = 180px each.
        int width = (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 60)) / numCount;

        // Wheel i shows the digit of weight 10^(numCount-i-1); for fromStep 1234, numCount is 5
        // and the wheels read 0,1,2,3,4.
        for (int i = 0; i < numCount; i++) {
            StepSelectView stepSelectView = new StepSelectView(getContext());
            stepSelectLayout.addView(stepSelectView);
            stepSelectView.setOnSelectViewListener(this);
            // The params are read after addView because the parent generates
            // LinearLayout.LayoutParams on adding, so the cast works and the width can then be
            // overridden.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) stepSelectView.getLayoutParams();
            params.width = width;
            stepSelectView.setLayoutParams(params);
            stepSelectView.setItems(datas);
            //取步数对应位上的数字，位数不足时高位为0
            stepSelectView.setSeletion((fromStep / (int) (Math.pow(10, numCount - i - 1)) % 10));
        }


        // 220dp caps the button width, the 70dp value is used as the minimum width, 37dp as the
        // minimum height, and 7dp as both extra side padding and the right and bottom gap between
        // buttons.
        int width1 = DensityUtil.dip2px(getContext(), 220);
        int height1 = DensityUtil.dip2px(getContext(), 70);
        int height2 = DensityUtil.dip2px(getContext(), 37);
        int i = DensityUtil.dip2px(getContext(), 7);
        // With an empty list no buttons are added; the ok check in onClick then cannot find a
        // checked button in that group.
        for (int k = 0; k < fromObject.size(); k++) {
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setButtonDrawable(null);
            radioButton.setText(fromObject.get(k));
            radioButton.setTextColor(ContextCompat.getColorStateList(getContext(),com.pelmenex.sport_module.R.color.sport_module_radio_selector));
            radioButton.setBackgroundResource(R.drawable.step_radio_button_bg);
            radioButton.setMaxWidth(width1);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setMinHeight(height2);
            radioButton.setMinWidth(height1);
            radioButton.setPadding(8 + i, 0, 8 + i, 0);
            flowRadioGroup.addView(radioButton);
            // New params are copied from the ones the group generated during addView so the
            // margins apply without losing the size values.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(radioButton.getLayoutParams());
            layoutParams.setMargins(0, 0, i, i);
            radioButton.setLayoutParams(layoutParams);
        }

        for (int k = 0; k < fromScenes.size(); k++) {
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setButtonDrawable(null);
            radioButton.setText(fromScenes.get(k));
            radioButton.setTextColor(ContextCompat.getColorStateList(getContext(),com.pelmenex.sport_module.R.color.sport_module_radio_selector));
            radioButton.setBackgroundResource(R.drawable.step_radio_button_bg);
            radioButton.setMaxWidth(width1);
            radioButton.setMinHeight(height2);
            radioButton.setGravity(Gravity.CENTER);
            radioButton.setMinWidth(height1);
            radioButton.setPadding(8 + i, 0, 8 + i, 0);

            scenesFlowRadioGroup.addView(radioButton);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(radioButton.getLayoutParams());
            layoutParams.setMargins(0, 0, i, i);
            radioButton.setLayoutParams(layoutParams);
        }
        // A scene choice is only logged; the chosen button is read back when OK is pressed.
        scenesFlowRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                AwLog.i("GuanFengJun","选中的控件："+checkedId);
            }
        });
        initRecycleView();
    }

    /**
     * Five cells numbered 1 to 5; only the cell equal to nowStepLevel starts with show type 1, the
     * rest keep the default.
     */
    private void initRecycleView() {
        List<SensitivityReData> newData = new ArrayList<>();
        for(int i=1;i<=5;i++){
            SensitivityReData data = new SensitivityReData(i);
            if(nowStepLevel==i){
                data.setShowTextType(1);
            }
            newData.add(data);
        }
        sensitivityAdapter = new SensitivityAdapter(newData);
        recyclerView = (RecyclerView) findViewById(R.id.step_feedback_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),5));
        recyclerView.setAdapter(sensitivityAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        okBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    /**
     * Together these overrides make a full-width, content-high dialog anchored to the bottom,
     * dismissible by back or by touching outside.
     */
    @Override
    public int getWindowAnimationsResId() {
        return R.style.BottomDialogAnim;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.step_feedback_picker_dialog;
    }

    @Override
    public int getBackgroundDrawableResourceId() {
        return super.getBackgroundDrawableResourceId();
    }

    @Override
    public boolean getCancelable() {
        return true;
    }

    @Override
    public boolean getCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * When no listener is set, OK dismisses without checking the groups.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ok_btn) {
            if (onConfirmListener != null) {
                // getCheckedRadioButtonId returns -1 when nothing is checked, and findViewById(-1)
                // returns null, which leads to the toast and an early return that keeps the dialog
                // open.
                RadioButton scenesRb = findViewById(scenesFlowRadioGroup.getCheckedRadioButtonId());
                RadioButton objectRb = findViewById(flowRadioGroup.getCheckedRadioButtonId());
                if (scenesRb == null || objectRb == null) {
                    ToastUtils.showShortToast(getContext().getString(R.string.step_feedback_dialog_push_no_all));
                    return;
                }
                onConfirmListener.OnConfirm(getSelectStepNum(), objectRb.getText().toString(), scenesRb.getText().toString());
                AwLog.i("GuanFengJun","选择的大小步数: "+getSelectStepNum()+" 场景: "+scenesRb.getText());
            }
            dismiss();
        } else if (id == R.id.cancel_btn) {
            dismiss();
        }
    }

    @Override
    public void onSelected(int selecteId, String value) {
        AwLog.i("GuanFengJun","有步数反馈滑动哦");
        int selectStepNum = getSelectStepNum();
        float v1 = fromStep * 1.0f;
        // Float division: a count of 0 yields Infinity, or NaN when fromStep is also 0, instead of
        // throwing, and that value goes to SportUtil unchanged.
        float v = v1/(selectStepNum * 1.0f);
        int stepFeedbackLevel = SportUtil.INSTANCE.getStepFeedbackLevel(v, nowStepLevel - 1);
        int showType = stepFeedbackLevel +1;
        // Resulting types: 3 when the computed level equals nowStepLevel, 2 on the computed cell
        // otherwise, 1 on the current-level cell when it differs, 0 elsewhere. For example,
        // nowStepLevel 3 and a computed level of 1 (showType 2) give 0,2,1,0,0.
        for(int i=0; i<sensitivityAdapter.getData().size();i++){
            if(sensitivityAdapter.getData().get(i).getNumberType()==(showType)){
                sensitivityAdapter.getData().get(i).setShowTextType(2);
                if(stepFeedbackLevel+1==nowStepLevel){
                    sensitivityAdapter.getData().get(i).setShowTextType(3);
                }
            }else if(sensitivityAdapter.getData().get(i).getNumberType()==nowStepLevel){
                sensitivityAdapter.getData().get(i).setShowTextType(1);
            }else {
                sensitivityAdapter.getData().get(i).setShowTextType(0);
            }
        }
        sensitivityAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the number from the wheels in layout order, first wheel most significant. index
     * counts non-wheel children seen so far, and the exponent is childCount - index - i.
     */
    public int getSelectStepNum() {
        int childCount = stepSelectLayout.getChildCount();
        int index = 0;
        int selectNum = 0;
        int selectIndex;
        for (int i = 0; i < childCount; i++) {
            if (!(stepSelectLayout.getChildAt(i) instanceof StepSelectView)) {
                index++;
            } else {
                // With one non-wheel child ahead of five wheels showing 0,1,2,3,4, childCount is 6
                // and the exponents run 4 down to 0, giving 1234.
                selectIndex = (int) (Math.pow(10, childCount - index - i));
                selectNum += ((StepSelectView) stepSelectLayout.getChildAt(i)).getSeletedIndex() * selectIndex;
            }
        }
        return selectNum;
    }

    /**
     * titleTv is assigned only in initView, so this must be called after the views are built or it
     * throws NullPointerException.
     */
    public void setTitleMsg(String msg) {
        titleTv.setText(msg);
    }

    /**
     * Receives the wheel total from getSelectStepNum and the texts of the checked object and scene
     * buttons.
     */
    public interface OnConfirmListener {
        void OnConfirm(int stepNum, String objectName, String scenesName);
    }

}
