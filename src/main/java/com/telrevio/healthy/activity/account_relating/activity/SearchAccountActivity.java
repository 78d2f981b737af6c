/*
 * Runs the screen for finding another member by typing a name or scanning a code. Typing shows a
 * tappable row labelled with the text. Tapping that row, or scanning a member's code, hands a
 * nickname to the presenter, which is given this activity as its view and reports back through the
 * progress, data and message callbacks. The activity and the adapter share one results list, and
 * `loadData` refills that list in place. `searchText` carries the current query from the text
 * watcher to the click handler.
 */
package com.telrevio.healthy.activity.account_relating.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.account_relating.adapter.SearchMemberAdapter;
import com.telrevio.healthy.activity.account_relating.contract.SearchMemberContract;
import com.telrevio.healthy.activity.account_relating.pojo.FamilyApplyResponseWrapper;
import com.telrevio.healthy.activity.account_relating.pojo.MemberProfile;
import com.telrevio.healthy.activity.account_relating.presenter.SearchMemberPresenterImpl;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.activity.common.TitleBar;
import com.telrevio.healthy.club.view.MessageDialog;
import com.telrevio.healthy.homepage_4.ToastUtil;
import com.telrevio.healthy.moldel.Qrcode.RelationQrcode;
import com.telrevio.healthy.util.JsonUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.widgets.dialog.LoadingDialog;
import com.telrevio.healthy.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

