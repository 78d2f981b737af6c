/*
 * Shows a chat-style message list kept in listDataArrays and drawn by ChatRecAdapter. Each add
 * method appends an entity, notifies the adapter, scrolls to the end and saves the entry through
 * VoiceUtil.savaVoiceHistory. On first view creation, initData rebuilds the list from unexpired
 * topic pushes and family relation records. Pull-to-refresh puts older stored history in front of
 * the oldest shown entry. The keyboard callbacks from AndroidBug5497Workaround call howShowView,
 * which measures the keyboard once and pads the input bar above it. The host drives the fragment
 * through setHasPush, showCalorie, dismissCalorie, the text-send flag and the DialogueBack
 * callback.
 */
package com.telrevio.healthy.voice.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_subscribe_push;
import com.telrevio.healthy.SQLiteTable.TB_voice_history;
import com.telrevio.healthy.activity.account_relating.activity.ApplyRelationActivity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.push.PushBaseTypeActivity;
import com.telrevio.healthy.reactnative.voice.PelmenexFoodVoiceActivity;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Utils;
import com.telrevio.healthy.voice.VoiceUtil;
import com.telrevio.healthy.voice.adapter.ChatRecAdapter;
import com.telrevio.healthy.voice.file.VoiceChatHistory;
import com.telrevio.healthy.voice.moldel.ChatMsgEntity;
import com.telrevio.healthy.voice.moldel.MiPushMsg;
import com.telrevio.healthy.voice.moldel.RelationFamilies;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.bravevel.app.util.AndroidBug5497Workaround;

import org.litepal.crud.DataSupport;

/**
 * 新语音助手界面
 */


public class VoiceDialogueNewFragment extends Fragment implements AndroidBug5497Workaround.CallBack {

    private String TGA = "VoiceDialogueFragment";

    private RecyclerView chatRecyler;//聊天记录
    private SwipeRefreshLayout refreshLayout;//刷新
    private LinearLayout sendLinlay;//发送布局
    private LinearLayout dialogueRelay;//对话主布局
    private ImageView myKeyboard;//切换键盘
    private EditText editText;//输入框
    private TextView sendText;//发送按钮
    private TextView lambCalorie;//羔羊语音热量说明
    private VoiceChatHistory voiceChatHistory;//语音聊天记录
    /**
     * The adapter is built on this same list, so every add or remove must be followed by an
     * adapter notify call. Index 0 holds the oldest shown entry, and its date is the cutoff for
     * loading earlier history.
     */
    private List<ChatMsgEntity> listDataArrays = new ArrayList<>();//信息集合list;
    private ChatRecAdapter chatAdapter;

    Handler mHandler;
    private long uid;//当前账户id
    /**
     * Set to true on send. addListViewCard with type 0 leaves it set; reply cards (addListViewCard
     * with a non-zero type, addAdViewCard, addClientMsg) clear it.
     */
    private boolean isTextSend;//是否完成文字输入,完成后自动刷新至末尾，提高体验
    /**
     * The index of the relation card whose request screen was opened. onActivityResult removes the
     * entry at this index.
     */
    private int removePostion = -1;//点击点击家庭应答，移除Item的标记
    private String nickName;//昵称
    private boolean isFist = true;

    /**
     * Gates initData. It is set to true on first view creation and by setHasPush, and initData
     * clears it once the rebuild starts.
     */
    private boolean hasNewPush;

