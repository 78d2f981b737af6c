/*
 * Shows the saved voice chat history as a scrolling list of chat messages. On create, entries are
 * read by index from VoiceChatHistory into listDataArrays, and each becomes a ChatMsgEntity with
 * its date and text. ChatListViewAdapter is then bound to that list, and the view scrolls to the
 * last entry. Entries of type 1088606 use their own recognised text; every other entry uses the
 * engine's result text, but only when the engine gave exactly one result.
 */
package com.telrevio.healthy.voice.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.widget.ListView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.voice.adapter.ChatListViewAdapter;
import com.telrevio.healthy.voice.events.RiorEngineEvents;
import com.telrevio.healthy.voice.file.VoiceChatHistory;
import com.telrevio.healthy.voice.moldel.ChatMsgEntity;
import com.telrevio.healthy.voice.moldel.VoiceChatHistoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天历史记录界面
 */
public class VoiceHistoyActivity extends BaseActivity {
	/** 所有的聊天信息 */
	private List<ChatMsgEntity> listDataArrays = new ArrayList<ChatMsgEntity>();

	private ListView mhistoryListView;
	private ChatListViewAdapter chatAdapter;
	private VoiceChatHistory voiceChatHistory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.voice_history);
		initView();

		setTitleText(R.string.voice_historytitle);
		setLeftBackTo();
	}

	/** 初始化界面 */
	private void initView() {
		voiceChatHistory = new VoiceChatHistory(this);
		mhistoryListView = (ListView) findViewById(R.id.vchistorylist);
		// Loading runs before the adapter is built and before the size check below, so both of
		// them see the filled list.
		loadHistoryListView();

		chatAdapter = new ChatListViewAdapter(this, listDataArrays);
		mhistoryListView.setAdapter(chatAdapter);
		// Skipped on an empty history; otherwise setSelection would be given -1.
		if (listDataArrays.size() > 0) {
			mhistoryListView.setSelection(listDataArrays.size() - 1);
		}
	}

	/**
	 * 加载历史数据到listview
	 */
	private void loadHistoryListView() {
		// Cleared first, so a repeat load replaces the entries instead of appending duplicates.
		listDataArrays.clear();
		int length = voiceChatHistory.getCount();
		for (int i = 0; i < length; i++) {
			VoiceChatHistoryEntity entity = voiceChatHistory.read(i);
			// 1088606: 用户自己的识别文本，显示在右边
			if (entity.getType() == 1088606) {
				updateListViewRight(entity.getStrDate(), entity.getText()
						.toString());
			}else {
				updateListViewLeft(entity);
			}
		}
	}

	/**
	 * 添加文本（右边）
	 */
	private void updateListViewRight(String strdate, String srcText) {
		// Only a date and the text, wrapped as a SpannableString, are set on the new entity.
		SpannableString srcStr = new SpannableString(srcText);
		ChatMsgEntity entity = new ChatMsgEntity();
		entity.setDate(strdate);
		entity.setMessage(srcStr);
		listDataArrays.add(entity);
	}

	/**
	 * 添加文本(左边)
	 */
	private void updateListViewLeft(VoiceChatHistoryEntity entity) {
		String strdate = entity.getStrDate();
		RiorEngineEvents events = entity.getEvents();
		ArrayList<Integer> types = events.getResultType();

		// 单个返回的时候就显示
		int size = types.size();
		// Entries whose events hold zero or several result types add nothing, so they do not
		// appear in the list; with one type, the first result text becomes the message.
		if (1 == size) {
			SpannableString srcStr = new SpannableString(events
					.getResultText().get(0));
			ChatMsgEntity entitys = new ChatMsgEntity();
			entitys.setDate(strdate);
			entitys.setMessage(srcStr);
			listDataArrays.add(entitys);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
