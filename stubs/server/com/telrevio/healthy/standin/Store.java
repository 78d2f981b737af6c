package com.telrevio.healthy.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's data: accounts with their passwords and profiles, family links, members without an
 * account, devices, targets and every uploaded record, kept as the JSON the app sent. In memory; with a file it is
 * read at start and written after each change.
 */
public class Store {

    /** Everything the server keeps; Gson writes it to the file as it is. */
    static class Data {
        long nextUid = 10001;
        /** uid -> account: account (phone or e-mail), type, password, nickname, portrait_url, bind_phone, bind_email, openids */
        Map<String, JsonObject> accounts = new LinkedHashMap<>();
        /** uid -> profile: nickname, birthday, gender, height, weight, waistline, hipline */
        Map<String, JsonObject> profiles = new LinkedHashMap<>();
        /** uid -> the last HealthyTarget posted */
        Map<String, JsonObject> targets = new LinkedHashMap<>();
        /** family links: uid (who asked), familyUid, relation, familyRelation, status 1 asked 2 linked 3 refused, remark, authority */
        List<JsonObject> relations = new ArrayList<>();
        /** members without an account: uid (the owner), familyUid, relation, birthday, gender, height */
        List<JsonObject> noAccount = new ArrayList<>();
        /** uid -> bound devices: macaddr, device_name, record_date */
        Map<String, List<JsonObject>> devices = new LinkedHashMap<>();
        /** kind -> records as uploaded (each with its uid) */
        Map<String, List<JsonObject>> records = new LinkedHashMap<>();
        /** reference tables only the server's operator fills (in the data file): alias, ads, click_ad, faq, firmware, device_setting */
        Map<String, JsonArray> tables = new LinkedHashMap<>();
    }

    private final File file;
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    Data data = new Data();

    public Store(File file) throws IOException {
        this.file = file;
        if (file != null && file.exists()) {
            data = gson.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), Data.class);
        }
    }

    /** Writes the data file, if there is one (after each change). */
    void save() {
        if (file == null) {
            return;
        }
        try {
            Files.write(file.toPath(), gson.toJson(data).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    long newUid() {
        return data.nextUid++;
    }

    JsonObject account(long uid) {
        return data.accounts.get(String.valueOf(uid));
    }

    /** The account whose login name (phone or e-mail) or bound phone or e-mail is name. */
    JsonObject accountByName(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        for (JsonObject a : data.accounts.values()) {
            if (name.equals(str(a, "account")) || name.equals(str(a, "bind_phone")) || name.equals(str(a, "bind_email"))) {
                return a;
            }
        }
        return null;
    }

    JsonObject profile(long uid) {
        String key = String.valueOf(uid);
        JsonObject p = data.profiles.get(key);
        if (p == null) {
            p = new JsonObject();
            p.addProperty("uid", uid);
            data.profiles.put(key, p);
        }
        return p;
    }

    List<JsonObject> records(String kind) {
        List<JsonObject> list = data.records.get(kind);
        if (list == null) {
            list = new ArrayList<>();
            data.records.put(kind, list);
        }
        return list;
    }

    /** Fills a reference table, as the operator's data file would. */
    void putTable(String name, JsonArray rows) {
        data.tables.put(name, rows);
    }

    JsonArray table(String name) {
        JsonArray t = data.tables.get(name);
        return t == null ? new JsonArray() : t;
    }

    /** The link between two users, in either direction, or null. */
    JsonObject relation(long a, long b) {
        for (JsonObject r : data.relations) {
            long uid = num(r, "uid");
            long family = num(r, "familyUid");
            if ((uid == a && family == b) || (uid == b && family == a)) {
                return r;
            }
        }
        return null;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long num(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : (long) e.getAsDouble();
    }

    /** Copies every field of from into to. */
    static void merge(JsonObject to, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            to.add(e.getKey(), e.getValue());
        }
    }
}
