/*
 * Loads one day's weight data for the view on an executor thread and hands the result back through
 * handler, which shows it and posts a HomeMoveUpdateHealthyScore event. checkDay picks the day and
 * swaps in a fresh WeightShowData that the repository fills. updateData sends a new scale reading
 * to the repository for whichever object is current at call time. weightShowData is the shared
 * state: message 1 always shows what it holds, and replacing it in checkDay makes any updateData
 * result still in flight be dropped. onDestroy clears pending handler work and then the
 * repository's.
 */
package com.telrevio.healthy.homepage_4.task_healthy_data.weight;

import android.os.Handler;
import android.os.Message;

import com.telrevio.healthy.club.utils.WeakHandler;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.gps_4.utils.ExecutorUtils;
import com.telrevio.healthy.homepage_4.entity.WeightShowData;
import com.telrevio.healthy.homepage_4.task_healthy_data.data.DataSource;
import com.telrevio.healthy.homepage_4.task_healthy_data.data.DataWeightRepository;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.ScaleOnceData;
import com.telrevio.healthy.moldel.UserConfig;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.Date;

public class WeightPresenter  implements DataWeightContract.Presenter {
    private final DataWeightContract.View mView;
    private final DataWeightRepository weightDataRepository;
    /**
     * Date last picked by checkDay, set to today in the constructor.
     */
    private int year;
    private int month;
    private int day;
    private  Calendar calendar;
    /**
     * The object the view is shown from. Its identity marks which load is current (see updateData
     * and checkDay).
     */
    private WeightShowData weightShowData=new WeightShowData();

    public WeightPresenter(DataWeightContract.View mView, DataWeightRepository weightDataRepository) {
        this.mView = mView;
        this.weightDataRepository = weightDataRepository;
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH starts at 0, so one is added to give a month from 1 to 12.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public void loadBaseData() {
        // An offset of 0 loads today.
        checkDay(0);
    }

    @Override
    public void start() {
        loadBaseData();
    }

    /**
     * The repository works in the background on the object shown at call time. Its result is
     * applied only if checkDay has not swapped in another object meanwhile.
     */
    public void updateData(final ScaleOnceData scaleonceData, final int type) {
        final WeightShowData current = weightShowData;
        ExecutorUtils.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                DateUtil dateUtil = new DateUtil();
                weightDataRepository.updateData(type,scaleonceData,current,
                        MelsaviaApplication.getInstance().tempUid,dateUtil,new DataSource.DataCallBack<WeightShowData>() {
                            @Override
                            public void onResult(final WeightShowData weightShowData1) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // This identity check runs through handler, the same
                                        // object that delivers message 1, and drops a result meant
                                        // for a day no longer shown.
                                        if (weightShowData == current) {
                                            weightShowData=weightShowData1;
                                            handler.sendEmptyMessage(1);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onNoData() {

                            }
                        });
            }
        });
    }
    /**
     * pre_size is how many days back from today to load. A value of 0 also marks the data as
     * today's and seeds user_weight from the profile.
     */
    public void checkDay(final int pre_size) {
        // Steps back pre_size calendar days from now, so days of 23 or 25 hours still land on the
        // right date.
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.DAY_OF_MONTH, -pre_size);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        KLog.e("查看 第几天？ " + day);
        final DateUtil  dateUtil = new DateUtil(year, month, day);
        final WeightShowData showData = new WeightShowData();
        // The swap happens before the background load. Message 1 then shows this object, and any
        // pending updateData result for the old one fails its identity check.
        weightShowData=showData;
        if (pre_size==0){
            weightShowData.isToday=true;
            weightShowData.user_weight= UserConfig.getInstance(weightDataRepository.getContext()).getWeight();
        }else {
            weightShowData.isToday=false;
        }

        ExecutorUtils.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                // The repository gets showData itself. The object passed to onResult is only
                // logged, while message 1 shows the field.
                weightDataRepository.getDataTargetDay(showData, MelsaviaApplication.getInstance().tempUid, dateUtil, new DataSource.DataCallBack<WeightShowData>() {
                    @Override
                    public void onResult(WeightShowData weightShowData) {
                        KLog.e("weightShowData "+weightShowData);
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onNoData() {
                        // Message 1 is sent with no data too, so the view still refreshes, with
                        // today's profile weight when pre_size is 0.
                        handler.sendEmptyMessage(1);
                    }
                });
            }
        });

    }

    WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mView.showData(weightShowData);
                    EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("updateweight"));
                    break;
            }
            // Under Handler.Callback, returning false lets the handler's own handleMessage run as
            // well.
            return false;
        }
    });
    public void onDestroy() {
        // A null token removes every pending callback and message, including posted updateData
        // results and message 1.
        handler.removeCallbacksAndMessages(null);
        weightDataRepository.onDestroy();
    }
}
