/*
 * React Native native module that connects a JS weight page to Android. It scans for and connects
 * a Bluetooth scale, turns scale readings or values typed in JS into ScaleOnceData records for a
 * WeightPresenter, and sends the presenter's display data back to JS as "onShowDataResult" events.
 * The module serves both as the presenter's view and as the scale device's listener. presentStart
 * must run before any record is added or the activity is destroyed, because both paths use
 * weightPresenter. The metric fields cache the last displayed reading so setInitView can replay
 * it, and shareView saves screenshots of the current window to app storage.
 */
package com.telrevio.healthy.reactnative.weight;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.TB_weight;
import com.telrevio.healthy.SQLiteTable.TB_weight_1;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.dialog.ElectronicScaleDevice;
import com.telrevio.healthy.gps_4.eventbus.HomeMoveUpdateHealthyScore;
import com.telrevio.healthy.gps_4.utils.DoubleUtils;
import com.telrevio.healthy.homepage_4.entity.WeightShowData;
import com.telrevio.healthy.homepage_4.task_healthy_data.data.DataRepositoryHelper;
import com.telrevio.healthy.homepage_4.task_healthy_data.weight.DataWeightContract;
import com.telrevio.healthy.homepage_4.task_healthy_data.weight.WeightPresenter;
import com.telrevio.healthy.moldel.ElectronicScale;
import com.telrevio.healthy.moldel.ScaleOnceData;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.reactnative.PelmenexWeightActivity;
import com.telrevio.healthy.reactnative.eventbus_action.RNFinishBean;
import com.telrevio.healthy.util.PrefUtil;
import com.telrevio.healthy.widgets.dialog.WeightRecordDialog;
import com.socks.library.KLog;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ReactWeightModule extends ReactContextBaseJavaModule implements DataWeightContract.View, ElectronicScaleDevice.OnElectronicScaleListener, Application.ActivityLifecycleCallbacks {

    public ReactApplicationContext reactContext;
    private WeightPresenter weightPresenter;
    /**
     * Last scale reading that was accepted, kept so onElectronicScaleWeightData can drop a
     * repeated reading whose weight, BMI, visceral fat and water all match it.
     */
    private ScaleOnceData scaleonceData;
    private boolean isWeightDown;
    /**
     * Set only when showData computes a change; otherwise it keeps its earlier value (null at
     * first), and that value is still emitted.
     */
    private String weightChange;
    private boolean showWeightChange;
    private boolean showRecordBtn;
    /**
     * The string metrics below hold what showData last displayed and stay null until it runs,
     * while current_weight starts at 0.
     */
    private String water_percent;
    private String body_age;
    private float current_weight;
    private String bmi;
    private String bones_weight;
    private String base_func;
    private String muscle_percent;
    private String format;
    private String tzp;
    private String home_weight_link;
    private String str;
    private int user_age;
    private String gender;
    private float height;
    private float weight;
    private long userID;
    private WeightRecordDialog loadingDialog;
    private boolean bleOpen;
    /**
     * Source tag passed to weightPresenter.updateData: 0 for a scale reading, 1 for a value
     * entered in JS. Each caller sets it just before addRecordWeight.
     */
    private int type = 0;


    public ReactWeightModule(ReactApplicationContext reactContext) {
        super(reactContext);

    }

    @Override
    public String getName() {
        // JS reaches this module under this name, so renaming it breaks every JS call site.
        return "DataWeight";
    }

    @ReactMethod
    public void toHistoryPage() {

    }

    //截屏
    @ReactMethod
    public void shareView() {
        // The first capture enables the decor view's drawing cache and writes it as PNG data into
        // "picpic2.jpg" in internal storage. The second crops off the status bar and writes to
        // external app storage. Both captures need a current activity.
        getCurrentActivity().getWindow().getDecorView().setDrawingCacheEnabled(true);//截屏方式第一种
        saveFile(getCurrentActivity().getWindow().getDecorView().getDrawingCache(), new File(getCurrentActivity().getFilesDir(), "picpic2" + ".jpg").getPath());

        try {
            savaToSD(myShot(getCurrentActivity()), "pictrues5", "shotPic5");//截屏方式第二种
        } catch (IOException e) {
            e.printStackTrace();
            KLog.e("io exception");
        }
    }

    @ReactMethod
    public void setInitView(Callback callback) {
        KLog.e("setInit" + current_weight, water_percent, body_age, bmi, bones_weight, base_func, muscle_percent, format, tzp);
        String str = String.valueOf(current_weight);
        // The callback arguments are positional: weight, water, body age, BMI, bone, base, muscle,
        // source text, tzp. Before showData has run, JS receives "0.0" followed by nulls.
        callback.invoke(str, water_percent, body_age, bmi, bones_weight, base_func, muscle_percent, format, tzp);

    }


    @ReactMethod
    public void back2Android() {
        // Only posts an RNFinishBean carrying the weight activity's simple class name to the
        // default EventBus. The module does nothing else to leave the page.
        EventBus.getDefault().post(new RNFinishBean(PelmenexWeightActivity.class.getSimpleName()));
    }

    @ReactMethod
    public void presentStart() {
        // The repository is bound to the current activity. Calling this again replaces the
        // presenter without calling onDestroy on the old one.
        weightPresenter = new WeightPresenter(this,
                DataRepositoryHelper.getWeightDataRepository(getCurrentActivity()));

    }

    @ReactMethod
    public void startBleScan(Boolean open) {
        // The boxed parameter is unboxed here, so JS must pass a real boolean.
        if (open) {
            ElectronicScaleDevice.getInstance(getCurrentActivity()).startLeScan();
            KLog.e("electronicScaleDevice开始扫描");
        } else {
            ElectronicScaleDevice.getInstance(getCurrentActivity()).stopLeScan();
            KLog.e("electronicScaleDevice停止扫描");
        }
    }

    //体重秤需要使用的基本数据，年龄等。
    @ReactMethod
    public void getUserBase(Callback callback) {
        user_age = UserConfig.getInstance(getCurrentActivity()).getAge();
        gender = UserConfig.getInstance(getCurrentActivity()).getGender();
        height = UserConfig.getInstance(getCurrentActivity()).getHeight();
        weight = UserConfig.getInstance(getCurrentActivity()).getWeight();
        // The UID comes from the no-argument getInstance. It is sent as a string because JS
        // numbers are doubles, and a string keeps every digit of a long ID.
        userID = UserConfig.getInstance().getNewUID();
        String userStr = String.valueOf(userID);
        callback.invoke(user_age, gender, height, weight, userStr);

    }

    //如果获取到了体重数据，那么来设置体重数据。
    private void addRecordWeight(ScaleOnceData scaleonceData) {
        KLog.e("addRecordWeight");
        // Saves the weight shown before this record, not the new reading, as the per-user
        // baseline. Example: 70 is displayed and a reading of 68.5 arrives, so 70 is stored. If
        // showData then gets 68.5, the change is |70 − 68.5| = 1.5 and isWeightDown is true.
        // Values of 300 or more are not stored.
        if (current_weight < 300) {
            PrefUtil.save(getCurrentActivity(),
                    "old_weight" + MelsaviaApplication.getInstance().tempUid_slef, current_weight);//设置读取到的当前体重
        }

        weightPresenter.updateData(scaleonceData, type);

    }

    //只显示并监测body,不做体重修改
    @Override
    public void showData(WeightShowData weightShowData) {

        // A stored value of 0 counts as no baseline, so no change is shown.
        float previousWeight = PrefUtil.getFloat(getCurrentActivity(), "old_weight" + MelsaviaApplication.getInstance().tempUid_slef);
        if (weightShowData.isToday) {
            showRecordBtn = true;

        } else {
            showRecordBtn = false;
        }

        // The record button is hidden whenever the viewed user's id differs from the user's own
        // id, even for today's data.
        if (MelsaviaApplication.getInstance().tempUid != MelsaviaApplication.getInstance().tempUid_slef) {
            showRecordBtn = false;
        }

        // An empty record replaces a missing one so the metrics below read default values.
        // rn_weight_data has no such guard and must be present.
        if (weightShowData.tb_weight == null) {
            weightShowData.tb_weight = new TB_weight_1();
        }

        current_weight = weightShowData.rn_weight_data.getWeight();
        if (weightShowData.isToday && previousWeight != 0) {
            showWeightChange = true;
            weightChange = DoubleUtils.getDouble1(Math.abs(previousWeight - weightShowData.rn_weight_data.getWeight()));
            if (previousWeight > weightShowData.rn_weight_data.getWeight()) {
                isWeightDown = true;
            } else {
                isWeightDown = false;
            }
        } else {
            showWeightChange = false;
        }
        water_percent = "" + DoubleUtils.getDouble1(weightShowData.tb_weight.getWater());
        body_age = "" + weightShowData.tb_weight.getBody_age();
        bmi = DoubleUtils.getDouble1(weightShowData.tb_weight.getBmi());
        bones_weight = DoubleUtils.getDouble1(weightShowData.tb_weight.getBone());
        base_func = "" + weightShowData.tb_weight.getScale_calo();
        muscle_percent = "" + DoubleUtils.getDouble1(weightShowData.tb_weight.getMuscle());
        // Replaces a null source with a placeholder before it is formatted into hd_data_source.
        if (weightShowData.tb_weight.getData_from() == null) {
            weightShowData.tb_weight.setData_from("无");
        }
        format = String.format(getCurrentActivity().getResources().getString(
                R.string.hd_data_source,
                weightShowData.tb_weight.getData_from(),
                true));
        tzp = DoubleUtils.getDouble1(weightShowData.tb_weight.getFat());
        str = String.valueOf(current_weight);
        // The map keys must match what the JS listener for onShowDataResult reads. The first nine
        // values are the same ones setInitView replays, followed by the display flags and the
        // user's base data.
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("current_weight", str);
        writableMap.putString("water_percent", water_percent);
        writableMap.putString("body_age", body_age);
        writableMap.putString("bmi", bmi);
        writableMap.putString("bones_weight", bones_weight);
        writableMap.putString("base_func", base_func);
        writableMap.putString("muscle_percent", muscle_percent);
        writableMap.putString("format", format);
        writableMap.putString("tzp", tzp);//以上是测量得到次结果需要传递给RN的数据。
        writableMap.putBoolean("showRecordBtn", showRecordBtn);
        writableMap.putBoolean("showWeightChange", showWeightChange);
        writableMap.putString("weightChange", weightChange);
        writableMap.putBoolean("isWeightDown", isWeightDown);


        user_age = UserConfig.getInstance(getCurrentActivity()).getAge();
        gender = UserConfig.getInstance(getCurrentActivity()).getGender();
        height = UserConfig.getInstance(getCurrentActivity()).getHeight();
        // Unlike getUserBase, this weight comes from the displayed record rather than from
        // UserConfig.
        weight = weightShowData.rn_weight_data.getWeight();
        userID = UserConfig.getInstance().getNewUID();
        writableMap.putInt("user_age", user_age);
        writableMap.putString("gender", gender);
        writableMap.putDouble("height", height);
        writableMap.putDouble("weight", weight);
        writableMap.putDouble("userID", userID);
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("onShowDataResult", writableMap);
        KLog.e("weightShowData" + weightShowData);
    }


    //体重历史，传递体重。
    @ReactMethod
    public void updateHomeWeight(String valueStr, String bmi) {
        // Example: ("65.5", "22.1") builds a record with weight 65.5 and BMI 22.1 tagged type 1. A
        // null or non-numeric string makes Float.valueOf throw before anything is recorded.
        type = 1;
        ScaleOnceData scaleOnceData = new ScaleOnceData();
        float value = Float.valueOf(valueStr);
        float bmiValue = Float.valueOf(bmi);
        scaleOnceData.setWeight(value);
        scaleOnceData.setBmi(bmiValue);
        KLog.e("scaleOnceData" + scaleOnceData);

        addRecordWeight(scaleOnceData);
        // Posted after the record is handed to the presenter, so listeners for "updateweight" see
        // the new value.
        EventBus.getDefault().post(new HomeMoveUpdateHealthyScore("updateweight"));


    }

    //bitmap操作
    public static Bitmap getViewBitmap(View v) { // 创建对应大小的bitmap
        // Clearing focus and pressed state keeps highlight states out of the capture.
        v.clearFocus();
        v.setPressed(false);

        boolean willNotCache = v.willNotCacheDrawing();
        v.setWillNotCacheDrawing(false);
//间兼容视图缓存重建问题
        int color = v.getDrawingCacheBackgroundColor();
        // The cache background is set to 0. If an old background colour was set, the existing
        // cache is destroyed so the rebuild uses the new background.
        v.setDrawingCacheBackgroundColor(0);
        if (color != 0) {
            v.destroyDrawingCache();
        }
        v.buildDrawingCache();
        Bitmap cacheBitmap = v.getDrawingCache();
        if (cacheBitmap == null) {

            return null;

        }

        // The cache bitmap is copied because the cache is destroyed just below. Caching flags and
        // colour are restored only on this path; when no cache was built, null is returned.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);

// Restore the view
        v.destroyDrawingCache();
        v.setWillNotCacheDrawing(willNotCache);
        v.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }


    // 保存图片到文件
    /**
     * @param img      要保存的图片
     * @param filename 图片名称
     */
    public static void saveFile(Bitmap img, String filename) {
        FileOutputStream filestream;
        try {
            // Any failure is printed and swallowed, so the caller cannot tell whether the file was
            // written.
            filestream = new FileOutputStream(filename);
            if (null != filestream) {
                img.compress(Bitmap.CompressFormat.PNG, 90, filestream);//png可以去掉压缩比
                filestream.flush();
                filestream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //view转化成bitmap类型
    public Bitmap myShot(Activity activity) {
        // 获取当前activity的view
        View view = activity.getWindow().getDecorView();
        view.buildDrawingCache();
        // 获取状态栏高度
        Rect rect = new Rect();// 此对象用于返回窗口的可视区域的坐标
        // 获取窗口坐标相对于整个屏幕
        view.getWindowVisibleDisplayFrame(rect);
        // The top of the visible frame is used as the status bar height. Example: on a 1080×1920
        // display with top 63, the bitmap is 1080×1857, starting at y = 63.
        int statusBarHeights = rect.top;
        // 获取屏幕长和高
        Display display = activity.getWindowManager().getDefaultDisplay();
        int widths = display.getWidth();
        int heights = display.getHeight();
        // 设置允许当前窗口保存绘图缓存
        view.setDrawingCacheEnabled(true);
        // 保存在以当前view为内容的图片
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache(), 0,
                statusBarHeights, widths, heights - statusBarHeights);
        // 释放该对象所占有内存
        view.destroyDrawingCache();
        return bmp;
    }

    //保存图片到sd

    /**
     * 保存图片到SD卡
     *
     * @throws IOException
     */
    private void savaToSD(Bitmap bmp, String pathName, String name) throws IOException {
        // Writes only when external storage is mounted; otherwise it returns silently without
        // writing.
        String SDState = Environment.getExternalStorageState();
        String dirName = pathName;
        String fileName = name;
        FileOutputStream fos = null;
        if (SDState.equals(Environment.MEDIA_MOUNTED)) {
            // The folder sits in the app-specific external files directory. mkdir creates only
            // this one level.
            File dir = new File(getReactApplicationContext().getExternalFilesDir(null), dirName);
            if (dir.exists()) {

            } else {
                dir.mkdir();
            }
            // The file name has no extension, and an existing file is overwritten. IOExceptions
            // from creating the file reach the caller, while those from writing are caught below.
            File file = new File(dir, fileName);
            //创建文件
            if (file.exists()) {

            } else {
                file.createNewFile();
            }
            try {
                //new 出：创建出文件流，与上面文件对应
                fos = new FileOutputStream(file);
                if (null != fos) {
                    //Bitmap中类的方法，转化为压缩文件
                    bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);//png可以去掉压缩比
                    //自己对文件流进行操作
                    fos.flush();
                    fos.close();

                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                KLog.e("FileNotFoundException");
            } catch (IOException e) {
                e.printStackTrace();
                KLog.e("IOException");
            }

        }
    }


    //presenter
    @Override
    public void setPresenter(DataWeightContract.Presenter presenter) {

    }


    @Override
    public void onElectrronicScaleFind(ElectronicScale scale) {
        // Connects to the found scale at once and stores its name and address in UserConfig, then
        // saves the config.
        ElectronicScaleDevice.getInstance(getCurrentActivity()).connectScale(scale.getAddress());
        UserConfig.getInstance(getCurrentActivity()).setWeightName(scale.getName());
        UserConfig.getInstance(getCurrentActivity()).setWeightAddress(scale.getAddress());
        UserConfig.getInstance(getCurrentActivity()).save(getCurrentActivity());

    }

    @Override
    public void onElectronicScaleServicesDiscovered() {

    }

    @Override
    public void onElectronicScaleWeightData(ScaleOnceData scaleOnceData) {
        // Scanning is stopped only when bleOpen is true.
        if (bleOpen) {
            ElectronicScaleDevice.getInstance(getCurrentActivity()).stopLeScan();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // JS is told to close its modal before the reading is checked, so this happens even when
        // the reading is dropped as a duplicate.
        WritableMap params = Arguments.createMap();
        params.putBoolean("dismissDialog",false);
        params.putString("hint1","读取体重秤返回的数据");
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("onDismissModal",params);


        // Exact float comparison on four fields: a resent identical reading is dropped. A reading
        // where only body fat changed is also dropped, since fat is not compared.
        if (scaleonceData == null || scaleonceData.getWeight() != scaleOnceData.getWeight() || scaleonceData.getBmi() != scaleOnceData.getBmi() || scaleonceData.getVisceral_fat() != scaleOnceData.getVisceral_fat() || scaleonceData.getWater() != scaleOnceData.getWater()) {
            KLog.e("体重秤传出来的值:" + scaleOnceData.toString());

            type = 0;
            this.scaleonceData = scaleOnceData;

            addRecordWeight(scaleonceData);
        }

    }

    @Override
    public void onElectronicScaleConnected() {

    }

    @Override
    public void onElectronicScaleDisconnected() {
        // JS is notified only when a loading dialog was actually showing at disconnect.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            WritableMap params = Arguments.createMap();
            params.putBoolean("dialogShowing",false);
            getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("onDismissModal2",params);
        }
    }




    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {


    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {


    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Runs for any destroyed activity reported to this callback, not only the weight page.
        // getCurrentActivity may also name a different activity than the one destroyed.
        ElectronicScaleDevice.getInstance(getCurrentActivity()).stopLeScan();
        ElectronicScaleDevice.getInstance(getCurrentActivity()).setScaleListener(null);
        weightPresenter.onDestroy();

    }
}
