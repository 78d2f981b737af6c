/*
 * Builds the sport analysis screen for one stored workout: it loads the record, fetches track and
 * heart/step data through asynchronous helpers, and derives pace segments, diagram series and
 * summary figures from them. Each stage, whether it succeeds or fails, decrements the shared
 * counter showNum. beginShowAllView refreshes the view only once that counter reaches zero.
 * initCopySportGps must run before beginGetData, because every stage reads copySportGps. The pace
 * stage waits until both the track and heart stages have reported, using mapDataOk and
 * heartDataOk, and diagrams are fed from the track for phone sources and from heart data
 * otherwise.
 */
package com.pelmenex.sport_module.presenter;

import android.text.TextUtils;

import com.pelmenex.awlog.AwLog;
import com.pelmenex.data_link.data.CopySportGps;
import com.pelmenex.data_link.heart.HeartData;
import com.pelmenex.data_link.sport_data.ModuleRouteSportService;
import com.pelmenex.data_link.sport_data.gps.LongitudeAndLatitude;
import com.pelmenex.data_link.user_pre.UserConfig;
import com.pelmenex.sport_module.contract.SportAnalyseContract;
import com.pelmenex.sport_module.model.LocationsData;
import com.pelmenex.sport_module.pojo.DataFragmentBean;
import com.pelmenex.sport_module.pojo.DiagramsData;
import com.pelmenex.sport_module.pojo.MapHealthyData;
import com.pelmenex.sport_module.util.Util;
import com.pelmenex.sport_module.view.run.DlineDataBean;
import com.sweetzpot.stravazpot.StravaUtil;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implements the contract presenter; the view reads the public show flags and the getters after
 * onRefreshAllView.
 */
public class SportAnalysePresenter implements SportAnalyseContract.Presenter{
    private SportAnalyseContract.View mView;
    private CopySportGps copySportGps;
    private LocationsData mLocationsData;
    private HeartData mHeartData;
    private MapHealthyData mapHealthyData;
    private boolean mIsMetric;
    private int age;
    List<DataFragmentBean> mFragmentBeans;
    DiagramsData mDiagramsData;
    private float mGpsDistance=0f;
    /**
     * Only beginShowAllView sets these, and only once every stage is done; until then they keep
     * their previous values.
     */
    public boolean showMapView=false,showBaseDataView =false,showHeartView =false,showPaceView=false,showDiagramView=false;
    /**
     * Counts the pending stages. With the track, beginGetData sets it to 5: track, heart, base
     * data, pace and diagrams, each ending in one decrement. Without the track it is 4, or 3 for
     * phone sources, whose diagrams come only from the track.
     */
    private AtomicInteger showNum;

    private int gpsType;

    /**
     * True for type2 values 0, 2, 3, 7 and 147 when type is not 2. It lets the pace and diagram
     * stages run even when the record has no GPS URL.
     */
    private boolean isWalk =false;

    /**
     * The initial count of 2 is overwritten by beginGetData.
     */
    public SportAnalysePresenter(SportAnalyseContract.View view){
        this.mView =view;
        mapHealthyData =new MapHealthyData();
        showNum =new AtomicInteger(2);
    }

    @Override
    public void getLocation() {
        new SportLocationImpl().getAllLocation(copySportGps, new SportLocationImpl.LocationCallback() {
            @Override
            public void onLocationSuccess(LocationsData locationsData) {
                // Set before getPaceChart is called, so that whichever of the track or heart
                // callbacks arrives second passes its guard.
                mapDataOk=true;
                showNum.addAndGet(-1);
                mLocationsData = locationsData;
                // Stored so that calculationBaseSportData, if it runs later, writes this GPS
                // distance again instead of 0.
                mGpsDistance =locationsData.getGpsDistance();
                mapHealthyData.setDistanceGps(locationsData.getGpsDistance());
                AwLog.e("SportAnalyseLog","获取到的gps轨迹距离: "+mGpsDistance);
                if(mHeartData !=null){
                    getPaceChart(mHeartData.getDis(),0);
                }else{
                    getPaceChart(null,0);
                }
                // Phone-recorded workouts build diagrams from the track points; other sources
                // build them from heart data in the heart callback instead.
                if(copySportGps.getData_from().toLowerCase(Locale.US).contains("android")
                        ||copySportGps.getData_from().toLowerCase(Locale.US).contains("ios")){
                    getDiagramsChart(mLocationsData.getLatitudes(),null,null);
                }
            }
            @Override
            public int onLocationFail() {
                mapDataOk=true;
                // Phone sources also give up the diagram step that the track path would have run.
                showNum.addAndGet(isPhoneSource()?-2:-1);
                return 0;
            }
        });
    }

