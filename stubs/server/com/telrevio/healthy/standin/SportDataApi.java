package com.telrevio.healthy.standin;

import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.ParameterNotProvided;
import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.UploadDatasIsEmpty;
import static com.telrevio.healthy.standin.AccountApi.array;
import static com.telrevio.healthy.standin.AccountApi.ok;
import static com.telrevio.healthy.standin.AccountApi.ret;
import static com.telrevio.healthy.standin.Store.num;
import static com.telrevio.healthy.standin.Store.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmenex.lib_common.utils.ServerSetting;
import com.telrevio.healthy.util.Constants;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the health records service the home page syncs with (homepage_4 DNetDataUtils, under
 * Constants.COMMON_API1's sportservice/sport/): steps (walking), sports, drink, heart rate, hourly heart rate,
 * sleep, weight and GPS sports go up as a JSON array (?uid=) and are kept; a download gives the user's records of ds
 * days from day st (yyyyMMdd). Also the file uploads under COMMON_API2: the app's logs (UploadLogService) and the GPS
 * points of a run, which come back from the url the upload answers.
 */
class SportDataApi {

    static final String SPORT = StandInServer.path(Constants.COMMON_API1) + "sportservice/sport/";
    static final String FILES = StandInServer.path(Constants.COMMON_API2);

    /** The fields that tell one record of a kind from another: a new one with the same values replaces the old. */
    private static final String[] KEY = {"uid", "record_date", "start_time", "timeStart", "data_from", "type", "sports_type"};

    private final Store store;

    SportDataApi(Store store) {
        this.store = store;
    }

    void register(StandInServer s) {
        // weight goes up under weight/data/upload and comes back from weight/download
        s.route("POST", SPORT + "(\\w+)(?:/data)?/upload", r -> {
            if (!r.json.isJsonArray() || r.json.getAsJsonArray().size() == 0) {
                return ret(UploadDatasIsEmpty);
            }
            List<JsonObject> list = store.records("sport_" + r.pathParams.get(0));
            for (JsonElement e : r.json.getAsJsonArray()) {
                JsonObject record = e.getAsJsonObject().deepCopy();
                record.addProperty("uid", r.longParam("uid"));
                remove(list, record);
                list.add(record);
            }
            store.save();
            return ret(0);
        });
        s.route("POST", SPORT + "sports/delete", r -> {
            for (JsonElement e : r.json.getAsJsonArray()) {
                JsonObject record = e.getAsJsonObject().deepCopy();
                record.addProperty("uid", r.longParam("uid"));
                remove(store.records("sport_sports"), record);
            }
            store.save();
            return ret(0);
        });
        s.route("GET", SPORT + "(\\w+)/download", r -> {
            long from = DataApi.millis(r.param("st"));
            long to = from + Math.max(1, r.longParam("ds")) * 24L * 3600 * 1000;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject record : store.records("sport_" + r.pathParams.get(0))) {
                long time = millis(record);
                if (num(record, "uid") == r.longParam("uid") && time >= from && time < to) {
                    list.add(record);
                }
            }
            return ok("content", array(list));
        });
        s.route("POST", FILES + "(fileupload_2a2b|fileupload_today|fileservice/upload_gps_data)", r -> {
            byte[] file = r.files.get("file");
            if (file == null || r.longParam("uid") == 0) {
                return ret(ParameterNotProvided);
            }
            JsonObject kept = new JsonObject();
            kept.addProperty("uid", r.longParam("uid"));
            kept.addProperty("kind", r.pathParams.get(0));
            kept.addProperty("type", r.param("type"));
            kept.addProperty("name", store.records("files").size() + "_" + r.longParam("uid") + ".txt");
            kept.addProperty("data", Base64.getEncoder().encodeToString(file));
            store.records("files").add(kept);
            store.save();
            JsonObject answer = ret(0);
            answer.addProperty("url", ServerSetting.url(Constants.COMMON_API2) + "fileservice/file/" + str(kept, "name"));
            return answer;
        });
        s.route("GET", FILES + "fileservice/file/{name}", r -> {
            for (JsonObject f : store.records("files")) {
                if (r.pathParams.get(0).equals(str(f, "name"))) {
                    return Base64.getDecoder().decode(str(f, "data"));
                }
            }
            throw new IllegalArgumentException("no such file: " + r.path);
        });
    }

    private static void remove(List<JsonObject> list, JsonObject record) {
        for (Iterator<JsonObject> it = list.iterator(); it.hasNext(); ) {
            JsonObject old = it.next();
            boolean same = true;
            for (String key : KEY) {
                same &= String.valueOf(str(old, key)).equals(String.valueOf(str(record, key)));
            }
            if (same) {
                it.remove();
            }
        }
    }

    /** A record's time in milliseconds: its record_date, start_time or timeStart (seconds or milliseconds). */
    private static long millis(JsonObject record) {
        long time = record.has("record_date") ? num(record, "record_date")
                : record.has("start_time") ? num(record, "start_time") : num(record, "timeStart");
        return time < 100000000000L ? time * 1000 : time;
    }
}
