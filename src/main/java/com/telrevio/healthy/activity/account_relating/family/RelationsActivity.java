/*
 * Lets the user pick a relation label from a fixed grid. How the screen was started decides what
 * happens with the pick: started with MyFamilyEditerActivity's start value it returns the label as
 * a result and closes; otherwise it opens RelationsApplyActivity with the label. It also closes
 * when an EventbusFinish with action 1 arrives, such as the one RelationSettingActivity posts
 * after a delete.
 */
package com.telrevio.healthy.activity.account_relating.family;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.activity.family.MyFamilyEditerActivity;
import com.telrevio.healthy.homepage_4.base.DBaseActivity;
import com.telrevio.healthy.moldel.eventbus.EventbusFinish;

import java.util.ArrayList;
import java.util.List;

public class RelationsActivity extends DBaseActivity {

    GridView relationsView;
    List<String> list = new ArrayList<>();
    private Context context;
    public static final String relation_nick = "relation_nick";
    /**
     * Read from the launching Intent after initView, which works because the click listener reads
     * it only at click time; it is 0 when the extra is absent, which takes the
     * RelationsApplyActivity path.
     */
    private int activity_start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relations);
        context = this;
        initView();
        setLeftBackTo();
        setTitleText("添加关系");
        Intent intent = getIntent();
        activity_start = intent.getIntExtra(MyFamilyEditerActivity.Action_Activity_Start, 0);
    }


    /**
     * The grid position maps straight to this list's order, so reordering entries changes which
     * label a tap sends.
     */
    public void initView() {
        relationsView = (GridView) findViewById(R.id.family_relations);
        list.add("爸爸");
        list.add("妈妈");
        list.add("儿子");
        list.add("女儿");
        list.add("爷爷");
        list.add("奶奶");
        list.add("孙子");
        list.add("孙女");
        list.add("外公");
        list.add("外婆");
        list.add("外孙");
        list.add("外孙女");
        list.add("公公");
        list.add("婆婆");
        list.add("儿媳妇");
        list.add("岳父");
        list.add("岳母");
        list.add("女婿");
        list.add("哥哥");
        list.add("姐姐");
        list.add("弟弟");
        list.add("妹妹");
        list.add("男朋友");
        list.add("女朋友");
        list.add("朋友");
        list.add("家人");
        list.add("爱人");
        final MyAdapter adapter = new MyAdapter(list, context, R.layout.reation_grid_view_item);
        relationsView.setAdapter(adapter);
        relationsView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (activity_start == MyFamilyEditerActivity.Start_Action_Value) {
                    Intent intent = new Intent();
                    intent.putExtra(relation_nick, adapter.getItem(position));
                    // Start_Action_Value doubles as the result code, so the caller must check for
                    // that value rather than RESULT_OK.
                    setResult(MyFamilyEditerActivity.Start_Action_Value, intent);
                    finish();
                } else {
                    Intent intent = new Intent(context, RelationsApplyActivity.class);
                    intent.putExtra(relation_nick, adapter.getItem(position));
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Events with any other action value are ignored.
     */
    public void onEventMainThread(EventbusFinish event) {
        if (event.getAction() == 1) {
            finish();
        }
    }

}
