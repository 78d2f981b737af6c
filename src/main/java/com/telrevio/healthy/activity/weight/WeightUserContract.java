/*
 * Connects the family-member picker screen: the presenter handles deleting or choosing a member by
 * list position, and the view adds, replaces or moves rows or returns the chosen member through
 * setResultAndFinish.
 */
package com.telrevio.healthy.activity.weight;

import com.telrevio.healthy.SQLiteTable.TB_Family;
import com.telrevio.healthy.activity.weight.common.BasePresenter;
import com.telrevio.healthy.activity.weight.common.BaseView;

import java.util.List;

public class WeightUserContract {
    public interface Presenter extends BasePresenter {
        void processItemDelete(List<TB_Family> dataList, int position);

        void processItemClick(List<TB_Family> dataList, int position, int oldPosition);
    }

    public interface View extends BaseView {
        void setResultAndFinish(TB_Family tbFamily);
        /**
         * Values passed as the type argument of updatePosition, telling an updated row from a
         * removed one.
         */
        int STATE_UPDATE = 1;
        int STATE_REMOVE = 2;

        /**
         * 更新移除后当前的数据
         * @param position
         * @param selectItem
         * @param type
         */
        void updatePosition(int position, TB_Family selectItem, int type);
        void addData(TB_Family tbFamily);
        void updateList(List<TB_Family> dataList);
    }
}
