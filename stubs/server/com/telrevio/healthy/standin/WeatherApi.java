package com.telrevio.healthy.standin;

import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.ParameterNotProvided;
import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.ServerNoData;
import static com.telrevio.healthy.standin.AccountApi.ok;
import static com.telrevio.healthy.standin.AccountApi.ret;
import static com.telrevio.healthy.standin.Store.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrevio.healthy.util.Constants;
import com.telrevio.healthy.util.MD5Utils;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The stand-in weather service (weatherservice/weather/city by city code, .../gps by position or city name). A
 * request carries timestamp and key = MD5Utils.getWeatherKey(timestamp); the answer is the city's current weather
 * from the "weather" table (weather-tables.json fills it when the data file has none): {data: {city: {cityId,
 * name}, condition: {condition, temp}, aqi: {value}}}.
 */
class WeatherApi {

    private final Store store;

    WeatherApi(Store store) {
        this.store = store;
        try (Reader in = new InputStreamReader(WeatherApi.class.getResourceAsStream("weather-tables.json"), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(in).getAsJsonObject().entrySet()) {
                if (store.table(e.getKey()).size() == 0) {
                    store.data.tables.put(e.getKey(), e.getValue().getAsJsonArray());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("weather-tables.json", e);
        }
    }

    void register(StandInServer s) {
        s.route("GET", StandInServer.path(Constants.GET_Weather_4_City_Id), r -> {
            if (!keyOk(r)) {
                return ret(ParameterNotProvided);
            }
            for (JsonElement e : store.table("weather")) {
                if (String.valueOf(r.param("cityId")).equals(str(e.getAsJsonObject(), "cityId"))) {
                    return weather(e.getAsJsonObject());
                }
            }
            return ret(ServerNoData);
        });
        s.route("GET", StandInServer.path(Constants.GET_Weather_4_GPS), r -> {
            if (!keyOk(r)) {
                return ret(ParameterNotProvided);
            }
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonElement e : store.table("weather")) {
                JsonObject city = e.getAsJsonObject();
                String name = String.valueOf(r.param("city"));
                if (name.startsWith(str(city, "name"))) {
                    return weather(city);
                }
                double dLat = city.get("lat").getAsDouble() - parse(r.param("lat"));
                double dLon = city.get("lon").getAsDouble() - parse(r.param("lon"));
                if (dLat * dLat + dLon * dLon < best) {
                    best = dLat * dLat + dLon * dLon;
                    nearest = city;
                }
            }
            return nearest == null ? ret(ServerNoData) : weather(nearest);
        });
    }

    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean keyOk(StandInServer.Request r) {
        return r.param("timestamp") != null && MD5Utils.getWeatherKey(r.longParam("timestamp")).equals(r.param("key"));
    }

    private static JsonObject weather(JsonObject city) {
        JsonObject data = new JsonObject();
        JsonObject c = new JsonObject();
        c.addProperty("cityId", str(city, "cityId"));
        c.addProperty("name", str(city, "name"));
        data.add("city", c);
        JsonObject condition = new JsonObject();
        condition.addProperty("condition", str(city, "condition"));
        condition.addProperty("temp", str(city, "temp"));
        data.add("condition", condition);
        JsonObject aqi = new JsonObject();
        aqi.addProperty("value", str(city, "aqi"));
        data.add("aqi", aqi);
        return ok("data", data);
    }
}
