/*
 * Searches FAQ entries by keyword and lists the matching questions; tapping one opens
 * FAQDetailActivity. onCreate runs init, initView, initData and initListener in that order because
 * each step needs the one before it. initView prefills the box from the mSearchKey that init read,
 * initData's first search() reads that box, and initListener attaches a click listener to the
 * mAdapter that initData created. search() sends the trimmed text through an asynchronous Retrofit
 * call, refills mDataList in the callback and moves mLoadingView between state 1 (loading), 2
 * (load error) and 3 (no result).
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
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.returnmessage.device.SearchDetail;
import com.telrevio.healthy.network.respPojo.returnmessage.device.SearchListMessage;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.view.SearchLoadingView;
import com.telrevio.healthy.view.SelectinfoView;
import com.telrevio.healthy.widgets.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import net.bravevel.app.util.ComViewHolder;
import net.bravevel.app.util.CommonRecyAdapter;
import net.bravevel.app.util.SimpleTextWatcher;
import net.bravevel.app.util.TDevice;
import net.bravevel.app.view.RecycleViewDivider;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAQListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra holding the initial query as a String; init reads it and initView puts it in
     * the search box when it is non-empty.
     */
    public static final String SEARCH_KEY = "search_key";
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
    /**
     * search() empties and refills this same list instead of replacing it, and item clicks look up
     * entries in it by adapter position.
     */
    private List<SearchDetail> mDataList = new ArrayList<>();
    private CommonRecyAdapter<SearchDetail> mAdapter;
    /**
     * Starts as the intent extra; each search() then overwrites it with the trimmed text from the
     * box.
     */
    private String mSearchKey;
    /**
     * Time in milliseconds of the last click that onClick accepted; it starts at 0, so the first
     * click always passes the 500 ms check.
     */
    private long mLastTime;

    @BindView(R.id.loading_view)
    SearchLoadingView mLoadingView;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        initView();
        initData();
        initListener();
    }

    private void init() {
        mSearchKey = getIntent().getStringExtra(SEARCH_KEY);
    }

    private void initView() {
        // mSearchEt and the other bound views are used right after setContentView, so they must be
        // filled in by the time it returns.
        setContentView(R.layout.activity_faq_list);
        setLeftBackTo();
        titleBar.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mSearchKey)) {
            mSearchEt.setText(mSearchKey);
            mSearchClose.setVisibility(View.VISIBLE);
            mSearchEt.setSelection(mSearchKey.length());
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvList.setLayoutManager(layoutManager);
        mRvList.addItemDecoration(new RecycleViewDivider(this, 0, 1, getResources().getColor(R.color.device_bgk)));
        titleBar.setFocusable(true);
        titleBar.requestFocus();
        TDevice.hideSoftKeyboard(mSearchEt);
        mLoadingView.setLoadingText(getString(R.string.pelmenex_searching));
        mLoadingView.setLoadErrorText(getString(R.string.pelmenex_search_error));
        mLoadingView.setLoadNoResultText(getString(R.string.search_faq_no_result));
        mLoadingView.setButtonErrorText(getString(R.string.search_again));
        mLoadingView.setButtonLoadNoResultText(getString(R.string.click_here));
    }

    private void initData() {
        // Each row's SelectinfoView label shows the entry's question; the entry's code is only
        // used when the row is clicked.
        mAdapter = new CommonRecyAdapter<SearchDetail>(this, mDataList, R.layout.rv_view_item) {
            @Override
            protected ComViewHolder setComViewHolder(View view, int viewType) {
                return new ItemViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, int position, SearchDetail item) {
                super.onBindItem(holder, position, item);
                if (holder instanceof ItemViewHolder) {
                    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                    itemViewHolder.mSvItem.setLaberText(item.getQuestion());
                }
            }
        };
        mRvList.setAdapter(mAdapter);
        // Runs a search at startup with the prefilled key; with no key in the intent the box is
        // empty, so the screen opens with the empty-query toast and sends no request.
        search();
    }

    private void search() {
        TDevice.hideSoftKeyboard(mSearchEt);
        // Trimming makes whitespace-only input count as empty: "   " gives a toast and no request,
        // while "  sleep " is sent as "sleep".
        mSearchKey = mSearchEt.getText().toString().trim();
        if (TextUtils.isEmpty(mSearchKey))
            MelsaviaApplication.showToast(R.string.faq_search_null_error);
        else {
            // state 1: loading
            showLoadingDialog(1);
            TDevice.hideSoftKeyboard(mSearchEt);
            // The request runs in the background, and Retrofit on Android delivers its callbacks
            // on the main thread, so they can update views directly.
            Call<SearchListMessage> getSearchList = APIFactory.getInstance().getSearchList(mSearchKey);
            getSearchList.enqueue(new Callback<SearchListMessage>() {
                @Override
                public void onResponse(Call<SearchListMessage> call, Response<SearchListMessage> response) {
                    // The reply can arrive after the screen has been destroyed; in that case no
                    // view is touched.
                    if (!isDestroyed()) {
                        hideLoading();
                        if (null != response && response.isSuccessful()) {
                            SearchListMessage body = response.body();
                            // Only a successful HTTP reply with retCode 0 fills the list; any
                            // other reply falls through to state 3, the same as an empty result,
                            // so the retry path, which needs state 2, is not offered.
                            if (response.body().getRetCode() == 0) {
                                List<SearchDetail> result = body.getData();
                                // Clearing before adding keeps earlier results from lingering; on
                                // an empty result the old rows are removed and the no-result state
                                // is shown.
                                mDataList.clear();
                                if (result.size() > 0) {
                                    mDataList.addAll(result);
                                    hideLoading();
                                } else {
                                    // state 3: no result
                                    showLoadingDialog(3);
                                }
                                mAdapter.notifyDataSetChanged();
                                return;
                            }
                        }
                        showLoadingDialog(3);
                    }
                }

                @Override
                public void onFailure(Call<SearchListMessage> call, Throwable t) {
                    // A transport failure leaves mDataList as it was and shows state 2, whose
                    // button runs search() again.
                    LogUtil.d("error : " + t.toString());
                    if (!isDestroyed()) {
                        // state 2: load error
                        showLoadingDialog(2);
                    }
                }
            });
        }
    }

    private void hideLoading() {
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * The argument is the SearchLoadingView state as the callers use it: 1 loading, 2 load error,
     * 3 no result.
     */
    private void showLoadingDialog(int error) {
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.setState(error);
    }

    private void initListener() {
        mSearchConfirm.setOnClickListener(this);
        mSearchEt.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Shows the close icon while there is text and caps input at 20 characters:
                // pasting 25 characters runs delete(20, 25), which fires this watcher again with
                // length 20, and then nothing more is deleted.
                if (s.length() > 0) {
                    mSearchClose.setVisibility(View.VISIBLE);
                    if (s.length() > 20) {
                        s.delete(20, s.length());
                    }
                } else {
                    mSearchClose.setVisibility(View.GONE);
                }
            }
        });
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action runs a query; returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    handled = true;
                }
                return handled;
            }
        });
        mAdapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                Intent intent = new Intent(FAQListActivity.this, FAQDetailActivity.class);
                // The extras carry the clicked entry's code and question under keys that the
                // detail screen must read by the same names.
                intent.putExtra("detail_code", mDataList.get(position).getCode());
                intent.putExtra("detail_title", mDataList.get(position).getQuestion());
                startActivity(intent);
            }
        });
        mLoadingView.setOnButtonClickListener(new SearchLoadingView.OnButtonClickListener() {
            @Override
            public void onClick(View v, int button, int state) {
                // retry only from the load error state
                if (button == 1) {
                    if (state == 2) {
                        search();
                    }
                }
            }
        });
        // The close icon goes through the same onClick as the search button, so the same click
        // throttle applies to it.
        mSearchClose.setOnClickListener(this);
        TDevice.hideSoftKeyboard(mSearchEt);
    }

    @Override
    protected void onStop() {
        super.onStop();
        TDevice.hideSoftKeyboard(mSearchEt);
    }

    @Override
    public void onClick(View v) {
        long nowTime = System.currentTimeMillis();
        // ignore clicks within 500 ms of the previous one
        if (nowTime - mLastTime >= 500) {
            // Only accepted clicks move mLastTime: after a click at 1000 ms, a click at 1400 is
            // dropped, and one at 1500 is handled.
            mLastTime = nowTime;
            switch (v.getId()) {
                case R.id.search_confirm:
                    search();
                    break;
                case R.id.search_close:
                    // Clearing the text makes the watcher hide the close icon; no search runs, so
                    // the previous results stay listed.
                    mSearchEt.setText("");
                    break;
            }
        }
    }

    /**
     * Holds one row and finds its SelectinfoView once when created, so binding a row only has to
     * set the label.
     */
    public static class ItemViewHolder extends ComViewHolder {

        public SelectinfoView mSvItem;

        public ItemViewHolder(View itemView) {
            super(itemView);
            mSvItem = (SelectinfoView) itemView.findViewById(R.id.sv_item);
        }
    }
}
