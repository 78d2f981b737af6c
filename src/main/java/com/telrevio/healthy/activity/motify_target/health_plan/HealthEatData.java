/*
 * Holds one meal's data for HealthEatAdapter: a type code, which the adapter reads as 1 breakfast,
 * 2 lunch, 3 dinner or 4 extra meal, and that meal's food items.
 */
package com.telrevio.healthy.activity.motify_target.health_plan;

import java.util.List;

public class HealthEatData {

    public int type;
    /**
     * Shown in order by HealthEatAdapter.showDetails, one line per item.
     */
    public List<NewEatSuggest.DataBean.FootItemBean> datas;

    public HealthEatData(int type, List<NewEatSuggest.DataBean.FootItemBean> datas) {
        this.type = type;
        this.datas = datas;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<NewEatSuggest.DataBean.FootItemBean> getDatas() {
        return datas;
    }

    public void setDatas(List<NewEatSuggest.DataBean.FootItemBean> datas) {
        this.datas = datas;
    }
}
