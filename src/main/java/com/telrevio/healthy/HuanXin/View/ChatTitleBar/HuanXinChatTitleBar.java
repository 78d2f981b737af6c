/*
 * Chat title bar with a back button and a clear icon. It inflates its layout, registers itself as
 * the click handler of both, and maps each click by view id to onBack or onClear on the listener
 * set through setHuanXinChatTitleBarListener. Clicks made before a listener is set do nothing.
 */
package com.telrevio.healthy.HuanXin.View.ChatTitleBar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telrevio.healthy.HuanXin.Model.HuanXinChatTitleBarListener;
import com.telrevio.healthy.R;

public class HuanXinChatTitleBar extends RelativeLayout implements View.OnClickListener {

    private Button btnBack;
    private ImageView btnClear;
    private HuanXinChatTitleBarListener mHuanXinChatTitleBarListener;

    /**
     * defStyle is dropped; the call goes through the two-argument constructor, so the layout is
     * still inflated.
     */
    public HuanXinChatTitleBar(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }

    public HuanXinChatTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public HuanXinChatTitleBar(Context context) {
        super(context);
        initView(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Inflates the layout as children of this bar, which the findViewById lookups below depend
        // on.
        LayoutInflater.from(context).inflate(R.layout.layout_huanxin_chat_title_bar, this);

        btnBack = (Button) findViewById(R.id.btnHxChatBack);
        btnClear = (ImageView) findViewById(R.id.imgvHxChatClear);

        btnBack.setOnClickListener(this);
        btnClear.setOnClickListener(this);

    }

    public void setHuanXinChatTitleBarListener(HuanXinChatTitleBarListener huanXinChatTitleBarListener) {
        this.mHuanXinChatTitleBarListener = huanXinChatTitleBarListener;
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Any other id falls to the default branch and is ignored.
        switch (id) {
            case R.id.btnHxChatBack:
                if (mHuanXinChatTitleBarListener != null)
                    mHuanXinChatTitleBarListener.onBack();
                break;
            case R.id.imgvHxChatClear:
                if (mHuanXinChatTitleBarListener != null)
                    mHuanXinChatTitleBarListener.onClear();
                break;
            default:
                break;
        }
    }


}
