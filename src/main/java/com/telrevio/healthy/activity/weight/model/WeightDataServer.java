/*
 * Coordinates weight records for the app as one shared instance. It reads the latest and
 * historical records through WeightDataBiz, and for the signed-in user it can fall back to a
 * Retrofit server query. It builds lists with header rows for a recycler view and picks which
 * family member a measured weight belongs to. It computes and archives records, reporting outcomes
 * either through EventBus events or through CallBack objects. Those callbacks are always posted to
 * the main looper through mHandler, whichever thread did the work.
 */
package com.telrevio.healthy.activity.weight.model;

import android.os.Handler;
import android.os.Looper;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_Family;
import com.telrevio.healthy.SQLiteTable.weight.TB_Weight;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.gps_4.utils.ExecutorUtils;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.WeightDataEvent;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.respPojo.returnmessage.WeightMessage;
import com.pelmenex.android_pelmenex_ble.bluetooth.task.NewAgreementBackgroundThreadManager;
import com.telrevio.healthy.task.UploadMyHistoryWeightTask;
import com.telrevio.healthy.util.LogUtil;
import com.telrevio.healthy.util.Util;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.bravevel.app.factory.ThreadPoolExecutorProxyFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeightDataServer {

    /**
     * Sorts by timestamp ascending so the newest record ends up last; e.g. timestamps 160 and 100
     * give 60, placing the 100 record first.
     */
    private static final Comparator<UploadWeight> WEIGHT_COMPARATOR = new Comparator<UploadWeight>() {
        @Override
        public int compare(UploadWeight o1, UploadWeight o2) {
            return (int) (o1.getTimeStamp() - o2.getTimeStamp());
        }
    };
    /**
     * Bound to the main looper so every CallBack method runs on the UI thread, even when invoked
     * from executor or Retrofit threads.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private WeightDataServer() {
    }

    /**
     * Volatile so that a thread passing the unsynchronized null check sees a fully constructed
     * instance.
     */
    private static volatile WeightDataServer sInstance;

    public static WeightDataServer getInstance() {
        if (sInstance == null) {
            synchronized (WeightDataServer.class) {
                if (sInstance == null) {
                    sInstance = new WeightDataServer();
                }
            }
        }
        return sInstance;
    }

    public void uploadData() {

    }

    public void uploadMyHistoryData() {
        // Only queues the task on the background manager and returns at once; the upload itself
        // happens later on that manager's thread.
        NewAgreementBackgroundThreadManager.getInstance().addTask(new UploadMyHistoryWeightTask());
    }

    public void createListItem(final TB_Weight tb_weight, final CallBack<List<WeightItem>> callBack, final String tag) {
        // Both the item building and the change query run off the caller's thread; only the result
        // delivery goes through the main-thread handler.
        ExecutorUtils.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                List<WeightItem> list = TB_Weight.createListItem(tb_weight);
                float weightChange = getWeightChange(tb_weight);
                // With a null record the change stays 0 and nothing is stored, but the list is
                // still delivered.
                if (tb_weight != null)
                    tb_weight.setWeightChange(weightChange);
                sendSuccessMessage(list, callBack, tag);
            }
        });
    }

    /**
     * 获取今日最后一条数据
     * 根据 family_uid 查询
     * 可能为null，判断是否为空
     *
     * @param uid 用户id
     * @return {@link TB_Weight}
     */
    public TB_Weight getTodayLastWeight(long uid) {
        // Timestamps are compared in seconds, hence the division of the current milliseconds by
        // 1000.
        return WeightDataBiz.queryLastWeightDataByDate(uid, System.currentTimeMillis() / 1000);
    }

    /**
     * 获取历史表中最后一条数据
     * 根据 family_uid 查询
     * 可能为null，判断是否为空
     *
     * @param uid 用户id
     * @return {@link TB_Weight}
     */
    public TB_Weight getLastWeight(long uid) {
        return WeightDataBiz.queryLastWeightData(uid);
    }

    /**
     * The local query runs on the caller's thread. For another user's uid the local result is
     * delivered even when null. For the signed-in user with no local record, the callback first
     * receives null, then a second onSuccess or onFailure once the server answers, so callers must
     * handle two deliveries.
     */
    public void getLastWeightByDate(final long uid, final long time, final CallBack<TB_Weight> callBack, final String tag) {
        TB_Weight tbWeight = WeightDataBiz.queryLastWeightDataByDate(uid, time);
        // 如果不是自己的数据，直接返回，不用重新查询服务器
        if (uid != UserConfig.getInstance().getNewUID()) {
            sendSuccessMessage(tbWeight, callBack, tag);
        } else { // 否则，判断 tbWeight是否为空， 如果为空，从服务器重新查询一次
            if (tbWeight == null) {
                sendSuccessMessage(null, callBack, tag);
                // 从服务器上查询数据
                Call<WeightMessage> call = APIFactory.getInstance().getMyWeightDataByDate(uid, Util.getTimesMorning(time * 1000), Util.getTimesNight(time * 1000));
                call.enqueue(new Callback<WeightMessage>() {
                    @Override
                    public void onResponse(Call<WeightMessage> call, Response<WeightMessage> response) {
                        // Any HTTP failure or non-zero retCode is reported as a successful null
                        // result, not as an error.
                        if (response == null || !response.isSuccessful() || response.body().getRetCode() != 0) {
                            sendSuccessMessage(null, callBack, tag);
                            return;
                        }
                        List<UploadWeight> uploadWeights = response.body().getContent();
                        if (uploadWeights == null || uploadWeights.isEmpty()) {
                            sendSuccessMessage(null, callBack, tag);
                            return;
                        }
                        // After the ascending sort the last element is the latest of the day; e.g.
                        // 300, 100, 200 sorts to 100, 200, 300 and 300 is picked.
                        Collections.sort(uploadWeights, WEIGHT_COMPARATOR);
                        UploadWeight uploadWeight = uploadWeights.get(uploadWeights.size() - 1);
                        // The server record is converted but not saved locally; it is only handed
                        // to the callback.
                        TB_Weight tb_weight = TB_Weight.initWeight(uploadWeight);
                        sendSuccessMessage(tb_weight, callBack, tag);
                    }

                    @Override
                    public void onFailure(Call<WeightMessage> call, Throwable t) {
                        LogUtil.d_no("error : " + t.getMessage());
                        sendErrorMessage(t, callBack, tag);
                    }
                });
            } else { // 如果不为空，直接返回
                sendSuccessMessage(tbWeight, callBack, tag);
            }
        }
    }

    /**
     * Runs the database queries synchronously. A section gets a type 0 header row only when it has
     * rows, followed by its records typed 1 (unprocessed) or 2 (history). For example, 2
     * unprocessed and 3 history records give 7 entries.
     */
    public List<TB_Weight> getWeightAllData(long timeStamp, int count) {
        List<TB_Weight> list = new ArrayList<>();
        List<TB_Weight> unprocess_list = WeightDataBiz.queryListWeightUnProcess();
        if (!unprocess_list.isEmpty()) {
            TB_Weight tb = new TB_Weight();
            tb.setRecyclerType(0);// 标题
            tb.setUserName(MelsaviaApplication.getInstance().getString(R.string.weight_data_new));
            list.add(tb);
            for (TB_Weight tb_weight : unprocess_list) {
                tb_weight.setRecyclerType(1);// 未处理数据
                tb_weight.setUserName(UserDataServer.getUserName(tb_weight.getFamilyUid()));
            }
            list.addAll(unprocess_list);
        }
        List<TB_Weight> history_list = WeightDataBiz.queryListWeightHistory(timeStamp, count);
        if (!history_list.isEmpty()) {
            TB_Weight tb = new TB_Weight();
            tb.setRecyclerType(0);// 标题
            tb.setUserName(MelsaviaApplication.getInstance().getString(R.string.weight_data_history));
            list.add(tb);
            for (TB_Weight tb_weight : history_list) {
                tb_weight.setUserName(UserDataServer.getUserName(tb_weight.getFamilyUid()));
                tb_weight.setRecyclerType(2);// 历史数据
            }
            list.addAll(history_list);
        }
        return list;
    }

    public void getWeightAllDataHistory(final long timeStamp, final int count, final CallBack<List<TB_Weight>> callBack) {
        // Any exception from the query or name lookup is reported through onFailure with an empty
        // tag.
        ThreadPoolExecutorProxyFactory.getThreadPoolExecutorProxy().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<TB_Weight> history_list = WeightDataBiz.queryListWeightHistory(timeStamp, count);
                    for (TB_Weight tb_weight : history_list) {
                        tb_weight.setUserName(UserDataServer.getUserName(tb_weight.getFamilyUid()));
                        tb_weight.setRecyclerType(2);// 历史数据
                    }
                    sendSuccessMessage(history_list, callBack);
                } catch (Exception e) {
                    sendErrorMessage(e, callBack);
                }
            }
        });
    }

    /**
     * The overloads without a tag pass an empty string as the tag.
     */
    private void sendSuccessMessage(final Object o, final CallBack callBack) {
        sendSuccessMessage(o, callBack, "");
    }

    private void sendSuccessMessage(final Object o, final CallBack callBack, final String tag) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(o, tag);
            }
        });
    }

    private void sendErrorMessage(final Throwable e, final CallBack callBack) {
        sendErrorMessage(e, callBack, "");
    }

    private void sendErrorMessage(final Throwable e, final CallBack callBack, final String tag) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(e, tag);
            }
        });
    }

    /**
     * The tag given to a request is returned unchanged, letting one callback tell several requests
     * apart.
     */
    public abstract static class CallBack<T> {
        public abstract void onSuccess(T t, String tag);

        public abstract void onFailure(Throwable e, String tag);
    }

    public void checkDataFamilyList(TB_Weight weight) {
        // Process type 1 marks the record as waiting for the user to choose its owner.
        weight.setProcessType(1);// 等待用户选择
        List<TB_Family> user_list = UserDataServer.getUserList();
        List<TB_Family> family = new ArrayList<>();
        // With exactly one user, the event carries the full list and the flag true. With any other
        // count, including zero, candidates are filtered by weight.
        if (user_list.size() == 1) {
            EventBus.getDefault().post(new WeightDataEvent(weight, user_list, true));
        } else {
            for (TB_Family bean : user_list) {
                // 获取每个用户的最后一次体重
                float userWeight = getUserWeight(bean);
                // 判断用户的体重与设备的体重差值是否小于3，并加入候选列表
                if (Math.abs(userWeight - weight.getWeight()) < 3f) {
                    family.add(bean);
                }
            }

            // 如果没找到的话，默认为主体
            LogUtil.d_no("family : " + family.toString());
            // With no candidate, the main user becomes the only choice; if that lookup returns
            // null, no event is posted at all.
            if (family.size() == 0) {
                TB_Family user = UserDataServer.getUser(UserConfig.getInstance().getNewUID(), WeightUserConfig.getInstance().getUid());
                LogUtil.d_no("user == null : " + (user == null));
                if (user == null) return;
                family.add(user);
            }
            EventBus.getDefault().post(new WeightDataEvent(weight, family, false));
        }
    }

    /** 找到用户最后一次的体重， 如果没找到，使用用户资料中的体重 */
    private float getUserWeight(TB_Family bean) {
        // The profile weight is only the fallback; the newest stored record overrides it.
        float userWeight = bean.getWeight();
        TB_Weight lastWeight = getLastWeight(bean.getFamilyUid());
        if (lastWeight != null)
            userWeight = lastWeight.getWeight();
        return userWeight;
    }

    public void saveDataDefault(TB_Weight weight) {
        // 直接判断为主体的数据
        weight.setUserDefault();

        //计算体重数据
        weight.calculateData();

        // 存到数据库
        if (weight.isCanArchived()) {
            // Archivable records become 3 (visitor) or 2 (archived) and are saved. Non-archivable
            // ones get type 4 and are announced without being saved.
            if (WeightUserConfig.getInstance().isVisitor())
                weight.setProcessType(3);// 访客
            else
                weight.setProcessType(2);// 已归档
            weight.saveToDB();
            EventBus.getDefault().post(new WeightDataEvent(weight));
        } else {
            weight.setProcessType(4);// 需要重新处理
            EventBus.getDefault().post(new WeightDataEvent(weight));
        }
    }

    /**
     * 根据用户去更新值
     */
    public void saveDataByUser(TB_Weight record, TB_Family family, int from) {
        // 将用户加入
        record.setUser(family);

        //计算体重数据
        record.calculateData();

        // 存到数据库
        if (record.isCanArchived()) {
            // Status 100 gives type 3 and statuses 3 or 4 give type 2. Any other status keeps the
            // previous process type, e.g. 1 from checkDataFamilyList, when saved.
            if (family.getStatus() == 100)// 访客
                record.setProcessType(3);
            else if (family.getStatus() == 3 || family.getStatus() == 4)
                record.setProcessType(2);
            record.saveToDB();
            // Saved records raise an event only when they belong to the main weight user.
            // Non-archivable records are always announced, tagged with from.
            if (record.getFamilyUid() == WeightUserConfig.getInstance().getUid()) // 如果是主体
                EventBus.getDefault().post(new WeightDataEvent(record, from));
        } else {
            record.setProcessType(4);
            EventBus.getDefault().post(new WeightDataEvent(record, from));
        }
    }

    /**
     * 获取体重变化
     */
    public float getWeightChange(final TB_Weight tb_weight) {
        // Difference from the nearest earlier record of the same family member; e.g. 70.4 now
        // after 71.0 gives about -0.6. It is 0 with no earlier record or a null input.
        float weightChange = 0;
        if (tb_weight != null) {
            TB_Weight last_tb_weight = WeightDataBiz.queryLastWeightDataBeforeDate(tb_weight.getFamilyUid(), tb_weight.getTimeStamp());
            if (last_tb_weight != null)
                weightChange = tb_weight.getWeight() - last_tb_weight.getWeight();
        }
        return weightChange;
    }

    /**
     * Runs only when the device heart rate differs. Types 2 and 3 save and post an event, type 1
     * saves silently, and type 0 only posts. Any other type changes the record in memory only.
     */
    public void processHeartData(final TB_Weight database_weight, TB_Weight device_weight) {
        // 如果心率发生改变，更新心率
        if (database_weight.getHeart() != device_weight.getHeart()) {
            database_weight.setHeart(device_weight.getHeart());

            if (database_weight.getProcessType() == 2
                    || database_weight.getProcessType() == 3) {
                database_weight.saveToDB();
                EventBus.getDefault().post(new WeightDataEvent(device_weight, WeightDataEvent.TYPE_HEART));
            } else if (database_weight.getProcessType() == 1) {
                database_weight.saveToDB();
            } else if (database_weight.getProcessType() == 0) {
                EventBus.getDefault().post(new WeightDataEvent(device_weight, WeightDataEvent.TYPE_HEART));// 发送延迟的心率测量
            }
        }
    }

    public void checkHistoryDataFamilyList(TB_Weight weight) {
        weight.setProcessType(1);// 等待用户选择
        // Unlike checkDataFamilyList, the record is only saved as pending, and no candidate event
        // is posted.
        weight.saveToDB();
    }

    /**
     * Follows saveDataDefault, but saved records raise an event tagged TYPE_HISTORY.
     */
    public void saveHistoryDataDefault(TB_Weight weight) {
        // 直接判断为主体的数据
        weight.setUserDefault();

        //计算体重数据
        weight.calculateData();

        // 存到数据库
        if (weight.isCanArchived()) {
            if (WeightUserConfig.getInstance().isVisitor())
                weight.setProcessType(3);
            else
                weight.setProcessType(2);
            weight.saveToDB();
            EventBus.getDefault().post(new WeightDataEvent(weight, WeightDataEvent.TYPE_HISTORY));
        } else {
            // Here a non-archivable record only gets type 4 on the object; it is neither saved nor
            // announced.
            weight.setProcessType(4);
        }
    }
}
