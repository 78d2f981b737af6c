/*
 * Puts a local and a remote weight data source behind one process-wide instance and forwards
 * results to the caller's DataCallBack. Updates go only to the local source. Target-day reads try
 * the local source first and go to the remote source only when the local read has no data and the
 * requested day is not today. onDestroy tears down only the remote source.
 */
package com.telrevio.healthy.homepage_4.task_healthy_data.data;

import android.content.Context;

import com.telrevio.healthy.homepage_4.entity.WeightShowData;
import com.telrevio.healthy.homepage_4.task_healthy_data.data.local.LocalDataWeightRepository;
import com.telrevio.healthy.homepage_4.task_healthy_data.data.remote.RemoteDataWeightRepository;
import com.telrevio.healthy.homepage_4.utils.BaseUtils;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.ScaleOnceData;

public class DataWeightRepository implements DataSource {

    /**
     * Set on the first getInstance call and never replaced afterwards.
     */
    private static DataWeightRepository Instance;
    private final LocalDataWeightRepository localDataWeightRepository;
    private final RemoteDataWeightRepository remoteDataWeightRepository;

    @Override
    public Context getContext() {
        // The context comes from the local repository, not from the remote one.
        return localDataWeightRepository.getContext();
    }

    /**
     * The constructor is public, so instances other than the shared one can also be created.
     */
    public DataWeightRepository(LocalDataWeightRepository localDataWeightRepository, RemoteDataWeightRepository remoteDataWeightRepository) {
        this.localDataWeightRepository = localDataWeightRepository;
        this.remoteDataWeightRepository = remoteDataWeightRepository;
    }

    /**
     * Only the first call's arguments are used; later calls return the existing instance and
     * ignore the repositories they pass.
     */
    public static DataWeightRepository getInstance(LocalDataWeightRepository localDataWeightRepository, RemoteDataWeightRepository remoteDataWeightRepository) {
        if (Instance == null) {
            Instance = new DataWeightRepository(localDataWeightRepository, remoteDataWeightRepository);
        }
        return Instance;
    }

    /**
     * Delegates to the local source alone, forwarding flag and the data unchanged and relaying
     * both callback outcomes.
     */
    public void updateData(int flag, ScaleOnceData scaleOnceData, WeightShowData weightShowData, long appUserUid, DateUtil dateUtil, final DataCallBack<WeightShowData> dataCallBack) {
        localDataWeightRepository.updateData(flag, scaleOnceData, weightShowData, appUserUid, dateUtil, new DataCallBack<WeightShowData>() {
            @Override
            public void onResult(WeightShowData weightShowData) {
                dataCallBack.onResult(weightShowData);
            }

            @Override
            public void onNoData() {
                dataCallBack.onNoData();
            }
        });
    }

    // Reads locally first; falls back to the remote source unless the target day is today
    public void getDataTargetDay(final WeightShowData weightShowData, final long appUserUid, final DateUtil dateUtil, final DataCallBack<WeightShowData> dataCallBack) {
        localDataWeightRepository.getDataTargetDay(weightShowData,appUserUid,dateUtil,new DataCallBack<WeightShowData>() {
            @Override
            public void onResult(WeightShowData weightShowData) {
                dataCallBack.onResult(weightShowData);
            }

            @Override
            public void onNoData() {
                // When the requested day's zero time matches today's, a local miss is final and is
                // reported through BaseUtils.showNoData instead of querying the remote source.
                if (dateUtil.getZeroTime() == new DateUtil().getZeroTime()) {
                    BaseUtils.showNoData(dataCallBack);
                } else {
                    // Both outcomes of the remote read, a result or no data, are passed straight
                    // to the caller's callback.
                    remoteDataWeightRepository.getDataTargetDay(weightShowData,appUserUid,dateUtil,new DataCallBack<WeightShowData>() {
                        @Override
                        public void onResult(WeightShowData weightShowData) {
                            dataCallBack.onResult(weightShowData);
                        }

                        @Override
                        public void onNoData() {
                            dataCallBack.onNoData();
                        }
                    });
                }
            }
        });
    }

    /**
     * Only the remote repository receives onDestroy; the local one has no teardown step here.
     */
    public void onDestroy() {
        remoteDataWeightRepository.onDestroy();
    }
}
