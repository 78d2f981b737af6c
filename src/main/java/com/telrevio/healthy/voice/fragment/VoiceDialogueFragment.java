/*
 * Shows a chat-style list of voice dialogue cards for the current user, with a hidden send bar the
 * user can open to type messages. Cards come from two sources: pending family-relation pushes,
 * which rebuild the list whenever hasNewPush is set, and saved history, which pull-to-refresh
 * pages in from before the oldest shown card. Each new card is appended to listDataArrays, shown
 * through chatAdapter and saved with VoiceUtil under uid. Soft keyboard show and hide callbacks
 * from AndroidBug5497Workaround pad the send bar by the measured keyboard height. Typed text is
 * passed on to the DialogueBack listener.
 */
package com.telrevio.healthy.voice.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_voice_history;
import com.telrevio.healthy.activity.account_relating.activity.ApplyRelationActivity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Utils;
import com.telrevio.healthy.voice.VoiceUtil;
import com.telrevio.healthy.voice.adapter.ChatListViewAdapter;
import com.telrevio.healthy.voice.file.VoiceChatHistory;
import com.telrevio.healthy.voice.moldel.ChatMsgEntity;
import com.telrevio.healthy.voice.moldel.RelationFamilies;
import com.telrevio.healthy.voice.view.CustomListView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.bravevel.app.util.AndroidBug5497Workaround;

public class VoiceDialogueFragment extends Fragment implements AndroidBug5497Workaround.CallBack{

    /**
     * Inflated once in onCreateView and then kept, so a recreated view hierarchy reuses the same
     * view and list state.
     */
    private View dialogeView;
    private LinearLayout dialogueRelay;


    private CustomListView mhistoryListView;

    private LinearLayout sendLinlay;
    private ImageView myKeyboard;
    private EditText editText;
    private TextView sendText;


    private VoiceChatHistory voiceChatHistory;
    private ChatListViewAdapter chatAdapter;
    /**
     * Backing list shared with chatAdapter; index 0 is the oldest shown card and serves as the
     * cursor for paging history. Type 0 marks typed text, 1 an app notice and 3 a relation push
     * carrying a RelationFamilies object.
     */
    private List<ChatMsgEntity> listDataArrays = new ArrayList<>();
    private long uid;

