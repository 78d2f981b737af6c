package com.telrevio.healthy.standin;

import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.ParameterNotProvided;
import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.ServerNoData;
import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.UploadDatasIsEmpty;
import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.UserNoExists;
import static com.telrevio.healthy.standin.AccountApi.array;
import static com.telrevio.healthy.standin.AccountApi.ok;
import static com.telrevio.healthy.standin.AccountApi.ret;
import static com.telrevio.healthy.standin.Store.num;
import static com.telrevio.healthy.standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.telrevio.healthy.util.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The stand-in server's data side: devices, weight and body-fat records, the Wi-Fi scale's readings, GPS sports,
 * and the reference tables (device aliases, device types and models, ads, FAQ, firmware) that only the data file fills. Paths: device
 * service (Constants.COMMON_DEVICE_URL), sport service (COMMON_URL_VERSION_SPORT), app service (COMMON_URL_WAWA),
 * ads (COMMON_API3), as network.apiServer.API names them.
 */
class DataApi {

    static final String DEVICE = StandInServer.path(Constants.COMMON_DEVICE_URL);
    static final String SPORT = StandInServer.path(Constants.COMMON_URL_VERSION_SPORT);
    static final String APP = StandInServer.path(Constants.COMMON_URL_WAWA);
    static final String ADS = StandInServer.path(Constants.COMMON_API3);
    static final String API2 = StandInServer.path(Constants.COMMON_API2);
    /** The base of gps_new's own Retrofit interface (APIService). */
    static final String GPS = "/sportservice/";

    /** Answer code of an archive for a reading that is gone (HttpRetrofitUtil.archiveData). */
    static final int READING_GONE = 70002;

    private final Store store;

    DataApi(Store store) {
        this.store = store;
    }

