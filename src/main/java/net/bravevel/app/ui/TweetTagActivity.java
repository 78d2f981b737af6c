/*
 * Shows a tag search screen: a list of fixed sample strings, a title bar with an edit field, and a
 * search row that echoes the typed text. The text watcher switches between the list and the search
 * row as the text changes. Tapping the search row toggles the soft keyboard and shows the list
 * again. The cancel action hides the keyboard and finishes the activity.
 */
package net.bravevel.app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.activity.common.TitleBar;

import java.util.ArrayList;

public class TweetTagActivity extends BaseActivity {

    private Context context;
    private ListView listView;
    private LinearLayout searchLayout;
    private TextView searchTag;
    TitleBar titleBar;

    /**
     * Filled only by getData, which appends on every call. With the single call in onCreate, it
     * holds six entries.
     */
    private ArrayList<String> mArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_account);
        context = this;
        titleBar = (TitleBar) findViewById(R.id.base_title_bar);
        titleBar.setFlag(2);
        titleBar.setEditTextHint(getString(R.string.edit_hint));

        titleBar = (TitleBar) findViewById(R.id.base_title_bar);

        searchTag = (TextView) findViewById(R.id.search_by_name);
        searchLayout = (LinearLayout) findViewById(R.id.search_layout);
        listView = (ListView) findViewById(R.id.search_list_relation);

        // The adapter wraps the list returned by getData, which is mArrayList itself, so changes
        // to that list are what the adapter displays.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_expandable_list_item_1, getData()));
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard: a tap opens it when it is hidden and closes
                // it when it is shown.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                listView.setVisibility(View.VISIBLE);
            }
        });

        titleBar.addAction(new TitleBar.TextAction(getString(R.string.cancel)) {
            @Override
            public void performAction(View view) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden through the tapped action view's window token before
                // finish, so it does not stay open over the previous screen.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                finish();
            }
        });

        titleBar.setEditTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text hides the search row. Any other text shows the row with that text and
                // hides the list, which comes back when the row is tapped or the text is cleared.
                if (charSequence.toString().equalsIgnoreCase("")) {
                    searchLayout.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                } else {
                    searchLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    searchTag.setText(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Each call adds six more strings to the same list. A second call would leave twelve entries,
     * duplicates included.
     */
    private ArrayList<String> getData() {
        mArrayList.add("测试数据1");
        mArrayList.add("测试数据2");
        mArrayList.add("测试数据3");
        mArrayList.add("测试数据4");
        mArrayList.add("测试数据5");
        mArrayList.add("测试数据6");
        return mArrayList;
    }
}