    /**
     * When true, the next initData call clears the list and rebuilds it from pending family pushes
     * instead of loading history.
     */
    private boolean hasNewPush;
    private String TGA = "VoiceDialogueFragment";
    /**
     * Set when the user sends typed text and cleared when a card of any non-zero type is added, so
     * getTextSend reports whether a typed send happened since the last non-text card.
     */
    private boolean isTextSend;

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Keeps the send button disabled while the text is empty or only whitespace, matching the
        // trim applied when sending.
        @Override
        public void afterTextChanged(Editable s) {
            if ("".equals(s.toString().trim())) {
                sendText.setEnabled(false);
            } else {
                sendText.setEnabled(true);
            }
        }
    };

    /**
     * List index of the push card opened in ApplyRelationActivity; stays -1 until a card is tapped
     * and is used by onActivityResult to remove that card.
     */
    private int removePostion = -1;
    private String nickName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTextSend = false;
        // The handler must exist before any keyboard callback or refresh posts to it, so it is
        // created here rather than in initView.
        mHandler = new Handler();
        // Registers this fragment as the callback, so onSoftKeyboardShow and onSoftKeyboardHide
        // drive the send bar padding; pan mode moves the window instead of resizing it.
        AndroidBug5497Workaround.assistActivity(getActivity(), this);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        uid = UserConfig.getInstance(getContext()).getNewUID();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needs non-null arguments; barHeight replaces the default of 150 and becomes 0 when
        // absent. Setting hasNewPush makes the first initData rebuild from pushes rather than
        // history.
        if(dialogeView==null){
            dialogeView = inflater.inflate(R.layout.voice_history,container,false);
            tableHeight = getArguments().getInt("barHeight", 0);
            hasNewPush = true;
            LogUtil.d("whiaassd 导航栏的高度: "+tableHeight);
            initView();
        }
        return dialogeView;
    }

    private void initView(){
        dialogueRelay = (LinearLayout)dialogeView.findViewById(R.id.voice_history_lin);
        mhistoryListView = (CustomListView)dialogeView.findViewById(R.id.vchistorylist);
        sendLinlay = (LinearLayout)dialogeView.findViewById(R.id.voice_send_lin);
        myKeyboard = (ImageView)dialogeView.findViewById(R.id.voice_keyboard_img);
        editText = (EditText)dialogeView.findViewById(R.id.voice_send_edit);
        sendText = (TextView)dialogeView.findViewById(R.id.voice_send_text);

        // The send bar starts hidden and is only shown by the keyboard icon; howShowView hides it
        // again when the keyboard closes.
        sendLinlay.setVisibility(View.GONE);

        chatAdapter = new ChatListViewAdapter(getActivity(),listDataArrays);
        mhistoryListView.setAdapter(chatAdapter);


        // Focus stays off the edit text until the keyboard is shown, so opening the screen does
        // not raise the keyboard.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.requestFocus();

        initData(true);

        // Scrolls to the newest card after the initial load.
        if(listDataArrays.size()>0){
            mhistoryListView.setSelection(listDataArrays.size()-1);
        }

        editText.addTextChangedListener(textWatcher);

        myKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myKeyboard.setVisibility(View.GONE);
                sendLinlay.setVisibility(View.VISIBLE);
                showInputMethod(true);
            }
        });

        // Any touch on the dialogue area closes the keyboard; returning false lets the list still
        // receive the touch.
        dialogueRelay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v,MotionEvent event) {
                showInputMethod(false);
                return false;
            }
        });

        sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text becomes a type 0 card and is also passed to the listener with
                // num 0 and type 0 before the field is cleared.
                isTextSend = true;
                addListViewCard(editText.getText().toString().trim(),0);
                if(mDialogueBack!=null){
                    mDialogueBack.setDialogueLinster(0,editText.getText().toString().trim(),0);
                }
                editText.setText("");
            }
        });

        mhistoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are offset by one from listDataArrays, so position 1 maps to index 0.
                // Only type 3 cards with a stored RelationFamilies open ApplyRelationActivity,
                // using request code 1, which onActivityResult checks.
                if(listDataArrays.get(position-1).getMegType() == 3){
                    RelationFamilies te = (RelationFamilies) listDataArrays.get(position-1).getObject();
                    if(te != null){
                        removePostion = position-1;
                        nickName = te.getRelation();
                        Intent intent = new Intent(getActivity(), ApplyRelationActivity.class);
                        intent.putExtra("relation",te);
                        startActivityForResult(intent,1);
                    }
                }
            }
        });

        mhistoryListView.setOnRefreshListener(new CustomListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 1.5 seconds before ending the refresh and prepending the next page of
                // older history.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mhistoryListView.onRefreshComplete();
                        loadHistoryListView();
                    }
                }, 1500);
            }
        });
    }

    /**
     * Passing true rebuilds the list from the current pushes; passing false leaves the list
     * unchanged, since initData is called with isLoad false.
     */
    public void setHasPush(boolean hasNewPush){
        this.hasNewPush = hasNewPush;
        initData(false);
    }

    /**
     * isLoad true loads saved history only when there are no new pushes; the push branch takes
     * precedence and resets the flag, so it runs once per setHasPush(true).
     */
    private void initData(boolean isLoad){
        if(hasNewPush){
            hasNewPush = false;

            //加载推送，以前收到的消息推送
            List<RelationFamilies> families = VoiceUtil.getInstance().getFamily(UserConfig.getInstance(getContext()).getNewUID());

            // The whole list is replaced, so history already shown is dropped until the next
            // refresh loads it again.
            listDataArrays.clear();
            chatAdapter.notifyDataSetChanged();

            if(families != null && families.size()>0){
                for (int i = 0; i < families.size(); i++) {

                    // A family with status 1 becomes a tappable type 3 card; otherwise only sub
                    // types 2, 3 and 4 add a plain type 1 notice, and other entries are skipped.
                    // Each added card is also saved to history.
                    if(families.get(i).getStatus() == 1) {
                        addPushCard(getString(R.string.account_msg_2,families.get(i).getRelation()),families.get(i));
                    }else if(families.get(i).getSub_type() == 2 || families.get(i).getSub_type() == 3 || families.get(i).getSub_type() == 4){
                        addListViewCard(families.get(i).getRelation(),1);
                    }
                }
            }
        }else if(isLoad){
            loadHistoryListView();
        }
    }

    /**
     * Pages backward from the oldest shown card's timestamp, or from the current time when the
     * list is empty, using VoiceUtil.getVoiceHistory.
     */
    private void loadHistoryListView(){
        String time;
        if(listDataArrays.size()>0){
            time = listDataArrays.get(0).getDate();
        }else {
             time = String.valueOf(System.currentTimeMillis());
        }
        List<TB_voice_history> histories = VoiceUtil.getInstance().getVoiceHistory(uid,time);
        int count = histories.size();
        for (int i = 0; i <count ; i++) {
            // Type 3 entries restore their RelationFamilies from the JSON stored by addPushCard,
            // so they stay tappable after a reload.
            ChatMsgEntity entity = new ChatMsgEntity(""+histories.get(i).getTime(),new SpannableString(histories.get(i).getTitle()), histories.get(i).getType());
            if(histories.get(i).getType() == 3){
                entity.setObject(new Gson().fromJson(histories.get(i).getMessage(),RelationFamilies.class));
            }
            // Each entry is inserted at the front, so the list ends up in the reverse of the order
            // VoiceUtil returns.
            listDataArrays.add(0,entity);
        }
        chatAdapter.notifyDataSetChanged();
        // Selecting count keeps the previously oldest card in view: after 5 entries are prepended,
        // that card sits at index 5.
        mhistoryListView.setSelection(count);
    }

    /**
     * Appends a card stamped with the current time, scrolls to it and saves it with an empty extra
     * message. A null or empty msg is stored as an empty string.
     */
    public void addListViewCard(String msg,int type) {
        if (TextUtils.isEmpty(msg)) {
            msg = "";
        }
        SpannableString srcText = new SpannableString(msg);
        long times = System.currentTimeMillis();
        ChatMsgEntity entitys = new ChatMsgEntity(String.valueOf(times),srcText, type);
        listDataArrays.add(entitys);
        chatAdapter.notifyDataSetChanged();
        mhistoryListView.setSelection(listDataArrays.size() - 1);
        VoiceUtil.getInstance().savaVoiceHistory(uid,srcText.toString(),type,times,"");

        // Any non-text card clears the typed-send flag.
        if(type != 0){
            isTextSend = false;
        }

    }

    /**
     * Adds a type 3 card holding the family and saves the family as JSON, so loadHistoryListView
     * can rebuild it.
     */
    public void addPushCard(String msg,RelationFamilies family) {
        SpannableString srcText = new SpannableString(msg);
        long times = System.currentTimeMillis();
        ChatMsgEntity entity = new ChatMsgEntity(String.valueOf(times),srcText, 3);
        entity.setObject(family);
        listDataArrays.add(entity);
        chatAdapter.notifyDataSetChanged();
        mhistoryListView.setSelection(listDataArrays.size() - 1);
        VoiceUtil.getInstance().savaVoiceHistory(uid,msg,3,times, new Gson().toJson(family));
    }


    /**
     * true toggles the soft keyboard; false hides it using the edit text's window token.
     */
    private void showInputMethod(boolean show){
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if(show){
            //显示软键盘
            imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);
        }else{
            //隐藏软键盘
            imm.hideSoftInputFromWindow(editText.getWindowToken(),0);
        }
    }

    /**
     * 0 means not yet measured; howShowView measures it once on the first keyboard show and reuses
     * it afterwards.
     */
    int keyboardHeight = 0;
    int screenHeight = 0;
    /**
     * Bottom bar height subtracted from the keyboard height when padding the send bar; replaced by
     * the barHeight argument in onCreateView.
     */
    int tableHeight = 150;
    boolean isEditMove = true;
    /**
     * Height from Display.getHeight, which can leave out system decorations such as a navigation
     * bar.
     */
    public int getNoHasVirtualKey(){
        return getActivity().getWindowManager().getDefaultDisplay().getHeight();
    }

    /**
     * Full display height in pixels from Display.getRealMetrics, called by reflection; returns 0
     * if the call fails.
     */
    private int getHasVirtualKey(){
        int dpi = 0;
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Class c;
        try {
            c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, displayMetrics);
            dpi = displayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();

        }
        return dpi;
    }

    private void howShowView(boolean isHidden){
        if(dialogeView != null){
            if(!isHidden){
                //软件盘显示
                if(keyboardHeight == 0){
                    final Rect r = new Rect();
                    dialogueRelay.getWindowVisibleDisplayFrame(r);
                    // Uses the real height when it is larger than the app height, else the app
                    // height.
                    screenHeight = (getHasVirtualKey()-getNoHasVirtualKey())>0?getHasVirtualKey():getNoHasVirtualKey();
                    LogUtil.d("whiaassd: screenHeight: "+screenHeight+" r.height(): "+r.height()+"statusBarHeight: "+getStatusBarHeight(getContext())+" --- "+getNoHasVirtualKey()+" -- "+getHasVirtualKey());
                    // Example: real height 2340, app height 2200, visible frame 1300 and status
                    // bar 80 give 2340 - 1300 - 80 - 140 = 820.
                    keyboardHeight = screenHeight - r.height()-getStatusBarHeight(getContext())- Math.abs(getNoHasVirtualKey()-getHasVirtualKey());
                }
                // Focusability is turned off here and only restored by the delayed runnable below,
                // so the edit text becomes focusable again only after the padding has been set.
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.requestFocus();
                isEditMove = true;
                // Bottom padding lifts the send bar above the keyboard; with keyboardHeight 820
                // and tableHeight 150 it is 672 pixels. Side padding is 10dp, while top padding is
                // 10 raw pixels.
                sendLinlay.setPadding(Utils.dip2px(getActivity(),10),10,Utils.dip2px(getActivity(),10),keyboardHeight - tableHeight+2);
                LogUtil.d("whiaassd: padding is: "+(keyboardHeight - tableHeight+2));

                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                    }
                }, 700);//延迟700毫秒后让输入框重新获取焦点
            }else{
                // On hide, padding is reset, the send bar is swapped back for the keyboard icon
                // and the edit text loses focusability again.
                sendLinlay.setPadding(Utils.dip2px(getActivity(),10),0,Utils.dip2px(getActivity(),10),0);
                myKeyboard.setVisibility(View.VISIBLE);
                sendLinlay.setVisibility(View.GONE);
                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.requestFocus();
            }
        }
    }

    @Override
    public void onSoftKeyboardShow() {
        LogUtil.d("软键盘弹出了");
        howShowView(false);
    }

    Handler mHandler;

    @Override
    public void onSoftKeyboardHide() {
        LogUtil.d("软键盘隐藏了");
        howShowView(true);
    }


    /**
     * Reads the status_bar_height dimension id from com.android.internal.R$dimen by reflection and
     * converts it to pixels; any failure returns 0.
     */
    public static int getStatusBarHeight(Context context){
        int statusBarHeight = 0;
        Class<?> localClass;
        try {
            localClass = Class.forName("com.android.internal.R$dimen");
            Object localObject = localClass.newInstance();
            String s = "status_bar_height";
            Field localField = localClass.getField(s);
            int resourceId = Integer
                    .parseInt(localField.get(localObject).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public void setTextSend(boolean textSend) {
        isTextSend = textSend;
    }

    public boolean getTextSend(){
        return isTextSend;
    }

    /**
     * Listener for typed messages; the send button calls it with num 0, the trimmed text and type
     * 0.
     */
    public interface DialogueBack{
        public void setDialogueLinster(int num,String msg,int type);
    }



    public DialogueBack mDialogueBack;

    public void setDialogueBack(DialogueBack mDialogueBack) {
        this.mDialogueBack = mDialogueBack;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from the push card tap. Result 2 means agreed and 3 means refused;
        // either one removes the tapped card and adds a type 1 notice naming the relation. Other
        // results leave the card in place.
        if(requestCode == 1){
            if(resultCode == 2){
                // Removing the card does not notify the adapter by itself; the following
                // addListViewCard call refreshes the list.
                listDataArrays.remove(removePostion);
                addListViewCard("您已经同意了与"+nickName+" 的家人关联",1);
            }else if(resultCode == 3){
                listDataArrays.remove(removePostion);
                addListViewCard("您已经拒绝了与"+nickName+" 的家人关联",1);
            }
        }
    }
}