    @Override
    public void getHeartAndStep() {
        new SportHeartImpl().getHeartAndStepData(copySportGps, new SportHeartImpl.HeartCallback() {
            @Override
            public void onHeartSuccess(HeartData hData) {
                AwLog.e("SportAnalyseLog","获取到心率了哦: ");
                showNum.addAndGet(-1);
                heartDataOk=true;
                mHeartData = hData;
                int avgHeart = hData.getAvg();
                // Fills the summary figures and counts the base-data stage through
                // beginShowAllView.
                calculationBaseSportData(avgHeart);
                getPaceChart(hData.getDis(),1);
                //判断是否需要显示心率图
                if(copySportGps.getData_from().toLowerCase(Locale.US).contains("android")
                        ||copySportGps.getData_from().toLowerCase(Locale.US).contains("ios")){

                }else{
                    // Non-phone sources pass the heart distance list and the sf list, leaving the
                    // track list null.
                    getDiagramsChart(null,hData.getDis(),hData.getSf());
                }
            }
            @Override
            public void onHeartFail() {
                heartDataOk=true;
                // Non-phone sources subtract two: one for the heart result and one for the diagram
                // step that the heart path would otherwise have run. Phone sources subtract one.
                showNum.addAndGet(isPhoneSource()?-1:-2);
                // Summary figures are still built, with an average heart rate of 0, so that the
                // base-data stage is counted.
                calculationBaseSportData(0);
                getPaceChart(null,1);
            }
        });
    }

    @Override
    public void getHeartAndOther() {

    }

    /**
     * Both flags must be true before getPaceChart computes anything; a failed stage also sets its
     * flag.
     */
    private boolean mapDataOk=false,heartDataOk=false;

    /**
     * 获取有心率和配色的时候
     */
    @Override
    public void getPaceChart(List<Float> distance_dis,int type) {
        // 轨迹和心率数据都到齐后才计算配色
        if(!mapDataOk || !heartDataOk){
            return ;
        }
        AwLog.i("SportAnalyseLog","配色算了一次了哦");
        // Without a GPS URL, pace is skipped unless the workout counts as a walk, and the stage is
        // still counted.
        if(TextUtils.isEmpty(copySportGps.getGps_url())&& !isWalk){
            beginShowAllView();
            return;
        }

        SportPaceImpl paceImpl = new SportPaceImpl();
        paceImpl.setPaceCallback(new SportPaceImpl.PaceCallback() {
            @Override
            public void onPaceSuccess(List<DataFragmentBean> fragmentBean) {
                mFragmentBeans=fragmentBean;
                beginShowAllView();
            }

            @Override
            public void onPaceFail() {
                beginShowAllView();
            }
        });

        // Prefers the heart distance list and falls back to the track points. With neither, the
        // stage ends with no pace segments. For example, a heart result with an empty distance
        // list and track data present uses getPaceDataFromOther.
        if(distance_dis!=null && distance_dis.size()>0){
            paceImpl.getPaceDataFromListDistance(distance_dis,mIsMetric);
        }else if(mLocationsData!=null){
            paceImpl.getPaceDataFromOther(mIsMetric,copySportGps,mLocationsData.getLatitudes(),true);
        }else{
            beginShowAllView();
        }
    }

