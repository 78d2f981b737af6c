/*
 * Shows the user's saved plan as a list of three cards built from the stored plan-target record.
 * The cards cover daily exercise burn and food intake in kilocalories, three fixed exercise
 * guidelines, and four meal texts taken from the record's JSON fields. Without a plan record the
 * screen closes. MyPlanAdapter chooses each card's styling from the type number given here.
 */
package com.telrevio.healthy.homepage_4.task_healthy_data.plan;

import android.os.Bundle;
import android.widget.ListView;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.home.TB_Plan_Target;
import com.telrevio.healthy.homepage_4.base.DBaseActivity;
import com.telrevio.healthy.homepage_4.entity.MyPlanShowData;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.moldel.UserConfig;

import java.util.ArrayList;
import java.util.List;

public class MyPlanActivity42 extends DBaseActivity {


    private ListView lv_plan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_plan42);
        setTitleText("我的方案");
        setLeftBackTo();
        // This must run before the list is filled, because it assigns lv_plan, which receives the
        // adapter below.
        initView();
        TB_Plan_Target planTarget = TB_Home_Data_Utils.getPlanTarget(UserConfig.getInstance().getNewUID());
        if (planTarget == null) {
            finish();
        } else {
            List<MyPlanShowData> lists = new ArrayList<>();
            // Types 1, 2 and 3 select the card style in MyPlanAdapter.convert. The order the cards
            // are added to lists is the order they are displayed.
            MyPlanShowData showData_Yz = new MyPlanShowData(1);
            MyPlanShowData showData_sport = new MyPlanShowData(2);
            MyPlanShowData showData_diet = new MyPlanShowData(3);
            // A YZBean of type 1 gets the sport icon in the adapter, and any other type gets the
            // eating icon.
            showData_Yz.yzBeanList.add(new MyPlanShowData.YZBean(1, "运动消耗", planTarget.getDayConsume()));
            showData_Yz.yzBeanList.add(new MyPlanShowData.YZBean(2, "饮食摄入", planTarget.getDayAbsorb()));
            // The exercise rows are fixed text, not values from the plan record.
            showData_sport.spotBeanList.add(new MyPlanShowData.SportBean("有氧运动", "3~5天/周", ">30分钟/天"));
            showData_sport.spotBeanList.add(new MyPlanShowData.SportBean("力量训练", "2~3天/周", ">20分钟/天"));
            showData_sport.spotBeanList.add(new MyPlanShowData.SportBean("柔韧训练", "2~3天/周", ">20分钟/天"));
            showData_diet.dietBeanList.add(new MyPlanShowData.DietBean(1,"早餐", planTarget.getBreakfastJson()));
            showData_diet.dietBeanList.add(new MyPlanShowData.DietBean(2,"午餐", planTarget.getLunchJson()));
            showData_diet.dietBeanList.add(new MyPlanShowData.DietBean(3,"晚餐", planTarget.getDinnerJson()));
            showData_diet.dietBeanList.add(new MyPlanShowData.DietBean(4,"加餐", planTarget.getExtraJson()));
            lists.add(showData_Yz);
            lists.add(showData_sport);
            lists.add(showData_diet);
            MyPlanAdapter myPlanAdapter = new MyPlanAdapter(lists, this, R.layout.item_my_plan);
            lv_plan.setAdapter(myPlanAdapter);
        }
    }

    private void initView() {
        lv_plan = (ListView) findViewById(R.id.lv_plan);
    }
}
