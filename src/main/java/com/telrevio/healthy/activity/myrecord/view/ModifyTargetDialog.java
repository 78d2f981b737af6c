/*
 * Bottom sheet offering two goal types plus cancel, reusing the photos layout's three text rows
 * under new labels. The first row only reports type 2 to the listener; the second row posts goal
 * type 1 for the uid given to setOnTargetListener and reports the outcome through the same
 * listener when the reply arrives. The sheet is dismissed right after each tap, so any network
 * result reaches the listener after it has closed.
 */
package com.telrevio.healthy.activity.myrecord.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.biz.TargetDataBiz.TargetFileBiz;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.returnmessage.RetcodeMessage;
import com.telrevio.healthy.voice.moldel.HealthyTarget;
import com.telrevio.healthy.widgets.dialog.AbsCustomDialog;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifyTargetDialog extends AbsCustomDialog implements View.OnClickListener {

    private TextView weight;
    private TextView subhealth, targetCancel;
    private Context mContext;
    /**
     * Stays 0 until setOnTargetListener is called, so that call must come before the user taps the
     * second row.
     */
    private long uid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    public ModifyTargetDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void initView() {
        weight = (TextView) findViewById(R.id.photograph);
        subhealth = (TextView) findViewById(R.id.photo_album);
        targetCancel = (TextView) findViewById(R.id.pho_cancel);
        weight.setText(mContext.getString(R.string.hearth_jh_reduce_weight));
        subhealth.setText(mContext.getString(R.string.hearth_jh_sub_health));
    }


    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        weight.setOnClickListener(this);
        subhealth.setOnClickListener(this);
        targetCancel.setOnClickListener(this);
    }

    @Override
    public int getWindowAnimationsResId() {
        return R.style.BottomDialogAnim;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.photos;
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
        return Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
    }




    //目标选择回调
    public interface OnTargetListener{
        public void OnTarget(int type);
    }

    private OnTargetListener onTargetListener;

    /**
     * Listener and uid are set together; with a null listener, clicks and replies simply go
     * unreported.
     */
    public void setOnTargetListener(OnTargetListener onTargetListener,long uid) {
        this.uid =uid;
        this.onTargetListener = onTargetListener;
    }





    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.pho_cancel:
                dismiss();
                break;
            // This row sends no request; the caller gets type 2 at once and handles that goal
            // itself.
            case R.id.photograph:
                if (onTargetListener != null) {
                    onTargetListener.OnTarget(2);
                }

                dismiss();
                break;
            case R.id.photo_album:

                // Goal type 1 carries no speed, weight, muscle or decorate fields; twoChose 0 is
                // passed to the local store only if the server accepts.
                updateTarget(uid, 1, null, null, null, null,0);
                dismiss();
                break;
            default:
                break;
        }
    }

       /**
        * Builds a HealthyTarget from the arguments, puts it under the "body" key and sends it
        * asynchronously. On retCode 0 the local target store is updated with uid, type, twoChose
        * and 1, then the listener gets type; a non-zero code or any exception in that block yields
        * 0. A null response or body, and a transport failure, report nothing, so the listener may
        * never be called.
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
     * Zero tells the listener the save failed; the types sent from this dialog, 1 and 2, never
     * collide with it.
     */
    private void callBack(int type) {
        if (onTargetListener != null) {
            onTargetListener.OnTarget(type);
        }
    }



}
