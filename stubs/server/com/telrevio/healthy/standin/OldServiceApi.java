package com.telrevio.healthy.standin;

import static com.telrevio.healthy.standin.Store.num;
import static com.telrevio.healthy.standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrevio.healthy.util.Constants;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;

/**
 * The stand-in server's old key/value service (Constants.COMMON_URL, service.do): one form field, named by the
 * action, holding the Base64 JSON of uid, password and the action's data; the answer is {"code", "content"}. Codes
 * as the old login screen reads them: 2011 no such user, 2001 wrong password. Actions: "getgrade" (the user's grade,
 * from the operator's "grade" table: uid, level, updateRatio), "phoneCategory" (the help page of a phone brand,
 * from the "phone_model" table: brand, url), "savemembericon" (keeps the member's portrait and answers it),
 * "udSleepData" (keeps the uploaded sleep days, one per day) and "dlSleepData" (answers them), the same for
 * heart-rate days and daily sport totals ("heartratedata#upload" / "#download", "v3sportdata#upload" / "#download",
 * one row per uid and day).
 */
class OldServiceApi {

    static final int USER_NO_EXISTS = 2011;
    static final int PASSWORD_ERROR = 2001;
    static final int NO_DATA = 2004;

    private final Store store;

    OldServiceApi(Store store) {
        this.store = store;
    }

    void register(StandInServer s) {
        s.route("POST", StandInServer.path(Constants.COMMON_URL), r -> {
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                JsonObject data = new JsonParser().parse(new String(Base64.getDecoder().decode(e.getValue()),
                        StandardCharsets.UTF_8)).getAsJsonObject();
                JsonObject account = store.account(num(data, "uid"));
                if (account == null) {
                    return code(USER_NO_EXISTS);
                }
                if (!String.valueOf(str(data, "password")).equals(str(account, "password"))) {
                    return code(PASSWORD_ERROR);
                }
                return answer(e.getKey(), data, account);
            }
            return code(NO_DATA);
        });
    }

    private JsonObject answer(String action, JsonObject data, JsonObject account) {
        JsonObject content = new JsonObject();
        if ("getgrade".equals(action)) {
            for (JsonElement g : store.table("grade")) {
                if (num(g.getAsJsonObject(), "uid") == num(data, "uid")) {
                    content.add("level", g.getAsJsonObject().get("level"));
                    content.add("updateRatio", g.getAsJsonObject().get("updateRatio"));
                    return ok(content);
                }
            }
        } else if ("phoneCategory".equals(action)) {
            for (JsonElement m : store.table("phone_model")) {
                if (String.valueOf(str(data, "phone_model")).equalsIgnoreCase(str(m.getAsJsonObject(), "brand"))) {
                    content.add("url", m.getAsJsonObject().get("url"));
                    return ok(content);
                }
            }
        } else if ("udSleepData".equals(action) && data.has("datas")) {
            for (JsonElement e : data.getAsJsonArray("datas")) {
                JsonObject day = e.getAsJsonObject().deepCopy();
                day.addProperty("uid", num(data, "uid"));
                store.records("sleep").removeIf(d -> num(d, "uid") == num(day, "uid") && str(d, "time").equals(str(day, "time")));
                store.records("sleep").add(day);
            }
            store.save();
            return ok(content);
        } else if ("dlSleepData".equals(action)) {
            JsonArray datas = new JsonArray();
            for (JsonObject d : store.records("sleep")) {
                if (num(d, "uid") == num(data, "uid")) {
                    datas.add(d);
                }
            }
            content.add("datas", datas);
            return ok(content);
        } else if (action.endsWith("#upload") && data.has("content")) {
            for (JsonElement e : data.getAsJsonObject("content").getAsJsonArray("data")) {
                JsonObject day = e.getAsJsonObject();
                store.records(action).removeIf(d -> num(d, "uid") == num(day, "uid") && num(d, "year") == num(day, "year")
                        && num(d, "month") == num(day, "month") && num(d, "day") == num(day, "day"));
                store.records(action).add(day);
            }
            store.save();
            return ok(content);
        } else if (action.endsWith("#download")) {
            JsonArray rows = new JsonArray();
            for (JsonObject d : store.records(action.replace("#download", "#upload"))) {
                if (num(d, "uid") == num(data, "uid")) {
                    rows.add(d);
                }
            }
            content.add("data", rows);
            return ok(content);
        } else if ("savemembericon".equals(action) && str(data, "icon") != null) {
            account.addProperty("icon", str(data, "icon"));
            store.save();
            content.addProperty("icon", str(account, "icon"));
            return ok(content);
        }
        return code(NO_DATA);
    }

    private static JsonObject code(int code) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        return o;
    }

    private static JsonObject ok(JsonObject content) {
        JsonObject o = code(0);
        o.add("content", content);
        return o;
    }
}
