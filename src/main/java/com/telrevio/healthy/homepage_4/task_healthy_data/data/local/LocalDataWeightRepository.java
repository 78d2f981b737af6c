/*
 * Reads and records a user's daily weight in the local database. getDataTargetDay looks up the
 * record for the requested day. If there is none, the uid is the app's own user and the day is
 * today, it falls back to the latest earlier weight and caches that value in preferences. The
 * result goes to the callback's onResult, or to onNoData when nothing is found. updateData stores
 * a new scale reading in the newest personal row for the uid, then hands the day's prior record
 * and the two tag strings to a helper that fills the display object. One shared instance is
 * created lazily by getInstance.
 */
package com.telrevio.healthy.homepage_4.task_healthy_data.data.local;

import android.content.Context;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_personal;
import com.telrevio.healthy.SQLiteTable.react_native_tb.Rn_weight_data;
import com.telrevio.healthy.biz.V3SportDataBiz.V3_weight_biz;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.homepage_4.entity.WeightShowData;
import com.telrevio.healthy.homepage_4.task_healthy_data.data.DataSource;
import com.telrevio.healthy.homepage_4.utils.TB_Home_Data_Utils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.ScaleOnceData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.util.PrefUtil;
import com.socks.library.KLog;

import java.util.List;

import org.litepal.crud.DataSupport;

public class LocalDataWeightRepository implements DataSource {
    private final Context mContext;
    private final V3_weight_biz v3_weight_biz;
    private final String weight_tag;
    private final String weight_tag1;
    /**
     * Created on the first getInstance call. The Context given then is kept for the life of the
     * instance, and contexts passed in later calls are ignored.
     */
    private static LocalDataWeightRepository Instance;
    private LocalDataWeightRepository(Context context) {
        mContext = context;
        v3_weight_biz = new V3_weight_biz();
        // Both tag strings are resolved once here and are only forwarded to
        // TB_Home_Data_Utils.updateWeight.
        weight_tag = mContext.getResources().getString(R.string.hd_weight_tag);
        weight_tag1 = mContext.getResources().getString(R.string.hd_weight_tag1);
    }

    public static LocalDataWeightRepository getInstance(Context context) {
        if (Instance == null) {
            Instance = new LocalDataWeightRepository(context);
        }
        return Instance;
    }

    @Override
    public Context getContext() {
        return mContext;
    }


    public void onDestroy() {

    }

    public void updateData(int type,ScaleOnceData scaleonceData, WeightShowData weightShowData, long tempUid, DateUtil dateUtil, DataSource.DataCallBack<WeightShowData> dataCallBack) {
        int year = dateUtil.getYear();
        int month = dateUtil.getMonth();
        int day = dateUtil.getDay();
        // This is looked up before the helper runs, so the helper receives the day's record as it
        // stood before this reading.
        Rn_weight_data lastWeight = V3_weight_biz.getTB_weight_targetDay(year, month, day, tempUid);
        //更新个人信息
        List<TB_personal> tb_personalList = DataSupport.where("uid=?", tempUid + "").order("id desc").limit(1).find(TB_personal.class);
        // Only the newest row (highest id) for this uid takes the new weight. With no personal
        // row, the profile update is skipped, but the display update and callback still run.
        if (tb_personalList.size() > 0) {
            tb_personalList.get(0).setWeight(scaleonceData.getWeight());
            tb_personalList.get(0).save();
        }
        TB_Home_Data_Utils.updateWeight(mContext, weightShowData, scaleonceData, tempUid, dateUtil, lastWeight,type, weight_tag, weight_tag1);
        dataCallBack.onResult(weightShowData);
    }

    public void getDataTargetDay(WeightShowData weightShowData, long tempUid, DateUtil dateUtil, DataSource.DataCallBack<WeightShowData> dataCallBack) {
        int year = dateUtil.getYear();
        int month = dateUtil.getMonth();
        int day = dateUtil.getDay();
        Rn_weight_data last = V3_weight_biz.getTB_weight_targetDay(year, month, day, tempUid);
        // The fallback below applies only when the requested day's zero time equals the zero time
        // of this freshly constructed DateUtil.
        DateUtil dateUtil1 = new DateUtil();
        //如果没有数据，去查上次的数据
        if (tempUid == MelsaviaApplication.getInstance().tempUid_slef && last == null &&
                dateUtil1.getZeroTime() == dateUtil.getZeroTime() ) {
            // The cached weight is stored under the key "old_weight" plus the current uid, and
            // only when the weight is below 300.
            last = v3_weight_biz.getLastWeight(tempUid);
            //保存上次体重
            if (last != null && last.getWeight() < 300)
                PrefUtil.save(mContext, "old_weight" + UserConfig.getInstance(mContext).getNewUID(), last.getWeight());
        }
        KLog.e("targetDayAndPreData "+last);
        // When both the day lookup and the fallback return null, the callback gets onNoData.
        // Otherwise the found record is attached to the caller's object.
        if (last == null) {//体重为空
            dataCallBack.onNoData();
        } else {
            weightShowData.rn_weight_data = last;
            dataCallBack.onResult(weightShowData);
        }
    }
}
