/*
 * Drives a paged list screen. onCreateView builds the list and its error layout, and initView
 * wires them and starts the first load. requestData then serves page one from the cache file or
 * calls the subclass's sendRequestData, and mHandler turns the server's answer into rows through
 * parseList and executeOnLoadDataSuccess, or into an error view. mCurrentPage and mState are
 * shared by these steps and must be set before requestData is called, because the cache check, the
 * cache write and the choice between replacing and adding rows all read mCurrentPage.
 */
package net.bravevel.app.base;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.telrevio.healthy.R;
import com.telrevio.healthy.fragment.BaseFragment;
import com.telrevio.healthy.util.LogUtil;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.bravevel.app.bean.ListEntity;
import net.bravevel.app.ui.empty.EmptyLayout;

/**
 * A list that loads its pages from the server (sendRequestData, answered to mHandler, read by parseList) and keeps
 * the first page in a cache file (getCacheKey) that is shown instead of asking again while it is younger than
 * getAutoRefreshTime seconds. mCatalog comes from the argument BUNDLE_KEY_CATALOG; mCurrentPage is 0 for the
 * first page, else the cursor the subclass set (the last item's id); mState tells a refresh (1) or a load of
 * more (2) from none (0).
 */
public abstract class BaseListFragment<T> extends BaseFragment implements AdapterView.OnItemClickListener,
        AbsListView.OnScrollListener {

    /**
     * Read once in onCreate; a missing argument bundle or key leaves mCatalog at 0.
     */
    public static final String BUNDLE_KEY_CATALOG = "BUNDLE_KEY_CATALOG";
    /**
     * mState values: onRefresh ignores a call while mState is STATE_REFRESH, and a load sets it
     * back to STATE_NONE once its rows or error are shown.
     */
    protected static final int STATE_NONE = 0;
    protected static final int STATE_REFRESH = 1;
    protected static final int STATE_LOADMORE = 2;
    /** A page shorter than this is the last one. */
    protected static final int PAGE_SIZE = 20;

    protected ListView mListView;
    protected EmptyLayout mErrorLayout;
    /**
     * Kept across view rebuilds: initView reuses it, so rows already loaded come back without a
     * new request.
     */
    protected ListBaseAdapter<T> mAdapter;
    protected int mCatalog;
    protected long mCurrentPage = 0;
    protected int mState = STATE_NONE;

    /**
     * Answers for every page come here; the fragment may have left its activity by then, so both
     * callbacks stop when getActivity is null.
     */
    protected AsyncHttpResponseHandler mHandler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            if (getActivity() == null) {
                return;
            }
            try {
                // The body is read as UTF-8; any failure in decoding or in the subclass's
                // parseList falls to the catch and is shown as a load error.
                ListEntity<T> list = parseList(new String(responseBody, "UTF-8"));
                // Only page one is written to the cache, so later pages never overwrite it.
                if (mCurrentPage == 0) {
                    onSave(list);
                }
                executeOnLoadDataSuccess(list.getList());
            } catch (Exception e) {
                LogUtil.e(e.toString());
                executeOnLoadDataError();
            }
            // Reset after either outcome so onRefresh can run again.
            mState = STATE_NONE;
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            if (getActivity() == null) {
                return;
            }
            executeOnLoadDataError();
            mState = STATE_NONE;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mCatalog = args.getInt(BUNDLE_KEY_CATALOG, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pull_refresh_listview, container, false);
        mListView = (ListView) view.findViewById(R.id.listview);
        mErrorLayout = (EmptyLayout) view.findViewById(R.id.error_layout);
        initView(view);
        return view;
    }

    public void initView(View view) {
        // Tapping the error layout retries from the first page with refresh true, which skips the
        // cache.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                mCurrentPage = 0;
                mState = STATE_REFRESH;
                requestData(true);
            }
        });
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        // A subclass gets long clicks by implementing OnItemLongClickListener; nothing else
        // registers them.
        if (this instanceof AdapterView.OnItemLongClickListener) {
            mListView.setOnItemLongClickListener((AdapterView.OnItemLongClickListener) this);
        }
        // mAdapter is non-null when the view is built again for the same fragment instance; the
        // rows are shown as they are and nothing is requested.
        if (mAdapter != null) {
            mListView.setAdapter(mAdapter);
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            mAdapter = getListAdapter();
            mListView.setAdapter(mAdapter);
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            // First creation: page one with refresh false, so a fresh cache file is shown instead
            // of a request.
            mCurrentPage = 0;
            mState = STATE_REFRESH;
            requestData(false);
        }
    }

    protected abstract ListBaseAdapter<T> getListAdapter();

    protected abstract String getCacheKeyPrefix();

    /**
     * The cache file name in the cache directory; lists that share a prefix share one file unless
     * this is overridden.
     */
    protected String getCacheKey() {
        return getCacheKeyPrefix();
    }

    protected abstract ListEntity<T> parseList(String string) throws Exception;

    /**
     * Turns the object read from the cache file back into a page; whatever it throws is caught in
     * requestData and the server is asked instead.
     */
    protected abstract ListEntity<T> readList(Serializable seri);

    /**
     * The answer reaches parseList and the list only through mHandler; refresh is passed on as
     * requestData got it.
     */
    protected abstract void sendRequestData(boolean refresh);

    /** Seconds the cached first page stays fresh. */
    protected long getAutoRefreshTime() {
        // 12 hours is 43,200 seconds, multiplied by 1000 in requestData to compare with file ages
        // in milliseconds.
        return 12 * 60 * 60;
    }

    protected Application getApplication() {
        // Needs the fragment to be attached, since getActivity is null otherwise.
        return getActivity().getApplication();
    }

    /**
     * The first page comes from the cache while it is fresh and refresh is false; anything else from the server.
     */
    protected void requestData(boolean refresh) {
        File cache = new File(getActivity().getCacheDir(), getCacheKey());
        // Example: a cache file written 5 hours ago is 18,000,000 ms old, under 43,200,000, so
        // with refresh false on page one it is read and no request is sent; at 13 hours it is
        // stale and the server is asked.
        if (!refresh && mCurrentPage == 0 && cache.exists()
                && System.currentTimeMillis() - cache.lastModified() < getAutoRefreshTime() * 1000) {
            try {
                ListEntity<T> list;
                FileInputStream fis = new FileInputStream(cache);
                try {
                    ObjectInputStream in = new ObjectInputStream(fis);
                    list = readList((Serializable) in.readObject());
                    in.close();
                } finally {
                    fis.close();
                }
                executeOnLoadDataSuccess(list.getList());
                // No request is in flight, so the state is cleared at once.
                mState = STATE_NONE;
                return;
            } catch (Exception e) {
                // An unreadable cache is only logged, and the server is asked instead.
                LogUtil.e(e.toString());
            }
        }
        sendRequestData(refresh);
    }

    public void onRefresh() {
        if (mState == STATE_REFRESH) {
            return;
        }
        mListView.setSelection(0);
        mCurrentPage = 0;
        mState = STATE_REFRESH;
        requestData(true);
    }

    /** Keeps the first page in the cache. */
    protected void onSave(Serializable seri) {
        // Written off the main thread; the list is shown without waiting for the write.
        new SaveCacheTask(getActivity(), seri, getCacheKey()).execute();
    }

    /**
     * A first page replaces the rows, a later one is added below them; a short page ends the list.
     */
    protected void executeOnLoadDataSuccess(List<T> data) {
        // A null page counts as empty, and with 0 rows it also ends the list.
        if (data == null) {
            data = new ArrayList<>();
        }
        mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Page one replaces what was shown, whether that came from the cache or an earlier load.
        if (mCurrentPage == 0) {
            mAdapter.clear();
        }
        // Example: 20 rows leave the footer offering more; 7 rows mark the end. A last page of
        // exactly 20 still offers more, and only a later, shorter page ends it.
        mAdapter.setState(data.size() < PAGE_SIZE ? ListBaseAdapter.STATE_NO_MORE : ListBaseAdapter.STATE_LOAD_MORE);
        mAdapter.addData(data);
    }

    protected void executeOnLoadDataError() {
        // With no rows to keep, the whole-screen error shows and a tap on it retries; otherwise
        // the rows stay and the footer reports the network error.
        if (mCurrentPage == 0 && mAdapter.getDataSize() == 0) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            mAdapter.setState(ListBaseAdapter.STATE_NETWORK_ERROR);
            // setState alone does not redraw, so the footer text is refreshed here.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both scroll callbacks do nothing here; a subclass that overrides them receives every scroll
     * of mListView, since initView registers this fragment as its listener.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /** Writes one page to the cache file named key. */
    protected static class SaveCacheTask extends AsyncTask<Void, Void, Void> {
        private final Context context;
        private final Serializable seri;
        private final String key;

        public SaveCacheTask(Context context, Serializable seri, String key) {
            // Only the application context is kept, so the task holds no reference to the activity
            // while it writes.
            this.context = context.getApplicationContext();
            this.seri = seri;
            this.key = key;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Overwrites any earlier file of the same key, which also renews the age that
                // requestData checks.
                FileOutputStream fos = new FileOutputStream(new File(context.getCacheDir(), key));
                try {
                    ObjectOutputStream out = new ObjectOutputStream(fos);
                    out.writeObject(seri);
                    out.close();
                } finally {
                    fos.close();
                }
            } catch (Exception e) {
                // A failed write is only logged, and the list on screen is not affected.
                LogUtil.e(e.toString());
            }
            return null;
        }
    }
}
