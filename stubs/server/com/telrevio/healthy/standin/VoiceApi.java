package com.telrevio.healthy.standin;

import static com.telrevio.healthy.standin.Store.num;
import static com.telrevio.healthy.standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrevio.healthy.util.Constants;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Map;

/**
 * The stand-in voice server (voiceservice: understand, test/understand, uploadUserData). It understands a sentence
 * by the keywords of its reference tables (foods, horoscopes, stocks, lottery; voice-tables.json fills the ones the
 * data file leaves empty) and answers as the app reads it: code 0 with type 1 (a data question or a subscription,
 * data.resultCode), type 2 (a meal to record, resultCode 200) or type 3 (the calories of foods); code -1 when
 * nothing matches, so the app asks its other understanders. Uploaded chat logs are kept as records.
 */
class VoiceApi {

    private final Store store;

    VoiceApi(Store store) {
        this.store = store;
        try (Reader in = new InputStreamReader(VoiceApi.class.getResourceAsStream("voice-tables.json"), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(in).getAsJsonObject().entrySet()) {
                if (store.table(e.getKey()).size() == 0) {
                    store.data.tables.put(e.getKey(), e.getValue().getAsJsonArray());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("voice-tables.json", e);
        }
    }

    void register(StandInServer s) {
        s.route("POST", StandInServer.path(Constants.TEST_VOICE_HTTP), r -> understand(r.param("sentence")));
        s.route("POST", StandInServer.path(Constants.VOICE_HTTP), r -> {
            JsonObject answer = understand(r.param("sentence"));
            JsonObject old = new JsonObject();
            old.addProperty("resultCode", answer.has("data") ? str(answer.getAsJsonObject("data"), "resultCode") : "-1");
            return old;
        });
        s.route("POST", StandInServer.path(Constants.VOICE_UP_TXT), r -> {
            JsonObject log = new JsonObject();
            log.addProperty("uid", r.longParam("uid"));
            byte[] file = r.files.get("file");
            log.addProperty("text", file == null ? "" : new String(file, StandardCharsets.UTF_8));
            store.records("voice_log").add(log);
            store.save();
            return AccountApi.ret(0);
        });
    }

    JsonObject understand(String sentence) {
        String text = sentence == null ? "" : sentence.trim();
        boolean cancel = text.contains("取消");
        boolean yesterday = text.contains("昨天");
        if (text.contains("订阅")) {
            JsonObject sub = subscription(text, cancel);
            if (sub != null) {
                return answer(1, sub);
            }
        }
        JsonArray foods = foodsIn(text);
        if (foods.size() > 0 && (text.contains("吃") || text.contains("喝"))) {
            return answer(2, meal(text, foods));
        }
        if (foods.size() > 0 && (text.contains("热量") || text.contains("卡路里"))) {
            JsonArray result = new JsonArray();
            for (JsonElement f : foods) {
                JsonObject c = new JsonObject();
                c.addProperty("name", str(f.getAsJsonObject(), "foodName"));
                c.addProperty("calorie", num(f.getAsJsonObject(), "calorie") * num(f.getAsJsonObject(), "weight") / 100);
                result.add(c);
            }
            JsonObject data = new JsonObject();
            data.add("result", result);
            return answer(3, data);
        }
        int code = 0;
        if (text.contains("步")) {
            code = yesterday ? 101 : 100;
        } else if (text.contains("睡")) {
            code = 103;
        } else if (text.contains("热量") || text.contains("卡路里") || text.contains("消耗")) {
            code = yesterday ? 112 : 111;
        }
        if (code == 0) {
            JsonObject none = new JsonObject();
            none.addProperty("code", -1);
            return none;
        }
        return answer(1, resultCode(code));
    }

    private static JsonObject answer(int type, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("type", type);
        o.add("data", data);
        return o;
    }

    private static JsonObject resultCode(int code) {
        JsonObject data = new JsonObject();
        data.addProperty("resultCode", code);
        return data;
    }

    /**
     * Horoscope 501/511, stock 601/611, lottery 701/711 by name (500/600/700 and 510/610/710 ask which one), news
     * 301/311, almanac 401/411, weather alarm 801/811.
     */
    private JsonObject subscription(String text, boolean cancel) {
        int off = cancel ? 10 : 0;
        for (JsonElement e : store.table("horoscopes")) {
            if (text.contains(str(e.getAsJsonObject(), "horoscopeName"))) {
                JsonObject data = e.getAsJsonObject().deepCopy();
                data.addProperty("resultCode", 501 + off);
                return data;
            }
        }
        for (JsonElement e : store.table("stocks")) {
            JsonObject stock = e.getAsJsonObject();
            if (text.contains(str(stock, "stockName")) || text.contains(str(stock, "stockCode"))) {
                JsonObject data = stock.deepCopy();
                data.addProperty("resultCode", 601 + off);
                return data;
            }
        }
        for (JsonElement e : store.table("lottery")) {
            JsonObject lottery = e.getAsJsonObject();
            if (text.contains(str(lottery, "name"))) {
                JsonObject data = new JsonObject();
                data.addProperty("lotteryCode", str(lottery, "code"));
                data.addProperty("lotteryName", str(lottery, "name"));
                data.addProperty("resultCode", 701 + off);
                return data;
            }
        }
        String[][] asks = {{"星座", "500"}, {"股票", "600"}, {"彩票", "700"}};
        for (String[] ask : asks) {
            if (text.contains(ask[0])) {
                JsonObject data = resultCode(Integer.parseInt(ask[1]) + off);
                StringBuilder names = new StringBuilder(cancel ? "请说出要取消订阅的" : "可以订阅的").append(ask[0]).append("：");
                String table = ask[0].equals("星座") ? "horoscopes" : ask[0].equals("股票") ? "stocks" : "lottery";
                String field = ask[0].equals("星座") ? "horoscopeName" : ask[0].equals("股票") ? "stockName" : "name";
                for (JsonElement e : store.table(table)) {
                    names.append(str(e.getAsJsonObject(), field)).append(' ');
                }
                data.addProperty("desc", names.toString().trim());
                return data;
            }
        }
        String[][] topics = {{"新闻", "301"}, {"黄历", "401"}, {"天气预警", "801"}};
        for (String[] topic : topics) {
            if (text.contains(topic[0])) {
                return resultCode(Integer.parseInt(topic[1]) + off);
            }
        }
        return null;
    }

    private JsonArray foodsIn(String text) {
        JsonArray found = new JsonArray();
        for (JsonElement e : store.table("foods")) {
            if (text.contains(str(e.getAsJsonObject(), "foodName"))) {
                found.add(e);
            }
        }
        return found;
    }

    private static final String DIGITS = "零一二三四五六七八九十";

    /**
     * One meal (早餐, 午餐 or 晚餐 named in the sentence, else 加餐) of today: each food with the amount said
     * before it ("两个鸡蛋", "2个鸡蛋"; one when none), its kcal per 100 g, the grams of one unit (as the unit's
     * conversion) and the minutes of running that burn the amount eaten (10 kcal a minute).
     */
    private JsonObject meal(String text, JsonArray foods) {
        String mealName = "加餐";
        for (String m : new String[]{"早餐", "午餐", "晚餐"}) {
            if (text.contains(m) || text.contains(m.substring(0, 1) + "饭")) {
                mealName = m;
            }
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : foods) {
            JsonObject food = e.getAsJsonObject();
            String name = str(food, "foodName");
            String unit = str(food, "unit");
            int at = text.indexOf(name);
            int count = 1;
            String before = text.substring(0, at);
            int u = before.lastIndexOf(unit);
            if (u > 0) {
                char c = before.charAt(u - 1);
                if (Character.isDigit(c)) {
                    count = c - '0';
                } else if (c == '两') {
                    count = 2;
                } else if (DIGITS.indexOf(c) > 0) {
                    count = DIGITS.indexOf(c);
                }
            }
            int weight = (int) num(food, "weight");
            JsonObject item = new JsonObject();
            item.addProperty("foodId", str(food, "foodId"));
            item.addProperty("foodName", name);
            item.addProperty("num", String.valueOf(count));
            item.addProperty("userUnit", unit);
            item.addProperty("estimateWeight", weight);
            item.addProperty("calorie", num(food, "calorie"));
            item.addProperty("runTime", num(food, "calorie") * weight * count / 100 / 10f);
            JsonObject foodUnit = new JsonObject();
            foodUnit.addProperty("baseunit", unit);
            JsonArray conversions = new JsonArray();
            JsonObject grams = new JsonObject();
            grams.addProperty("amount", weight);
            grams.addProperty("unit", unit);
            conversions.add(grams);
            foodUnit.add("conversions", conversions);
            item.add("foodUnit", foodUnit);
            items.add(item);
        }
        Calendar today = Calendar.getInstance();
        JsonObject meal = new JsonObject();
        meal.addProperty("mealName", mealName);
        meal.addProperty("date", String.valueOf(today.getTimeInMillis() / 1000));
        meal.add("foodItemList", items);
        JsonArray result = new JsonArray();
        result.add(meal);
        JsonObject data = resultCode(200);
        data.add("result", result);
        return data;
    }
}
