package com.telrevio.healthy.standin;

import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.ParameterNotProvided;
import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.ServerNoData;
import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.UserNoExists;
import static com.telrevio.healthy.standin.AccountApi.ok;
import static com.telrevio.healthy.standin.AccountApi.ret;
import static com.telrevio.healthy.standin.Store.num;
import static com.telrevio.healthy.standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.telrevio.healthy.homepage_4.dokhttp.BaseRequest;
import com.telrevio.healthy.network.respPojo.pojo.bbs.ErrorResponseInfo;
import com.telrevio.healthy.util.Constants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The stand-in server's health and voice side (health-1.0: questionnaires and their answers, topic subscriptions
 * and messages, the voice pushes, suggested meals and the plan library), the forum account and the market data sync.
 * Questionnaires, meals, plans, stocks, lottery and push texts are reference tables that only the operator fills.
 */
class ContentApi {

    static final String HEALTH = StandInServer.path(Constants.HearlthService);
    static final String USER42 = StandInServer.path(Constants.COMMON_42_UserService);
    static final String BBS = StandInServer.path(Constants.DISCUZ_BBS_RUL);
    static final String DEVICE = StandInServer.path(Constants.COMMON_DEVICE_URL);

    private final Store store;

    ContentApi(Store store) {
        this.store = store;
    }

