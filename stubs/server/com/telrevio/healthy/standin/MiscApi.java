package com.telrevio.healthy.standin;

import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.ParameterNotProvided;
import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.ServerNoData;
import static com.telrevio.healthy.standin.AccountApi.array;
import static com.telrevio.healthy.standin.AccountApi.ok;
import static com.telrevio.healthy.standin.AccountApi.ret;
import static com.telrevio.healthy.standin.Store.num;
import static com.telrevio.healthy.standin.Store.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.pelmenex.device_module.common.network.NetFactory;
import com.pelmenex.my_module.network.MyRetrofitClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in server's V2 feedback service (questions the user sends, the FAQ and its answers, the unread-reply
 * flag, the shop link), the device service's log upload, the files the app downloads (gym videos, AGPS files) and the
 * web pages it opens. The FAQ ("feedback_faq": id, type, lang, question, answer) and shop links ("shop": type, url) are reference tables that only the data file fills; a reply to a
 * question is the operator's ("reply" on the stored question, "read" once the user has seen it).
 */
class MiscApi {

    static final String FEEDBACK = StandInServer.path(MyRetrofitClient.FEEDBACK_SERVICE_URL);
    static final String DEVICE = StandInServer.path(NetFactory.DEVICE_SERVICE_URL);

    private final Store store;

    MiscApi(Store store) {
        this.store = store;
    }

    void register(StandInServer s) {
        s.route("POST", FEEDBACK + "question/add", r -> {
            JsonObject q = r.body().deepCopy();
            if (num(q, "uid") == 0 || str(q, "content") == null) {
                return ret(ParameterNotProvided);
            }
            q.addProperty("id", store.records("feedback").size() + 1);
            store.records("feedback").add(q);
            store.save();
            return ret(0);
        });
        // the operator's reply to a question: body {"id", "reply"}
        s.route("POST", "/standin/feedback/reply", r -> {
            for (JsonObject q : store.records("feedback")) {
                if (num(q, "id") == r.longParam("id")) {
                    q.addProperty("reply", r.param("reply"));
                    q.addProperty("read", 0);
                    store.save();
                    return ret(0);
                }
            }
            return ret(ServerNoData);
        });
        s.route("GET", FEEDBACK + "question/list", r -> {
            String keyword = r.param("keyword") == null ? "" : r.param("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : store.table("feedback_faq")) {
                JsonObject q = e.getAsJsonObject();
                if (same(q, "type", r.param("type")) && same(q, "lang", r.param("lang"))
                        && String.valueOf(str(q, "question")).contains(keyword)) {
                    found.add(q);
                }
            }
            return ok("data", array(found));
        });
        s.route("GET", FEEDBACK + "question/answer", r -> {
            for (JsonElement e : store.table("feedback_faq")) {
                if (num(e.getAsJsonObject(), "id") == r.longParam("id")) {
                    JsonObject data = new JsonObject();
                    data.add("answer", e);
                    return ok("data", data);
                }
            }
            return ret(ServerNoData);
        });
        s.route("GET", FEEDBACK + "question/noread", r -> {
            int unread = 0;
            for (JsonObject q : store.records("feedback")) {
                if (num(q, "uid") == r.longParam("uid") && str(q, "reply") != null && num(q, "read") == 0) {
                    unread = 1;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("read_flag", unread);
            return ok("data", data);
        });
        s.route("GET", FEEDBACK + "shop/url", r -> {
            for (JsonElement e : store.table("shop")) {
                if (same(e.getAsJsonObject(), "type", r.param("type"))) {
                    return ok("data", e.getAsJsonObject().get("url"));
                }
            }
            return ret(ServerNoData);
        });
        // files to download: the health server's gym videos, the AGPS (satellite almanac) files and the band firmware;
        // the operator puts them up (multipart "file"), the app downloads them
        for (final String kind : new String[]{"video", "agps", "firmware"}) {
            s.route("POST", "/standin/" + kind + "/{name}", r -> {
                byte[] file = r.files.get("file");
                if (file == null) {
                    return ret(ParameterNotProvided);
                }
                JsonObject kept = new JsonObject();
                kept.addProperty("name", r.pathParams.get(0));
                kept.addProperty("data", java.util.Base64.getEncoder().encodeToString(file));
                store.records(kind).add(kept);
                store.save();
                return ret(0);
            });
            s.route("GET", "/" + kind + "/{name}", r -> {
                for (JsonObject v : store.records(kind)) {
                    if (r.pathParams.get(0).equals(str(v, "name"))) {
                        return java.util.Base64.getDecoder().decode(str(v, "data"));
                    }
                }
                throw new IllegalArgumentException("no such file: " + r.path);
            });
        }
        // the web pages the app opens (privacy statement, help, shop, forum, feedback portal, keep-alive guide): the
        // operator puts one up (multipart "file") under its path, e.g. POST /standin/page/html/mianze.html, and a GET
        // of that path (/html/mianze.html) answers it
        s.route("POST", "/standin/page(/.+)", r -> {
            byte[] file = r.files.get("file");
            if (file == null) {
                return ret(ParameterNotProvided);
            }
            JsonObject kept = page(r.pathParams.get(0));
            if (kept == null) {
                kept = new JsonObject();
                kept.addProperty("path", r.pathParams.get(0));
                store.records("page").add(kept);
                servePage(s, r.pathParams.get(0));
            }
            kept.addProperty("data", java.util.Base64.getEncoder().encodeToString(file));
            store.save();
            return ret(0);
        });
        for (JsonObject kept : store.records("page")) {
            servePage(s, str(kept, "path"));
        }
        s.route("POST", DEVICE + "log/upload", r -> {
            byte[] file = r.files.get("file");
            if (file == null || r.longParam("uid") == 0) {
                return ret(ParameterNotProvided);
            }
            JsonObject kept = new JsonObject();
            kept.addProperty("uid", r.longParam("uid"));
            kept.addProperty("name", "log" + store.records("devlogs").size() + ".zip");
            kept.addProperty("data", java.util.Base64.getEncoder().encodeToString(file));
            store.records("devlogs").add(kept);
            store.save();
            return ok("data", new JsonPrimitive(DEVICE + "log/" + str(kept, "name")));
        });
    }

    private JsonObject page(String path) {
        for (JsonObject kept : store.records("page")) {
            if (path.equals(str(kept, "path"))) {
                return kept;
            }
        }
        return null;
    }

    private void servePage(StandInServer s, final String path) {
        s.route("GET", java.util.regex.Pattern.quote(path),
                r -> java.util.Base64.getDecoder().decode(str(page(path), "data")));
    }

    /** A row without the field (or a request without the value) matches any. */
    private static boolean same(JsonObject row, String field, String value) {
        return value == null || str(row, field) == null || value.equals(str(row, field));
    }
}
