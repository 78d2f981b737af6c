package com.telrevio.healthy.standin;

import static com.telrevio.healthy.standin.Store.num;
import static com.telrevio.healthy.standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrevio.healthy.util.Constants;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * The stand-in server's old key/value service (Constants.COMMON_URL, service.do): one form field, named by the
 * action, holding the Base64 JSON of uid, password and the action's data; the answer is {"code", "content"}. Codes
 * as the old login screen reads them: 2011 no such user, 2001 wrong password. Actions: "getgrade" (the user's grade,
 * from the operator's "grade" table: uid, level, updateRatio), "phoneCategory" (the help page of a phone brand,
 * from the "phone_model" table: brand, url), "savemembericon" (keeps the member's portrait and answers it),
 * "udSleepData" (keeps the uploaded sleep days, one per day) and "dlSleepData" (answers them), the same for
 * heart-rate days and daily sport totals ("heartratedata#upload" / "#download", "v3sportdata#upload" / "#download",
 * one row per uid and day), the friend searches by nickname ("getProfile#profileList") and by the phone book
 * ("getProfile#phoneLike", its numbers encrypted with util.RSAUtil), the friend request ("userFriend#addFriend", kept),
 * binding an e-mail or phone number ("edtProfile#editPhoneOrEmail"; NO_DATA when another account has it) and the
 * sign-in with a QQ or WeChat openid ("login#logining", without uid and password; the first one makes the account).
 */
class OldServiceApi {

    static final int USER_NO_EXISTS = 2011;
    static final int PASSWORD_ERROR = 2001;
    static final int NO_DATA = 2004;

    /** The service's private key, the pair of util.RSAUtil's public key: it reads the phone book search. */
    private static final String PRIVATE_KEY =
            "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBALHnvri2CM4ggSbRDw4LinlK1zQFE7G7O7YCaypXm7YQPOGV"
            + "ef1XRwbs4tIBEmZRJTUu2yo0Qpte1jpf3IEpnRecRD9Vu8BW6oWjAzfPYM1As41ZnN8yhVOfHNXEeQDrL3IF2l4NdCIPhlr+"
            + "avObCqAMJLRs20IQ+yOOXuLGJxX5AgMBAAECgYASE40CcaSVZSIaUpWoBK4uQtd49qcYoQChLr+6zqoIpr+44BpEDpEt9/XY"
            + "Brna4ZXZQIiOUj8OUGWOCt151kOaziHJDPaT5SgFGMWaB6nru0iBZyy58n1gQ0Dp77rGDVqYx46ZnlJ95lowoSDTdzV4ubFn"
            + "HbTaGsqUJ5TJBRJXgQJBAN8Pb77/3ZGAkZ0l/ndz5Yze0t1i0Qtizw5rzYLjmR5QiYtn8jwFO6ARz8T7bgoog/x2TI81GmZd"
            + "6nzAPBi4dOkCQQDMLUTQm1Q68OvNySATTexO1DPJ/pPQqVAQjNlUWwRg7tGi89sn0CfL6P331RGKPBwrljtOBc+4RiYcFDC8"
            + "cy6RAkEAqM6o1dYTGzM+f7wqKMJn3UUgNXS8GS7M3fANllmiHkP646plsrCPICN6pmtVKpDg2eW5KMOaWBAJDiH5GQg3SQJA"
            + "BMdyeueH2zFUc6anh4wlYdr5s1qwHww3gYuqcp0GxzYP1h6bHJ10sQMtHqXwGSo7BpInpTXhnNCXh8S5N1AC4QJAf0RLAlha"
            + "gJrtp4z/i/9RZGP8WO3aGNOniGoE/fZ1gTaEF+lgL1xEoUoU06sEv/ySmqvGbUgmabtbw1gMGfj4fA==";

    private final Store store;

    OldServiceApi(Store store) {
        this.store = store;
    }

    void register(StandInServer s) {
        s.route("POST", StandInServer.path(Constants.COMMON_URL), r -> {
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                JsonObject data = new JsonParser().parse(new String(Base64.getDecoder().decode(e.getValue()),
                        StandardCharsets.UTF_8)).getAsJsonObject();
                if ("login#logining".equals(e.getKey())) {
                    return signIn("openid_" + str(data, "type"), str(data, "openid"));
                }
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
        JsonArray rows = new JsonArray();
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
            for (JsonObject d : store.records(action.replace("#download", "#upload"))) {
                if (num(d, "uid") == num(data, "uid")) {
                    rows.add(d);
                }
            }
            content.add("data", rows);
            return ok(content);
        } else if ("getProfile#profileList".equals(action)) {
            String nick = str(data.getAsJsonObject("content"), "nickname");
            for (JsonObject a : store.data.accounts.values()) {
                if (a != account && nick != null && String.valueOf(str(a, "nickname")).contains(nick)) {
                    rows.add(user(a));
                }
            }
            content.add("data", rows);
            return ok(content);
        } else if ("getProfile#phoneLike".equals(action)) {
            JsonArray phones;
            try {
                phones = new JsonParser().parse(privateKeyDecode(str(data, "content"))).getAsJsonObject()
                        .getAsJsonArray("data");
            } catch (Exception ex) {
                return code(NO_DATA);
            }
            for (JsonElement phone : phones) {
                JsonObject a = store.accountByName(phone.getAsString());
                if (a != null && a != account) {
                    rows.add(user(a));
                }
            }
            content.add("data", rows);
            return ok(content);
        } else if ("userFriend#addFriend".equals(action)) {
            JsonObject apply = data.getAsJsonObject("content");
            if (store.account(num(apply, "fid")) == null) {
                return code(USER_NO_EXISTS);
            }
            store.records("friend_apply").add(apply);
            store.save();
            return ok(content);
        } else if ("edtProfile#editPhoneOrEmail".equals(action)) {
            JsonObject bind = data.getAsJsonObject("content");
            JsonObject owner = store.accountByName(str(bind, "text"));
            if (owner != null && owner != account) {
                return code(NO_DATA);
            }
            account.addProperty("1".equals(str(bind, "platform")) ? "bind_email" : "bind_phone", str(bind, "text"));
            store.save();
            return ok(content);
        } else if ("savemembericon".equals(action) && str(data, "icon") != null) {
            account.addProperty("icon", str(data, "icon"));
            store.save();
            content.addProperty("icon", str(account, "icon"));
            return ok(content);
        }
        return code(NO_DATA);
    }

    /** A QQ or WeChat openid names the account; the first sign-in makes one. */
    private JsonObject signIn(String key, String openid) {
        if (openid == null) {
            return code(USER_NO_EXISTS);
        }
        JsonObject account = null;
        for (JsonObject a : store.data.accounts.values()) {
            if (openid.equals(str(a, key))) {
                account = a;
            }
        }
        if (account == null) {
            account = new JsonObject();
            account.addProperty("uid", store.newUid());
            account.addProperty(key, openid);
            store.data.accounts.put(String.valueOf(num(account, "uid")), account);
            store.save();
        }
        JsonObject content = new JsonObject();
        content.addProperty("uid", num(account, "uid"));
        return ok(content);
    }

    /** Reverses RSAUtil.publicEncode: Base64 of RSA/ECB/PKCS1Padding 128-byte blocks. */
    private static String privateKeyDecode(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY))));
        byte[] data = Base64.getDecoder().decode(text);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += 128) {
            out.write(cipher.doFinal(data, i, Math.min(128, data.length - i)));
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A found user, as the friend searches answer it. */
    private static JsonObject user(JsonObject a) {
        JsonObject u = new JsonObject();
        u.addProperty("uid", num(a, "uid"));
        u.addProperty("nickname", a.has("nickname") ? str(a, "nickname") : "");
        u.addProperty("icon", a.has("portrait_url") ? str(a, "portrait_url") : "");
        u.addProperty("phone", a.has("bind_phone") ? str(a, "bind_phone") : "");
        return u;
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
