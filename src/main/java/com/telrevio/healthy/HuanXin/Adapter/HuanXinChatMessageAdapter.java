/*
 * Shows the messages of one EaseMob chat conversation in a ListView, with four row layouts chosen
 * by message type (text or not) and direction. Rows are drawn from dataMessage, an array copied
 * from the conversation only when the adapter's Handler handles a reload, so callers must use
 * updateList or setAllMsgReaded before anything appears. getView reuses a typed holder and fills a
 * time header, which is hidden when a message is close in time to the row before it. It then fills
 * emoticon text or a thumbnail decoded in the background through a shared cache. Each bind
 * attaches a status callback that toasts on failure and redraws from the UI thread.
 */
package com.telrevio.healthy.HuanXin.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.DateUtils;
import com.telrevio.healthy.HuanXin.Model.HuanXinImageCache;
import com.telrevio.healthy.HuanXin.Model.HuanXinchatItemListener;
import com.telrevio.healthy.HuanXin.Utils.HuanXinCommonUtil;
import com.telrevio.healthy.HuanXin.Utils.HuanXinEmoticonsUtil;
import com.telrevio.healthy.HuanXin.Utils.HuanXinImageUtil;
import com.telrevio.healthy.R;
import com.telrevio.healthy.util.LogUtil;

import java.io.File;
import java.util.Date;

public class HuanXinChatMessageAdapter extends BaseAdapter {
	private final String TAG = "HxAdapter";

	private LayoutInflater mInflater;
	private Context mContext;
	private EMConversation mEMConversation;
	private Activity activity;


	private ListViewSelect mListViewSelect;

	/**
	 * Stays null until the first reload, so getCount reports 0 and the ListView never asks
	 * getItemViewType or getView, which index this array without a null check.
	 */
	private EMMessage[] dataMessage = null; // 列表显示所有消息的数据源
	private HuanXinchatItemListener mHuanXinchatItemListener;


	private final int MSG_TYPE_TEXT_RECE = 0; // 文本消息-接收类型
	private final int MSG_TYPE_TEXT_SEND = 1; // 文本消息-发送类型
	private final int MSG_TYPE_IMG_RECE = 2; // 图片消息-接收类型
	private final int MSG_TYPE_IMG_SEND = 3; // 图片消息-发送类型
	
	/**
	 * Sentinel returned by getMessageTime; every update method compares against it with equals and
	 * hides the time view instead of showing text.
	 */
	private final String MSG_TIME_NULL = "null"; // 不显示时间

	/**
	 * Handler codes: 0 reloads and redraws, 1 selects the last row, 2 reloads the array without
	 * redrawing.
	 */
	private final int HANDLER_MESSAGE_REFRESH_LIST = 0;
	private final int HANDLER_MESSAGE_SELECT_LAST = 1;
	private final int HANDLER_MESSAGE_REFRESH_MSG = 2;

