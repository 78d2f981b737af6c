/*
 * A bottom-anchored, full-width dialog with an undimmed background that holds one text view. A tap
 * on the text opens GpsTargetActivity, clears pending handler work, dismisses the dialog and
 * finishes the linked activity. A touch-down on the dialog hides it. Five seconds later the
 * runnable clears activity.isSee, and 500 ms after that the handler checks the flag again: if it
 * was set back to true, it retries after another second, otherwise it re-shows the dialog while
 * the activity is alive. setActivity must be called before any touch or tap, since both paths
 * dereference activity.
 */
package com.telrevio.healthy.gps_new.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.gps_new.GpsDetailActivity;
import com.telrevio.healthy.gps_new.activity.GpsTargetActivity;

public class GpsStartDialog extends Dialog{

    public GpsStartDialog(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private TextView textView;
    GpsDetailActivity activity;
    private Handler handler;
    /**
     * True while the dialog is hidden by a touch, so further touch-downs do not schedule extra
     * runnables; it is reset to false when the handler re-shows the dialog.
     */
    private boolean isdis=false;

    /**
     * Starts one check round: it clears the flag, then posts message 1 after 500 ms so the handler
     * can see whether the flag was set again in that gap.
     */
    Runnable runnable=new Runnable() {
        @Override
        public void run() {
            activity.isSee=false;
            handler.sendEmptyMessageDelayed(1,500);
        }
    };

    public void setActivity(GpsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty so the back key does not close the dialog.
     */
    @Override
    public void onBackPressed() {

    }

    public GpsStartDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected GpsStartDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context)
    {
        LinearLayout root= (LinearLayout) LayoutInflater.from(context).inflate(R.layout.gps_start_dialog,null);
        textView= (TextView) root.findViewById(R.id.gps_start_txt);
        setContentView(root);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // With bottom gravity, y is an offset from the bottom edge, so -20 moves the window 20
        // pixels from its default bottom position.
        lp.y = -20;
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        lp.width = d.widthPixels; //屏幕宽度
        // Measuring with zero specs (unspecified, size 0) makes the root report its natural
        // height, which becomes the window height.
        root.measure(0,0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 1f;
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        lp.dimAmount = 0f;
        dialogWindow.setAttributes(lp);

        handler =new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // If the flag is true again, the loop keeps waiting and rechecks one second later.
                if (activity.isSee)
                {
                    handler.postDelayed(runnable,1000);
                }
                else if (activity!=null&&!activity.isDestroyed())
                {
                    activity.isSee=false;
                    isdis=false;
                    show();
                }
            }
        };

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), GpsTargetActivity.class));
                // Pending callbacks are dropped before dismissing, so a queued check cannot
                // re-show the dialog after the activity finishes.
                handler.removeCallbacksAndMessages(null);
                dismiss();
                activity.finish();
            }
        });
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
         // Only the down action counts, so one gesture hides the dialog once.
         if (event.getAction()== MotionEvent.ACTION_DOWN)
         {
             if (!isdis)
             {
                 dismiss();
                 isdis=true;
                 handler.postDelayed(runnable,5000);
             }
         }
        return super.onTouchEvent(event);
    }
}
