/*
 * Fetches a device's capability settings and the device alias list from the server with
 * asynchronous Retrofit calls and stores them in LitePal tables. The settings response becomes one
 * TB_Device_setting row per user id and device model, with its switch list kept as a JSON string.
 * Each query method reads that row for the current UserConfig uid and model, parses the list into
 * SettingSwitch entries and reports whether a given type code is present, or returns a stored
 * code. Until a download has saved a row for the current uid and model, the boolean queries return
 * false and the code getters return 99. After a settings save a DeviceInfo event is posted on
 * EventBus.
 */
package com.telrevio.healthy.util;

import com.google.gson.Gson;
import com.telrevio.healthy.SQLiteTable.DeviceName;
import com.telrevio.healthy.SQLiteTable.TB_Device_setting;
import com.telrevio.healthy.moldel.DateUtil;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.moldel.eventbus.DeviceInfo;
import com.telrevio.healthy.moldel.version_3.userconfig.V3_userConfig;
import com.telrevio.healthy.network.apiServer.APIFactory;
import com.telrevio.healthy.network.reqpojo.device.DownloadDeviceSetting;
import com.telrevio.healthy.network.reqpojo.device.SettingData;
import com.telrevio.healthy.network.reqpojo.device.SettingSwitch;
import com.telrevio.healthy.network.respPojo.returnmessage.device.BraceletName;
import com.telrevio.healthy.network.respPojo.returnmessage.device.BraceletNameList;
import com.socks.library.KLog;

import java.util.List;

