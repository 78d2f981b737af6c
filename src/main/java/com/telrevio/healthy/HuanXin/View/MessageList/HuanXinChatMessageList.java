/*
 * A chat message list view that inflates a layout holding a SwipeRefreshLayout and a ListView, and
 * binds an adapter for the conversation named by HuanXinManager's getCumServiceName. Construction
 * runs initView, which fetches that conversation, marks its messages read, attaches the adapter
 * and refreshes it once. Pulling down waits 600 ms, then pages older messages in from the local
 * store and refreshes the adapter. The flags isLoadingHistoryMsg and haveMoreData carry state
 * between pulls, so a load is skipped while one is running or once the history has run out.
 */
package com.telrevio.healthy.HuanXin.View.MessageList;

import android.content.Context;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.telrevio.healthy.HuanXin.Adapter.HuanXinChatMessageAdapter;
import com.telrevio.healthy.HuanXin.Manager.HuanXinManager;
import com.telrevio.healthy.HuanXin.Model.HuanXinchatItemListener;
import com.telrevio.healthy.R;

import java.util.List;

public class HuanXinChatMessageList extends RelativeLayout {

    private ListView listView;
    private HuanXinChatMessageAdapter mHuanXinChatMessageAdapter;
    private EMConversation mEMConversation;
    private Context mContext;
    
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page size for history loads; a page shorter than this marks the end of the history.
     */
    private int historyMsgNum = 20;
    /**
     * Passed to the adapter so it can scroll the list to a given position through setSelection.
     */
    private HuanXinChatMessageAdapter.ListViewSelect mListViewSelect = new HuanXinChatMessageAdapter.ListViewSelect() {
        
        @Override
        public void onSelectItem(int position) {
            listView.setSelection(position);
            
        }
    };
    
    /**
     * defStyle is dropped and the call goes through the two-argument constructor, so initView
     * still runs once.
     */
    public HuanXinChatMessageList(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs);
    }
    
    public HuanXinChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
    
    public HuanXinChatMessageList(Context context) {
        super(context);
        initView(context);
    }
    
    /**
     * Delegates to the adapter's updateList; also called at the end of initView for the first
     * fill.
     */
    public void updateListLast(){
        mHuanXinChatMessageAdapter.updateList();
    }
    
    private void initView(Context context){
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_huanxin_chat_message_list, this);
        
        // The same service name is given to the adapter below, so the paging here and the
        // adapter's list use the same conversation.
        mEMConversation = EMChatManager.getInstance().getConversation(HuanXinManager.getInstance().getCumServiceName());
        // Opening the list counts as reading every message in the conversation.
        mEMConversation.markAllMessagesAsRead();
        
        swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.chat_swipe_layout);
        listView = (ListView)findViewById(R.id.list);
        
        mHuanXinChatMessageAdapter = new HuanXinChatMessageAdapter(mContext, HuanXinManager.getInstance().getCumServiceName(), mListViewSelect);
        listView.setAdapter(mHuanXinChatMessageAdapter);

        // Takes color resource IDs, and the spinner cycles through the four colors.
        swipeRefreshLayout.setColorScheme(R.color.huanxin_swipe_blue_bright,
                R.color.huanxin_swipe_green_light, R.color.huanxin_swipe_orange_light,
                R.color.huanxin_swipe_red_light);
        swipeRefreshLayout.setOnRefreshListener(mOnSwipeRefreshListener);
        
        // Runs only after the adapter is attached, so the first refresh has a list to fill.
        updateListLast();
    }
    
    public void setAllMsgReaded(){
        mHuanXinChatMessageAdapter.setAllMsgReaded();
    }
    
    public void setHuanXinchatItemListener(HuanXinchatItemListener huanXinchatItemListener){
        mHuanXinChatMessageAdapter.setHuanXinchatItemListener(huanXinchatItemListener);
    }
    
    /**
     * 加载历史聊天信息的线程是否正在运行
     * */
    private boolean isLoadingHistoryMsg = false;
    /**
     * 是否还有更多的历史记录
     */
    private boolean haveMoreData = true;
    
    private SwipeRefreshLayout.OnRefreshListener mOnSwipeRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        
        @Override
        public void onRefresh() {
            // The Handler binds to the calling thread's looper, so the load runs on that thread
            // 600 ms after the pull.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 判断ListView是否已滚动到顶部
                    if (listView.getFirstVisiblePosition() == 0 && !isLoadingHistoryMsg
                            && haveMoreData) {
                        isLoadingHistoryMsg = true;
                        List<EMMessage> messages;
                        try {
                            // Loads up to historyMsgNum messages older than the adapter's first
                            // message ID, so each pull continues from the oldest one shown.
                            messages = mEMConversation
                                    .loadMoreMsgFromDB(
                                            mHuanXinChatMessageAdapter.getFirstMsgID(),
                                            historyMsgNum);
                        } catch (Exception e1) {
                            // On failure the spinner and flag are reset and haveMoreData is left
                            // as it was, so the next pull tries again.
                            swipeRefreshLayout.setRefreshing(false);
                            isLoadingHistoryMsg = false;
                            return;
                        }
                        if (messages.size() > 0) {
                            mHuanXinChatMessageAdapter.updateList();

                            // With historyMsgNum 20, a page of 20 keeps haveMoreData true and a
                            // page of 13 sets it false; if exactly 20 remain, one more pull
                            // returns 0 and ends paging.
                            if (messages.size() != historyMsgNum) {
                                // 没有更多的聊天记录了
                                haveMoreData = false;
                            }
                        } else {
                            // 没有更多的聊天记录了
                            haveMoreData = false;
                        }
                    } else {
                        Toast.makeText(mContext, "没有更多消息了", Toast.LENGTH_SHORT)
                                .show();
                    }
                    // Reached on every path but the exception return, so the spinner stops and a
                    // new load can start.
                    swipeRefreshLayout.setRefreshing(false);
                    isLoadingHistoryMsg = false;
                }
            }, 600);
        }
    };
}