    /**
     * Builds the heart-rate and pace diagram series. It ends its stage without building anything
     * for records that have no GPS URL and are not walks, and for sport type 1.
     */
    public void getDiagramsChart(List<LongitudeAndLatitude> latitudeList, List<Float> distance, List<Integer> diagram_heart) {
        if(TextUtils.isEmpty(copySportGps.getGps_url())&& !isWalk){
            beginShowAllView();
            return ;
        }
        if(copySportGps.getSport_type()==1){
            beginShowAllView();
            return;
        }
        SportDiagramsImpl paceImpl = new SportDiagramsImpl();
        paceImpl.setDiagramsCallback(new SportDiagramsImpl.DiagramsCallback() {
            @Override
            public void onDiagramsSuccess(DiagramsData diagramsData) {
                mDiagramsData = diagramsData;
                // Each non-empty series gets a zero-valued point placed 60 before its first
                // point's time, so the line starts from 0. For example, a first point at time 120
                // gets (60, 0f) in front of it.
                if(mDiagramsData.getRateDataBeans()!=null && mDiagramsData.getRateDataBeans().size()!=0){
                    DlineDataBean first = (DlineDataBean) mDiagramsData.getRateDataBeans().get(0);
                    DlineDataBean new_first= new DlineDataBean(first.time-60,0f);
                    mDiagramsData.getRateDataBeans().add(0,new_first);
                }
                if(mDiagramsData.getPaceDataBeans()!=null && mDiagramsData.getPaceDataBeans().size()!=0){
                    DlineDataBean first = (DlineDataBean) mDiagramsData.getPaceDataBeans().get(0);
                    DlineDataBean new_first= new DlineDataBean(first.time-60,0f);
                    mDiagramsData.getPaceDataBeans().add(0,new_first);
                }
                beginShowAllView();
            }

            @Override
            public void onDiagramsFail() {
                beginShowAllView();
            }
        });
        paceImpl.getDiagramsDataFromListDistance(copySportGps,latitudeList,diagram_heart,distance,mIsMetric);
    }

    /**
     * 显示运动数据，包括地图
     */
    private void beginShowAllView() {
        // Every stage ends with a call here. Only a call that leaves the count at zero or below
        // goes on to set the flags and refresh the view.
        showNum.addAndGet(-1);
        if(showNum.get()>0){
            return ;
        }
        //所有模块的数据都准备好了，开始更新ui，全部刷新一下
        if(mLocationsData!=null
                && mLocationsData.getLatitudes()!=null
                && mLocationsData.getLatitudes().size()>0){
            showMapView =true;
            // Whenever there are track points to show, it uploads the track, with the heart
            // integers if heart data exists and null otherwise.
            StravaUtil.getInstance().startUpGpsToStrava(copySportGps.getUid()
                    ,copySportGps.getSport_type()
                    ,copySportGps.getStart_time()
                    ,copySportGps.getEnd_time()
                    ,mLocationsData.getLatitudes()
                    ,mHeartData!=null?mHeartData.getHeInt():null);
        }else{
            showMapView =false;
        }
        if(mHeartData ==null){
            showHeartView =false;
        }else{
            showHeartView =true;
        }
        // Base data is shown only when calories or steps are positive.
        if(mapHealthyData.getCal()>0 || mapHealthyData.getTotal_step()>0){
            showBaseDataView =true;
        }else{
            showBaseDataView =false;
        }
        if(mFragmentBeans ==null || mFragmentBeans.size()==0){
            showPaceView =false;
        }else{
            showPaceView =true;
        }
        // Only the pace series decides whether diagrams are shown, so an empty rate series
        // alongside pace data still shows them.
        if(mDiagramsData ==null || mDiagramsData.getPaceDataBeans()==null || mDiagramsData.getPaceDataBeans().size()==0){
            showDiagramView =false;
        }else{
            showDiagramView =true;
        }
        mView.onRefreshAllView();
    }

    /**
     * 计算基本的运动数据
     */
    public void calculationBaseSportData(int avgHeart){
        mapHealthyData.setMertric(mIsMetric);
        mapHealthyData.setActive_time(copySportGps.getDuration());
        // Total time is the span from start to end, while active time is the record's duration.
        mapHealthyData.setTotalTime((int) (copySportGps.getEnd_time() -copySportGps.getStart_time()));
        mapHealthyData.setSportType(copySportGps.getSport_type());
        mapHealthyData.setHasGps(!TextUtils.isEmpty(copySportGps.getGps_url()));
        mapHealthyData.setCal(Util.doubleToFloat(1,copySportGps.getCalorie()));
        mapHealthyData.setDistance(copySportGps.getDistance()/1000f);
        mapHealthyData.setHr(avgHeart);
        mapHealthyData.setPace(Util.getSecPace(mIsMetric,copySportGps.getDuration(),copySportGps.getDistance()));
        // Rate and stride come from the record's step count; the total step figure below uses the
        // larger of step and done_times.
        mapHealthyData.setRate(getRate(copySportGps.getStep(),copySportGps.getDuration()));
        mapHealthyData.setSpeed(getSpeed(mIsMetric,copySportGps.getDistance(),copySportGps.getDuration()));
        mapHealthyData.setStride(getStride(mIsMetric,copySportGps.getStep(),copySportGps.getDistance()));
        //步数取两者中较大的，有可能走路的时候gps停了，只用步数
        mapHealthyData.setTotal_step(Math.max(copySportGps.getStep(),copySportGps.getDone_times()));
        // Reapplies the track distance stored by the track callback; it is 0 if the track has not
        // arrived or failed.
        mapHealthyData.setDistanceGps(mGpsDistance);
        // Counts the base-data stage.
        beginShowAllView();
        AwLog.i("SportAnalyseLog","获取到的基本信息--> ");
        AwLog.i("SportAnalyseLog",mapHealthyData);
    }

