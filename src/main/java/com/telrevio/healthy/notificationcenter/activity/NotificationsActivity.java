/*
 * Shows the notification centre as three tabs (messages, comments and likes) over one ListView
 * whose adapter reads the shared list field. A tab tap clears that list, underlines the tab and
 * asks the presenter to load that type. The presenter answers through showData with rows or
 * through showMsg with a status code, and both paths refill the list from notifications stored
 * locally for the current user. Tapping a row parses its content as a relation request, deletes
 * the stored record and opens ApplyRelationActivity with it.
 */
package com.telrevio.healthy.notificationcenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.notification.TB_Notification;
import com.telrevio.healthy.activity.account_relating.activity.ApplyRelationActivity;
import com.telrevio.healthy.activity.common.StatusbarUtils;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.network.respPojo.pojo.relation.RelationListPojo;
import com.telrevio.healthy.notificationcenter.activity.adapter.NotificationAdapter;
import com.telrevio.healthy.notificationcenter.activity.biz.NotificationBiz;
import com.telrevio.healthy.notificationcenter.activity.contract.NotificationContract;
import com.telrevio.healthy.notificationcenter.activity.presenter.NotificationPresenterImpl;
import com.telrevio.healthy.util.JsonUtil;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.voice.moldel.RelationFamilies;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class NotificationsActivity extends Activity implements View.OnClickListener,NotificationContract.NotificationView{

    private RelativeLayout tab_layout,notification_layout;
    private LinearLayout backTo;
    private View msgLine,commentLine,likeLine;
    private TextView msg,comment,like,msg_nodata;
    private ListView listView;
    private NotificationAdapter mAdapter;
    /**
     * The adapter is given this same list object, so rows change only by mutating it in place and
     * then calling notifyDataSetChanged; reassigning the field would leave the adapter on the old
     * list.
     */
    private List<TB_Notification> list=new ArrayList<>();
    /**
     * Created at field initialisation with this activity as its view, before onCreate has inflated
     * any views.
     */
    private NotificationPresenterImpl presenter=new NotificationPresenterImpl(this);
    private Context context;
    /**
     * Tab type codes passed both to checkTab and to the presenter.
     */
    public static final int NOTIFICATION_MESSAGE=1;
    public static final int NOTIFICATION_COMMENT=2;
    public static final int NOTIFICATION_lIKE=3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        StatusbarUtils.hideStatusBar(this);
        // initView needs context set first, since the adapter and the row-click intents use it.
        context=this;
        initView();
    }

    private void initView() {
        tab_layout= (RelativeLayout) findViewById(R.id.tab_layout);
        notification_layout= (RelativeLayout) findViewById(R.id.notification_layout);
        backTo= (LinearLayout) findViewById(R.id.back_to);
        msgLine=findViewById(R.id.msg_line);
        commentLine=findViewById(R.id.comment_line);
        likeLine=findViewById(R.id.like_line);
        msg= (TextView) findViewById(R.id.notification_msg);
        comment= (TextView) findViewById(R.id.notification_comment);
        like= (TextView) findViewById(R.id.notification_like);
        listView= (ListView) findViewById(R.id.notification_list);
        msg_nodata= (TextView) findViewById(R.id.no_data_msg);
        // The header layout and the back button are both pushed down by the status bar height so
        // their content starts below it.
        notification_layout.setPadding(0,StatusbarUtils.getStatusBarHeight(),0,0);
        backTo.setPadding(0,StatusbarUtils.getStatusBarHeight(),0,0);
        backTo.setOnClickListener(this);
        msg.setOnClickListener(this);
        comment.setOnClickListener(this);
        like.setOnClickListener(this);
        mAdapter=new NotificationAdapter(context,list);
        listView.setAdapter(mAdapter);
        // Starts on the message tab.
        presenter.loadNotification(NOTIFICATION_MESSAGE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each row's content string is parsed back into the relation request it was saved
                // from.
                RelationListPojo re= JsonUtil.fromJson(list.get(position).getContent(),RelationListPojo.class);
                Intent in=new Intent(context,ApplyRelationActivity.class);
                // The request status travels as the params extra and again inside the relation
                // extra.
                in.putExtra("params",re.getStatus());
                //删除改记录
                int r=NotificationBiz.getInstance().deleteNotification(re.getUid(),list.get(position).getContent());
                LogUtil.i(re.getStatus()+"删除"+r+"=="+re.getUid(),list.get(position).getContent());
                in.putExtra("msg",re);
                // ApplyRelationActivity reads the request as the voice tab hands it on: who asked (uid) whom.
                RelationFamilies relation = new RelationFamilies();
                // The request's relative_uid becomes uid and its uid becomes familyUid, with the
                // nickname as the relation label.
                relation.setUid(re.getRelative_uid());
                relation.setFamilyUid(re.getUid());
                relation.setRelation(re.getNickname());
                relation.setStatus(re.getStatus());
                in.putExtra("relation", relation);
                // Request code 100 tags this launch; the tapped row stays in list until the next
                // reload, even though its stored record was deleted above.
                startActivityForResult(in,100);
            }
        });
        // Appends the notifications stored locally for the user from getNewUID and refreshes the
        // list.
        list.addAll(NotificationBiz.getInstance().getNotification(UserConfig.getInstance().getNewUID()));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Every click, the back button included, empties the list first so the old tab's rows
        // vanish while the new type loads; a click whose id matches no case leaves the list empty.
        list.clear();
        mAdapter.notifyDataSetChanged();
        switch (v.getId()){
            case R.id.notification_comment:
                checkTab(NOTIFICATION_COMMENT);
                presenter.loadNotification(NOTIFICATION_COMMENT);
                break;
            case R.id.notification_msg:
                checkTab(NOTIFICATION_MESSAGE);
                presenter.loadNotification(NOTIFICATION_MESSAGE);
                break;
            case R.id.notification_like:
                checkTab(NOTIFICATION_lIKE);
                presenter.loadNotification(NOTIFICATION_lIKE);
                break;
            case R.id.back_to:
                finish();
                break;
        }
    }
    /**
     * Makes exactly one of the three underlines visible, and any other value changes nothing; for
     * example, NOTIFICATION_lIKE hides msgLine and commentLine and shows likeLine.
     */
    private void checkTab(int which){
        switch (which){
            case NOTIFICATION_MESSAGE:
                commentLine.setVisibility(View.INVISIBLE);
                likeLine.setVisibility(View.INVISIBLE);
                msgLine.setVisibility(View.VISIBLE);
                break;
            case NOTIFICATION_COMMENT:
                msgLine.setVisibility(View.INVISIBLE);
                likeLine.setVisibility(View.INVISIBLE);
                commentLine.setVisibility(View.VISIBLE);
                break;
            case NOTIFICATION_lIKE:
                msgLine.setVisibility(View.INVISIBLE);
                commentLine.setVisibility(View.INVISIBLE);
                likeLine.setVisibility(View.VISIBLE);
                break;
        }
    }
    @Override
    public void showData(List<TB_Notification> data) {
        // Replaces the list with the presenter's rows followed by the local notifications, so with
        // 2 fetched and 3 stored the list holds 5, fetched rows first.
        list.clear();
        list.addAll(data);
        list.addAll(NotificationBiz.getInstance().getNotification(UserConfig.getInstance().getNewUID()));
        // The empty notice shows only when both sources gave nothing, and is hidden otherwise.
        msg_nodata.setVisibility(list.size()==0 ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMsg(int msg) {
        // Only status codes 90000 and 10404 do anything here, and neither path hides msg_nodata.
        switch (msg){
            case 90000:
                // For 90000, whatever was shown is dropped and the list falls back to the local
                // notifications alone.
                list.clear();
                list.addAll(NotificationBiz.getInstance().getNotification(UserConfig.getInstance().getNewUID()));
                if (list.size()==0){
                    // showData hides msg_nodata again once rows are shown.
                    msg_nodata.setVisibility(View.VISIBLE);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case 10404:
                // For 10404, an empty list just shows the notice; a list with rows has them
                // swapped for the local notifications, and the notice shows if that leaves none.
                if (list.size()==0) {
                    msg_nodata.setVisibility(View.VISIBLE);
                }else{
                    list.clear();
                    list.addAll(NotificationBiz.getInstance().getNotification(UserConfig.getInstance().getNewUID()));
                    if (list.size()==0){
                        msg_nodata.setVisibility(View.VISIBLE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