    void register(StandInServer s) {
        s.api(DEVICE, "postBindOrUnBindDevice", this::bindDevice);
        s.api(DEVICE, "getDeviceList", r -> {
            List<JsonObject> list = store.data.devices.get(String.valueOf(r.longParam("uid")));
            return list == null ? ret(ServerNoData) : ok("data", array(list));
        });
        s.api(DEVICE, "downloadAlias", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.table("alias")) {
                if (num(e.getAsJsonObject(), "batch_number") > r.longParam("batch_number")) {
                    list.add(e);
                }
            }
            return ok("data", list);
        });
        s.api(DEVICE, "getDeviceSetting", r -> {
            for (JsonElement e : store.table("device_setting")) {
                if (String.valueOf(r.param("model")).equals(str(e.getAsJsonObject(), "model"))) {
                    return ok("data", e);
                }
            }
            return ret(ServerNoData);
        });
        // the device types and models (DNetDataUtils.downloadSDKSetting), GET with app=3
        s.route("GET", DEVICE + "mode/list1", r -> ok("data", store.table("mode_types")));
        s.route("GET", DEVICE + "mode/list2", r -> ok("data", store.table("mode_items")));
        s.api(DEVICE, "postFwUpdate", r -> {
            for (JsonElement e : store.table("firmware")) {
                JsonObject fw = e.getAsJsonObject();
                if (num(fw, "device_model") == r.longParam("device_model")
                        && String.valueOf(str(fw, "fw_version")).compareTo(String.valueOf(r.param("fw_version"))) > 0) {
                    return ok("firmware", fw);
                }
            }
            // nothing newer: the app reads 60001 as "the band is up to date"
            return ret(ParameterNotProvided);
        });
        s.api(DEVICE, "postUpgradeInfo", r -> keep("upgrade", r.body()));
        s.api(DEVICE, "postAppVersionAndPhone", r -> {
            JsonObject o = ret(0);
            o.addProperty("status", 0);
            return o;
        });
        s.api(DEVICE, "postBindWx", r -> keep("wechat_bind", r.body()));
        s.api(DEVICE, "postBindWxStep", r -> keep("wechat_steps", r.body()));
        s.api(DEVICE, "postBindWxDevice", r -> keep("wechat_device", r.body()));
        s.api(DEVICE, "postCleanWifi", r -> scaleSetting(r, "wifi", ""));
        s.api(DEVICE, "scaleSetUnit", r -> scaleSetting(r, "unit", r.param("unit")));
        // a Wi-Fi scale's QR code bound to the user (util.Constants.S2_Mac_Band)
        s.route("POST", StandInServer.path(Constants.S2_Mac_Band), r -> scaleSetting(r, "uid", r.param("uid")));
        s.api(DEVICE, "unBindScale", r -> {
            List<JsonObject> scales = store.records("scale");
            for (Iterator<JsonObject> it = scales.iterator(); it.hasNext(); ) {
                JsonObject scale = it.next();
                if (String.valueOf(r.param("scaleid")).equals(str(scale, "scaleid")) && num(scale, "uid") == r.longParam("uid")) {
                    it.remove();
                }
            }
            store.save();
            return ret(0);
        });

        s.api(SPORT, "postMyWeightData", r -> uploadWeights(r, r.longParam("uid")));
        s.api(SPORT, "postFamilyWeightData", r -> uploadWeights(r, 0));
        s.api(SPORT, "postNoAccountFamilyWeightData", r -> uploadWeights(r, 0));
        s.api(SPORT, "getMyWeightDataByDate", this::downloadWeights);
        s.api(SPORT, "postWeightProfile", this::uploadBodyFat);
        s.api(SPORT, "getScaleWeight", this::downloadBodyFat);
        s.api(SPORT, "getWifiScaleData", this::scaleReadings);
        s.api(SPORT, "postArchiveData", this::archive);
        // what a Wi-Fi scale itself sends (no app call): one reading (macaddr, weight, unit, impedance, weightime)
        s.route("POST", SPORT + "scale/reading", r -> {
            JsonObject reading = r.body().deepCopy();
            reading.remove("uid");
            reading.addProperty("weightid", store.newUid());
            return keep("scale_reading", reading);
        });
        s.api(SPORT, "postObsoleteData", r -> {
            JsonArray ids = r.body().has("weightid") ? r.body().getAsJsonArray("weightid") : new JsonArray();
            for (Iterator<JsonObject> it = store.records("scale_reading").iterator(); it.hasNext(); ) {
                if (ids.contains(new JsonPrimitive(num(it.next(), "weightid")))) {
                    it.remove();
                }
            }
            store.save();
            return ret(0);
        });
        s.route("POST", GPS + "sport/gpssport/upload", r -> {
            JsonObject sport = r.body().deepCopy();
            sport.addProperty("uid", r.longParam("uid"));
            return keep("gps", sport);
        });
        // the user's totals per sport (0 run, 1 cycling, 2 walk) over the stored sports
        s.route("GET", GPS + "sport/gpssport/downloadstat", r -> {
            String[] names = {"run", "cycle", "walk"};
            JsonObject total = new JsonObject();
            for (String name : names) {
                total.addProperty(name + "Distance", 0f);
                total.addProperty(name + "Duration", 0);
                total.addProperty(name + "Times", 0);
            }
            for (JsonObject sport : store.records("gps")) {
                long type = num(sport, "sports_type");
                if (num(sport, "uid") == r.longParam("uid") && type >= 0 && type < names.length) {
                    String name = names[(int) type];
                    total.addProperty(name + "Distance", total.get(name + "Distance").getAsFloat()
                            + (sport.has("distance") ? sport.get("distance").getAsFloat() : 0f));
                    total.addProperty(name + "Duration", num(total, name + "Duration") + num(sport, "timeEnd") - num(sport, "timeStart"));
                    total.addProperty(name + "Times", num(total, name + "Times") + 1);
                }
            }
            JsonArray content = new JsonArray();
            content.add(total);
            return ok("content", content);
        });
        s.route("GET", GPS + "sport/gpssport/downloadinpage", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject sport : store.records("gps")) {
                if (num(sport, "uid") == r.longParam("uid")
                        && (r.longParam("sportsType") == 0 || num(sport, "sports_type") == r.longParam("sportsType"))) {
                    list.add(sport);
                }
            }
            int from = (int) Math.min(list.size(), Math.max(0, r.longParam("pageIndex") - 1) * 20);
            return ok("content", array(list.subList(from, Math.min(list.size(), from + 20))));
        });

        s.api(APP, "getADMessage", r -> {
            JsonArray ads = store.table("click_ad");
            return ads.size() == 0 ? ret(ServerNoData) : ok("data", ads.get(ads.size() - 1));
        });
        s.api(ADS, "adsList", r -> ok("images", store.table("ads")));
        s.api(ADS, "discounts", r -> ok("discounts", store.table("discounts")));
        s.api(API2, "getVoiceAd", r -> ok("data", store.table("voice_ad")));
        s.api(APP, "appStatistics", r -> {
            JsonObject entry = r.body().deepCopy();
            entry.addProperty("entry", r.pathParams.get(0));
            return keep("statistics", entry);
        });
        s.api(APP, "getSearchList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.table("faq")) {
                if (String.valueOf(str(e.getAsJsonObject(), "question")).contains(String.valueOf(r.param("key")))) {
                    list.add(e);
                }
            }
            return list.size() == 0 ? ret(ServerNoData) : ok("data", list);
        });
        s.api(APP, "getSearchDetail", r -> {
            for (JsonElement e : store.table("faq")) {
                if (String.valueOf(r.param("code")).equals(str(e.getAsJsonObject(), "code"))) {
                    return ok("data", e);
                }
            }
            return ret(ServerNoData);
        });
    }

    private JsonObject keep(String kind, JsonObject record) {
        store.records(kind).add(record);
        store.save();
        return ret(0);
    }

    /** path bind: the device joins uid's list (a device belongs to one user); unbind: it leaves. */
    private Object bindDevice(StandInServer.Request r) {
        long uid = r.longParam("uid");
        String mac = r.param("macaddr");
        if (store.account(uid) == null) {
            return ret(UserNoExists);
        }
        if (mac == null || mac.isEmpty()) {
            return ret(ParameterNotProvided);
        }
        for (List<JsonObject> list : store.data.devices.values()) {
            for (Iterator<JsonObject> it = list.iterator(); it.hasNext(); ) {
                if (mac.equals(str(it.next(), "macaddr"))) {
                    it.remove();
                }
            }
        }
        if ("bind".equals(r.pathParams.get(0))) {
            JsonObject device = r.body().deepCopy();
            device.addProperty("record_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
            String key = String.valueOf(uid);
            if (!store.data.devices.containsKey(key)) {
                store.data.devices.put(key, new ArrayList<JsonObject>());
            }
            store.data.devices.get(key).add(device);
        }
        store.save();
        return ret(0);
    }

    private Object scaleSetting(StandInServer.Request r, String name, String value) {
        String scaleid = r.param("scaleid");
        if (scaleid == null) {
            return ret(ParameterNotProvided);
        }
        for (JsonObject scale : store.records("scale")) {
            if (scaleid.equals(str(scale, "scaleid"))) {
                scale.addProperty(name, value);
                store.save();
                return ret(0);
            }
        }
        JsonObject scale = new JsonObject();
        scale.addProperty("scaleid", scaleid);
        scale.addProperty("uid", r.longParam("uid"));
        scale.addProperty(name, value);
        return keep("scale", scale);
    }

    /** A record of the same user and time replaces the older one. */
    private void put(String kind, JsonObject record, String timeField) {
        List<JsonObject> list = store.records(kind);
        for (Iterator<JsonObject> it = list.iterator(); it.hasNext(); ) {
            JsonObject old = it.next();
            if (num(old, "uid") == num(record, "uid") && String.valueOf(str(old, timeField)).equals(str(record, timeField))) {
                it.remove();
            }
        }
        list.add(record);
    }

    private Object uploadWeights(StandInServer.Request r, long uid) {
        if (!r.json.isJsonArray() || r.json.getAsJsonArray().size() == 0) {
            return ret(UploadDatasIsEmpty);
        }
        for (JsonElement e : r.json.getAsJsonArray()) {
            JsonObject weight = e.getAsJsonObject().deepCopy();
            if (uid != 0) {
                weight.addProperty("uid", uid);
            }
            put("weight", weight, "record_date");
        }
        store.save();
        return ret(0);
    }

    /** The weights of uid recorded from st to et (milliseconds), oldest first. */
    private Object downloadWeights(StandInServer.Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject weight : store.records("weight")) {
            long time = millis(str(weight, "record_date"));
            if (num(weight, "uid") == r.longParam("uid") && time >= r.longParam("st") && time <= r.longParam("et")) {
                JsonObject copy = weight.deepCopy();
                copy.addProperty("timeStamp", time);
                list.add(copy);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(num(a, "timeStamp"), num(b, "timeStamp")));
        return ok("content", array(list));
    }

    private Object uploadBodyFat(StandInServer.Request r) {
        if (!r.json.isJsonArray() || r.json.getAsJsonArray().size() == 0) {
            return ret(UploadDatasIsEmpty);
        }
        for (JsonElement e : r.json.getAsJsonArray()) {
            JsonObject record = e.getAsJsonObject().deepCopy();
            record.addProperty("uid", r.longParam("uid"));
            put("bodyfat", record, "record_date");
        }
        store.save();
        return ret(0);
    }

    /** Up to ds body-fat records of uid up to the end of day st, newest first. */
    private Object downloadBodyFat(StandInServer.Request r) {
        long end = millis(r.param("st")) + 24L * 3600 * 1000;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject record : store.records("bodyfat")) {
            if (num(record, "uid") == r.longParam("uid") && num(record, "record_date") * 1000 < end) {
                list.add(record);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(num(b, "record_date"), num(a, "record_date")));
        int ds = (int) (r.longParam("ds") > 0 ? r.longParam("ds") : list.size());
        return ok("content", array(list.subList(0, Math.min(ds, list.size()))));
    }

    /** The readings the Wi-Fi scale scaleid sent that nobody archived yet. */
    private Object scaleReadings(StandInServer.Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject reading : store.records("scale_reading")) {
            if (String.valueOf(r.param("scaleid")).equals(str(reading, "macaddr")) && !reading.has("uid")) {
                list.add(reading);
            }
        }
        return ok("data", array(list));
    }

    /** Gives the reading weightid to uid: it leaves the pending list and becomes one of uid's weights. */
    private Object archive(StandInServer.Request r) {
        for (JsonObject reading : store.records("scale_reading")) {
            if (num(reading, "weightid") == r.longParam("weightid") && !reading.has("uid")) {
                reading.addProperty("uid", r.longParam("uid"));
                store.save();
                return ret(0);
            }
        }
        return ret(READING_GONE);
    }

    /** A date as the app writes it (epoch milliseconds or seconds, yyyy-MM-dd HH:mm:ss, yyyy-MM-dd, yyyyMMdd). */
    static long millis(String date) {
        if (date == null || date.isEmpty()) {
            return 0;
        }
        if (date.matches("\\d{10,}")) {
            long n = Long.parseLong(date);
            return date.length() <= 10 ? n * 1000 : n;
        }
        for (String format : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyyMMdd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(format);
                f.setLenient(false);
                return f.parse(date).getTime();
            } catch (ParseException e) {
                // the next format
            }
        }
        return 0;
    }
}
