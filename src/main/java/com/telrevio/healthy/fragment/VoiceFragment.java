/*
 * Hosts a two-page vertical pager and turns speech-engine results that arrive over EventBus into
 * dialogue cards, spoken replies and saved records. Page 0 is the dialogue fragment and page 1 is
 * the welcome fragment. onCreate prepares the engine, the chat history and the EventBus
 * registration before onCreateView builds the pager, so updateTextView checks that the dialogue
 * fragment exists. Each result type either shows local data, runs a band command, or sends a
 * subscribe or unsubscribe request through sendTopicMsg, whose outcome returns through
 * workEndListener using the shared fields topicStr and subscribe. Lifecycle callbacks stop speech
 * when the page leaves view, write the history when the view is destroyed, and unregister from
 * EventBus in onDestroy.
 */
package com.telrevio.healthy.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.BluetoothUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.voice.RiorEngine;
import com.telrevio.healthy.voice.VoiceUtil;
import com.telrevio.healthy.voice.activity.VoiceSettingActivity;
import com.telrevio.healthy.voice.adapter.FragAdapter;
import com.telrevio.healthy.voice.biz.VoiceNetwork;
import com.telrevio.healthy.voice.events.RiorEngineEvents;
import com.telrevio.healthy.voice.events.VoiceMsgType;
import com.telrevio.healthy.voice.file.RiorUploadUserData;
import com.telrevio.healthy.voice.file.VoiceChatHistory;
import com.telrevio.healthy.voice.fragment.VoiceDialogueNewFragment;
import com.telrevio.healthy.voice.fragment.VoiceWelcomeFragment;
import com.telrevio.healthy.voice.moldel.RelationFamilies;
import com.telrevio.healthy.voice.moldel.VoiceChatHistoryEntity;
import com.telrevio.healthy.voice.view.MyVerticalViewPager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class VoiceFragment extends Fragment implements View.OnClickListener, VoiceDialogueNewFragment.DialogueBack, VoiceWelcomeFragment.OnCalorieClickListener {

    private static final String TAG = "VoiceScreen";
    private Context mContext;
    private MyVerticalViewPager verticalViewPager;
    private RiorEngine riorEngine;
    private boolean isFirst = true;
    private VoiceChatHistory voiceChatHistory;
    /**
     * User id read once in initData and passed to every VoiceUtil query and topic request.
     */
    private long uid;
    /**
     * Comes from the "hasPush" argument and picks the starting page; it is reset to false once
     * used.
     */
    private boolean hasNewPush = false;
    List<Fragment> fragments;
    FragAdapter adapter;
    private View voiceView;
    boolean isEvent = false;
    /**
     * Last user utterance; it survives across events, so results of type 3 or 5 are saved next to
     * the previous utterance.
     */
    private String leftString;
    private String rightString;
    private ImageView voiceSetting;
    private VoiceWelcomeFragment welcomeFragment;
    /**
     * Status bar height from the host screen, forwarded unchanged to the dialogue fragment's
     * arguments.
     */
    private int barHeight;
    private VoiceDialogueNewFragment dialogueFragment;
    private boolean isSava = true;
    private boolean isSound = true;//语音播报开关，默认打开
    private VoiceNetwork voiceNetwork;//订阅与取消订阅的网络请求
    private List<RelationFamilies> families;
    /**
     * Topic name from the latest sendTopicMsg call, read later by workEndListener to build its
     * reply text.
     */
    private String topicStr;
    /**
     * 1 for subscribe and 0 for cancel, taken from the latest sendTopicMsg call; workEndListener
     * reads it to choose its wording.
     */
    private int subscribe;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context must be set before initData, because the singletons fetched there take it as
        // an argument.
        mContext = getActivity();
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so when the fragment's view is created again the same pager
        // and child fragments are returned instead of being rebuilt.
        if (voiceView == null) {
            voiceView = inflater.inflate(R.layout.activity_viceo_main, container, false);
            verticalViewPager = (MyVerticalViewPager) voiceView.findViewById(R.id.vertical_pager);
            voiceSetting = (ImageView) voiceView.findViewById(R.id.voice_setting);
            findById();
            // The fragment must be created with arguments; with none, getArguments returns null
            // and the next line throws.
            Bundle data = getArguments();
            barHeight = data.getInt("barHeight", 0);//由主界面传递过来的状态栏高度
            hasNewPush = data.getBoolean("hasPush", false);
            // Must come after barHeight and hasNewPush are read, because addFragments copies both
            // into the dialogue fragment.
            addFragments();
            voiceSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getActivity(), VoiceSettingActivity.class));
                }
            });
        }
        return voiceView;
    }

    /**
     * Needs onCreateView to have run, since it uses the pager. A push shows the dialogue page and
     * passes the flag on; otherwise it returns to the welcome page and hides the calorie display.
     * Either way hasNewPush ends up false.
     */
    public void setNewPush(boolean isPush) {
        this.hasNewPush = isPush;
        if (isPush) {//推送消息
            hasNewPush = false;
            verticalViewPager.setCurrentItem(0);
            if (dialogueFragment != null) {
                dialogueFragment.setHasPush(isPush);
            }
        } else {
            verticalViewPager.setCurrentItem(1);
            if (dialogueFragment != null) {
                dialogueFragment.dismissCalorie();
            }
        }
    }

    /**
     * The order of the adds fixes the page indexes: dialogue is 0 and welcome is 1, which every
     * setCurrentItem call relies on.
     */
    private void addFragments() {
        welcomeFragment = new VoiceWelcomeFragment();
        welcomeFragment.setCalorieClickListener(this);
        dialogueFragment = new VoiceDialogueNewFragment();//创建对话页
        Bundle data = new Bundle();
        data.putInt("barHeight", barHeight);
        // The push flag is copied here, before the branch below clears it.
        data.putBoolean("hasPush", this.hasNewPush);
        dialogueFragment.setArguments(data);
        dialogueFragment.setDialogueBack(this);
        fragments.add(dialogueFragment);
        fragments.add(welcomeFragment);
        adapter = new FragAdapter(getChildFragmentManager(), fragments);
        verticalViewPager.setAdapter(adapter);

        if (!hasNewPush)
            verticalViewPager.setCurrentItem(1);//默认为欢迎界面
        else {
            verticalViewPager.setCurrentItem(0);
            hasNewPush = false;
        }
        LogUtil.d("VoiceFragment: addFragments；");
    }

    private void setFirstFragment() {
        // Reads "inType". A value of 1 replays the engine's stored wave result as if it had just
        // arrived, 0 speaks the help text, and any other value, including the default -1, does
        // nothing.
        int mtype = getArguments().getInt("inType", -1);
        if (mtype == 1) {
            updateTextView(RiorEngine.getInstance(mContext).getWaveRiorEngineEvents());
        } else if (mtype == 0) {
            pushInfomation();
        }


    }

    private void initData() {
        fragments = new ArrayList<>();
        uid = UserConfig.getInstance(mContext).getNewUID();//获取uid
        riorEngine = RiorEngine.getInstance(mContext);//获取语音引擎实例
        riorEngine.updateVoiceUserData();
        // Registering here means events can arrive before onCreateView creates the dialogue
        // fragment.
        EventBus.getDefault().register(this);//注册成为订阅者
        voiceChatHistory = new VoiceChatHistory(mContext);//获取聊天历史记录
    }


    private void findById() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same TAG, so each visible period is recorded
        // as one page view.
        MobclickAgent.onPageStart(TAG);
    }

    /**
     * 订阅者回调方法  在这里进行数据赋值
     */
    public void onEventMainThread(RiorEngineEvents events) {
        isEvent = true;
        if (isEvent) {
            isEvent = false;
            updateTextView(events);
        }
    }

    public void onEventMainThread(VoiceMsgType events) {

    }

    /**
     * 将引擎所获得的数据加入到对话界面并保存到本地文件
     */
    private void updateTextView(RiorEngineEvents events) {
        isSava = true;
        // Only the first entry of the type and text lists is used, so both lists must be
        // non-empty.
        int onlyType = (int) events.getResultType().get(0);//获取本次返回的类型

        String resultMsg = events.getResultText().get(0);
        LogUtil.d("VoiceDialogueNewFragment", "返回的数据: >" + events.getResultText().get(0) + "<" + onlyType);
        // For types 3 and 5 leftString keeps the previous utterance rather than the new source
        // text.
        if (onlyType != 3 && onlyType != 5) {//类型3和5不更新用户原话
            leftString = events.getSrcText();
            LogUtil.d("VoiceDialogueNewFragment", "解析的数据: >" + leftString + "<");
        }
        boolean flag = false;
        if (null != dialogueFragment) {

            // The utterance card is added only when the dialogue fragment reports no sent text and
            // an utterance exists.
            if (!dialogueFragment.getTextSend() && leftString != null) {
                //保存数据到对话端
                dialogueFragment.addListViewCard(leftString, 0);
            }
            // flag true means the case has already produced its own output, so only the type
            // number is written to the upload file. flag false, used by the title and content
            // cases and by unlisted types, shows resultMsg as a plain card, may speak it, and
            // saves it as text. Example: for type 500, resultMsg becomes the first element of
            // getVoiceTopic and is then shown and saved with type 2.
            switch (onlyType) {
                case 100:
                    //跑步数据
                    dialogueFragment.addListViewCard(VoiceUtil.getInstance().getWalkData(uid, 1), 100);
                    flag = true;
                    break;
                case 101:
                    //步行数据
                    dialogueFragment.addListViewCard(VoiceUtil.getInstance().getWalkData(uid, 2), 100);
                    flag = true;
                    break;
                case 103:
                    //查询睡眠状态
                    dialogueFragment.addListViewCard(VoiceUtil.getInstance().getSleepData(uid), 103);
                    flag = true;
                    break;
                case 111:
                    //计算热量
                    dialogueFragment.addListViewCard(VoiceUtil.getInstance().getCalorie(uid, 1), 111);
                    flag = true;
                    break;
                case 112:
                    // Uses the same calorie card type 111 as case 111, but calls getCalorie with 2
                    // instead of 1.
                    dialogueFragment.addListViewCard(VoiceUtil.getInstance().getCalorie(uid, 2), 111);
                    //单个食物热量
                    flag = true;
                    break;
                case 120:
                    //闹钟设置
                    if (!BluetoothUtil.isConnected()) {
                        dialogueFragment.addListViewCard("未连接手环,请连接手环!", 1);
                    } else {
                        String clocks = VoiceUtil.getInstance().getClock(getContext(), events.getResultText().get(0));
                        // getClock's strings "0" and "1" are status results; any other string is
                        // shown as the alarm card.
                        if ("0".equals(clocks)) {
                            dialogueFragment.addListViewCard(getString(R.string.voice_clock_overflow), 1);
                        } else if ("1".equals(clocks)) {
                            dialogueFragment.addListViewCard("闹钟设置失败!", 1);
                        } else
                            dialogueFragment.addListViewCard(clocks, 120);
                    }
                    flag = true;
                    break;
                case 121:
                    if (!BluetoothUtil.isConnected()) {
                        dialogueFragment.addListViewCard("未连接手环,请连接手环!", 1);
                    } else {
                        String[] schedule = VoiceUtil.getInstance().getSchedule(getContext(), events.getResultText().get(0));
                        // A first element of "0" shows the second element as a plain card; any
                        // other value shows it as a schedule card (type 121).
                        if ("0".equals(schedule[0])) {
                            dialogueFragment.addListViewCard(schedule[1], 1);
                        } else {
                            dialogueFragment.addListViewCard(schedule[1], 121);
                        }
                    }
                    flag = true;
                    break;
                case 200:
                    //设置提醒
                    dialogueFragment.addListViewCard(resultMsg, 200);
                    flag = true;
                    break;
                case 301:
                    //监测血压
                    flag = true;
                    // Codes passed as the first argument to sendTopicMsg: blood pressure 103,
                    // heart rate 104, morning 106, noon 105, evening 102, check-in 101. The second
                    // argument is 1 to subscribe and 0 to cancel.
                    sendTopicMsg(103, 1, VoiceUtil.getVoiceTopic(resultMsg, 301, uid));
                    break;
                case 311:
                    //取消监测血压
                    flag = true;
                    sendTopicMsg(103, 0, VoiceUtil.getVoiceTopic(resultMsg, 311, uid));
                    break;
                case 401:
                    //心率
                    flag = true;
                    sendTopicMsg(104, 1, VoiceUtil.getVoiceTopic(resultMsg, 401, uid));
                    break;
                case 411:
                    flag = true;
                    //取消检测心率
                    sendTopicMsg(104, 0, VoiceUtil.getVoiceTopic(resultMsg, 411, uid));
                    break;
                case 500:
                    //早上 任务标题
                    flag = false;
                    resultMsg = VoiceUtil.getVoiceTopic(resultMsg, 500, uid)[0];
                    break;
                case 501:
                    //早上 确定订阅
                    flag = true;
                    sendTopicMsg(106, 1, VoiceUtil.getVoiceTopic(resultMsg, 501, uid));
                    break;
                case 510:
                    //早上 任务内容
                    flag = false;
                    resultMsg = VoiceUtil.getVoiceTopic(resultMsg, 510, uid)[0];
                    break;
                case 511:
                    //早上 取消订阅
                    flag = true;
                    sendTopicMsg(106, 0, VoiceUtil.getVoiceTopic(resultMsg, 511, uid));
                    break;
                case 600:
                    //中午 任务标题
                    flag = false;
                    resultMsg = VoiceUtil.getVoiceTopic(resultMsg, 600, uid)[0];
                    break;
                case 601:
                    //中午 确定订阅
                    flag = true;
                    sendTopicMsg(105, 1, VoiceUtil.getVoiceTopic(resultMsg, 601, uid));
                    break;
                case 610:
                    //中午 任务内容
                    flag = false;
                    resultMsg = VoiceUtil.getVoiceTopic(resultMsg, 610, uid)[0];
                    break;
                case 611:
                    //中午 取消订阅
                    flag = true;
                    sendTopicMsg(105, 0, VoiceUtil.getVoiceTopic(resultMsg, 611, uid));
                    break;
                case 700:
                    //晚上 任务标题
                    flag = false;
                    resultMsg = VoiceUtil.getVoiceTopic(resultMsg, 700, uid)[0];
                    break;
                case 701:
                    //晚上 确定订阅
                    flag = true;
                    sendTopicMsg(102, 1, VoiceUtil.getVoiceTopic(resultMsg, 701, uid));
                    break;
                case 710:
                    //晚上 任务内容
                    flag = false;
                    resultMsg = VoiceUtil.getVoiceTopic(resultMsg, 710, uid)[0];
                    break;
                case 711:
                    //晚上 取消订阅
                    flag = true;
                    sendTopicMsg(102, 0, VoiceUtil.getVoiceTopic(events.getResultText().get(0), 711, uid));
                    break;
                case 801:
                    //任务签到
                    flag = true;
                    sendTopicMsg(101, 1, VoiceUtil.getVoiceTopic(events.getResultText().get(0), 801, uid));
                    break;
                case 811:
                    //取消任务签到
                    flag = true;
                    sendTopicMsg(101, 0, VoiceUtil.getVoiceTopic(events.getResultText().get(0), 811, uid));
                    break;
                // Type 5 returns early: it adds no card and writes no upload record, and is only
                // saved to history and spoken through updateTextUI.
                case 5:
                    updateTextUI(events.getResultText().get(0), onlyType, true, true);
                    return;
                default:
                    break;
            }
            if (!flag) {
                dialogueFragment.addListViewCard(resultMsg, 1);
                // The reply card is always added, but it is spoken only when the user's voice
                // setting is on.
                if (UserConfig.getInstance().isVoiceRior()) {
                    RiorEngine.getInstance(mContext).wordToVoice(resultMsg);
                }
                setUpFile(resultMsg, 2);//将原始文本数据加入到本地文件中
            } else {
                setUpFile(String.valueOf(onlyType), 1);//将类型加入到本地文件中
            }
        }
    }

    /**
     * 保存引擎所返回的参数
     */
    private void saveHistoryRightMsg(String srcText, boolean isSaveHistory) {
        if (isSaveHistory) {
            String strDate = getCurrentDate();
            // Engine replies are tagged with a fixed record code different from the one used for
            // user messages; the date is kept to the day.
            VoiceChatHistoryEntity data = new VoiceChatHistoryEntity(1088606, strDate, srcText);
            voiceChatHistory.pushBack(data);
        }
    }

    /**
     * 保存用户说的话
     */

    private void saveHistoryLeftMsg(String srcText, int type, boolean isSaveHistory) {
        if (isSaveHistory) {
            String strDate = getCurrentDate();
            ArrayList<String> resultText = new ArrayList<>();
            ArrayList<Integer> resultType = new ArrayList<>();
            resultText.add(srcText);
            resultType.add(type);
            // Wraps the text and its type in one-element lists inside a RiorEngineEvents, so the
            // history entry has the same shape as an engine result.
            VoiceChatHistoryEntity data = new VoiceChatHistoryEntity(1088607, strDate, new RiorEngineEvents("", resultText, resultType));
            voiceChatHistory.pushBack(data);
        }
    }

    /**
     * 把数据保存到文件中
     */
    private void setUpFile(String srcText, int type) {
        // Pairs the text with the current leftString, so the record is matched to whichever
        // utterance was last stored. The file is rewritten after every push.
        rightString = srcText;
        RiorUploadUserData.getInstance(getActivity()).pushBack(leftString, rightString, type);
        RiorUploadUserData.getInstance(getActivity()).writeFile();
    }

    /**
     * 获取当前日期
     */
    private String getCurrentDate() {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // callers.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date();//获取当前时间
        return format.format(curDate);
    }

    /**
     * 如果数据发生异常则保存记录并播报
     */
    private void updateTextUI(String text, int onlyType, boolean isSpeeh, boolean isSave) {
        LogUtil.d("RiorEngine", "语音解析异常");
        if (isSave) {
            saveHistoryLeftMsg(text, onlyType, true);//保存到历史记录
        }
        // Speech needs both the caller's flag and the isSound field; saving to history depends
        // only on isSave.
        if (isSpeeh && isSound)//进行语音播报
            riorEngine.wordToVoice(text);
    }

    /**
     * 推送信息
     */
    private void pushInfomation() {
        if (isSound)//语音播报
            riorEngine.wordToVoice(getString(R.string.voice_help));
    }

    @Override
    public void onDestroyView() {
        // Speech is stopped and the history is flushed before super; voiceView itself is kept and
        // reused by onCreateView.
        riorEngine.stopWordToVoice();
        voiceChatHistory.writeToFile();//将历史记录文件写入到磁盘
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initData; without it EventBus keeps a reference to this
        // fragment and keeps calling its handlers.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        Log.d("trestasdfad", "fragem is pause");
        super.onPause();
        // Speech is stopped whenever the fragment pauses, so replies do not keep playing over
        // another screen.
        riorEngine.stopWordToVoice();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show transactions do not pause the fragment, so speech must also be stopped
        // here.
        if (hidden && riorEngine != null) {//隐藏的时候
            riorEngine.stopWordToVoice();
        }
    }

    /**
     * 供主界面语音点击事件调用
     */
    public void addEngineSund() {
        // Clears isEvent and moves to the dialogue page so the coming result is shown there.
        LogUtil.d("VoiceDialogueNewFragment", "语音的开始解析");
        isEvent = false;
        verticalViewPager.setCurrentItem(0);
    }

    public void set2Item0() {
        verticalViewPager.setCurrentItem(0);
    }

    @Override
    public boolean getAllowReturnTransitionOverlap() {
        return super.getAllowReturnTransitionOverlap();
    }

    /**
     * A tapped card's text is sent back to the engine. Its result returns as a RiorEngineEvents
     * and passes through updateTextView like spoken input.
     */
    @Override
    public void setDialogueLinster(int frgType, String text, int type) {
        //点击卡片的联动回调，统一交给引擎解析
        riorEngine.textAnalysis(text);
    }

    /**
     * 欢迎界面摄入卡片点击回调
     */
    @Override
    public void onCalorieClick(String msg) {
        // Switches to the dialogue page first, then asks it to show the calorie details for the
        // clicked message.
        if (dialogueFragment != null) {
            verticalViewPager.setCurrentItem(0);
            dialogueFragment.showCalorie(msg);
        }
    }

    /**
     * A result of 0 is success: it reports "subscribed" or "cancelled" for topicStr, depending on
     * subscribe. Any other result reports a failure. The card is always added, while speech
     * depends on the voice setting. Both fields reflect the most recent sendTopicMsg call, not the
     * request this response belongs to.
     */
    private VoiceNetwork.onWorkEndListener workEndListener = new VoiceNetwork.onWorkEndListener() {
        @Override
        public void onNetWorkEnd(int result, HashMap<String, Object> params) {

            if (result == 0) {
                if (subscribe == 1) {
                    if (UserConfig.getInstance().isVoiceRior()) {
                        RiorEngine.getInstance(mContext).wordToVoice(topicStr + "订阅成功");
                    }
                    dialogueFragment.addListViewCard(topicStr + "订阅成功", 1);
                } else {
                    if (UserConfig.getInstance().isVoiceRior()) {
                        RiorEngine.getInstance(mContext).wordToVoice(topicStr + "已取消订阅");
                    }
                    dialogueFragment.addListViewCard(topicStr + "已取消订阅", 1);
                }
            } else {
                if (UserConfig.getInstance().isVoiceRior()) {
                    RiorEngine.getInstance(mContext).wordToVoice("操作失败，请重新尝试");
                }
                dialogueFragment.addListViewCard("操作失败，请重新尝试", 1);
            }
        }
    };

    /**
     * 发送订阅或取消订阅的网络请求
     *
     * @param workType 主题编号
     * @param type     1:订阅; 0:取消订阅
     * @param msg      解析出的主题信息
     */
    private void sendTopicMsg(int workType, int type, String[] msg) {
        // The network helper is created once on first use and reused for later requests.
        if (voiceNetwork == null) {
            voiceNetwork = new VoiceNetwork(workEndListener);
        }
        // Set before the null check, so it changes even when no request is sent.
        subscribe = type;
        // A null first element means the topic could not be resolved, and the second element is
        // the message to show. Otherwise the elements are the topic content, its name, and a
        // numeric id parsed with parseInt, which throws NumberFormatException if the text is not
        // an integer.
        if (msg[0] == null) {
            if (UserConfig.getInstance().isVoiceRior()) {
                RiorEngine.getInstance(mContext).wordToVoice(msg[1]);
            }
            dialogueFragment.addListViewCard(msg[1], 1);

        } else {
            topicStr = msg[1];
            voiceNetwork.postTopicMessage(uid, workType, Integer.parseInt(msg[2]), msg[0], true);
        }
    }
}
