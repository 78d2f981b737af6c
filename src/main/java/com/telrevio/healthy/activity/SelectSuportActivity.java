/*
 * Shows the five record types (the select_sport, select_sleep, select_weight, select_heratrate and
 * select_car labels) as a checkbox list for the current user, and saves which ones are checked. On
 * start it loads the user's rows through ChangeTypeRecordBiz. If there are none, it shows all five
 * as checked and saves five rows flagged true. A map keyed by each label's text holds the checked
 * state. The adapter's check callback updates that map. The confirm button writes every map entry
 * back as one row per label, then closes with result code 70.
 */
package com.telrevio.healthy.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_AddRecord;
import com.telrevio.healthy.activity.common.BaseActivity;
import com.telrevio.healthy.adapter.SuportTypeAdapter;
import com.telrevio.healthy.biz.RecordBiz.ChangeTypeRecordBiz;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.adapter.CheckboxModel;
import com.telrevio.healthy.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as both the adapter's check listener and the click listener for the confirm button. The map
 * it fills from checks is only written to the database when confirm is pressed.
 */
public class SelectSuportActivity extends BaseActivity implements SuportTypeAdapter.OnCheckClickListener, View.OnClickListener{
    private Context mContext;
    /**
     * The same list instance is handed to the adapter, so rows added to it later show up after
     * notifyDataSetChanged.
     */
    private ArrayList<CheckboxModel> lists = new ArrayList<>();
    private SuportTypeAdapter mAdapter;
    private ListView suportList;
    /**
     * Keys are the localized label strings and values are checked states. After initView, all five
     * labels are keys, so onClick always writes five rows.
     */
    private Map<String, Boolean> map = new HashMap<>();
    /**
     * Holds the rows read from the database on start. When none exist it stays empty, even after
     * the default rows are saved.
     */
    private List<TB_AddRecord> list = new ArrayList<>();
    private Button comfir;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_suport);
        setTitleText(R.string.title_add_select);

        setLeftBackTo();
        mContext = this;
        initView();
    }

    private void initView() {
        // The adapter starts on an empty list. Rows are added below and shown by the
        // notifyDataSetChanged at the end of this method.
        mAdapter = new SuportTypeAdapter(mContext, lists);
        mAdapter.setListener(this);
        suportList = (ListView) findViewById(R.id.select_surport_type);
        comfir = (Button) findViewById(R.id.ok_btn);
        comfir.setOnClickListener(this);
        suportList.setAdapter(mAdapter);
        // The uid is turned into a string by concatenation, for example 1234 becomes "1234". The
        // same string form is used for every query and save in this class.
        list = ChangeTypeRecordBiz.getInstance().queryAllRecord(UserConfig.getInstance(mContext).getNewUID() + "");
        // Seeding path for a user with no rows: five checked entries are added to the adapter
        // list, and one row per label is saved. Because list is still empty, the loop further down
        // adds nothing, so the labels are not added twice.
        if(list.size()<=0){//如果数据库没有就给一个默认值
            lists.add(new CheckboxModel(true, getString(R.string.select_sport)));
            lists.add(new CheckboxModel(true, getString(R.string.select_sleep)));
            lists.add(new CheckboxModel(true, getString(R.string.select_weight)));
            lists.add(new CheckboxModel(true, getString(R.string.select_heratrate)));
            lists.add(new CheckboxModel(true, getString(R.string.select_car)));
            for(int i=0;i<lists.size();i++){
                String key=lists.get(i).getType();
                TB_AddRecord aRecord=new TB_AddRecord();

                aRecord.setRecord(key);
                aRecord.setUid(UserConfig.getInstance(mContext).getNewUID()+"");
                aRecord.setFlag(true);
                // Sort values depend on the label rather than the list position: sport 1, sleep 2,
                // car 3, weight 4, heart rate 5. The same table is repeated in onClick, so both
                // must be changed together.
                if(key.equals(getString(R.string.select_sport))){
                    aRecord.setSort(1);
                }else if(key.equals(getString(R.string.select_sleep))){
                    aRecord.setSort(2);
                }else if(key.equals(getString(R.string.select_weight))){
                    aRecord.setSort(4);
                }else if(key.equals(getString(R.string.select_heratrate))){
                    aRecord.setSort(5);
                }else if(key.equals(getString(R.string.select_car))){
                    aRecord.setSort(3);
                }

                // The flag was set to true just above, so this branch does not run when seeding.
                // It matches the save code in onClick, where the flag can be false.
                if(!aRecord.isFlag()) {
                    aRecord.setToDefault("flag");
                }
                aRecord.save();
            }
        }
        // Seeded users start with all labels true. Users with stored rows start with all false, so
        // a label with no stored row is saved as unchecked when confirm is pressed.
        if(list.size()<=0) {
            map.put(getString(R.string.select_sport), true);
            map.put(getString(R.string.select_sleep), true);
            map.put(getString(R.string.select_weight), true);
            map.put(getString(R.string.select_heratrate), true);
            map.put(getString(R.string.select_car), true);
        }else {
            map.put(getString(R.string.select_sport), false);
            map.put(getString(R.string.select_sleep), false);
            map.put(getString(R.string.select_weight), false);
            map.put(getString(R.string.select_heratrate), false);
            map.put(getString(R.string.select_car), false);
        }
        // Each stored row whose record text matches a label adds one checkbox, in database order,
        // and overwrites that label's map value. Rows with any other text are skipped. Two rows
        // with the same label add two checkboxes, and the map keeps the later flag.
        for (int i = 0; i < list.size(); i++) {
            LogUtil.i("数据库里的记录数据"+list.get(i).getRecord()+"=="+list.get(i).isFlag());
            if (list.get(i).getRecord().equals(getString(R.string.select_sport))) {
                lists.add(new CheckboxModel(list.get(i).isFlag(), getString(R.string.select_sport)));
                map.put(getString(R.string.select_sport), list.get(i).isFlag());
            } else if (list.get(i).getRecord().equals(getString(R.string.select_sleep))) {
                lists.add(new CheckboxModel(list.get(i).isFlag(), getString(R.string.select_sleep)));
                map.put(getString(R.string.select_sleep), list.get(i).isFlag());
            } else if (list.get(i).getRecord().equals(getString(R.string.select_weight))) {
                lists.add(new CheckboxModel(list.get(i).isFlag(), getString(R.string.select_weight)));
                map.put(getString(R.string.select_weight), list.get(i).isFlag());
            } else if (list.get(i).getRecord().equals(getString(R.string.select_heratrate))) {
                lists.add(new CheckboxModel(list.get(i).isFlag(), getString(R.string.select_heratrate)));
                map.put(getString(R.string.select_heratrate), list.get(i).isFlag());
            } else if (list.get(i).getRecord().equals(getString(R.string.select_car))) {
                lists.add(new CheckboxModel(list.get(i).isFlag(), getString(R.string.select_car)));
                map.put(getString(R.string.select_car), list.get(i).isFlag());
            }
        }

        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void checkListener(boolean check, int position, String type) {
        map.put(type, check);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ok_btn:

                // Iterates a HashMap, so labels are written in no fixed order. Each key's value is
                // non-null, so the unboxing in map.get(key) is safe.
                for(String key:map.keySet()){
                    // The result is read as the number of stored rows for this label and uid.
                    // Exactly 1 updates that row in place. More than 1 deletes them all and saves
                    // a single new row. Anything else saves a new row. The query runs a second
                    // time whenever the first result is not 1.
                    if(ChangeTypeRecordBiz.getInstance().queryDatabyDate(key, UserConfig.getInstance(mContext).getNewUID() + "")==1){

                        ChangeTypeRecordBiz.getInstance().updateExistsRecord(UserConfig.getInstance(mContext).getNewUID() + "", key, map.get(key));
                        LogUtil.i("map.getkey"+String.valueOf(map.get(key)));
                    }else if(ChangeTypeRecordBiz.getInstance().queryDatabyDate(key, UserConfig.getInstance(mContext).getNewUID() + "")>1){
                        ChangeTypeRecordBiz.getInstance().deleteData(key, UserConfig.getInstance(mContext).getNewUID() + "");
                        TB_AddRecord aRecord=new TB_AddRecord();
                        aRecord.setRecord(key);
                        aRecord.setUid(UserConfig.getInstance(mContext).getNewUID()+"");
                        // The flag comes from the map, so an unchecked label is stored as false
                        // here.
                        aRecord.setFlag(map.get(key));
                        if(key.equals(getString(R.string.select_sport))){
                            aRecord.setSort(1);
                        }else if(key.equals(getString(R.string.select_sleep))){
                            aRecord.setSort(2);
                        }else if(key.equals(getString(R.string.select_weight))){
                            aRecord.setSort(4);
                        }else if(key.equals(getString(R.string.select_heratrate))){
                            aRecord.setSort(5);
                        }else if(key.equals(getString(R.string.select_car))){
                            aRecord.setSort(3);
                        }

                        if(!aRecord.isFlag()) {
                            aRecord.setToDefault("flag");
                        }
                        aRecord.save();
                    }else {
                        TB_AddRecord aRecord=new TB_AddRecord();
                        aRecord.setRecord(key);
                        aRecord.setUid(UserConfig.getInstance(mContext).getNewUID()+"");
                        aRecord.setFlag(map.get(key));
                        if(key.equals(getString(R.string.select_sport))){
                            aRecord.setSort(1);
                        }else if(key.equals(getString(R.string.select_sleep))){
                            aRecord.setSort(2);
                        }else if(key.equals(getString(R.string.select_weight))){
                            aRecord.setSort(4);
                        }else if(key.equals(getString(R.string.select_heratrate))){
                            aRecord.setSort(5);
                        }else if(key.equals(getString(R.string.select_car))){
                            aRecord.setSort(3);
                        }

                        if(!aRecord.isFlag()) {
                            aRecord.setToDefault("flag");
                        }
                        aRecord.save();
                    }
                }
                // Result code 70 tells the calling screen that the selection was saved.
                setResult(70);
                finish();
                break;
        }
    }
}
