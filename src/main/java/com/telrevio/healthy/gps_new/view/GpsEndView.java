/*
 * Ends a GPS workout from a lock-style view. After the base back animation runs with isLock set,
 * it closes the live map screen and stops location updates and the guide service. It then either
 * opens the result map screen with the session's time id, an upload flag and the target status, or
 * shows a short toast when the location manager reports the run cannot be saved. A dialog helper
 * reports whether the target was reached.
 */
package com.telrevio.healthy.gps_new.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.util.AttributeSet;
import android.widget.Toast;

import com.telrevio.healthy.gps_new.activity.MapActivity;
import com.telrevio.healthy.gps_new.activity.ShowMapActivity;
import com.telrevio.healthy.gps_new.service.AmapLocationManger;
import com.telrevio.healthy.gps_new.service.GpsGuideService;

public class GpsEndView extends LockBaseView {

    public GpsEndView(@NonNull Context context) {
        super(context);
    }

    public GpsEndView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void animBack() {
        super.animBack();
        // Acts only when isLock is set and a MapActivity instance exists; otherwise the base
        // animation is all that happens.
        if (isLock) {
           if(MapActivity.instance!=null){
               MapActivity.instance.finish();
               AmapLocationManger.getInstance().stopLocation();
               getContext().stopService(new Intent(getContext(), GpsGuideService.class));
               // isCanSave decides between opening the results screen and showing the short toast
               // instead.
               if(AmapLocationManger.getInstance().isCanSave()){
                   Intent intent = new Intent(getContext(), ShowMapActivity.class);
                   // ShowMapActivity gets the time id under startTime, the string up under http,
                   // and the target status under target.
                   intent.putExtra("startTime", AmapLocationManger.getInstance().getTimeId());
                   intent.putExtra("http","up");
                   intent.putExtra("target", AmapLocationManger.getInstance().getTargetOk());
                   getContext().startActivity(intent);
               }else{
                   Toast.makeText(getContext(), "运动距离过小，无法产生数据", Toast.LENGTH_SHORT).show();
               }

          }
        }

    }


    //弹窗
    private void showNoOutDialog() {
        // A getTargetOk of 0 shows no dialog; 1 selects the congratulation text and any other
        // value the keep-trying text.
        if(AmapLocationManger.getInstance().getTargetOk()!=0){
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
            alertDialogBuilder.setPositiveButton("结束运动", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                }
            });
            alertDialogBuilder.setNegativeButton("继续运动", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                }
            });
            if(AmapLocationManger.getInstance().getTargetOk()==1){
                alertDialogBuilder.setMessage("恭喜您，本次运动您完成了您的目标");
            }else{
                alertDialogBuilder.setMessage("继续加油，您没有完成您设定的目标");
            }
            // Both builder and dialog are cancelable, and a tap outside the dialog also closes it.
            alertDialogBuilder.setCancelable(true);
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();
        }
    }
}