	/**
	 * Built without a Looper argument, so it runs on the thread that creates the adapter;
	 * notifyDataSetChanged and row selection happen there.
	 */
	Handler handler = new Handler() {

		private void refreshList(boolean isUpdateView) {
            LogUtil.d(TAG, "refreshList");
			// Takes a snapshot; messages added to the conversation later are not seen until the
			// next reload.
			dataMessage = mEMConversation.getAllMessages()
					.toArray(new EMMessage[mEMConversation.getAllMessages().size()]);
			// 逐条获取会话中的消息
			for (int i = 0; i < dataMessage.length; i++) {
				mEMConversation.getMessage(i);
			}

			// With false, the array and getCount change but the ListView keeps drawing old rows
			// until something else calls notifyDataSetChanged.
			if (isUpdateView)
				notifyDataSetChanged();
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HANDLER_MESSAGE_REFRESH_LIST:
				refreshList(true);
				break;
			case HANDLER_MESSAGE_SELECT_LAST:
				// Only updateList sends this, right after a reload request, so the array is
				// already filled; with 5 messages row 4, the newest, is selected.
				if(mListViewSelect != null && dataMessage.length > 0){
                    mListViewSelect.onSelectItem(dataMessage.length - 1);}
				break;
			case HANDLER_MESSAGE_REFRESH_MSG:
				refreshList(false);
				break;
			}
		}
	};

	/**
	 * 构造器，初始化数据源
	 *
	 * @param context
	 * @param mRemoteUserID
	 * @param listViewSelect
	 */
	public HuanXinChatMessageAdapter(Context context, String mRemoteUserID, ListViewSelect listViewSelect) {
		mContext = context;

		// The context must be an Activity or this cast throws; the activity is later used for
		// runOnUiThread, toasts and the network check.
		activity = (Activity) context;


		mInflater = LayoutInflater.from(context);
		// The conversation is looked up once by remote user id; every reload reads from this same
		// object.
		mEMConversation = EMChatManager.getInstance().getConversation(mRemoteUserID);
		mListViewSelect = listViewSelect;
	}

	/** 获取列表数据源条数，若数据源为空，返回0 */
	@Override
	public int getCount() {
		return (dataMessage == null) ? 0 : dataMessage.length;
	}

	/** 根据position，返回数据源对象 */
	@Override
	public Object getItem(int position) {
		return (dataMessage == null) ? null : dataMessage[position];
	}

	/** 根据position，获取对象id */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/** 获取不同类型Item的数目 */
	@Override
	public int getViewTypeCount() {
		// Must stay equal to the number of MSG_TYPE constants, since the ListView expects
		// getItemViewType to return values from 0 to this count minus 1.
		return 4;
	}

	/** 获取对象的itemType类型 */
	@Override
	public int getItemViewType(int position) {
		EMMessage mEMMessage = dataMessage[position];
		// Any type other than TXT falls to the image branch, and its body is later cast to
		// ImageMessageBody.
		if (mEMMessage.getType() == EMMessage.Type.TXT) { // 文本消息
			if (mEMMessage.direct == EMMessage.Direct.RECEIVE) // 判断消息方向：接收
				return MSG_TYPE_TEXT_RECE;
			else
				// 消息方向：发送
				return MSG_TYPE_TEXT_SEND;
		} else { // 图片消息
			if (mEMMessage.direct == EMMessage.Direct.RECEIVE) // 判断消息方向：接收
				return MSG_TYPE_IMG_RECE;
			else
				// 消息方向：发送
				return MSG_TYPE_IMG_SEND;
		}
	}

	/** 初始化holder并更新Item布局 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EMMessage mEMMessage = dataMessage[position];
		int type = getItemViewType(position);
		ViewHolder holder = null;
		// New rows are inflated per type and their holder stored as the tag. Recycled rows come
		// from the ListView's pool for the same view type, so the casts in the next switch match
		// the holder.
		if (convertView == null) {
			switch (type) {
			case MSG_TYPE_TEXT_RECE: // 文本消息-接收
				convertView = mInflater.inflate(R.layout.layout_huanxin_chat_message_row_receive, null);
				holder = createChatItemTxtRece(convertView);
				break;
			case MSG_TYPE_TEXT_SEND: // 文本消息-发送
				convertView = mInflater.inflate(R.layout.layout_huanxin_chat_message_row_send, null);
				holder = createChatItemTxtSend(convertView);
				break;
			case MSG_TYPE_IMG_RECE: // 图片消息-接收
				convertView = mInflater.inflate(R.layout.layout_huanxin_chat_message_row_img_rece, null);
				holder = createChatItemImgRece(convertView);
				break;
			case MSG_TYPE_IMG_SEND: // 图片消息-发送
				convertView = mInflater.inflate(R.layout.layout_huanxin_chat_message_row_img_send, null);
				holder = createChatItemImgSend(convertView);
				break;
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		switch (type) {
		case MSG_TYPE_TEXT_RECE: // 文本消息-接收
			updateChatItemTxtRece((ViewHolderTxtRece)holder,position,mEMMessage);
			updateMessageStateRece(mEMMessage);
			break;
		case MSG_TYPE_TEXT_SEND: // 文本消息-发送
			updateChatItemTxtSend((ViewHolderTxtSend)holder,position,mEMMessage);
			updateMessageStateSend(mEMMessage,(ViewHolderTxtSend)holder);
			// Each bind replaces the message's status callback with one bound to this row's
			// message, so only the latest bind's callback reports.
			mEMMessage.setMessageStatusCallback(new MsgCallback(position));
			break;
		case MSG_TYPE_IMG_RECE: // 图片消息-接收
			updateChatItemImgRece((ViewHolderImgRece)holder,position,mEMMessage);
			mEMMessage.setMessageStatusCallback(new MsgCallback(position));
			final EMMessage fMsg = mEMMessage;
			// The listener is set again on every bind because a recycled row would otherwise open
			// the image of the message it showed before.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mHuanXinchatItemListener !=null)
						mHuanXinchatItemListener.onClickImage(fMsg);
				}
			});
			break;
		case MSG_TYPE_IMG_SEND: // 图片消息-发送
			updateChatItemImgSend((ViewHolderImgSend)holder,position,mEMMessage);
			updateImageStateSend((ViewHolderImgSend)holder, mEMMessage);
			mEMMessage.setMessageStatusCallback(new MsgCallback(position));
			final EMMessage fMsg2 =  mEMMessage;
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mHuanXinchatItemListener !=null)
						mHuanXinchatItemListener.onClickImage(fMsg2);
				}
			});
			break;
		}
		return convertView;
	}

	public interface ListViewSelect{
		void onSelectItem(int position);
	}

	/**
	 * Keeps the message found at the index when it was built, so later reloads of dataMessage do
	 * not change which message it reports.
	 */
	private class MsgCallback implements EMCallBack {
		private int position;
		private final EMMessage message;

		/**
		 * The message is read from dataMessage now. The callback keeps reporting that message even
		 * if position later points elsewhere.
		 */
		public MsgCallback(int position) {
			this.position = position;
			this.message = dataMessage[position];
		}

		@Override
		public void onSuccess() {
			// Success and failure take the same path; updateMsgBox checks the status itself and
			// toasts only for FAIL.
			updateMsgBox(message);
		}

		@Override
		public void onProgress(int progress, String msg) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
				}
			});

		}

		@Override
		public void onError(int code, String error) {
			updateMsgBox(message);
		}

	}

	//view初始化
	private ViewHolder createChatItemTxtRece(View convertView) {
		ViewHolder holder;
		holder = new ViewHolderTxtRece();
		((ViewHolderTxtRece)holder).textMessage = (TextView) convertView.findViewById(R.id.textHuanXinChatItemMessage);
		((ViewHolderTxtRece)holder).textTime = (TextView) convertView.findViewById(R.id.textHuanXinChatItemTime);
		return holder;
	}
	private ViewHolder createChatItemTxtSend(View convertView) {
		ViewHolder holder;
		holder = new ViewHolderTxtSend();
		((ViewHolderTxtSend)holder).textTime = (TextView) convertView.findViewById(R.id.textHuanXinChatItemTime);
		((ViewHolderTxtSend)holder).textMessage = (TextView) convertView.findViewById(R.id.textHuanXinChatItemMessage);
		((ViewHolderTxtSend)holder).imgvState = (ImageView) convertView.findViewById(R.id.imgvHuanXinChatItemState);
		((ViewHolderTxtSend)holder).progressBarMessage = (ProgressBar) convertView.findViewById(R.id.progressBarHuanXinChatItem);
		return holder;
	}
	/**
	 * Received image rows have no state icon; their progress bar and percentage are only hidden,
	 * never shown, by updateChatItemImgRece.
	 */
	private ViewHolder createChatItemImgRece(View convertView) {
		ViewHolder holder;
		holder = new ViewHolderImgRece();
		((ViewHolderImgRece)holder).textTime = (TextView) convertView.findViewById(R.id.textHuanXinChatItemTime);
		((ViewHolderImgRece)holder).imgvMessage = (ImageView) convertView.findViewById(R.id.imgvHuanXinChatItemMessage);
		((ViewHolderImgRece)holder).progressBarMessage = (ProgressBar) convertView.findViewById(R.id.progressBarHuanXinChatItem);
		((ViewHolderImgRece)holder).textPercentage = (TextView) convertView.findViewById(R.id.textHuanXinPercentage);
		return holder;
	}
	private ViewHolder createChatItemImgSend(View convertView) {
		ViewHolder holder;
		holder = new ViewHolderImgSend();
		((ViewHolderImgSend)holder).textTime = (TextView) convertView.findViewById(R.id.textHuanXinChatItemTime);
		((ViewHolderImgSend)holder).imgvMessage = (ImageView) convertView.findViewById(R.id.imgvHuanXinChatItemMessage);
		((ViewHolderImgSend)holder).imgvState = (ImageView) convertView.findViewById(R.id.imgvHuanXinChatItemState);
		((ViewHolderImgSend)holder).progressBarMessage = (ProgressBar) convertView.findViewById(R.id.progressBarHuanXinChatItem);
		((ViewHolderImgSend)holder).textPercentage = (TextView) convertView.findViewById(R.id.textHuanXinPercentage);
		return holder;
	}

	//控件数据更新
	private void updateChatItemTxtRece(ViewHolderTxtRece holder,int position,EMMessage mEMMessage){
		// The time header is shown for the first row, or when this message is not close in time to
		// the one above.
		String mMsgTime = getMessageTime(position, mEMMessage);
		if (mMsgTime.equals(MSG_TIME_NULL))
			holder.textTime.setVisibility(View.GONE);
		else {
			holder.textTime.setText(mMsgTime);
			holder.textTime.setVisibility(View.VISIBLE);
		}
		holder.textMessage.setText("Message");
		TextMessageBody txtBody = (TextMessageBody) mEMMessage.getBody();
		// Converts emoticon codes in the body text into image spans; SPANNABLE keeps the spans in
		// the TextView.
		Spannable span = HuanXinEmoticonsUtil.getSmiledText(mContext,txtBody.getMessage());
		holder.textMessage.setText(span, TextView.BufferType.SPANNABLE);
	}
	private void updateChatItemTxtSend(ViewHolderTxtSend holder,int position,EMMessage mEMMessage){
		String mMsgTime = getMessageTime(position, mEMMessage);
		if (mMsgTime.equals(MSG_TIME_NULL))
			holder.textTime.setVisibility(View.GONE);
		else {
			holder.textTime.setText(mMsgTime);
			holder.textTime.setVisibility(View.VISIBLE);
		}
		TextMessageBody txtBody = (TextMessageBody) mEMMessage.getBody();
		Spannable span = HuanXinEmoticonsUtil.getSmiledText(mContext,
				txtBody.getMessage());
		holder.textMessage.setText(span, TextView.BufferType.SPANNABLE);
	}

	private void updateChatItemImgRece(ViewHolderImgRece holder,int position,EMMessage mEMMessage){
		// The tag marks which message this ImageView currently shows, so a late background decode
		// for a recycled row is not drawn into it.
		holder.imgvMessage.setTag(mEMMessage);
		String mMsgTime = getMessageTime(position, mEMMessage);
		if (mMsgTime.equals(MSG_TIME_NULL))
			holder.textTime.setVisibility(View.GONE);
		else {
			holder.textTime.setText(mMsgTime);
			holder.textTime.setVisibility(View.VISIBLE);
		}

		ImageMessageBody imgBody = (ImageMessageBody) mEMMessage.getBody();
		
		// While downloading, the placeholder is shown and the progress views are left as they are;
		// otherwise they are hidden and the placeholder stays until a thumbnail is loaded.
		if (mEMMessage.status == EMMessage.Status.INPROGRESS) {
			holder.imgvMessage.setImageResource(R.drawable.ease_default_image);
		} else {
			holder.progressBarMessage.setVisibility(View.GONE);
			holder.textPercentage.setVisibility(View.GONE);
			holder.imgvMessage.setImageResource(R.drawable.ease_default_image);

			// The local URL is only tested for null; both cache paths are derived from the remote
			// image and thumbnail URLs.
			if (imgBody.getLocalUrl() != null) {
				String remotePath = imgBody.getRemoteUrl();

				String filePath = HuanXinImageUtil.getImagePath(remotePath);
				String thumbRemoteUrl = imgBody.getThumbnailUrl();

				String thumbnailPath = HuanXinImageUtil.getThumbnailImagePath(thumbRemoteUrl);
				showImageView(thumbnailPath, holder.imgvMessage, filePath, mEMMessage);
			}
		}
	}

	private void updateChatItemImgSend(ViewHolderImgSend holder,int position,EMMessage mEMMessage){
		holder.imgvMessage.setTag(mEMMessage);
		String mMsgTime = getMessageTime(position, mEMMessage);
		if (mMsgTime.equals(MSG_TIME_NULL))
			holder.textTime.setVisibility(View.GONE);
		else {
			holder.textTime.setText(mMsgTime);
			holder.textTime.setVisibility(View.VISIBLE);
		}
		ImageMessageBody imgBody = (ImageMessageBody) mEMMessage.getBody();

		// For sent images the local file serves both as the source of the thumbnail path and as
		// the full-size fallback in showImageView.
		String filePath = imgBody.getLocalUrl();
		if (filePath != null) {
			String thumbnailPath = HuanXinImageUtil.getThumbnailImagePath(filePath);
			showImageView(thumbnailPath, holder.imgvMessage, filePath, mEMMessage);
		}

	}

	//获取图片
	private boolean showImageView( final String thumbernailPath, final ImageView iv, final String localFullSizePath,
			final EMMessage message) {
		// The cache is keyed by thumbnail path; a hit sets the bitmap at once with no background
		// work.
		Bitmap bitmap = HuanXinImageCache.getInstance().get(thumbernailPath);
		if (bitmap != null) {
			iv.setImageBitmap(bitmap);
		} else {
			new AsyncTask<Object, Void, Bitmap>() {

				@Override
				protected Bitmap doInBackground(Object... args) {
					// Decodes at 160x160 from the thumbnail file. If it is missing, sent messages
					// fall back to the full local image; received ones return null.
					File file = new File(thumbernailPath);
					if (file.exists()) {
						return HuanXinImageUtil.decodeScaleImage(thumbernailPath, 160, 160);
					} else {
						if (message.direct == EMMessage.Direct.SEND) {
							return HuanXinImageUtil.decodeScaleImage(localFullSizePath, 160, 160);
						} else {
							return null;
						}

					}
				}

				@Override
				protected void onPostExecute(Bitmap image) {
					if (image != null) {
						// Identity check against the tag set in updateChatItemImg*; the bitmap is
						// cached even when the row now shows another message.
						if (iv.getTag() == message)
							iv.setImageBitmap(image);
						HuanXinImageCache.getInstance().put(thumbernailPath, image);
					} else {
						// A received image with no thumbnail whose message status is FAIL is
						// fetched again on a new thread, only while the network is connected;
						// nothing is redrawn here.
						if (message.status == EMMessage.Status.FAIL) {
							if (HuanXinCommonUtil.isNetWorkConnected(activity)) {
								new Thread(new Runnable() {

									@Override
									public void run() {
										EMChatManager.getInstance().asyncFetchMessage(message);
									}
								}).start();
							}

						}

					}
				}
			}.execute();

		}

		// The result is always true and the callers shown ignore it.
		return true;
	}

	/** 判断时间间隔，显示消息发送时间 */
	private String getMessageTime(int position, EMMessage msg) {
		String time = null;
		// Example: row 0 always shows its time; row 1 sent shortly after row 0 gets MSG_TIME_NULL
		// and hides its header, while a row far from its predecessor shows its own time.
		if (position == 0) {
			time = DateUtils.getTimestampString(new Date(msg.getMsgTime()));

		} else {
			EMMessage prevMessage = (EMMessage) getItem(position - 1);
			if (prevMessage != null
					&& DateUtils.isCloseEnough(msg.getMsgTime(), prevMessage.getMsgTime())) {
				time = MSG_TIME_NULL;
			} else {
				time = DateUtils.getTimestampString(new Date(msg
						.getMsgTime()));
			}
		}

		return time;
	}

	/** 刷新状态 */
	private void updateMessageStateRece(EMMessage message) {
		// Read receipts go only for single chats not yet acked. The flag is set after the call
		// succeeds, so later binds do not send it again; after an exception it stays false and the
		// next bind retries.
		if (!message.isAcked() && message.getChatType() == EMMessage.ChatType.Chat) {
			try {
				EMChatManager.getInstance().ackMessageRead(message.getFrom(),message.getMsgId());
				message.isAcked = true;
			} catch (EaseMobException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * INPROGRESS and any other status, such as CREATE, show the spinner and the upload percentage.
	 * SUCCESS hides everything, and FAIL shows only the state icon.
	 */
	private void updateImageStateSend(ViewHolderImgSend holder, EMMessage message) {
		switch (message.status) {
		case SUCCESS:
			holder.progressBarMessage.setVisibility(View.INVISIBLE);
			if (holder.textPercentage != null)
				holder.textPercentage.setVisibility(View.INVISIBLE);
			holder.imgvState.setVisibility(View.INVISIBLE);
			break;
		case FAIL:
			holder.progressBarMessage.setVisibility(View.INVISIBLE);
			if (holder.textPercentage != null)
				holder.textPercentage.setVisibility(View.INVISIBLE);
			holder.imgvState.setVisibility(View.VISIBLE);
			break;
		case INPROGRESS:
			holder.progressBarMessage.setVisibility(View.VISIBLE);
			if (holder.textPercentage != null) {
				holder.textPercentage.setVisibility(View.VISIBLE);
				holder.textPercentage.setText(message.progress + "%");
			}
			holder.imgvState.setVisibility(View.INVISIBLE);
			break;
		default:
			holder.progressBarMessage.setVisibility(View.VISIBLE);
			if (holder.textPercentage != null) {
				holder.textPercentage.setVisibility(View.VISIBLE);
				holder.textPercentage.setText(message.progress + "%");
			}
			holder.imgvState.setVisibility(View.INVISIBLE);
			break;
		}
	}

	private void updateMessageStateSend(EMMessage message, ViewHolderTxtSend holder) {
		switch (message.status) {
		case SUCCESS:
			holder.progressBarMessage.setVisibility(View.GONE);
			holder.imgvState.setVisibility(View.GONE);
			break;
		case FAIL:
			holder.progressBarMessage.setVisibility(View.GONE);
			holder.imgvState.setVisibility(View.VISIBLE);
			break;
		case INPROGRESS:
			holder.progressBarMessage.setVisibility(View.VISIBLE);
			holder.imgvState.setVisibility(View.GONE);
			break;
		// CREATE shows the spinner like INPROGRESS, then falls into default, which does nothing
		// more.
		case CREATE:
			holder.progressBarMessage.setVisibility(View.VISIBLE);
			holder.imgvState.setVisibility(View.GONE);
		default:
			break;
		}
	}
	//弹出消息框
	private void updateMsgBox(final EMMessage msg){
		final EMMessage message = msg;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (message.status == EMMessage.Status.FAIL) {
					if (message.getError() == -2001) {
						Toast.makeText(activity, "发送消息失败,你发送了不合法的消息内容", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(activity, "发送消息失败,请检查网络或稍候重试", Toast.LENGTH_SHORT).show();
					}
				}
				else {
					LogUtil.d("cxp");
				}
				// Redraws whatever the status, so the row's spinner and state icon follow the new
				// status after success or failure.
				notifyDataSetChanged();
			}
		});
	}
	/** 更新ListView */
	public  void updateList() {
		// Skips both posts while a reload is still queued, so rapid calls collapse into one. The
		// literal 1 is HANDLER_MESSAGE_SELECT_LAST, queued after the reload so selection sees the
		// new length.
		if (!handler.hasMessages(HANDLER_MESSAGE_REFRESH_LIST)) {
			handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_REFRESH_LIST));
			handler.sendMessage(handler.obtainMessage(1));
		}

	}

	/** 设置消息已读 */
	public void setAllMsgReaded() {
		// Reloads the snapshot without redrawing; the reload loop also calls getMessage for each
		// index of the conversation.
		handler.sendMessage(handler.obtainMessage(HANDLER_MESSAGE_REFRESH_MSG));
	}

	public String getFirstMsgID() {
		// Id of the message in row 0 of the current snapshot, or null before any reload or when
		// the conversation is empty.
		return (dataMessage == null || dataMessage.length == 0) ? null : dataMessage[0].getMsgId();
	}
	/**
	 * 监听回调函数
	 * */
	public void setHuanXinchatItemListener(HuanXinchatItemListener huanXinchatItemListener){
		mHuanXinchatItemListener = huanXinchatItemListener;
	}

	/** ViewHolder */
	class ViewHolder {

	}

	class ViewHolderTxtRece extends ViewHolder {
		
		private TextView textTime;
		private TextView textMessage;
	}
	class ViewHolderTxtSend extends ViewHolder {
		
		private TextView textTime;
		private TextView textMessage;
		private ProgressBar progressBarMessage;
		private ImageView imgvState;
	}
	class ViewHolderImgRece extends ViewHolder {
		
		private TextView textTime;
		private ImageView imgvMessage;
		private ProgressBar progressBarMessage;
		private TextView textPercentage;
	}
	class ViewHolderImgSend extends ViewHolder {
		
		private TextView textTime;
		private ImageView imgvMessage;
		private ImageView imgvState;
		private ProgressBar progressBarMessage;
		private TextView textPercentage;
	}
}