import de.greenrobot.event.EventBus;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadSetting {
    /**
     * These type codes are compared with SettingSwitch.getType() in the stored list; the query
     * methods below look for one code each.
     */
    public static final int type_0 = 0; //通用项, 显示与保存时验证
    public static final int type_1 = 1; //计步像素
    public static final int type_2 = 2; //计步米
    public static final int type_3 = 3; //卡路里
    public static final int type_4 = 4; //时制
    public static final int type_5 = 5; //信息提醒
    public static final int type_6 = 6; //来电提醒
    public static final int type_7 = 7; //语言
    public static final int type_8 = 8; //时间
    public static final int type_9 = 9; //步数定义
    public static final int type_10 = 10; //小灯时间
    public static final int type_11 = 11; //自动心率开关
    public static final int type_12 = 12; //摇一摇开关

    public static final int type_13 = 13; //心跳过缓SOS
    public static final int type_14 = 14; //天气设置
    public static final int type_15 = 15; //单位
    public static final int type_16 = 16; //手环名称
    public static final int type_17 = 17; //运动模式的开关
    public static final int type_18 = 18; //计步目标提醒
    public static final int type_19 = 19; //久坐提醒
    public static final int type_20 = 20; // 定时心率检测控制
    public static final int type_21 = 21; // 心律检测
    public static final int type_22 = 22; // 血压检测
    public static final int type_23 = 23; // 上传类型
    public static final int type_24 = 24; // 实时数据区分 开关


    public static final int type_25 = 25; // 注册成功之后，提示连接中...
    public static final int type_26 = 26; // 绑定成功后，提示搜索中...
    public static final int type_27 = 27; // 绑定成功后，提示同步中...


    public static final int device_platform_nordic = 2;
    public static final int device_platform_dialog = 3;

    /**
     * The callback runs asynchronously, so this method returns before anything is saved; a
     * successful save is signalled through the DeviceInfo event.
     */
    public static void downloadSetting(int app,int app_platform,String model,String version){
        Call<DownloadDeviceSetting> api = APIFactory.getInstance().downdeviceSetting(app,app_platform,model,version);
        api.enqueue(new Callback<DownloadDeviceSetting>() {
            @Override
            public void onResponse(Call<DownloadDeviceSetting> call, Response<DownloadDeviceSetting> response) {
                try {
                    // If the body or its data is null, the next access throws, the exception is
                    // caught below, and nothing is saved or posted.
                    DownloadDeviceSetting body = response.body();
                    SettingData data = body.getData();
                    TB_Device_setting tb_setting = new TB_Device_setting();
                    // The uid comes from UserConfig, not from the response.
                    tb_setting.setUid(UserConfig.getInstance().getNewUID());
                    tb_setting.setApp(data.getApp());
                    tb_setting.setApp_platform(data.getApp_platform());
                    tb_setting.setCommand(data.getCommand());
                    tb_setting.setDevice_platform(data.getDevice_platform());
                    tb_setting.setModel(data.getModel());
                    tb_setting.setModel_dfu(data.getModel_dfu());
                    tb_setting.setModel_wechat(data.getModel_wechat());
                    tb_setting.setSuffix(data.getSuffix());
                    tb_setting.setVersion(data.getVersion());
                    // The switch list is stored as a JSON string; the query methods parse it back
                    // into SettingSwitch objects with JsonUtil.
                    String s = new Gson().toJson(data.getSetting());
                    tb_setting.setSetting(s);
                    // The row is keyed by the current uid and the UserConfig device model, the
                    // same key every query method uses. The stored model field comes from the
                    // response, but lookups still go by the UserConfig model. Repeated downloads
                    // overwrite this one row.
                    tb_setting.saveOrUpdate("uid= ? and model= ?",String.valueOf(UserConfig.getInstance().getNewUID()),UserConfig.getInstance().getDeviceModel());
                    // Posted only after saving, so subscribers that re-read the settings see the
                    // new row.
                    EventBus.getDefault().post(new DeviceInfo());
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<DownloadDeviceSetting> call, Throwable t) {
                // A failure is only logged; the stored row is untouched, so queries keep answering
                // from the previous row or the defaults.
                KLog.i("======error======"+t.getMessage());
            }
        });
    }


    public static void downloadAlias(int batch_number){
        Call<BraceletNameList> call = APIFactory.getInstance().downloadAlias(batch_number);
        call.enqueue(new Callback<BraceletNameList>() {
            @Override
            public void onResponse(Call<BraceletNameList> call, Response<BraceletNameList> response) {
                try {
                    BraceletNameList deviceList = response.body();
                    if(deviceList!=null) {
                        // Only return code 0 is stored; any other code leaves the alias table and
                        // the next-request time unchanged.
                        if(deviceList.getRetCode()==0) {
                            List<BraceletName> data = deviceList.getData();
                            for (int i = 0; i < data.size(); i++) {
                                DeviceName deviceName = new DeviceName();
                                deviceName.setModel(data.get(i).getModel());
                                deviceName.setBroadcast_name(data.get(i).getBroadcast_name());
                                deviceName.setAlias(data.get(i).getAlias());
                                deviceName.setBatch_number(data.get(i).getBatch_number());
                                // Rows are keyed by model, so an entry with an already stored
                                // model overwrites that row, including a duplicate later in the
                                // same list.
                                deviceName.saveOrUpdate("model=?",data.get(i).getModel());

                            }
                            // Sets the next request time one day ahead: Unix timestamp plus
                            // 86,400, so 1,000,000 becomes 1,086,400. It runs only after the whole
                            // loop; an exception mid-loop keeps the rows already saved but leaves
                            // this time unchanged.
                            V3_userConfig.getInstance().setRequestDeviceNameList(new DateUtil().getUnixTimestamp() + 24 * 60 * 60);
                            V3_userConfig.getInstance().save();
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<BraceletNameList> call, Throwable t) {
                KLog.i("======error======"+t.getMessage());
            }
        });
    }

    /**
     *
     * 说明 ：运动增加功能是否支持
     * @return
     */
    public static boolean isSupportAddSport(){
        boolean result=false;
        // With no settings row the result stays false. Any entry with type 17 gives true and its
        // value is not read; the loop goes on after a match, but nothing resets result to false.
        TB_Device_setting setting = DataSupport.where("uid=? and model=?",String.valueOf(UserConfig.getInstance().getNewUID()),UserConfig.getInstance().getDeviceModel()).findFirst(TB_Device_setting.class);
        if(setting!=null){
            List<SettingSwitch> list = JsonUtil.getListJson(setting.getSetting(),SettingSwitch.class);
            for (int i=0;i<list.size();i++){
                SettingSwitch settingSwitch = list.get(i);
                int type = settingSwitch.getType();
                switch (type){
                    case type_17: //运动模式的开关
                        result =true;
                        break;
                }

            }
        }
        return result;
    }


    /**
     *
     * 说明 ：自动心率检测 是否支持
     * @return
     */
    public static boolean isSupportAutoHeart(){
        boolean result=false;
        // Same lookup as isSupportAddSport, matching type 11 instead.
        TB_Device_setting setting = DataSupport.where("uid=? and model=?",String.valueOf(UserConfig.getInstance().getNewUID()),UserConfig.getInstance().getDeviceModel()).findFirst(TB_Device_setting.class);
        if(setting==null){
            result=false;
        }else{
            List<SettingSwitch> list = JsonUtil.getListJson(setting.getSetting(),SettingSwitch.class);
            for (int i=0;i<list.size();i++){
                SettingSwitch settingSwitch = list.get(i);
                int type = settingSwitch.getType();
                switch (type){
                    case type_11: //自动心率开关
                        result =true;
                        break;
                }

            }
        }
        return result;
    }



    /**
     *
     * 说明 ：小灯点亮的提醒时间，是否支持
     * @return
     */
    public static boolean isSupportLightTime(){
        boolean result=false;
        // Same lookup, matching type 10; only the presence of the entry counts.
        TB_Device_setting setting = DataSupport.where("uid=? and model=?",String.valueOf(UserConfig.getInstance().getNewUID()),UserConfig.getInstance().getDeviceModel()).findFirst(TB_Device_setting.class);
        if(setting!=null){
            List<SettingSwitch> list = JsonUtil.getListJson(setting.getSetting(),SettingSwitch.class);
            for (int i=0;i<list.size();i++){
                SettingSwitch settingSwitch = list.get(i);
                int type = settingSwitch.getType();
                switch (type){
                    case type_10: //小灯时间
                        result =true;
                        break;
                }

            }
        }
        return result;
    }

    /**
     * 功能描述：获取微信模式code
     *
     * @return
     */
    public static int getWXMode(){
        // Returns 99 when no settings row exists for the current uid and model; otherwise it
        // returns the stored model_wechat as it is.
        int model_wechat = 99;
        TB_Device_setting setting = DataSupport.where("uid=? and model=?",String.valueOf(UserConfig.getInstance().getNewUID()),UserConfig.getInstance().getDeviceModel()).findFirst(TB_Device_setting.class);
        if(setting==null){
            model_wechat=99;
        }else{
            model_wechat = setting.getModel_wechat();
        }
       return model_wechat;
    }




    /**
     * 功能描述：获取DFUmodel
     *
     * @return
     */
    public static int getDFUModel(){
        int model_dfu = 99;
        // Same lookup as getWXMode, returning the stored model_dfu or 99 when there is no row.
        TB_Device_setting setting = DataSupport.where("uid=? and model=?",String.valueOf(UserConfig.getInstance().getNewUID()),UserConfig.getInstance().getDeviceModel()).findFirst(TB_Device_setting.class);
        if(setting==null){
            model_dfu=99;
        }else{
            model_dfu = setting.getModel_dfu();
        }
        return model_dfu;
    }



    /**
     *
     * 说明 ：摇一摇开关是否支持
     * @return
     */
    public static boolean isHaveShakeMode(){
        boolean result=false;
        // Same lookup, true when any entry has type 12.
        TB_Device_setting setting = DataSupport.where("uid=? and model=?",String.valueOf(UserConfig.getInstance().getNewUID()),UserConfig.getInstance().getDeviceModel()).findFirst(TB_Device_setting.class);
        if(setting!=null){
            List<SettingSwitch> list = JsonUtil.getListJson(setting.getSetting(),SettingSwitch.class);
            for (int i=0;i<list.size();i++){
                SettingSwitch settingSwitch = list.get(i);
                int type = settingSwitch.getType();
                switch (type){
                    case type_12: //摇一摇开关
                        result =true;
                        break;
                }

            }
        }
        return result;
    }


    /**
     *
     * 说明 ：是否支持天气功能
     * @return
     */
    public static boolean isSupportWeather(){
        boolean result=false;
        // Same lookup, true when any entry has type 14.
        TB_Device_setting setting = DataSupport.where("uid=? and model=?",String.valueOf(UserConfig.getInstance().getNewUID()),UserConfig.getInstance().getDeviceModel()).findFirst(TB_Device_setting.class);
        if(setting!=null){
            List<SettingSwitch> list = JsonUtil.getListJson(setting.getSetting(),SettingSwitch.class);
            for (int i=0;i<list.size();i++){
                SettingSwitch settingSwitch = list.get(i);
                int type = settingSwitch.getType();
                switch (type){
                    case type_14: //天气设置
                        result =true;
                        break;
                }

            }
        }
        return result;
    }


    /**
     *
     * 说明 ：SOS异常心跳过缓开关
     * @return
     */
    public static boolean isSupportHeartWarming(){
        boolean result=false;
        // Same lookup, true when any entry has type 13.
        TB_Device_setting setting = DataSupport.where("uid=? and model=?",String.valueOf(UserConfig.getInstance().getNewUID()),UserConfig.getInstance().getDeviceModel()).findFirst(TB_Device_setting.class);
        if(setting!=null){
            List<SettingSwitch> list = JsonUtil.getListJson(setting.getSetting(),SettingSwitch.class);
            for (int i=0;i<list.size();i++){
                SettingSwitch settingSwitch = list.get(i);
                int type = settingSwitch.getType();
                switch (type){
                    case type_13: //SOS异常心跳过缓开关
                        result =true;
                        break;
                }

            }
        }
        return result;
    }


    /**
     *
     * 说明 ：是否新语言
     * @return
     */
    public static boolean isNewLanguage(){
        boolean result=false;
        TB_Device_setting setting = DataSupport.where("uid=? and model=?",String.valueOf(UserConfig.getInstance().getNewUID()),UserConfig.getInstance().getDeviceModel()).findFirst(TB_Device_setting.class);
        if(setting!=null){
            List<SettingSwitch> list = JsonUtil.getListJson(setting.getSetting(),SettingSwitch.class);
            for (int i=0;i<list.size();i++){
                SettingSwitch settingSwitch = list.get(i);
                int type = settingSwitch.getType();
                // The value is read for every entry but used only for type 7.
                int  value = settingSwitch.getValueInt();
                switch (type){
                    case type_7: //语言
                        // Unlike the other queries, a type 7 entry counts only if its value meets
                        // this threshold: 0x00040002 leaves result false, while 0x00040003 or
                        // higher makes it true. Any qualifying type 7 entry is enough.
                        if(value >= 0x00040003){
                            result=true;
                        }
                        break;
                }

            }
        }
        return result;
    }


    /**
     *
     * 功 能：是否支持心率的设置
     */
    public static boolean haveHeartrate(){
        boolean result=false;
        // Same lookup, true when any entry has type 21.
        TB_Device_setting setting = DataSupport.where("uid=? and model=?",String.valueOf(UserConfig.getInstance().getNewUID()),UserConfig.getInstance().getDeviceModel()).findFirst(TB_Device_setting.class);
        if(setting!=null){
            List<SettingSwitch> list = JsonUtil.getListJson(setting.getSetting(),SettingSwitch.class);
            for (int i=0;i<list.size();i++){
                SettingSwitch settingSwitch = list.get(i);
                int type = settingSwitch.getType();
                switch (type){
                    case type_21: //心律检测
                        result=true;
                        break;
                }

            }
        }
        return result;
    }


    /**
     *
     * 功 能：是否支持长短坐区别的开关
     */
    public static boolean haveDistinguish(){
        boolean result=false;
        // Same lookup, true when any entry has type 24; the value is ignored.
        TB_Device_setting setting = DataSupport.where("uid=? and model=?",String.valueOf(UserConfig.getInstance().getNewUID()),UserConfig.getInstance().getDeviceModel()).findFirst(TB_Device_setting.class);
        if(setting!=null){
            List<SettingSwitch> list = JsonUtil.getListJson(setting.getSetting(),SettingSwitch.class);
            for (int i=0;i<list.size();i++){
                SettingSwitch settingSwitch = list.get(i);
                int type = settingSwitch.getType();

                switch (type){
                    case type_24: // 实时数据区分 开关
                        result=true;
                        break;
                }

            }
        }
        return result;
    }
}
