/*
 * Serves home page data from a local source and a remote source. loadingData asks the local source
 * first and falls back to the remote one when the local source reports no data. getAllData reads
 * only from the local source. getRelativeList and updateBy0x29 go straight to the remote source.
 * initSetWatch seeds the default record rows for the current user when none exist. One shared
 * instance holds both sources for the life of the process.
 */
package com.telrevio.healthy.homepage_4.data;

import android.content.Context;
import android.content.res.Resources;

import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_AddRecord;
import com.telrevio.healthy.biz.RecordBiz.ChangeTypeRecordBiz;
import com.telrevio.healthy.homepage_4.data.local.HomePageLocalDataSource;
import com.telrevio.healthy.homepage_4.data.remote.HomePageRemoteDataSource;
import com.telrevio.healthy.homepage_4.entity.HomePageShowData;
import com.telrevio.healthy.homepage_4.entity.TabUsers;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.adapter.CheckboxModel;
import com.telrevio.healthy.moldel.version_3.CurrData_0x29;

import java.util.ArrayList;
import java.util.List;

public class HomePageDataRepository implements HomePageDataSource {
    private HomePageLocalDataSource mHomePageLocalDataSource;
    private HomePageRemoteDataSource mHomePageRemoteDataSource;
    /**
     * Created on the first getInstance call and returned unchanged after that.
     */
    private static HomePageDataRepository Instance;

    private HomePageDataRepository(HomePageLocalDataSource mHomePageLocalDataSource, HomePageRemoteDataSource mHomePageRemoteDataSource) {
        this.mHomePageLocalDataSource = mHomePageLocalDataSource;
        this.mHomePageRemoteDataSource = mHomePageRemoteDataSource;
    }

    /**
     * The sources are used only on the first call. Later calls return the existing repository and
     * ignore the arguments passed.
     */
    public static HomePageDataRepository getInstance(HomePageLocalDataSource mHomePageLocalDataSource, HomePageRemoteDataSource mHomePageRemoteDataSource) {
        if (Instance == null) {
            Instance = new HomePageDataRepository(mHomePageLocalDataSource, mHomePageRemoteDataSource);
        }
        return Instance;
    }

    @Override
    public void loadingData(final long newUID, final HomePageShowData homePageShowData, final DataCallBack dataCallBack) {
        // The local loadingData shown here always reports onDataNotAvailable, so in practice every
        // call goes on to the remote source.
        mHomePageLocalDataSource.loadingData(newUID, homePageShowData, new DataCallBack() {
            @Override
            public void onLoaded(HomePageShowData homePageShowData) {
                dataCallBack.onLoaded(homePageShowData);
            }

            // The same uid and data object are handed to the remote source, and whichever branch
            // it reports is forwarded unchanged to the caller's callback.
            @Override
            public void onDataNotAvailable(HomePageShowData homePageShowData) {
                // 没数据,联网请求
                mHomePageRemoteDataSource.loadingData(newUID, homePageShowData, new DataCallBack() {
                    @Override
                    public void onLoaded(HomePageShowData homePageShowData) {
                        dataCallBack.onLoaded(homePageShowData);
                    }

                    @Override
                    public void onDataNotAvailable(HomePageShowData homePageShowData) {
                        dataCallBack.onDataNotAvailable(homePageShowData);
                    }
                });

            }
        });
    }

    @Override
    public Context getContext() {
        // Returns the context held by the local source. That is the application context when the
        // repository is built through DataRepositoryHelper.
        return mHomePageLocalDataSource.getContext();
    }

    public void uploadStepsToService(Context mContext, int steps, HomePageRemoteDataSource.CallBack_Result_Boolean stepsToServiceCallBack) {
    }

    /**
     * Writes five record rows, all flagged on, only when the current user has no records yet.
     * Existing users are left untouched, so calling this again after seeding writes nothing.
     */
    public void initSetWatch(Context mContext) {

        Resources res = mContext.getResources();
        List<CheckboxModel> mList_Record = new ArrayList<>();

        // The uid is turned into a String for the query, matching the string uid stored in each
        // row below.
        if (ChangeTypeRecordBiz.getInstance().queryAllRecord(UserConfig.getInstance(mContext).getNewUID() + "").size() <= 0) {
            mList_Record.add(new CheckboxModel(true, res.getString(R.string.select_sport)));
            mList_Record.add(new CheckboxModel(true, res.getString(R.string.select_heratrate)));
            mList_Record.add(new CheckboxModel(true, res.getString(R.string.select_weight)));
            mList_Record.add(new CheckboxModel(true, res.getString(R.string.select_sleep)));
            mList_Record.add(new CheckboxModel(true, res.getString(R.string.select_car)));

            // One TB_AddRecord is built and saved per checkbox label, in the order the labels were
            // added above.
            for (int i = 0; i < mList_Record.size(); i++) {
                String key = mList_Record.get(i).getText();
                TB_AddRecord tbAddRecord = new TB_AddRecord();
                tbAddRecord.setRecord(key);
                tbAddRecord.setUid(UserConfig.getInstance(mContext).getNewUID() + "");
                tbAddRecord.setFlag(true);
                // The sort is chosen by comparing the localized label text. A new user therefore
                // gets sport=1, heart rate=2, weight=3, sleep=4 and car=5, which matches insertion
                // order.
                if (key.equals(res.getString(R.string.select_sport))) {
                    tbAddRecord.setSort(1);
                } else if (key.equals(res.getString(R.string.select_heratrate))) {
                    tbAddRecord.setSort(2);
                } else if (key.equals(res.getString(R.string.select_weight))) {
                    tbAddRecord.setSort(3);
                } else if (key.equals(res.getString(R.string.select_sleep))) {
                    tbAddRecord.setSort(4);
                } else if (key.equals(res.getString(R.string.select_car))) {
                    tbAddRecord.setSort(5);
                }
                if (!tbAddRecord.isFlag()) {
                    tbAddRecord.setToDefault("flag");
                }
                // Each row is saved on its own, so a failure partway leaves the earlier rows
                // stored.
                tbAddRecord.save();
            }
        }
    }

    public boolean updateBy0x29(Context mContext, CurrData_0x29 event, HomePageRemoteDataSource.CallBack_Update_by29 callBack_update_by29) {

        // Passes the event straight to the remote source and returns its boolean result unchanged.
        return mHomePageRemoteDataSource.updateBy0x29(mContext, event, callBack_update_by29);
    }

    @Override
    public void getAllData(HomePageShowData homePageShowData, final DataCallBack dataCallBack) {
        // Today's values come only from the local source. There is no remote fallback here, unlike
        // loadingData.
        mHomePageLocalDataSource.getAllData(homePageShowData, new DataCallBack() {
            @Override
            public void onLoaded(HomePageShowData homePageShowData) {
                dataCallBack.onLoaded(homePageShowData);
            }

            @Override
            public void onDataNotAvailable(HomePageShowData homePageShowData) {
                dataCallBack.onDataNotAvailable(homePageShowData);
            }
        });
    }

    public void getRelativeList(final DataCallBack1<List<TabUsers>> dataCallBack1) {
        // The relative list is fetched only from the remote source, and both outcomes are
        // forwarded unchanged.
        mHomePageRemoteDataSource.getRelativeList(new DataCallBack1<List<TabUsers>>() {
            @Override
            public void onLoaded(List<TabUsers> tabUserses) {
                dataCallBack1.onLoaded(tabUserses);
            }

            @Override
            public void onDataNotAvailable(List<TabUsers> tabUserses) {
                dataCallBack1.onDataNotAvailable(tabUserses);
            }
        });
    }
}
