/*
 * Two-pane picker: categories on the left, the selected category's topics on a right fragment, and
 * a topic tap returns that topic with its category as the result. onCreate runs init, initView,
 * initData and initListener in that order. initView creates the adapter and fragment that
 * initListener attaches to and that loadDataSuccess refreshes. mContent and mLeftData are the
 * shared state, updated by loading and by left-menu taps. The EmptyLayout gets state 2 before each
 * load, then 4 after data arrives, 3 for an empty list or an unsuccessful response, or 1 on
 * failure. Tapping it retries from the network.
 */
package net.bravevel.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import net.bravevel.app.AppConfig;
import net.bravevel.app.adapter.LeftMenuAdapter;
import net.bravevel.app.bean.CategoryList;
import net.bravevel.app.bean.Content;
import net.bravevel.app.bean.Topic;
import net.bravevel.app.fragment.RightMenuFragment;
import net.bravevel.app.ui.empty.EmptyLayout;
import net.bravevel.app.util.ComViewHolder;
import net.bravevel.app.util.ScreenTools;

import retrofit2.Call;
import retrofit2.Response;

public class TopicSelectActivity extends BaseActivity {

    private EmptyLayout mEmptyLayout;
    private LeftMenuAdapter mLeftAdapter;
    private RecyclerView mLeftMenu;

    private RightMenuFragment mRightMenuFragment;

    private Content mContent;
    private Topic mTopic;

    /**
     * The same list object is given to LeftMenuAdapter and is refilled in place, so the adapter
     * always sees the current categories.
     */
    private List<Content> mLeftData = new ArrayList<Content>();

    /**
     * DATA keys the outer bundle extra, while CATEGORY and TOPIC key its entries. The same layout
     * is read in init and written in the result.
     */
    public static final String DATA = "data";
    public static final String CATEGORY = "category";
    public static final String TOPIC = "topic";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
        initView();
        initData();
        initListener();
    }

    private void init() {
        // Without a DATA bundle, mContent and mTopic stay null, and loadDataSuccess later selects
        // the first category.
        Bundle bundle = getIntent().getBundleExtra(DATA);
        if (bundle != null) {
            mContent = bundle.getParcelable(CATEGORY);
            mTopic = bundle.getParcelable(TOPIC);
        }
    }

    private void initView() {
        setContentView(R.layout.activity_topic_select);
        setTitleText(getString(R.string.select_topic));
        setLeftBackTo();
        mEmptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
        ScreenTools.instance(this);

        mLeftMenu = (RecyclerView) findViewById(R.id.left_menu);

        mLeftAdapter = new LeftMenuAdapter(this, mLeftData);

        mLeftMenu.setAdapter(mLeftAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLeftMenu.setLayoutManager(layoutManager);

        mRightMenuFragment = new RightMenuFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        Bundle bundle = new Bundle();
        // mTopic may be null here, in which case the fragment receives a null topic argument.
        bundle.putParcelable(TOPIC, mTopic);
        mRightMenuFragment.setArguments(bundle);

        fragmentTransaction.replace(R.id.right_menu, mRightMenuFragment).commit();
    }

    private void initData() {
        mEmptyLayout.setErrorType(2);
        List<Content> data = getLeftDataFromLocal();
        // Any non-null cached list skips the network. An empty cached list leads to state 3, with
        // no network attempt.
        if (data != null) {
            loadDataSuccess(data);
        } else {
            getLeftDataFromNet();
        }
    }

    private void initListener() {
        mLeftAdapter.setOnItemClickListener(new ComViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // position indexes mLeftData directly, which is valid because the adapter is built
                // over that same list.
                Content content = mLeftData.get(position);
                mContent = content;
                mLeftAdapter.setCurrContent(content);
                mLeftAdapter.notifyDataSetChanged();
                mRightMenuFragment.refreshData(content);
            }
        });

        mRightMenuFragment.setOnItemClickListener(new RightMenuFragment.OnItemClickListener() {
            @Override
            public void onItemClick(View v, Topic topic) {
                Intent intent = new Intent();

                Bundle bundle = new Bundle();
                bundle.putParcelable(TOPIC, topic);
                // mContent holds the category clicked last, or the value from init() or
                // loadDataSuccess when no left-menu click has happened.
                bundle.putParcelable(CATEGORY, mContent);

                intent.putExtra(DATA, bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry always goes to the network, bypassing the shared-preferences cache.
                mEmptyLayout.setErrorType(2);
                getLeftDataFromNet();
            }
        });
    }

    private void loadDataSuccess(List<Content> list) {
        // On an empty list, only the layout state changes, so mLeftData and mContent keep whatever
        // they held before.
        if (list.size() == 0) {
            mEmptyLayout.setErrorType(3);
        } else {
            mLeftData.clear();
            mLeftData.addAll(list);
            KLog.d("list"+list);

            mEmptyLayout.setErrorType(4);
            KLog.d(mContent + "=" + mTopic);
            // With no incoming topic, the first category is selected. Otherwise a new Content
            // carrying only the topic's category id stands in, so the adapter and fragment match
            // on that id. Either way, any category read in init is replaced.
            if (mTopic == null) {
                mContent = list.get(0);
            } else {
                mContent = new Content();
                mContent.setCategoryid(mTopic.getCategoryid());
            }
            mLeftAdapter.setCurrContent(mContent);
            mLeftAdapter.notifyDataSetChanged();
            mRightMenuFragment.refreshData(mContent);
        }
    }


    private List<Content> getLeftDataFromLocal() {
        SharedPreferences sp = AppConfig.getSharedPreferences(this);
        // A missing key yields the empty default, so no parse happens and null is returned, which
        // sends initData to the network.
        String cacheStr = sp.getString("key_category_list", "");

        List<Content> list = null;

        if (!TextUtils.isEmpty(cacheStr)) {
            try {
                Gson gson = new Gson();
                list = gson.fromJson(cacheStr, new TypeToken<List<Content>>() {
                }.getType());
            } catch (Exception e) {
                KLog.e(e.toString());
                e.printStackTrace();
            }
        }
        return list;
    }

    private void getLeftDataFromNet() {

        Call<CategoryList> call = APIFactory.getInstance().getCategoryList();
        // Retrofit on Android delivers these callbacks on the main thread by default, and the
        // direct view and adapter updates below rely on that.
        call.enqueue(new retrofit2.Callback<CategoryList>() {
            @Override
            public void onResponse(Call<CategoryList> call, Response<CategoryList> response) {
                // An unsuccessful HTTP response sets state 3. A null body or a nonzero retCode
                // sets the error state 1.
                if (response == null || !response.isSuccessful()) {
                    mEmptyLayout.setErrorType(3);
                    return;
                }
                CategoryList body = response.body();
                KLog.d("body = " + body);
                if (body == null || body.getRetCode() != 0) {
                    mEmptyLayout.setErrorType(1);
                    return;
                }
                KLog.d("Categories = " + body.getCategories());
                loadDataSuccess(body.getCategories());

            }

            @Override
            public void onFailure(Call<CategoryList> call, Throwable t) {
                // Network errors and exceptions while handling the call land here and set state 1.
                mEmptyLayout.setErrorType(1);
                KLog.e(t.toString());
                call.cancel();
            }
        });
    }
}
