/*
 * Titled single-choice question built at run time: setTitleRadioView adds one SpecialRadioButton
 * per option to the RadioGroup and records each button's id next to its text by index.
 * setRadioCheck preselects by index, and getAnswer maps the checked id back to the option text and
 * remembers its index for getChose.
 */
package com.telrevio.healthy.activity.myrecord.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.util.LogUtil;

/**
 * 自定义某个radiogroup
 */

public class SpecialRadioView extends LinearLayout {
    private TextView mTextView;
    RadioGroup mRadioGroup;
    private Context mContext;
    String[] radioText ;
    /**
     * Parallel to radioText: entry i is the view id of the button for option i.
     */
    int[] radioId;
    RadioButton mButton0;
    RadioButton mButton1;
    RadioButton mButton2;
    RadioButton mButton3;
    private int type;
    /**
     * Hold the last match found by getAnswer; they stay "" and -1 until a checked button is
     * matched.
     */
    private String answer ="";
    private int chose = -1;

    public SpecialRadioView(Context context) {
        super(context);
        initView(context);
    }

    public SpecialRadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    private void initView(Context context){
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.special_reqired_work,this);
        mTextView = (TextView) findViewById(R.id.add_radio_title);
        mRadioGroup =(RadioGroup)findViewById(R.id.special_work_radiogroup);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

            }
        });
    }


    /**
     * Arrays are sized to the options and filled in order; for example {"A","B","C"} gives three
     * buttons, with radioText[1] = "B" and radioId[1] the second button's id.
     */
    public void setTitleRadioView(String text,String[] radioMessage){
        mTextView.setText(text);
        radioId = new int[radioMessage.length];
        radioText = new String[radioMessage.length];
        for(int i = 0;i< radioMessage.length;i++){
            radioText[i] = radioMessage[i];
            addRadioButton(radioMessage[i],i);
        }

    }

    /**
     * -1 means no preselection; any other value must be a valid option index, and
     * setTitleRadioView must have run first so radioId exists.
     */
    public  void setRadioCheck(int chose){
        if(chose != -1){
            mRadioGroup.check(radioId[chose]);
        }
    }


    public RadioGroup getmRadioGroup(){
        return mRadioGroup;
    }

    public  int [] getRadioId(){
        return radioId;
    }



    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Scans radioId for the checked id; with nothing checked, the previous answer and chose are
     * kept, so getChose is only up to date after this call.
     */
    public String getAnswer(){
            if(radioId !=null) {
                for (int i = 0; i < radioId.length; i++) {
                    if (mRadioGroup.getCheckedRadioButtonId() == radioId[i]) {
                        answer = radioText[i];
                        chose = i;
                        break;
                    }
                }
            }
        return answer;
    }

    public int getChose(){
        return chose;
    }


    private void addRadioButton(String message,int buttonId){
        SpecialRadioButton button = new SpecialRadioButton(mContext );
        RadioGroup.LayoutParams params =new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(22,0,0,24);
        button.setText(message);
        button.setLayoutParams(params);
        // The id is read after addView because RadioGroup gives an added RadioButton that has no
        // id a generated one; read earlier, it would be View.NO_ID.
        mRadioGroup.addView(button);
        radioId[buttonId] = button.getId();
        LogUtil.d("addRadioButton","id is -->"+radioId[buttonId]);
    }


}