    public VoiceDialogueNewFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isTextSend = false;
        mHandler = new Handler();
        // Registers this fragment for the keyboard show and hide callbacks. It needs an attached
        // activity, which onCreate guarantees.
        AndroidBug5497Workaround.assistActivity(getActivity(), this);// 设置监听
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); // activity启动的时候隐藏输入框，而且界面自动往上顶
        // Read once here for history loads and saves, while initData asks UserConfig for the UID
        // again on every rebuild.
        uid = UserConfig.getInstance(getContext()).getNewUID();

    }

    private View dialogeView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so a later onCreateView returns the same view without
        // running initView again. Setup and the first rebuild therefore happen once per fragment
        // instance.
        if (dialogeView == null) {
            dialogeView = inflater.inflate(R.layout.voice_history, container, false);
            // Replaces the field default of 150 with the "barHeight" argument, or 0 when it is
            // absent. getArguments() must not be null here.
            tableHeight = getArguments().getInt("barHeight", 0);
            // Forces the initData call inside initView to rebuild the list.
            hasNewPush = true;
            LogUtil.d("whiaassd 导航栏的高度: " + tableHeight);
            initView();
        }
        return dialogeView;
    }

    /*初始化Recyclerview*/
    private void initView() {

        dialogueRelay = (LinearLayout) dialogeView.findViewById(R.id.voice_history_lin);
        chatRecyler = (RecyclerView) dialogeView.findViewById(R.id.vchistorylist);
        sendLinlay = (LinearLayout) dialogeView.findViewById(R.id.voice_send_lin);
        myKeyboard = (ImageView) dialogeView.findViewById(R.id.voice_keyboard_img);
        editText = (EditText) dialogeView.findViewById(R.id.voice_send_edit);
        sendText = (TextView) dialogeView.findViewById(R.id.voice_send_text);
        lambCalorie = (TextView) dialogeView.findViewById(R.id.lamb_calorie);
        refreshLayout = (SwipeRefreshLayout) dialogeView.findViewById(R.id.voice_refresh);
        // The input bar and the calorie text start hidden. Tapping the keyboard icon shows the
        // bar.
        sendLinlay.setVisibility(View.GONE);
        lambCalorie.setVisibility(View.GONE);

        chatRecyler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // The adapter must exist before initData runs, because initData and every add method call
        // notify on it.
        chatAdapter = new ChatRecAdapter(getActivity(), listDataArrays);
        chatRecyler.setAdapter(chatAdapter);

        // Focus is removed so the keyboard does not open with the screen. howShowView makes the
        // field focusable again after the keyboard appears.
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.requestFocus();
        // The list is filled before the scroll below, so scrollToPosition targets the real last
        // entry.
        initData(true);
        if (listDataArrays.size() > 0) {
            chatRecyler.scrollToPosition(listDataArrays.size() - 1);
        }
        editText.addTextChangedListener(textWatcher);


        /*切换键盘*/
        myKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myKeyboard.setVisibility(View.GONE);
                sendLinlay.setVisibility(View.VISIBLE);
                showInputMethod(true);
            }
        });
        // Touching the layout hides the keyboard. Returning false lets the touch continue to child
        // views.
        dialogueRelay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showInputMethod(false);
                return false;
            }
        });
        /*发送*/
        sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before adding the type 0 card, which does not clear it, so it stays true
                // until a reply card is added.
                isTextSend = true;

                // The trimmed text is read twice, once for the card and once for the callback,
                // before the field is cleared. Clearing it earlier would send empty text.
                addListViewCard(editText.getText().toString().trim(), 0);
                if (mDialogueBack != null) {
                    mDialogueBack.setDialogueLinster(0, editText.getText().toString().trim(), 0);
                }
                editText.setText("");
            }
        });
        /*下拉*/
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling to refresh loads earlier records and stops the spinner after 1.5 s.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadHistoryListView();
                        refreshLayout.setRefreshing(false);
                    }
                }, 1500);
            }
        });
        // Opens a screen by card type. Type 3 carries a RelationFamilies object. Type 200 opens
        // another activity. Types 10 and 12 carry the raw push JSON string that addSubViewCard
        // passed to addClientMsg.
        chatAdapter.setOnItemClickListener(new ChatRecAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (listDataArrays.get(position).getMegType() == 3) {
                    RelationFamilies te = (RelationFamilies) listDataArrays.get(position).getObject();
                    if (te != null) {
                        // The position and relation name are kept so onActivityResult can replace
                        // this card with a result message. Request code 1 matches the check there.
                        removePostion = position;
                        nickName = te.getRelation();
                        Intent intent = new Intent(getActivity(), ApplyRelationActivity.class);
                        intent.putExtra("relation", te);
                        startActivityForResult(intent, 1);
                    }
                } else if (listDataArrays.get(position).getMegType() == 200) {//羔羊
                    startActivity(new Intent(getActivity(), PelmenexFoodVoiceActivity.class));
                } else if (listDataArrays.get(position).getMegType() == 10 || listDataArrays.get(position).getMegType() == 12) {
                    String content = (String) listDataArrays.get(position).getObject();
                    Intent intent = new Intent(getActivity(), PushBaseTypeActivity.class);
                    intent.putExtra("content", content);
                    startActivity(intent);
                }
            }
        });
        chatRecyler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Hides the keyboard only while the keyboard callbacks report it as shown.
                if (isShowKey) {
                    isShowKey = false;
                    showInputMethod(false);
                }
                return false;
            }
        });
    }

    /**
     * With true, the next initData call drops every card except type 3 ones and reloads pushes and
     * families. With false, nothing happens unless a rebuild is still pending. chatAdapter must
     * exist, so the view must already be created.
     */
    public void setHasPush(boolean isPush) {
        hasNewPush = isPush;
        initData(false);
    }


    /*添加按钮，添加信息*/
    private void initData(boolean isLoad) {
        if (hasNewPush) {
            List<ChatMsgEntity> mList = new ArrayList<>();//传命令的
            //保存被传指令
            for (int i = 0; i < listDataArrays.size(); i++) {
                if (listDataArrays.get(i).getMegType() == 3) {
                    mList.add(listDataArrays.get(i));
                }
            }
            hasNewPush = false;
            listDataArrays.clear();
            if (mList.size() > 0)
                listDataArrays.addAll(mList);

            chatAdapter.notifyDataSetChanged();
            List<TB_subscribe_push> topicPush = VoiceUtil.getInstance().getTopicMsg(UserConfig.getInstance(getContext()).getNewUID());
            for (int i = 0; i < topicPush.size(); i++) {
                addSubViewCard(topicPush.get(i));
            }
            List<RelationFamilies> families = VoiceUtil.getInstance().getFamily(UserConfig.getInstance(getContext()).getNewUID());
            if (families != null && families.size() > 0) {
                for (int i = 0; i < families.size(); i++) {
                    // Status 1 gives a tappable relation request card. Otherwise sub-types 2, 3
                    // and 4 give a plain type 1 card with the relation text, and other entries are
                    // skipped.
                    if (families.get(i).getStatus() == 1) {
                        addPushCard(getString(R.string.account_msg_2, families.get(i).getRelation()), families.get(i));

                    } else if (families.get(i).getSub_type() == 2 || families.get(i).getSub_type() == 3 || families.get(i).getSub_type() == 4) {
                        addListViewCard(families.get(i).getRelation(), 1);
                    }
                }
            }

        }
    }

    /**
     * Uses the oldest shown entry's date as the cutoff, or the current time when the list is
     * empty. Each fetched row is inserted at index 0, so fetched [A, B, C] appear as C, B, A in
     * front of the old entries. Type 3 rows rebuild their RelationFamilies object from the JSON
     * that addPushCard stored.
     */
    private void loadHistoryListView() {
        lambCalorie.setVisibility(View.GONE);
        chatRecyler.setVisibility(View.VISIBLE);
        String time = listDataArrays.size() > 0 ? listDataArrays.get(0).getDate() : String.valueOf(System.currentTimeMillis());
        List<TB_voice_history> histories = VoiceUtil.getInstance().getVoiceHistory(uid, time);
        int count = histories.size();
        for (int i = 0; i < count; i++) {
            ChatMsgEntity entity = new ChatMsgEntity("" + histories.get(i).getTime(), new SpannableString(histories.get(i).getTitle()),
                    histories.get(i).getType());
            if (histories.get(i).getType() == 3) {
                entity.setObject(new Gson().fromJson(histories.get(i).getMessage(), RelationFamilies.class));
            }
            listDataArrays.add(0, entity);

        }
        chatAdapter.notifyDataSetChanged();
        // count is now the index of the entry that used to be first, so the view stays near where
        // the user was reading.
        chatRecyler.scrollToPosition(count);
    }

    /*带点击事件和图片的节目*/
    public void addAdViewCard(String msg, String url, int type) {
        lambCalorie.setVisibility(View.GONE);
        chatRecyler.setVisibility(View.VISIBLE);
        msg = TextUtils.isEmpty(msg) ? "" : msg;
        SpannableString srcText = new SpannableString(msg);
        // 0XFF0000FF is opaque blue in ARGB.
        srcText.setSpan(new ForegroundColorSpan(0XFF0000FF), 0, srcText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        srcText.setSpan(new UnderlineSpan(), 0, srcText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        long times = System.currentTimeMillis();
        ChatMsgEntity entitys = new ChatMsgEntity(String.valueOf(times), srcText, type);
        entitys.setObject(url);
        listDataArrays.add(entitys);
        chatAdapter.notifyItemInserted(listDataArrays.size() - 1);
        chatRecyler.scrollToPosition(listDataArrays.size() - 1);

        VoiceUtil.getInstance().savaVoiceHistory(uid, srcText.toString(), type, times, "");
        isTextSend = false;
    }

    /*点击事件的节目*/
    public void addClientMsg(String msg, String url, int type) {
        lambCalorie.setVisibility(View.GONE);
        chatRecyler.setVisibility(View.VISIBLE);
        url = TextUtils.isEmpty(url) ? "" : url;
        Log.d("nokey", "url is " + url);
        SpannableString srcText = new SpannableString(url);
        srcText.setSpan(new ForegroundColorSpan(0XFF0000FF), 0, srcText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        srcText.setSpan(new UnderlineSpan(), 0, srcText.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        long times = System.currentTimeMillis();
        ChatMsgEntity entitys = new ChatMsgEntity(String.valueOf(times), srcText, type);
        entitys.setObject(msg);
        listDataArrays.add(entitys);
        chatAdapter.notifyItemInserted(listDataArrays.size() - 1);
        chatRecyler.scrollToPosition(listDataArrays.size() - 1);

        VoiceUtil.getInstance().savaVoiceHistory(uid, srcText.toString(), type, times, "");
        isTextSend = false;
    }

    /*主题订阅消息添加*/
    public void addSubViewCard(TB_subscribe_push push) {
        // expire_time is compared in seconds and the test is strict. Example: at 2,000,000 ms the
        // current time is 2000 s, so expire_time 2001 is shown and 2000 is skipped.
        if (push.getExpire_time() > System.currentTimeMillis() / 1000) {
            // Type 888 becomes a type 12 card that shows the ad picture value. An empty landing
            // page URL gives a plain type 1 card. Any other push becomes a type 10 card. A parse
            // error is printed and no card is added.
            try {
                MiPushMsg msg = new Gson().fromJson(push.getMsg_all(), MiPushMsg.class);
                if (msg.getType() == 888) {
                    addClientMsg(push.getMsg_all(), msg.getAdPicture(), 12);
                } else if (TextUtils.isEmpty(msg.getLandPageUrl())) {
                    addListViewCard(msg.getContentDetail(), 1);
                } else {
                    addClientMsg(push.getMsg_all(), msg.getContentDetail(), 10);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*不带点击事件的节目*/
    public void addListViewCard(String msg, int type) {
        lambCalorie.setVisibility(View.GONE);
        chatRecyler.setVisibility(View.VISIBLE);
        msg = TextUtils.isEmpty(msg) ? "" : msg;
        SpannableString srcText = new SpannableString(msg);
        long times = System.currentTimeMillis();
        ChatMsgEntity entitys = new ChatMsgEntity(String.valueOf(times), srcText, type);
        listDataArrays.add(entitys);
        chatAdapter.notifyItemInserted(listDataArrays.size() - 1);
        chatRecyler.scrollToPosition(listDataArrays.size() - 1);

        VoiceUtil.getInstance().savaVoiceHistory(uid, srcText.toString(), type, times, "");
        if (type != 0) {
            isTextSend = false;
        }
    }

    /*消息推送家庭关联申请添加*/
    public void addPushCard(String msg, RelationFamilies family) {
        SpannableString srcText = new SpannableString(msg);
        long times = System.currentTimeMillis();
        ChatMsgEntity entity = new ChatMsgEntity(String.valueOf(times), srcText, 3);
        entity.setObject(family);
        listDataArrays.add(entity);
        chatAdapter.notifyItemInserted(listDataArrays.size() - 1);
        chatRecyler.scrollToPosition(listDataArrays.size() - 1);

        VoiceUtil.getInstance().savaVoiceHistory(uid, msg, 3, times, new Gson().toJson(family));
    }

    /*Edit输入框事件*/
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {//输入框输入之前

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {//输入框输入中

        }

        @Override
        public void afterTextChanged(Editable s) {//输入框输入后
            if ("".equals(s.toString().trim())) {
                sendText.setEnabled(false);
            } else {
                sendText.setEnabled(true);
            }
        }
    };

    /*设置软键盘的弹出和隐藏*/
    private void showInputMethod(boolean isShow) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (isShow) {

            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); //切换键盘显示;
        } else {
            //隐藏键盘
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }


    /**
     * 0 means not yet measured. howShowView computes the height on the first keyboard show and
     * reuses it afterwards.
     */
    int keyboardHeight = 0;
    int screenHeight = 0;
    int tableHeight = 150;
    boolean isEditMove = true;

    /*适配没有虚拟按钮手机*/
    public int getNoHasVirtualKey() {
        return getActivity().getWindowManager().getDefaultDisplay().getHeight();
    }

    /*适配有虚拟按钮手机*/
    private int getHasVirtualKey() {
        int dpi = 0;
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            Class<?> c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            dpi = dm.heightPixels;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return dpi;
    }

    /**
     * true resets the bar padding, shows the keyboard icon, hides the bar and drops focus. false
     * measures the keyboard once and pads the bar's bottom so it sits above the keyboard. The
     * field's focus is restored 700 ms later.
     */
    private void howShowView(boolean isHidden) {
        if (dialogeView != null) {
            if (isHidden) {
                sendLinlay.setPadding(Utils.dip2px(getActivity(), 10), 0, Utils.dip2px(getActivity(), 10), 0);
                myKeyboard.setVisibility(View.VISIBLE);
                sendLinlay.setVisibility(View.GONE);

                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.requestFocus();
            } else {

                if (keyboardHeight == 0) {
                    Rect r = new Rect();
                    dialogueRelay.getWindowVisibleDisplayFrame(r);
                    // Takes the larger of the real and usable heights. When the reflective lookup
                    // fails and returns 0, the usable height is used.
                    screenHeight = getHasVirtualKey() - getNoHasVirtualKey() > 0 ? getHasVirtualKey() : getNoHasVirtualKey();
                    LogUtil.d("whiaassd: screenHeight: " + screenHeight + " r.height(): "
                            + r.height() + "statusBarHeight: " + getStatusBarHeight(getContext()) + " --- " + getNoHasVirtualKey() + " -- " + getHasVirtualKey());
                    // Example: real 2340, usable 2200, visible frame 1300, status bar 80 gives
                    // screenHeight 2340 and keyboardHeight 2340 - 1300 - 80 - 140 = 820.
                    keyboardHeight = screenHeight - r.height()-getStatusBarHeight(getContext()) - Math.abs(getNoHasVirtualKey() - getHasVirtualKey());
                }

                editText.setFocusable(false);
                editText.setFocusableInTouchMode(false);
                editText.requestFocus();
                isEditMove = true;
                // Continuing the example with tableHeight 150, the bottom padding is 820 - 150 + 2
                // = 672 px.
                sendLinlay.setPadding(Utils.dip2px(getActivity(), 10), 10, Utils.dip2px(getActivity(), 10), keyboardHeight - tableHeight + 2);
                LogUtil.d("whiaassd: padding is: " + (keyboardHeight - tableHeight + 2));
                // 延迟恢复输入框焦点
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                    }
                }, 700);
            }

        }
    }

    private boolean isShowKey = false;

    /**
     * Called by the workaround when the keyboard appears. The list touch listener reads isShowKey.
     */
    @Override
    public void onSoftKeyboardShow() {
        LogUtil.d("软键盘弹出了");
        isShowKey = true;
        howShowView(false);
    }

    @Override
    public void onSoftKeyboardHide() {
        LogUtil.d("软键盘隐藏了");
        isShowKey = false;
        howShowView(true);
    }

    /**
     * Gets the internal status_bar_height resource id through reflection on
     * com.android.internal.R$dimen and turns it into pixels. Returns 0 on any failure.
     */
    public static int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    public void setTextSend(boolean is) {
        isTextSend = is;
    }

    /**
     * Lets the host check whether the user's sent text is still waiting for a reply card.
     */
    public boolean getTextSend() {
        return isTextSend;
    }

    public void setDialogueBack(DialogueBack back) {
        mDialogueBack = back;
    }

    /**
     * May be null. The send click checks for null before calling it.
     */
    public DialogueBack mDialogueBack;

    public interface DialogueBack {
        /**
         * The send button calls it with type 0, the trimmed text and anne 0.
         */
        void setDialogueLinster(int type, String content, int anne);
    }

    /**
     * Handles only request code 1. Result 2 (agreed) or 3 (refused) removes the stored card and
     * appends a type 1 text naming the relation. Any other result leaves the card in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == 2) {
                Log.d("testMain", "关联站好同意了");

                listDataArrays.remove(removePostion);
                chatAdapter.notifyDataSetChanged();
                addListViewCard("您已经同意了与" + nickName + " " + "的家人关联", 1);
            } else if (resultCode == 3) {
                Log.d("testMain", "关联站好这家伙没有同意---");
                listDataArrays.remove(removePostion);
                chatAdapter.notifyDataSetChanged();
                addListViewCard("您已经拒绝了与" + nickName + " " + "的家人关联", 1);
            }
        }
    }

    /*显示热量*/
    public void showCalorie(String calorie) {
        // The null check covers calls made before the view exists. The list is set to INVISIBLE so
        // it keeps its space, and any add method that sets visibility shows it again.
        if (lambCalorie != null) {
            lambCalorie.setVisibility(View.VISIBLE);
            lambCalorie.setText(calorie);
            chatRecyler.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 隐藏热量说明
     */
    public void dismissCalorie() {
        if (lambCalorie != null) {
            lambCalorie.setVisibility(View.GONE);
            chatRecyler.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mHandler exists only after onCreate. Two seconds after the fragment becomes visible,
        // "look" is set to 1 on every TB_subscribe_push row, because updateAll is given no
        // condition.
        if (isVisibleToUser && mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ContentValues values = new ContentValues();
                    values.put("look", 1);
                    DataSupport.updateAll(TB_subscribe_push.class, values);
                }
            }, 2000);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