    private float getSpeed(boolean metric, float distance, int duration) {
        // km/h 为单位
        float speed = 0;
        // A duration of 0 or less returns a speed of 0.
        if(duration>0){
            if(!metric){
                //mile/h
                speed = Util.doubleToFloat(2,(int)((float) Util.meterToMile(distance/1000f)*1000/(duration*1f)*3600/1000*1000.0)/10/100f);
            }else{
                // Integer division truncates the speed to two decimals. For example, distance 5000
                // over duration 1700 gives 10.588235, times 1000 is 10588, divided by 10 is 1058,
                // and divided by 100f is 10.58.
                speed = Util.doubleToFloat(2,(int)(distance/(duration*1f)*3600/1000*1000.0)/10/100f);
            }
        }
        return speed;
    }

    @Override
    public boolean initCopySportGps(long id, int type, int type2, String uri) {
        long uid = UserConfig.getInstance().getNewUID();
        // Loads the record for the current user; it may be null, which the return value reports.
        copySportGps= ModuleRouteSportService.getInstance().getOneTbSport(uid,id,type,type2,uri);
        mIsMetric = UserConfig.getInstance().isMertric();
        // When type is 2, isWalk keeps its previous value.
        if(type!=2){
            isWalk =type2==0 || type2==2 || type2==3
                    || type2==7
                    || type2==147;}
        // False means there is no usable record. data_from is required because isPhoneSource
        // lower-cases it.
        return copySportGps!=null && !TextUtils.isEmpty(copySportGps.getData_from());
    }

    /**
     * 获取到的界面类型
     * @param type  0:需要先获取轨迹数据，其他:不获取轨迹数据
     */
    public void beginGetData(int type){
        // Type 0 loads the track first. Other types mark the track stage done up front, so that
        // pace can run after heart data alone.
        if(type==0){
            showNum.set(5);
            getLocation();
        }else{
            mapDataOk=true;
            // Phone sources build diagrams only from the track, which is skipped here.
            showNum.set(isPhoneSource()?3:4);
        }
        getHeartAndStep();
    }

    /**
     * Checks data_from for android or ios, ignoring case; a null data_from throws here.
     */
    private boolean isPhoneSource() {
        String from = copySportGps.getData_from().toLowerCase(Locale.US);
        return from.contains("android") || from.contains("ios");
    }

    /**
     * Steps per minute: 3000 steps over a duration of 1800 gives 3000/30 = 100; a duration of 0
     * gives 0.
     */
    private int getRate(int step, int duration) {
        if(duration!=0){
            return (int) (step/(duration/60f));
        }else{
            return 0;
        }
    }

    /**
     * Metric multiplies by 100 (metres to centimetres) and imperial by 39.37 (inches per metre).
     * For example, 5000 over 6250 steps gives 80 metric or 31 imperial after truncation; zero
     * steps give 0.
     */
    private int getStride(boolean mertric, int step, float distance) {
        // 公制时以厘米为单位
        if(step!=0){
            if(mertric){
                return (int) (distance*100/step);
            }else{
                return (int)(distance*39.37/step);
            }
        }else{
            return 0;
        }
    }

    public CopySportGps getCopySportGps() {
        return copySportGps;
    }

    /**
     * These getters return the presenter's own objects. Each stays null until its stage succeeds.
     */
    public LocationsData getLocationsData() {
        return mLocationsData;
    }

    public HeartData getHeartData() {
        return mHeartData;
    }

    public MapHealthyData getMapHealthyData() {
        return mapHealthyData;
    }

    public List<DataFragmentBean> getFragmentBeans() {
        return mFragmentBeans;
    }

    public DiagramsData getDiagramsData() {
        return mDiagramsData;
    }

    public boolean isMetric() {
        return mIsMetric;
    }
}
