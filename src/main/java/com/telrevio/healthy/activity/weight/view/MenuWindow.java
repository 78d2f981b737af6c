/*
 * Popup menu for the weight screen, with a red dot that can be shown or hidden. The constructor
 * inflates the layout, wires every button to one shared listener and applies the dot state. Each
 * click dismisses the menu first, and only the all-data and help buttons open another screen. show
 * places the menu near the top right of the window.
 */
package com.telrevio.healthy.activity.weight.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.HelpWebActivity;
import com.telrevio.healthy.util.Util;

public class MenuWindow extends PopupWindow {

    private final View menuView;
    private final Context mContext;
    private View mRedDot;
    /**
     * The dot stays hidden until showDot is called.
     */
    private boolean isShowDot = false;

    public MenuWindow(Context context) {
        super(context);
        mContext = context;
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        // A non-null background, together with outside-touchable and focusable, lets a touch
        // outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuView = View.inflate(context, R.layout.menu_weight, null);
        setContentView(menuView);

        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        View btStatistical = menuView.findViewById(R.id.bt_statistical);
        View btPigeonhole = menuView.findViewById(R.id.bt_weight_all_data);
        View btSet = menuView.findViewById(R.id.bt_set);
        View btShare = menuView.findViewById(R.id.bt_share);
        View btHelp = menuView.findViewById(R.id.bt_help);

        mRedDot = menuView.findViewById(R.id.view_red_dot);

        // menuOnClickListener is a field initializer, so it is already set when the constructor
        // body runs, even though it is declared further down.
        btStatistical.setOnClickListener(menuOnClickListener);
        btPigeonhole.setOnClickListener(menuOnClickListener);
        btSet.setOnClickListener(menuOnClickListener);
        btShare.setOnClickListener(menuOnClickListener);
        btHelp.setOnClickListener(menuOnClickListener);
        refreshDotState();
    }

    public void showDot() {
        isShowDot = true;
        refreshDotState();
    }

    public void hideDot() {
        isShowDot = false;
        refreshDotState();
    }

    private void refreshDotState() {
        // Guards against a layout without the dot view, where findViewById returns null.
        if (mRedDot != null) {
            mRedDot.setVisibility(isShowDot ? View.VISIBLE : View.GONE);
        }
    }

    private View.OnClickListener menuOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The menu is dismissed before the id is handled, so buttons that fall to the default
            // case still close it.
            dismiss();
            switch (v.getId()) {
                case R.id.bt_weight_all_data:
                    mContext.startActivity(new Intent(mContext, WeightAllDataActivity.class));
                    break;
                case R.id.bt_help:
                    Intent intent = new Intent(mContext, HelpWebActivity.class);
                    // HelpWebActivity receives its "model" extra as 3 from this menu.
                    intent.putExtra("model", 3);
                    mContext.startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 显示popWindow
     *
     * @param view 相对显示的view
     */
    public void show(View view) {
        //让popWindow 显示在右上方
        showAtLocation(view, Gravity.TOP | Gravity.RIGHT,
                Util.dip2px(mContext, 16), Util.dip2px(mContext, 80));
        // Reapplies the dot state each time the menu is shown; the placement is 16 dp from the
        // right edge and 80 dp from the top.
        refreshDotState();
    }
}
