/*
 * Builds the add-friends-from-contacts screen. On create it reads every phone number from the
 * device contacts provider and the SIM card, sends the list to the server under
 * getProfile#phoneLike, and shows the returned users in a list with a sidebar and a filtering
 * search box. The response listener replaces both contactList and the adapter field, and the
 * filter and click handlers read that field each time, so they follow the new adapter. Tapping a
 * row stores its uid in friendUid and posts userFriend#addFriend. When that call returns 0, an
 * Easemob contact request is sent to the same uid.
 */
package com.telrevio.healthy.activity;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.widget.Sidebar;
import com.easemob.exceptions.EaseMobException;
import com.easemob.util.HanziToPinyin;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.adapter.AddressFriendsAdapter;
import com.telrevio.healthy.moldel.AddressFriendSearch;
import com.telrevio.healthy.moldel.AddressFriendSearchEntity;
import com.telrevio.healthy.moldel.AddressUser;
import com.telrevio.healthy.moldel.HxFriendApply;
import com.telrevio.healthy.moldel.HxFriendApplyEntity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.task.QueryNetworkDataAsyncTask;
import com.telrevio.healthy.task.QueryNetworkDataAsyncTaskObject;
import com.telrevio.healthy.util.Base64;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.RSAUtil;
import com.telrevio.healthy.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class AddAddressFriendsActivity extends BaseActivity {

	/**
	 * Rows shown in the list; empty until the phone-match response arrives, then replaced by a new
	 * sorted list.
	 */
	private List<AddressUser> contactList;
	private ListView listView;
	private AddressFriendsAdapter adapter;
	private Button backBtn;
	private TextView titleText;
	private Context context;
	private EditText query;
	private ImageButton clearSearch;
	private InputMethodManager inputMethodManager;
	private Sidebar sidebar;
	/**
	 * Cursor column indexes; they rely on PHONES_PROJECTION listing the display name first and the
	 * number second.
	 */
	private static final int PHONES_DISPLAY_NAME_INDEX = 0;// 获取联系人名称的游标
	private static final int PHONES_NUMBER_INDEX = 1;// 获取联系人号码的游标
	/**
	 * Every non-empty number from phone and SIM contacts, in read order; a number found twice
	 * appears twice.
	 */
	private ArrayList<String> contactInfos = new ArrayList<String>();
	/**
	 * Number-to-display-name lookup filled beside contactInfos; a repeated number keeps the name
	 * read last.
	 */
	private HashMap<String, String> map=new HashMap<String, String>();
	/**
	 * Uid of the last tapped row, read by friendApplyListener when the add-friend call returns, so
	 * a second tap before the first reply changes which uid gets the Easemob request.
	 */
	private Long friendUid;
	/**
	 * Column order here fixes the meaning of PHONES_DISPLAY_NAME_INDEX and PHONES_NUMBER_INDEX;
	 * reordering it breaks both contact readers.
	 */
	private static final String[] PHONES_PROJECTION = new String[] {
			Phone.DISPLAY_NAME, Phone.NUMBER, Photo.PHOTO_ID, Phone.CONTACT_ID };// 获取手机联系人对应列号
	private static final String TAG = "AddAddressFriendsActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_address_friends);
		context = this;
		initVIew();
	}

	private void initVIew() {
		backBtn = (Button) findViewById(R.id.button_back_menu);
		titleText = (TextView) findViewById(R.id.base_titlebar_text);
		titleText.setText(R.string.add_friends);
		backBtn.setOnClickListener(listener);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Keeps the keyboard closed on entry so the list is visible first.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		listView = (ListView) findViewById(R.id.list);
		sidebar = (Sidebar) findViewById(R.id.sidebar);
		sidebar.setListView(listView);
		contactList = new ArrayList<AddressUser>();
		// Starts the contact read and network request before the adapter exists; the list shows
		// the empty contactList adapter until friendSearchListener installs a new one.
		initData();
		query = (EditText) findViewById(R.id.query);
		clearSearch = (ImageButton) findViewById(R.id.search_clear);
		adapter=new AddressFriendsAdapter(context,contactList);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The position is resolved through the current adapter field, which the search
				// response replaces.
				AddressUser itemuser=adapter.getItem(position);
				friendUid=itemuser.getUid();
				FriendApply(UserConfig.getInstance(context).getNewUID(),
						friendUid);
				
			}
		});
		listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						&& getCurrentFocus() != null)
					inputMethodManager.hideSoftInputFromWindow(
							getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				// Returning false leaves the touch to the list, so scrolling and item clicks still
				// work after the keyboard is hidden.
				return false;
			}
		});
		query.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// 调用filter方法，过滤联系人列表
				LogUtil.e(TAG, "adapter="+String.valueOf(adapter==null));
				LogUtil.e(TAG, "s="+s);
				// Reads the adapter field on each change, so typing filters whichever adapter the
				// search response last installed.
				adapter.getFilter().filter(s);
				// 显示清空按钮
				if (s.length() > 0) {
					clearSearch.setVisibility(View.VISIBLE);
				} else {
					clearSearch.setVisibility(View.INVISIBLE);
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});
		clearSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text fires onTextChanged with an empty string, which resets the
				// filter and hides this button.
				query.getText().clear();
			}
		});
	}

	private void initData() {
		friendSearch();
	}

	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View arg0) {
			switch (arg0.getId()) {
			case R.id.button_back_menu:
				AddAddressFriendsActivity.this.finish();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Wraps a nickname in a new AddressUser with a sidebar header: a leading digit gives #, and a
	 * first character with a pinyin entry gives that entry's first letter uppercased, or # if it
	 * is not a to z. For example, a target of ZHANG gives Z, and "9am" gives #. An empty name, or
	 * a first character with no pinyin entry, returns a user with no header.
	 */
	@SuppressLint("DefaultLocale")
	AddressUser setUserHead(String username) {
		AddressUser user = new AddressUser();
		user.setNickName(username);
		String headerName = null;
		if (username.length() == 0)
			return user;
		if (Character.isDigit(username.charAt(0))) {
			headerName = "#";
		} else if (HanziToPinyin.getInstance()
				.get(username.substring(0, 1)).size() != 0) {
			headerName = HanziToPinyin.getInstance()
					.get(username.substring(0, 1)).get(0).target.substring(0, 1)
					.toUpperCase();
			char header = headerName.toLowerCase().charAt(0);
			if (header < 'a' || header > 'z') {
				headerName = "#";
			}
		}
		if (headerName != null)
			user.setHeader(headerName);
		return user;
	}

	/**
	 * 得到手机通讯录联系人信息
	 */
	private void getPhoneContacts() {
		// Reads every row of the phone-number table, skipping empty numbers and storing empty
		// names as the text "null". Results are appended to contactInfos and map, which nothing
		// clears, so each call adds to what earlier calls left.
		ContentResolver resolver = context.getContentResolver();
		// 获取手机联系人
		Cursor phoneCursor = resolver.query(Phone.CONTENT_URI,
				PHONES_PROJECTION, null, null,null);
		// A null cursor means no rows are added.
		if (phoneCursor != null) {
			while (phoneCursor.moveToNext()) {
				// 得到手机号码
				String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
				// 当手机号码为空或者为空字段时是不会添加的
				if (TextUtils.isEmpty(phoneNumber))
					continue;
				// 得到联系人名称
				String contactName = phoneCursor
						.getString(PHONES_DISPLAY_NAME_INDEX);
				// 没有联系人名称是以 null 字段来标识
				if (TextUtils.isEmpty(contactName)) {
					contactName = "null";
				}
				LogUtil.e(TAG, "getPhoneContacts contactName = "+contactName);
				contactInfos.add(phoneNumber);
				// 保存联系人到键值对
				map.put(phoneNumber, contactName);
			}
			phoneCursor.close();
		}
	}

	/**
	 * 得到手机SIM联系人信息
	 */
	private void getSIMContacts() {
		ContentResolver resolver = context.getContentResolver();
		// 获取Sims卡联系人
		Uri uri = Uri.parse("content://icc/adn");
		Cursor phoneCursor = resolver.query(uri, PHONES_PROJECTION, null, null,
				null);
		if (phoneCursor != null) {
			while (phoneCursor.moveToNext()) {
				// 得到手机号码
				String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
				// 当手机号码为空或者为空字段时是不会添加的
				if (TextUtils.isEmpty(phoneNumber))
					continue;
				// 得到联系人名称
				String contactName = phoneCursor
						.getString(PHONES_DISPLAY_NAME_INDEX);
				// 没有联系人名称是以 null 字段来标识
				if (TextUtils.isEmpty(contactName)) {
					contactName = "null";
				}
				LogUtil.e(TAG, "getSIMContacts contactName = "+contactName);
				contactInfos.add(phoneNumber);
				// 保存联系人到键值对
				map.put(phoneNumber, contactName);
			}
			phoneCursor.close();
		}
	}
	
	/**
	 * Builds and sends the phone-match request. Contacts are read here on the calling thread
	 * before the task starts. The number list is turned to JSON, passed through
	 * RSAUtil.publicEncode and stored as content. The whole entity, with uid and password, is then
	 * turned to JSON, Base64-encoded and wrapped by Utils.getRequestMap. An exception before
	 * task.execute is printed and no request is sent.
	 */
	private void friendSearch() {
		try {
			QueryNetworkDataAsyncTaskObject task = new QueryNetworkDataAsyncTaskObject(context, R.string.frends_find_loading, R.string.frends_find_loading, true, friendSearchListener);
			HashMap<String, String> hashMap = new HashMap<String, String>();
        	AddressFriendSearchEntity search=new AddressFriendSearchEntity();
        	AddressFriendSearch list=new AddressFriendSearch();
        	getPhoneContacts();	
        	getSIMContacts();
        	LogUtil.e(TAG, ""+map.size());
        	list.setData(contactInfos);
			search.setUid(UserConfig.getInstance(context).getNewUID());
			search.setPassword(UserConfig.getInstance(context).getPassword());
			String listString=list.toJson();
			RSAUtil util=new RSAUtil();
			String l=util.publicEncode(listString);
			search.setContent(l);
			LogUtil.e(TAG, "加密后"+l);
			String bBody = Base64.encode(search.toJson().getBytes());
			// This local map shadows the number-to-name field for the rest of the method.
			HashMap<String, Object> map = Utils.getRequestMap("getProfile#phoneLike", bBody);
			QueryNetworkDataAsyncTaskObject.QueryNetworkDataParamObject params = new QueryNetworkDataAsyncTaskObject.QueryNetworkDataParamObject(
					"getProfile#phoneLike", map);
			task.execute(params);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private QueryNetworkDataAsyncTaskObject.OnTaskEndedObjectListener friendSearchListener = new QueryNetworkDataAsyncTaskObject.OnTaskEndedObjectListener() {

		@SuppressWarnings("unchecked")
		@Override
		public void onTaskEnded(Object result) {
			LogUtil.e(TAG, "result="+result);
			// A null result or an Integer leaves the current list untouched; any other result is
			// cast to a List of AddressUser.
			if (result != null) {
				try {
					if (!(result instanceof Integer)) {
						List<AddressUser> friendList = null;
						List<AddressUser> addressFriendList =new ArrayList<AddressUser>();
						friendList = (List<AddressUser>) result;
						AddressUser user=null;
						for(AddressUser addressUser:friendList){
							// Only nickname, header and uid carry into the rebuilt rows; a null
							// nickname becomes empty and so gets no header.
							user=setUserHead(addressUser.getNickName()==null?"":addressUser.getNickName());
							user.setUid(addressUser.getUid());
							addressFriendList.add(user);
						}
						// sort the list
						Collections.sort(addressFriendList,
								new Comparator<AddressUser>() {
									@Override
									public int compare(AddressUser lhs, AddressUser rhs) {
										// Rows with headers order by String.compareTo, so # (code
										// 35) sorts before letters, giving an order such as #, A,
										// Z. A null row or null header sorts after any row that
										// has a header, and two such rows compare equal.
										if(lhs!=null&&rhs!=null&&lhs.getHeader()!=null&&rhs.getHeader()!=null){
											return lhs.getHeader().trim().compareTo(	rhs.getHeader().trim());
										}else{
											String lh=lhs==null?null:lhs.getHeader();
											String rh=rhs==null?null:rhs.getHeader();
											return lh==null?(rh==null?0:1):-1;
										}
									}
								});
						contactList=addressFriendList;
						// The new adapter replaces the old one; text already in the search box is
						// not applied to it until the text changes again.
						adapter=new AddressFriendsAdapter(context,contactList);
						listView.setAdapter(adapter);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
	};
	private QueryNetworkDataAsyncTask.OnTaskEndedListener friendApplyListener=new QueryNetworkDataAsyncTask.OnTaskEndedListener() {
		@Override
		public void onTaskEnded(int result) {
			// 0 means the server accepted the request, and only then is the Easemob invitation
			// sent, keyed by friendUid as a string. -3 shows a network error, and any other code
			// shows nothing.
			if (result == 0) {
				Toast.makeText(context, R.string.apply_friend_message,
						Toast.LENGTH_SHORT).show();
			try {
					LogUtil.i("APP", "好友的uid"+String.valueOf(friendUid));
					EMContactManager.getInstance().addContact(""+String.valueOf(friendUid), "加个好友呗");
				} catch (EaseMobException e) {
					e.printStackTrace();
				}
			}
			if (result == -3) {
				Toast.makeText(context,
						R.string.message_network_error,
						Toast.LENGTH_SHORT).show();
			}
		}
	};
	// 申请好友
	private void FriendApply(long uid, long fid) {
		// Posts userFriend#addFriend with uid and fid in the content and the stored uid and
		// password in the envelope; the reply goes to friendApplyListener. The content object is
		// taken from apply.getContent(), filled, and set back before serialising.
		QueryNetworkDataAsyncTask task = new QueryNetworkDataAsyncTask(context,
				R.string.message_search_loading,
				R.string.message_login_success, true, friendApplyListener);
		HashMap<String, String> hashMap = new HashMap<String, String>();
		HxFriendApplyEntity apply = new HxFriendApplyEntity();
		HxFriendApply list = apply.getContent();
		list.setFid(fid);
		list.setUid(uid);
		apply.setUid(UserConfig.getInstance(context).getNewUID());
		apply.setPassword(UserConfig.getInstance(context).getPassword());
		apply.setContent(list);
		String bBody = Base64.encode(apply.toJson().getBytes());
		HashMap<String, Object> map = Utils.getRequestMap(
				"userFriend#addFriend", bBody);
		QueryNetworkDataAsyncTask.QueryNetworkDataParam params = new QueryNetworkDataAsyncTask.QueryNetworkDataParam(
				"userFriend#addFriend", map);
		task.execute(params);
	}

}
