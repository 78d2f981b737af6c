/*
 * Wraps one content view declared in XML and swaps it, as the sole child, with a full-size error
 * page that has a retry button or with a centred loading message. Each of the three show methods
 * removes every child, adds the one view for its state and records that state in switchStatus, so
 * repeating a call does nothing. The first measure pass captures the XML child and switches to the
 * loading message, so the content stays hidden until showOkView puts it back. The retry button
 * reports through ActionCallBack.
 */
package com.telrevio.healthy.activity.motify_target.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.socks.library.KLog;

public class StatusViewLayout extends RelativeLayout implements View.OnClickListener {
  /**错误状态*/
  private static final int TYPE_ERROR=0;
  /**正常状态*/
  private static final int TYPE_OK=1;
  /**数据加载中*/
  private static final int TYPE_ing=2;

  /**
   * Holds -1 until a state is first shown, then TYPE_ERROR (0), TYPE_OK (1) or TYPE_ing (2);
   * onMeasure reads -1 as "not yet switched".
   */
  private int switchStatus=-1;

  /**
   * The XML content child, kept here while it is detached so showOkView can add the same instance
   * back.
   */
  private View oldView;
  private View error_view;
  private Button bt_try_agin;

  private TextView view_ing;


  @Override
  public void onClick(View v) {
    switch (v.getId()){
      case R.id.bt_try_agin:
        // With no callback set, a tap on retry does nothing.
        if(actionCallBack!=null) actionCallBack.tryAgain();
        break;
    }
  }

  public void setActionCallBack(ActionCallBack actionCallBack) {
    this.actionCallBack = actionCallBack;
  }

  private ActionCallBack actionCallBack;
  public interface ActionCallBack{
    void tryAgain();
  }

  public StatusViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context,attrs,defStyleAttr,0);

  }
  /**
   * The superclass constructor that takes defStyleRes needs API level 21. The one- and
   * two-argument constructors chain down to the three-argument one instead.
   */
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public StatusViewLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context,attrs,defStyleAttr,defStyleRes);
  }

  public StatusViewLayout(Context context) {
    this(context, null);
  }

  public StatusViewLayout(Context context, AttributeSet attrs) {
    this(context, attrs ,0);
  }


  private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    //加载error 页面
    error_view= LayoutInflater.from(context).inflate(R.layout.layout_item_loading_error,this,false);
    bt_try_agin=(Button)error_view.findViewById(R.id.bt_try_agin);
    bt_try_agin.setOnClickListener(this);
    // Both state views are built once and reused on every switch; the error page fills the whole
    // layout.
    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    error_view.setLayoutParams(layoutParams);

    //加载数据中

    view_ing=new TextView(context);
    view_ing.setText("方案更新中");
    view_ing.setTextColor(Color.BLACK);
    LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // The loading text is sized to its content and centred, shown at 20sp in black.
    layoutParams2.addRule(CENTER_IN_PARENT);
    view_ing.setLayoutParams(layoutParams2);
    view_ing.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // Runs after the XML children are attached, so child 0 is the content view at this point.
    oldView=getChildAt(0);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // The first measure takes the XML child as oldView before any swap removes it, then shows the
    // loading text. The status check makes this run once, and not at all if a state was shown.
    if(switchStatus==-1){
      oldView=getChildAt(0);
      showDataIng();
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // Enforces the one-child rule that the swap methods keep; a layout pass with zero or several
    // children throws.
    if(getChildCount()!=1) throw new RuntimeException("child view must only one");

  }

  /**
   * 展示错误页面
   */
  public void showErrorView(){
    // Removing children here detaches the content view, which oldView still holds for a later
    // showOkView.
    if(this.switchStatus!=TYPE_ERROR) {
      removeAllViews();
      addView(error_view);
      this.switchStatus=TYPE_ERROR;
    }

  }
  /**
   * 还原oldview
   */
  public void showOkView(){
    if(this.switchStatus!=TYPE_OK) {
      removeAllViews();
      addView(oldView);
      this.switchStatus=TYPE_OK;
    }

  }
  /**
   * 展示数据加载中
   */
  public void showDataIng(){
    if(this.switchStatus!=TYPE_ing) {
      KLog.e("showDataIng");
      removeAllViews();
      addView(view_ing);
      this.switchStatus=TYPE_ing;
    }

  }

  /**
   * Returns -1 before any switch, otherwise 0 for error, 1 for content or 2 for loading.
   */
  public int getStatusView(){
    return switchStatus;
  }

}
