package com.telrevio.healthy.standin;

import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.ParameterNotProvided;
import static com.telrevio.healthy.standin.AccountApi.ret;
import static com.telrevio.healthy.standin.Store.num;
import static com.telrevio.healthy.standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmenex.sport_module.net.NetFactory;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;

/**
 * The stand-in server's V2 sport service (sport_module's SportService): stress days uploaded from the band and sent
 * back for a range of days. Kept as records of kind stress: uid, recordDate (yyyyMMdd), data_from, fatigues. Step
 * feedbacks (the band's count against the real one) are kept as records of kind step_feedback.
 */
class SportV2Api {
    static final String BASE = StandInServer.path(NetFactory.SPORT_SERVICE_URL);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    private final Store store;

    SportV2Api(Store store) {
        this.store = store;
    }

    void register(StandInServer s) {
        s.route("POST", BASE + "v2/stress", this::upload);
        s.route("GET", BASE + "v2/stress", this::download);
        s.route("POST", BASE + "v2/stepfeedback", this::stepFeedback);
    }

    /** Keeps each day, replacing the same day from the same device. */
    private Object upload(StandInServer.Request r) {
        long uid = num(r.body(), "uid");
        JsonElement days = r.body().get("dailyData");
        if (uid == 0 || days == null || !days.isJsonArray()) {
            return ret(ParameterNotProvided);
        }
        List<JsonObject> stored = store.records("stress");
        for (JsonElement e : days.getAsJsonArray()) {
            JsonObject day = e.getAsJsonObject().deepCopy();
            day.addProperty("uid", uid);
            for (Iterator<JsonObject> it = stored.iterator(); it.hasNext(); ) {
                JsonObject old = it.next();
                if (num(old, "uid") == uid && num(old, "recordDate") == num(day, "recordDate")
                        && String.valueOf(str(old, "data_from")).equals(String.valueOf(str(day, "data_from")))) {
                    it.remove();
                }
            }
            stored.add(day);
        }
        store.save();
        return ret(0);
    }

    /** Keeps a step feedback as sent; one without a user or the real count is refused. */
    private Object stepFeedback(StandInServer.Request r) {
        if (num(r.body(), "uid") == 0 || r.body().get("handStep") == null) {
            return ret(ParameterNotProvided);
        }
        JsonObject feedback = r.body().deepCopy();
        feedback.addProperty("time", System.currentTimeMillis());
        store.records("step_feedback").add(feedback);
        store.save();
        return ret(0);
    }

    /** The user's days from end back over days days (yyyy-MM-dd end). */
    private Object download(StandInServer.Request r) {
        long uid = r.longParam("uid");
        String end = r.param("end");
        if (uid == 0 || end == null) {
            return ret(ParameterNotProvided);
        }
        LocalDate last = LocalDate.parse(end);
        long to = Long.parseLong(last.format(DAY));
        long from = Long.parseLong(last.minusDays(r.longParam("days")).format(DAY));
        JsonArray list = new JsonArray();
        for (JsonObject day : store.records("stress")) {
            long date = num(day, "recordDate");
            if (num(day, "uid") == uid && date >= from && date <= to) {
                list.add(day);
            }
        }
        return AccountApi.ok("data", list);
    }
}
