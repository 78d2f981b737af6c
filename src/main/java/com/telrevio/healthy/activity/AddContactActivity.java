/*
 * Nickname friend search. The search label runs a getProfile#profileList query for the trimmed
 * text in the edit box, and the reply's friend list replaces the list adapter. addContact checks
 * the name shown in nameText against the signed-in user and the cached contact list. It then sends
 * an Easemob contact request for the name last searched on a background thread, with a progress
 * dialog that is dismissed on the UI thread on success or failure.
 */
package com.telrevio.healthy.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMContactManager;
import com.easemob.chatuidemo.adapter.HxFriendSearchAdapter;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.HxFriendSearch;
import com.telrevio.healthy.moldel.HxFriendSearchEntity;
import com.telrevio.healthy.moldel.HxFriendSearchListResponseEntity;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.task.QueryNetworkDataAsyncTaskObject;
import com.telrevio.healthy.util.Base64;
import com.telrevio.healthy.util.Utils;

import java.util.HashMap;

public class AddContactActivity extends BaseActivity {
	private EditText editText;
	private LinearLayout searchedUserLayout;
	private TextView searchText;
	private TextView nameText;
	private ImageView avatar;
	private ProgressDialog progressDialog;
	private Context context;
	private String TAG = "AddContactActivity";
	/**
	 * Set by searchContact to the trimmed query and used by addContact as the Easemob target.
	 */
	@SuppressWarnings("unused")
	private String toAddUsername;
	private Button backBtn;
	private ListView listView;
	private Button searchBtn;
	private InputMethodManager inputMethodManager;
	private TextView titleText;
	/**
	 * Last search reply; starts as an empty entity and is replaced by each non-Integer result.
	 */
	HxFriendSearchListResponseEntity obj;

	private HxFriendSearchAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_contact);
		context = this;
		obj = new HxFriendSearchListResponseEntity();
		editText = (EditText) findViewById(R.id.edit_note);
		searchedUserLayout = (LinearLayout) findViewById(R.id.ll_user);
		nameText = (TextView) findViewById(R.id.name);
		listView = (ListView) findViewById(R.id.friend_search_list);
		backBtn = (Button) findViewById(R.id.button_back_menu);
		titleText = (TextView) findViewById(R.id.base_titlebar_text);
		searchText = (TextView) findViewById(R.id.search_text);
		searchText.setVisibility(View.VISIBLE);
		avatar = (ImageView) findViewById(R.id.avatar);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		titleText.setText(R.string.add_friends);
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		searchText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				searchContact();
			}
		});
	}

	/**
	 * 查找contact
	 */
	public void searchContact() {
		// The search runs only while the label reads button_search and the trimmed text is
		// non-empty, so whitespace-only input does nothing.
		final String name = editText.getText().toString().trim();
		String saveText = searchText.getText().toString();
		if (getString(R.string.button_search).equals(saveText)) {
			toAddUsername = name;
			if (!TextUtils.isEmpty(name)) {
				friendSearch(name);
			}
		}

	}

	/**
	 * 添加contact
	 * 
	 * @param view
	 */
	public void addContact(View view) {
		// Both checks use the name shown in nameText; a match opens the AlertDialog activity with
		// the message and returns before any request or dialog.
		if (MelsaviaApplication.getInstance().getUserName()
				.equals(nameText.getText().toString())) {
			startActivity(new Intent(this, AlertDialog.class).putExtra("msg",
					"不能添加自己"));
			return;
		}

		if (MelsaviaApplication.getInstance().getContactList()
				.containsKey(nameText.getText().toString())) {
			// 提示已在好友列表中，无需添加
			startActivity(new Intent(this, AlertDialog.class).putExtra("msg",
					"此用户已是你的好友"));
			return;
		}

		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在发送请求...");
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();

		// The Easemob call runs off the UI thread. Both outcomes switch back with runOnUiThread
		// before dismissing the dialog and showing a toast, and a failure includes the exception
		// message.
		new Thread(new Runnable() {
			public void run() {

				try {
					EMContactManager.getInstance().addContact(toAddUsername,
							"加个好友呗");
					runOnUiThread(new Runnable() {
						public void run() {
							progressDialog.dismiss();
							Toast.makeText(getApplicationContext(), "发送请求成功,等待对方验证",
									Toast.LENGTH_LONG).show();
						}
					});
				} catch (final Exception e) {
					runOnUiThread(new Runnable() {
						public void run() {
							progressDialog.dismiss();
							Toast.makeText(getApplicationContext(),
									"请求添加好友失败:" + e.getMessage(),
									Toast.LENGTH_LONG).show();
						}
					});
				}
			}
		}).start();
	}

	public void back(View v) {
		finish();
	}

	private void friendSearch(String nickName) {
		try {
			QueryNetworkDataAsyncTaskObject task = new QueryNetworkDataAsyncTaskObject(context, R.string.frends_find_loading, R.string.frends_find_loading, true, friendSearchListener);
			HashMap<String, String> hashMap = new HashMap<String, String>();
        	HxFriendSearchEntity search=new HxFriendSearchEntity();
        	HxFriendSearch list=new HxFriendSearch();
			list.setNickname(nickName);
			// Requests page 0; this class never asks for a later page.
			list.setPage(0);
			search.setUid(UserConfig.getInstance(context).getNewUID());
			search.setPassword(UserConfig.getInstance(context).getPassword());
			search.setContent(list);
			// The entity JSON is Base64-encoded and wrapped by Utils.getRequestMap, and the same
			// method name is repeated in the task parameter.
			String bBody = Base64.encode(search.toJson().getBytes());
			HashMap<String, Object> map = Utils.getRequestMap("getProfile#profileList", bBody);
			QueryNetworkDataAsyncTaskObject.QueryNetworkDataParamObject params = new QueryNetworkDataAsyncTaskObject.QueryNetworkDataParamObject(
					"getProfile#profileList", map);
			task.execute(params);
			
		} catch (Exception e) {
			e.printStackTrace();;
		}
	}
	
	// 搜索好友回调
	private QueryNetworkDataAsyncTaskObject.OnTaskEndedObjectListener friendSearchListener = new QueryNetworkDataAsyncTaskObject.OnTaskEndedObjectListener() {

		@Override
		public void onTaskEnded(Object result) {
			if (result != null) {
				try {
					// Integer results leave the list as it was; any other result is cast to the
					// response entity, and a fresh adapter is built from its friend list.
					if (!(result instanceof Integer)) {
						obj = (HxFriendSearchListResponseEntity) result;
						adapter = new HxFriendSearchAdapter(context,
								obj.getFriendList());
						listView.setAdapter(adapter);
						adapter.notifyDataSetChanged();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
	};

}