    void register(StandInServer s) {
        s.api(HEALTH, "getHealthPaperAll", r -> ok("questions", store.table("papers")));
        s.api(HEALTH, "getHealthPaper", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.table("papers")) {
                if (num(e.getAsJsonObject(), "type") == r.longParam("type")) {
                    list.add(e);
                }
            }
            return ok("questions", list);
        });
        s.api(HEALTH, "postHealthAnswer", r -> answer(r.body()));
        s.api(HEALTH, "postMustAnswers", r -> {
            if (r.body().has("answers") && r.body().get("answers").isJsonArray()) {
                for (JsonElement e : r.body().getAsJsonArray("answers")) {
                    JsonObject one = e.getAsJsonObject().deepCopy();
                    one.addProperty("uid", r.longParam("uid"));
                    answer(one);
                }
                return ret(0);
            }
            return answer(r.body());
        });
        s.api(HEALTH, "getAnswerList", r -> {
            JsonArray answered = new JsonArray();
            for (JsonObject a : store.records("answer")) {
                if (num(a, "uid") == r.longParam("uid")) {
                    answered.add(new JsonPrimitive(num(a, "questionid")));
                }
            }
            return ok("answered", answered);
        });
        // the health server's suggested meals of a day (operator table eat_plans: goal, intakePerDay, data) and its
        // plan library (table plans: id, name, consumptionPerWeek, intakePerWeek and the plan's own fields)
        s.route("GET", HEALTH + "plan/getEatPlan", r -> {
            JsonObject best = null;
            for (JsonElement e : store.table("eat_plans")) {
                JsonObject row = e.getAsJsonObject();
                if (num(row, "goal") == r.longParam("goal") && (best == null || Math.abs(num(row, "intakePerDay") - r.longParam("intakePerDay"))
                        < Math.abs(num(best, "intakePerDay") - r.longParam("intakePerDay")))) {
                    best = row;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", best == null ? ServerNoData : 0);
            o.addProperty("info", best == null ? "no meal plan for this goal" : "");
            o.add("data", best == null ? null : best.get("data"));
            return o;
        });
        s.route("GET", StandInServer.path(BaseRequest.Plan_Search_URL), r -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : store.table("plans")) {
                String name = str(e.getAsJsonObject(), "name");
                if (name != null && r.param("word") != null && name.contains(r.param("word"))) {
                    found.add(e);
                }
            }
            return found;
        });
        s.api(HEALTH, "postSpecial", this::special);
        s.route("GET", HEALTH + "paper/getSpecial", this::special);

        s.api(HEALTH, "postSubscribe", r -> {
            JsonObject sub = subscription(r.longParam("uid"), r.longParam("topic"));
            Store.merge(sub, r.body());
            store.save();
            return ret(0);
        });
        s.api(HEALTH, "getTopicData", r -> {
            for (JsonObject sub : store.records("subscription")) {
                if (num(sub, "uid") == r.longParam("uid") && num(sub, "topic") == r.longParam("topic")) {
                    return ok("data", sub);
                }
            }
            return ret(ServerNoData);
        });
        s.api(HEALTH, "postTopicMsg", r -> {
            if (r.param("msg") == null) {
                return ret(ParameterNotProvided);
            }
            store.records("topic_msg").add(r.body().deepCopy());
            subscribe(r.body());
            store.save();
            return ret(0);
        });
        s.api(HEALTH, "getTopicMsg", r -> {
            JsonArray list = new JsonArray();
            long now = System.currentTimeMillis();
            for (JsonObject m : store.records("topic_msg")) {
                JsonArray uids = m.has("uids") && m.get("uids").isJsonArray() ? m.getAsJsonArray("uids") : null;
                if (num(m, "topic") == r.longParam("topic") && DataApi.millis(str(m, "expireDate")) > now
                        && (uids == null || uids.size() == 0 || uids.contains(new JsonPrimitive(r.longParam("uid"))))) {
                    JsonObject o = m.deepCopy();
                    o.remove("uids");
                    o.addProperty("content", str(m, "msg"));
                    list.add(o);
                }
            }
            return ok("data", list);
        });
        s.api(HEALTH, "getStockList", r -> ok("data", store.table("stocks")));
        s.api(HEALTH, "getLotteryList", r -> ok("data", store.table("lottery")));
        s.api(HEALTH, "getAlmanacMsg", r -> ok("data", store.table("push_almanac")));
        s.api(HEALTH, "getNewsMsg", r -> ok("data", store.table("push_news")));
        s.api(HEALTH, "getWeatheralarmMsg", r -> ok("data", matching("push_weatheralarm", "city", r.param("city"))));
        s.api(HEALTH, "getLotteryMsg", r -> ok("data", named("push_lottery", r)));
        s.api(HEALTH, "getStockMsg", r -> ok("data", named("push_stock", r)));
        s.api(HEALTH, "getHoroscopeMsg", r -> ok("data", named("push_horoscope", r)));
        s.api(HEALTH, "syncMarketData", this::syncMarket);

        s.api(USER42, "getBBsBind", r -> {
            for (JsonObject a : store.records("bbs")) {
                if (num(a, "uid") == r.longParam("uid")) {
                    return ok("data", a);
                }
            }
            return ret(500014);
        });
        s.api(USER42, "postBBsAccount", r -> {
            if (store.account(r.longParam("uid")) == null) {
                return ret(UserNoExists);
            }
            for (Iterator<JsonObject> it = store.records("bbs").iterator(); it.hasNext(); ) {
                if (num(it.next(), "uid") == r.longParam("uid")) {
                    it.remove();
                }
            }
            store.records("bbs").add(r.body().deepCopy());
            store.save();
            return ret(0);
        });
        s.api(BBS, "postBBsRegister", r -> {
            for (JsonObject u : store.records("bbs_user")) {
                if (String.valueOf(r.param("userName")).equals(str(u, "userName"))) {
                    return ret(ErrorResponseInfo.USEREXIST);
                }
            }
            store.records("bbs_user").add(r.body().deepCopy());
            store.save();
            return ret(0);
        });
        s.route("GET", StandInServer.path(Constants.UPGRADE_DOWNLOAD), r -> {
            JsonArray list = new JsonArray();
            for (JsonObject u : store.records("upgrade")) {
                if (String.valueOf(num(u, "uid")).equals(r.param("uid"))) {
                    list.add(u);
                }
            }
            return ok("data", list);
        });
    }

    /** One answer per user, questionnaire type and question: a new one replaces the old. */
    private JsonObject answer(JsonObject answer) {
        if (store.account(num(answer, "uid")) == null) {
            return ret(UserNoExists);
        }
        for (Iterator<JsonObject> it = store.records("answer").iterator(); it.hasNext(); ) {
            JsonObject old = it.next();
            if (num(old, "uid") == num(answer, "uid") && num(old, "type") == num(answer, "type")
                    && num(old, "questionid") == num(answer, "questionid")) {
                it.remove();
            }
        }
        store.records("answer").add(answer.deepCopy());
        store.save();
        return ret(0);
    }

    /** The answers uid gave in the questionnaire of type. */
    private Object special(StandInServer.Request r) {
        JsonArray answers = new JsonArray();
        for (JsonObject a : store.records("answer")) {
            if (num(a, "uid") == r.longParam("uid") && (r.param("type") == null || num(a, "type") == r.longParam("type"))) {
                answers.add(a.get("answer"));
            }
        }
        return ok("answer", answers);
    }

    /**
     * A topic message that the app posts for its own users (VoiceNetwork.postTopicMessage: msg is the JSON of
     * the subscribe flag and, for horoscopes, stocks and lottery, the chosen list) is their subscription: detail
     * keeps the list as getTopicData hands it back (horoscopes as twelve 0/1 flags, the others as the list).
     */
    private void subscribe(JsonObject message) {
        JsonObject msg;
        try {
            msg = new JsonParser().parse(str(message, "msg")).getAsJsonObject();
        } catch (RuntimeException notJson) {
            return;
        }
        JsonArray uids = message.has("uids") && message.get("uids").isJsonArray() ? message.getAsJsonArray("uids") : new JsonArray();
        for (JsonElement uid : uids) {
            JsonObject sub = subscription(uid.getAsLong(), num(message, "topic"));
            if (msg.has("subscribe")) {
                sub.add("subscribe", msg.get("subscribe"));
            }
            if (msg.has("horoscopelist")) {
                JsonArray flags = new JsonArray();
                for (int code = 1; code <= 12; code++) {
                    flags.add(new JsonPrimitive(msg.getAsJsonArray("horoscopelist").contains(new JsonPrimitive(code)) ? 1 : 0));
                }
                sub.addProperty("detail", flags.toString());
            }
            for (String list : new String[]{"lotterylist", "stocklist"}) {
                if (msg.has(list)) {
                    sub.addProperty("detail", msg.get(list).toString());
                }
            }
        }
    }

    private JsonObject subscription(long uid, long topic) {
        for (JsonObject sub : store.records("subscription")) {
            if (num(sub, "uid") == uid && num(sub, "topic") == topic) {
                return sub;
            }
        }
        JsonObject sub = new JsonObject();
        sub.addProperty("uid", uid);
        sub.addProperty("topic", topic);
        sub.addProperty("subscribe", 0);
        // horoscopes, lottery and stocks keep a list, the other topics a text
        sub.addProperty("detail", topic == 102 || topic == 105 || topic == 106 ? "[]" : "");
        store.records("subscription").add(sub);
        return sub;
    }

    private JsonArray matching(String table, String field, String value) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.table(table)) {
            if (String.valueOf(value).equals(str(e.getAsJsonObject(), field))) {
                list.add(e);
            }
        }
        return list;
    }

    /** The entries of table whose name is one of the request's data (PushSend). */
    private JsonArray named(String table, StandInServer.Request r) {
        JsonArray list = new JsonArray();
        JsonArray names = r.body().has("data") ? r.body().getAsJsonArray("data") : new JsonArray();
        for (JsonElement e : store.table(table)) {
            if (names.contains(e.getAsJsonObject().get("name"))) {
                list.add(e);
            }
        }
        return list;
    }

    /** Copies the weight and body-fat records of the market account srcuid to myuid. */
    private Object syncMarket(StandInServer.Request r) {
        long my = r.longParam("myuid");
        long src = r.longParam("srcuid");
        if (store.account(my) == null || store.account(src) == null) {
            return ret(UserNoExists);
        }
        for (String kind : new String[]{"weight", "bodyfat"}) {
            List<JsonObject> copies = new ArrayList<>();
            for (JsonObject record : store.records(kind)) {
                if (num(record, "uid") == src) {
                    JsonObject copy = record.deepCopy();
                    copy.addProperty("uid", my);
                    copies.add(copy);
                }
            }
            store.records(kind).addAll(copies);
        }
        store.save();
        return ret(0);
    }
}