public class SearchAccountActivity extends BaseActivity implements
        View.OnClickListener, SearchMemberContract.SearchView {
    /**
     * Holds the activity itself, set in `onCreate` before `initView` so that the dialogs, the scan
     * intent and the adapter built there have a context.
     */
    private Context context;
    private ListView listView;
    private SearchMemberPresenterImpl presenter;
    /**
     * Null while the edit field is empty; otherwise the exact typed text, which `onClick` passes
     * to `loadListData`.
     */
    private String searchText;
    /**
     * This same list object is given to the adapter, so `loadData` must clear and refill it rather
     * than assign a new list, or the adapter would keep showing the old one.
     */
    private List<com.telrevio.healthy.activity.account_relating.pojo.MemberProfile> searchMembers = new ArrayList<>();
    private SearchMemberAdapter memberAdapter;
    private TextView searchTag;
    private LinearLayout searchLayout;
    TitleBar titleBar;
    LoadingDialog dialog;
    /**
     * Raw scanner text, parsed as JSON into a `RelationQrcode` when it is non-empty.
     */
    private String qrCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_account);
        this.context = this;
        setLeftBackTo();
        // Must run after `setContentView`, because every `findViewById` in it looks in that
        // layout.
        initView();
    }

    private void initView() {
        presenter = new SearchMemberPresenterImpl(this);
        dialog = new LoadingDialog(context);
        titleBar = (TitleBar) findViewById(R.id.base_title_bar);
        // Flag 2 is set while this screen is open; the back handler and `onDestroy` both set it
        // back to 1.
        titleBar.setFlag(2);
        titleBar.setEditTextHint(getString(R.string.edit_hint));
        searchTag = (TextView) findViewById(R.id.search_by_name);
        searchLayout = (LinearLayout) findViewById(R.id.search_layout);
        listView = (ListView) findViewById(R.id.search_list_relation);
        searchLayout.setOnClickListener(this);

        titleBar.addAction(new TitleBar.ImageAction(R.drawable.scan_icon) {

            @Override
            public void performAction(View view) {
                // Opens the scanner with extra "qrcode" = 2 and request code 100; the outcome
                // arrives in `onActivityResult`.
                Intent intent = new Intent(context, CaptureActivity.class);
                intent.putExtra("qrcode", 2);
                startActivityForResult(intent, 100);
            }
        });

        titleBar.setEditTextListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2,
                                      int arg3) {
                // Clearing the field hides the search row and forgets the query. Any other text,
                // for example "ann", shows the row labelled "ann" and hides the old results until
                // a new search runs.
                if (s.toString().equalsIgnoreCase("")) {
                    searchText = null;
                    searchLayout.setVisibility(View.GONE);
                } else {
                    searchText = s.toString();
                    searchLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    searchTag.setText(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores flag 1 before finishing, matching the reset in `onDestroy`.
                titleBar.setFlag(1);
                finish();
            }
        });

        // Bound to the shared, still empty list; results appear only after `loadData` fills it.
        memberAdapter =  new SearchMemberAdapter(context, searchMembers);
        listView.setAdapter(memberAdapter);
        memberAdapter.notifyDataSetChanged();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                MessageDialog dlg = new MessageDialog(context);
                    dlg.setTitle(getString(R.string.relation_dialog_title));
                    // The row position indexes `searchMembers` directly, which holds because the
                    // adapter reads that same list.
                    dlg.setMessage(getString(R.string.relation_dialog_message, searchMembers.get(position).getNick()));
                    dlg.setButton2(getString(R.string.common_cancel));
                    dlg.setButton1(getString(R.string.common_cormfir), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                dlg.show();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is handled. The returned intent is expected to carry extras
        // "result" (the JSON text) and "resultmode".
        if (resultCode == 100) {
            qrCode = data.getExtras().getString("result");
            // A null or empty result is only logged, so nothing is searched.
            if (qrCode == null || TextUtils.isEmpty(qrCode)) {
                LogUtil.d("QRCODE", "返回");
            } else {
                int resultMode = data.getExtras().getInt("resultmode");

                LogUtil.d("QRCODE", "result = " + qrCode + ", resultMode = " + resultMode);
                RelationQrcode qrcode = JsonUtil.fromJson(qrCode, RelationQrcode.class);
                // Only result mode 4 (a member's code) searches, for the nickname the code names;
                // the search shows the progress dialog and its answer dismisses it.
                if (resultMode == 4) {
                    presenter.loadListData(qrcode.getUser().getNickname());
                    listView.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_layout:
                // Toggles the soft keyboard so that it gets out of the way of the results.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                presenter.loadListData(searchText);
                // The list is shown at once; it keeps its old contents until `loadData` replaces
                // them.
                listView.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void showProgressBar() {
        controlDialog(true);
    }

    @Override
    public void dismissProgressBar() {
        controlDialog(false);
    }

    @Override
    public void loadData( List<com.telrevio.healthy.activity.account_relating.pojo.MemberProfile>members) {
        // Hides the search row, then swaps the shared list's contents and tells the adapter to
        // redraw.
        searchLayout.setVisibility(View.GONE);
        searchMembers.clear();
        searchMembers.addAll(members);
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void callbackData() {

    }

    // Maps server/result codes to user-facing messages
    @Override
    public void showMsg(int errorCode, FamilyApplyResponseWrapper msg) {
        // Each known code shows one string resource as a toast, for example 50007 shows the
        // "relation exists" message. Codes not listed show nothing.
        switch (errorCode) {
            case 10404 :
                ToastUtil.showToast(getString(R.string.relation_server_no_data));
                break;
            case 90000 :
                ToastUtil.showToast(getString(R.string.relation_server_down));
                break;
            case 50010 :
                ToastUtil.showToast(getString(R.string.relation_server_too_many_data));
                break;
            case 50007 :
                ToastUtil.showToast(getString(R.string.relation_server_relation_exists));
                break;
            case 9527:
                ToastUtil.showToast(getString(R.string.relation_add_yourself));
                break;
            case 9528 :
                ToastUtil.showToast(getString(R.string.relation_apply_send));
                break;
            case 11000:
                ToastUtil.showToast(getString(R.string.message_network_error));
                break;
        }
    }

    /**
     * Shows (`true`) or hides (`false`) the single `LoadingDialog` created in `initView`; the
     * progress callbacks go through here.
     */
    public void controlDialog(boolean flag){
        if (flag){
            dialog.show();
        }else {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the title bar's flag and focus as this screen ends, whichever way it is left.
        titleBar.setFlag(1);
        titleBar.setFocusable();
    }


}
