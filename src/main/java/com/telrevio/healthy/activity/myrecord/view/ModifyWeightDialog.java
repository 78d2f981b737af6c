/*
 * Bottom sheet with a weight picker and OK/cancel buttons that saves a target weight as goal type
 * 2. Bounds given to the three-argument constructor are fed to the picker in initView; OK reads
 * the picked value, posts it for the uid given to setOnWeightConfirmListener and closes the sheet
 * without waiting. The server reply comes back through OnWeightConfirmListener as 2 on success or
 * 0 on a rejected or unreadable reply.
 */
package com.telrevio.healthy.activity.myrecord.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telrevio.healthy.R;
import com.telrevio.healthy.biz.TargetDataBiz.TargetFileBiz;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.view.WeightviewView;
import com.telrevio.healthy.voice.moldel.HealthyTarget;
import com.telrevio.healthy.widgets.dialog.AbsCustomDialog;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifyWeightDialog extends AbsCustomDialog  implements View.OnClickListener{
    private RecordWeighView weightPicker;
    private Button cancel_btn,okBtn;
    private long uid;
    /**
     * Both stay 0 unless the three-argument constructor sets them; they are read only when
     * initView hands them to the picker.
     */
    private int maxWeight,minWeight;
    private WeightviewView.TypeHeight type = WeightviewView.TypeHeight.WEIGHT;
    public ModifyWeightDialog(Context context,WeightviewView.TypeHeight type) {
        super(context);
        this.type = type;
    }

    public ModifyWeightDialog(Context context) {
        this(context,WeightviewView.TypeHeight.WEIGHT);
    }

    /**
     * Delegates first so the weight type is set, then stores the bounds for initView; for example
     * (40, 150) reaches the picker as initData(40, 150).
     */
    public ModifyWeightDialog(Context context, int minWeight, int maxWeight) {
        this(context, WeightviewView.TypeHeight.WEIGHT);
        this. minWeight =minWeight;
        this.maxWeight = maxWeight;

    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.record_cancel_btn:
                dismiss();
                break;
            case R.id.record_ok_btn:
                // Goal type 2 with speed "1" and the picker's current value as target weight;
                // twoChose 1 goes to the local store on success. The value is read again for the
                // log, and dismiss runs without waiting for the reply.
                updateTarget(uid, 2, "1", weightPicker.getResultWeight(), null, null,1);
                LogUtil.d("WEIGHTNEWDIALOHG","--"+weightPicker.getResultWeight());
                dismiss();
                break;
        }
    }

    @Override
    public void initView() {
        weightPicker = (RecordWeighView) findViewById(R.id.recordweight_pecker);
        // Runs during view setup with whatever bounds the constructor stored, 0 and 0 when the
        // other constructors were used.
        weightPicker.initData(minWeight,maxWeight);
        okBtn =(Button)findViewById(R.id.record_ok_btn);
        cancel_btn =(Button)findViewById(R.id.record_cancel_btn);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        okBtn.setOnClickListener(this);
        cancel_btn.setOnClickListener(this);
    }

    @Override
    public int getWindowAnimationsResId() {

        return R.style.BottomDialogAnim;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.record_speed_dialog;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getBackgroundDrawableResourceId() {
        return super.getBackgroundDrawableResourceId();
    }

    /**
     * Back key and a tap outside both close the sheet without posting anything.
     */
    @Override
    public boolean getCancelable() {
        return true;
    }

    @Override
    public boolean getCanceledOnTouchOutside() {
        return true;
    }

    public interface OnWeightConfirmListener{
        public void OnWeightConfirm(int type);
    }

    /**
     * uid stays 0 until this is called, so it must be set before OK is pressed.
     */
    public void setOnWeightConfirmListener(OnWeightConfirmListener onConfirmListener,long uid) {
        this.onConfirmListener = onConfirmListener;
        this.uid = uid;
    }

    private OnWeightConfirmListener onConfirmListener;

    /**
     * Wraps a HealthyTarget under "body" and enqueues it; retCode 0 updates the local target store
     * and then reports type, while any other code or an exception during handling reports 0. A
     * null response, a null body or a network failure reports nothing.
     */
    public void updateTarget(final long uid, final int type, String weightSpeed, String targetWeight, List<Integer> musclePart, String decoratePart, final int twoChose) {
        HashMap<String, Object> requestParams = new HashMap<String, Object>();
        HealthyTarget mTarget = new HealthyTarget();
        mTarget.setUid(uid);
        mTarget.setGoal_type(type);
        mTarget.setLose_weight_speed(weightSpeed);
        mTarget.setTarget_weight(targetWeight);
        mTarget.setMuscle_part(musclePart);
        mTarget.setDecorate_part(decoratePart);
        requestParams.put("body", mTarget);
        Call<RetcodeMessage> call = APIFactory.getInstance().postTarget(requestParams);
        call.enqueue(new Callback<RetcodeMessage>() {
            @Override
            public void onResponse(Call<RetcodeMessage> call, Response<RetcodeMessage> response) {
                if (response != null && response.body() != null) {
                    try {
                        if (response.body().getRetCode() == 0) {
                            TargetFileBiz.getInstance().updataTarget(uid, type, twoChose,1);
                            callBack(type);
                        } else {
                            callBack(0);
                        }
                    } catch (Exception e) {
                        callBack(0);
                    }
                }
            }

            @Override
            public void onFailure(Call<RetcodeMessage> call, Throwable t) {
            }
        });
    }

    /**
     * Skipped silently when no listener was registered.
     */
    private void callBack(int type) {
        if (this.onConfirmListener != null) {
            onConfirmListener.OnWeightConfirm(type);
        }
    }
}
