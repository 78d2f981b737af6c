/*
 * Shows a fixed list of common questions built from two parallel string arrays, and offers a
 * search box above it. Tapping a row opens FAQDetailActivity with that row's code and question.
 * Typing shows a clear button and is capped at MAX_LENGTH characters. A search starts from the
 * keyboard's search action or from the confirm button, and both go through search(). That method
 * ignores calls that come within 500 ms of the last accepted one and refuses an empty query.
 * onCreate must run initView, then initData, then initListener, because initListener attaches a
 * listener to the adapter that initData creates.
 */
package com.telrevio.healthy.activity.device;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.network.respPojo.returnmessage.device.SearchDetail;

import java.util.ArrayList;
import java.util.List;

import net.bravevel.app.util.ComViewHolder;
import net.bravevel.app.util.CommonRecyAdapter;
import net.bravevel.app.util.SimpleTextWatcher;
import net.bravevel.app.util.TDevice;
import net.bravevel.app.view.RecycleViewDivider;

public class FAQActivity extends BaseActivity implements View.OnClickListener {
    /**
     * afterTextChanged enforces this limit: pasting 25 characters keeps the first 20 and deletes
     * the last 5.
     */
    public static final int MAX_LENGTH = 20;
    @BindView(R.id.search_icon)
    ImageView mSearchIcon;
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.search_close)
    ImageView mSearchClose;
    @BindView(R.id.search_confirm)
    TextView mSearchConfirm;
    @BindView(R.id.search_layout)
    LinearLayout mSearchLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.focus)
    View mFocus;

    /**
     * Backs the adapter and is read by position in the item click listener, so the rows shown and
     * this list must stay in the same order.
     */
    private List<SearchDetail> mDataList = new ArrayList<>();
    private CommonRecyAdapter<SearchDetail> mAdapter;
    /**
     * Time of the last accepted search. It starts at 0, so the first search always passes the 500
     * ms check.
     */
    private long mLastTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        setContentView(R.layout.activity_faq);
        setLeftBackTo();
        setTitleText(R.string.faq_title);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvList.setLayoutManager(layoutManager);
        // Draws a 1-pixel-thick divider in the device_bgk color between rows.
        mRvList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1, getResources().getColor(R.color.device_bgk)));

        // Giving focus to this view keeps it away from the search field when the screen opens, so
        // the keyboard does not pop up on entry.
        mFocus.setFocusable(true);
        mFocus.requestFocus();

        TDevice.hideSoftKeyboard(mSearchEt);
    }

    private void initData() {
        String[] listName = getResources().getStringArray(R.array.faq_default_list_name);
        String[] listCode = getResources().getStringArray(R.array.faq_default_list_code);
        // The loop is driven by the names array, so the codes array must be at least as long, or
        // indexing listCode throws.
        for (int i = 0; i < listName.length; i++) {
            SearchDetail searchDetail = new SearchDetail();
            searchDetail.setQuestion(listName[i]);
            searchDetail.setCode(listCode[i]);
            mDataList.add(searchDetail);
        }

        mAdapter = new CommonRecyAdapter<SearchDetail>(FAQActivity.this, mDataList, R.layout.rv_view_item) {
            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                // Rows reuse FAQListActivity's ItemViewHolder, so the rv_view_item layout has to
                // match what that holder expects.
                return new FAQListActivity.ItemViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, SearchDetail item) {
                super.onBindItem(holder, position, item);
                // The type check guards the cast, so holders of any other type are left with only
                // the base binding.
                if (holder instanceof FAQListActivity.ItemViewHolder) {
                    FAQListActivity.ItemViewHolder itemViewHolder = (FAQListActivity.ItemViewHolder) holder;
                    itemViewHolder.mSvItem.setLaberText(item.getQuestion());
                }
            }
        };
        mRvList.setAdapter(mAdapter);
    }

    private void initListener() {
        mSearchConfirm.setOnClickListener(this);
        mSearchEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    mSearchClose.setVisibility(View.VISIBLE);
                    if (s.length() > MAX_LENGTH) {
                        // Deleting from the Editable fires afterTextChanged again. On that second
                        // pass the length is exactly MAX_LENGTH, so no further delete happens.
                        s.delete(MAX_LENGTH, s.length());
                    }
                } else {
                    mSearchClose.setVisibility(View.GONE);
                }
            }
        });
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for other actions lets the
                // EditText apply its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        mAdapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(FAQActivity.this, FAQDetailActivity.class);
                // Position indexes mDataList directly, which holds because the adapter was built
                // over that same list.
                intent.putExtra(FAQDetailActivity.DETAIL_CODE, mDataList.get(position).getCode());
                intent.putExtra(FAQDetailActivity.DETAIL_TITLE, mDataList.get(position).getQuestion());
                startActivity(intent);
            }
        });
        mSearchClose.setOnClickListener(this);
        TDevice.hideSoftKeyboard(mSearchEt);
    }

    private void search() {
        long nowTime = System.currentTimeMillis();
        // Taps closer together than 500 ms are dropped: with one search at t=1000, a tap at t=1300
        // is ignored and a tap at t=1500 is accepted.
        if ((nowTime - mLastTime) >= 500) {
            TDevice.hideSoftKeyboard(mSearchEt);
            // The timestamp is updated even when the query turns out to be empty, so an
            // empty-query toast also starts a new 500 ms window.
            mLastTime = nowTime;
            // Trimming means a query of only spaces counts as empty and shows the error toast.
            String key = mSearchEt.getText().toString().trim();
            if (TextUtils.isEmpty(key)) {
                MelsaviaApplication.showToast(R.string.faq_search_null_error);
            } else {
                Intent intent = new Intent(this, FAQListActivity.class);
                // FAQListActivity receives the trimmed query under the extra key search_key.
                intent.putExtra("search_key", key);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the keyboard when the screen is no longer visible, such as after a search or a row
        // opens another activity.
        TDevice.hideSoftKeyboard(mSearchEt);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_close:
                // Clearing the text triggers afterTextChanged with length 0, which hides this
                // close button.
                mSearchEt.setText("");
                break;
            case R.id.search_confirm:
                search();
                break;
        }
    }
}
