/*
 * Lists the nicknames of the current user's family rows from the local database and returns the
 * tapped member's nickname and uid with result code 120. An empty query shows the empty view above
 * the empty list.
 */
package com.telrevio.healthy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_Family;
import com.telrevio.healthy.activity.common.BaseActivity;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the friend of the zero-book greeting among the user's family members: answers result 120 with
 * "friendname" and "friendnameId" (the member's uid).
 */
public class ZeroFriendActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zero_friend);
		setTitleText(R.string.zero_friend);
		setLeftBackTo();
		// The uid and status are bound as strings into the where clause; only this user's rows
		// with status STATUS_FAMILY are listed.
		final List<TB_Family> friends = DataSupport.where("uid = ? and status = ?", getUserConfig().getNewUID() + "",
				TB_Family.STATUS_FAMILY + "").find(TB_Family.class);
		List<String> names = new ArrayList<String>();
		for (TB_Family friend : friends) {
			names.add(friend.getNickName());
		}
		findViewById(R.id.zero_friend_empty).setVisibility(friends.isEmpty() ? View.VISIBLE : View.GONE);
		ListView list = (ListView) findViewById(R.id.zero_friend_list);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent data = new Intent();
				// names was filled from friends in the same order, so the list position indexes
				// friends directly.
				data.putExtra("friendname", friends.get(position).getNickName());
				// The member's uid goes back as a string, not a long.
				data.putExtra("friendnameId", friends.get(position).getFamilyUid() + "");
				setResult(120, data);
				finish();
			}
		});
	}
}
