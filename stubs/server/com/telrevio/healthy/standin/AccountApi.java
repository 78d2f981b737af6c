/*
 * Answers the app's account, family and health-target calls from JSON records kept in the shared
 * Store. Each handler reads request parameters and returns a JSON object whose retCode is 0 on
 * success or a ServerErrorCode value. register binds each handler to a service path and method
 * name on the StandInServer, so it must run before requests arrive. Accounts are kept by their uid
 * as a string and found by name through accountByName. Family links live in store.data.relations,
 * each with a status (1 asked, 2 linked, 3 refused) and one authority field per side, and changes
 * are written back with store.save().
 */
package com.telrevio.healthy.standin;

import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.InvalidParams;
import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.InvalidPhoneNumberformat;
import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.NoResultsOrResultsTooMany;
import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.ParameterNotProvided;
import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.PasswordOrUserNameNotMatch;
import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.RelativeAlreadyExist;
import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.ServerNoData;
import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.UserAlreadyExist;
import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.UserNoExists;
import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.invalidloginaccounttype;
import static com.telrevio.healthy.standin.Store.num;
import static com.telrevio.healthy.standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.pelmenex.lib_common.utils.ServerSetting;
import com.telrevio.healthy.util.Constants;

import java.util.Iterator;
import java.util.List;

/**
 * The stand-in server's account side: sign-up and sign-in, passwords, profiles, family links and relation
 * requests, health targets. Paths: user service (Constants.COMMON_URL_TEST_VERSION_USER), family service
 * (COMMON_URL_VERSION_USER_FAMILY) and health-1.0 targets (TARGET_RUL), as network.apiServer.API names them.
 */
class AccountApi {

    static final String USER = StandInServer.path(Constants.COMMON_URL_TEST_VERSION_USER);
    static final String USER42 = StandInServer.path(Constants.COMMON_42_UserService);
    static final String FAMILY = StandInServer.path(Constants.COMMON_URL_VERSION_USER_FAMILY);
    static final String HEALTH = StandInServer.path(Constants.TARGET_RUL);

    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    static JsonObject ret(int code) {
        JsonObject o = new JsonObject();
        o.addProperty("retCode", code);
        return o;
    }

    static JsonObject ok(String name, JsonElement value) {
        JsonObject o = ret(0);
        o.add(name, value);
        return o;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    void register(StandInServer s) {
        s.api(USER, "postRegister", this::signUp);
        s.api(USER, "postLogin", this::signIn);
        s.api(USER, "postLoginAouth", this::oauthSignIn);
        s.api(USER, "postPhoneFoundPasswordRetrievepassword", this::resetPasswordByPhone);
        s.api(USER, "postRetrievepassword", r -> store.accountByName(r.pathParams.get(0)) == null ? ret(UserNoExists) : ret(0));
        s.api(USER, "postRestPassword", this::changePassword);
        s.api(USER, "phoneExists", r -> store.accountByName(r.param("phone")) == null ? ret(UserNoExists) : ret(0));
        s.api(USER, "emailExists", r -> store.accountByName(r.param("email")) == null ? ret(UserNoExists) : ret(0));
        s.api(USER, "postEditProfile", this::editProfile);
        s.api(USER42, "postEditProfile", this::editProfile);
        s.api(USER42, "getProfile", this::profile);
        s.route("POST", HEALTH + "user/updateUserMsg", this::editProfile);
        s.api(USER42, "getAllUserInfo", this::allInfo);
        s.api(USER42, "getNickNameProfile", r -> {
            JsonObject account = store.account(r.longParam("uid"));
            if (account == null) {
                return ret(UserNoExists);
            }
            JsonObject o = ok("data", publicAccount(account));
            o.addProperty("data_type", 1);
            return o;
        });
        s.api(USER42, "postNickNameProfile", this::editAccount);
        s.api(USER, "getWechatOpenid", r -> {
            JsonObject account = store.account(r.longParam("uid"));
            String openid = account == null ? null : str(account, "openid_wechat");
            return openid == null ? ret(ServerNoData) : ok("openid", new JsonPrimitive(openid));
        });
        s.api(USER, "searchRelationUser", this::search);
        s.api(USER, "guestList", this::relationList);
        s.api(USER, "postUpdataRelativeInfo", this::remark);
        s.api(USER42, "getRelationingData", this::relationing);

        s.api(FAMILY, "postRelationAdd", this::apply);
        s.api(FAMILY, "getAccountDetail", r -> {
            JsonObject account = store.account(r.longParam("uid"));
            return account == null ? ret(UserNoExists) : ok("data", publicAccount(account));
        });
        s.api(FAMILY, "getFamilyListPojo", r -> ok("data", families(r.longParam("uid"), true)));
        s.api(FAMILY, "getFamilyListStatus", r -> ok("data", families(r.longParam("uid"), false)));
        s.api(FAMILY, "postFamilyAdd", this::reply);
        s.api(FAMILY, "postFamilyDelete", this::unlink);
        s.api(FAMILY, "postFamilyauthority", this::authority);
        s.api(FAMILY, "postFamilyShowData", this::shareData);
        s.api(FAMILY, "postChanelId", r -> {
            Store.merge(store.profile(r.longParam("uid")), r.body());
            store.save();
            return ret(0);
        });
        s.api(FAMILY, "getFamilyNoAccountList", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : store.data.noAccount) {
                if (num(m, "uid") == r.longParam("uid")) {
                    list.add(m);
                }
            }
            return ok("data", list);
        });
        s.api(FAMILY, "postFamilyNoAccountAdd", this::addNoAccount);
        s.api(FAMILY, "postFamilyNoAccountEdit", this::editNoAccount);
        s.api(FAMILY, "postFamilyNoAccountDelete", this::deleteNoAccount);

        s.route("POST", "/fileservice/upload/file/notcover", r -> {
            byte[] file = r.files.get("file");
            if (file == null) {
                return ret(ParameterNotProvided);
            }
            JsonObject kept = new JsonObject();
            kept.addProperty("name", "f" + store.records("files").size() + ".jpg");
            kept.addProperty("data", java.util.Base64.getEncoder().encodeToString(file));
            store.records("files").add(kept);
            store.save();
            return ok("url", new JsonPrimitive(ServerSetting.url(Constants.PICTURE_COMMON_URL) + "file/" + str(kept, "name")));
        });
        s.api(HEALTH, "postHealthTarget", r -> {
            long uid = r.longParam("uid");
            if (store.account(uid) == null) {
                return ret(UserNoExists);
            }
            store.data.targets.put(String.valueOf(uid), r.body());
            store.save();
            return ret(0);
        });
        s.api(HEALTH, "getMyTarget", r -> {
            JsonObject target = store.data.targets.get(String.valueOf(r.longParam("uid")));
            return target == null ? ret(ServerNoData) : ok("data", target);
        });
    }

    /** Registration: account is the phone number (type 1) or e-mail (type 2); one account per name. */
    private Object signUp(StandInServer.Request r) {
        String name = r.param("account");
        String password = r.param("password");
        int type = (int) r.longParam("type");
        if (name == null || name.isEmpty() || password == null || password.isEmpty()) {
            return ret(ParameterNotProvided);
        }
        int invalid = checkName(name, type);
        if (invalid != 0) {
            return ret(invalid);
        }
        if (store.accountByName(name) != null) {
            return ret(UserAlreadyExist);
        }
        long uid = store.newUid();
        JsonObject account = new JsonObject();
        account.addProperty("uid", uid);
        account.addProperty("account", name);
        account.addProperty("type", type);
        account.addProperty("password", password);
        account.addProperty(type == 1 ? "bind_phone" : "bind_email", name);
        store.data.accounts.put(String.valueOf(uid), account);
        store.save();
        return ok("uid", new JsonPrimitive(uid));
    }

    private static int checkName(String name, int type) {
        if (type == 1) {
            return name.matches("\\d+") ? 0 : InvalidPhoneNumberformat;
        }
        if (type == 2) {
            return name.contains("@") ? 0 : invalidloginaccounttype;
        }
        return invalidloginaccounttype;
    }

    private Object signIn(StandInServer.Request r) {
        String name = r.param("account");
        int type = (int) r.longParam("type");
        if (name == null || r.param("password") == null) {
            return ret(ParameterNotProvided);
        }
        int invalid = checkName(name, type);
        if (invalid != 0) {
            return ret(invalid);
        }
        JsonObject account = store.accountByName(name);
        if (account == null || !r.param("password").equals(str(account, "password"))) {
            return ret(PasswordOrUserNameNotMatch);
        }
        return signedIn(account);
    }

    /** newbie 2: a first sign-in, the user has no profile yet (the app then opens the band set-up and profile pages). */
    private JsonObject signedIn(JsonObject account) {
        long uid = num(account, "uid");
        JsonObject o = ok("uid", new JsonPrimitive(uid));
        o.addProperty("newbie", store.profile(uid).has("birthday") ? 1 : 2);
        return o;
    }

    /** WeChat or QQ sign-in: the openId names the account; the first sign-in makes one. */
    private Object oauthSignIn(StandInServer.Request r) {
        String way = r.pathParams.get(0);
        String openId = r.param("openId");
        if (openId == null || openId.isEmpty()) {
            return ret(ParameterNotProvided);
        }
        String key = "openid_" + way;
        for (JsonObject account : store.data.accounts.values()) {
            if (openId.equals(str(account, key))) {
                return signedIn(account);
            }
        }
        long uid = store.newUid();
        JsonObject account = new JsonObject();
        account.addProperty("uid", uid);
        account.addProperty(key, openId);
        store.data.accounts.put(String.valueOf(uid), account);
        store.save();
        return signedIn(account);
    }

    private Object resetPasswordByPhone(StandInServer.Request r) {
        JsonObject account = store.accountByName(r.param("phone"));
        if (account == null) {
            return ret(UserNoExists);
        }
        if (r.param("password") == null || r.param("password").isEmpty()) {
            return ret(ParameterNotProvided);
        }
        account.addProperty("password", r.param("password"));
        store.save();
        return ret(0);
    }

    Object changePassword(StandInServer.Request r) {
        JsonObject account = store.account(r.longParam("uid"));
        if (account == null) {
            return ret(UserNoExists);
        }
        if (!String.valueOf(r.param("old_password")).equals(str(account, "password"))) {
            return ret(PasswordOrUserNameNotMatch);
        }
        account.addProperty("password", r.param("new_password"));
        store.save();
        return ret(0);
    }

    Object editProfile(StandInServer.Request r) {
        long uid = r.longParam("uid");
        JsonObject account = store.account(uid);
        if (account == null) {
            return ret(UserNoExists);
        }
        Store.merge(store.profile(uid), r.body());
        if (r.param("nickname") != null) {
            account.addProperty("nickname", r.param("nickname"));
        }
        store.save();
        return ret(0);
    }

    private Object profile(StandInServer.Request r) {
        long uid = r.longParam("uid");
        JsonObject account = store.account(uid);
        if (account == null) {
            return ret(UserNoExists);
        }
        JsonObject data = store.profile(uid).deepCopy();
        copy(data, account, "nickname", "portrait_url");
        return ok("data", data);
    }

    private Object allInfo(StandInServer.Request r) {
        long uid = r.longParam("uid");
        JsonObject account = store.account(uid);
        if (account == null) {
            return ret(UserNoExists);
        }
        JsonObject profile = store.profile(uid);
        JsonObject data = new JsonObject();
        JsonObject acc = new JsonObject();
        acc.addProperty("uid", uid);
        copy(acc, account, "portrait_url", "nickname", "bind_phone", "bind_email");
        data.add("account", acc);
        JsonObject health = new JsonObject();
        health.addProperty("uid", uid);
        copy(health, profile, "height", "birthday", "gender", "waistline", "hipline");
        data.add("health", health);
        JsonObject weight = new JsonObject();
        weight.addProperty("uid", uid);
        copy(weight, profile, "weight");
        data.add("weight", weight);
        JsonObject target = store.data.targets.get(String.valueOf(uid));
        if (target != null) {
            JsonObject goal = new JsonObject();
            goal.addProperty("uid", uid);
            copy(goal, target, "goal_type", "target_weight", "lose_weight_speed", "target_step");
            data.add("goal", goal);
        }
        return ok("data", data);
    }

    private static void copy(JsonObject to, JsonObject from, String... names) {
        for (String name : names) {
            if (from.has(name)) {
                to.add(name, from.get(name));
            }
        }
    }

    private JsonObject publicAccount(JsonObject account) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", num(account, "uid"));
        copy(o, account, "nickname", "portrait_url");
        return o;
    }

    private Object editAccount(StandInServer.Request r) {
        JsonObject account = store.account(r.longParam("uid"));
        if (account == null) {
            return ret(UserNoExists);
        }
        for (String name : new String[]{"nickname", "portrait_url", "bind_email", "bind_phone"}) {
            String value = r.param(name);
            if (value != null && !value.isEmpty() && !value.equals("0")) {
                JsonObject other = name.startsWith("bind") ? store.accountByName(value) : null;
                if (other != null && other != account) {
                    return ret(UserAlreadyExist);
                }
                account.addProperty(name, value);
            }
        }
        store.save();
        return ret(0);
    }

    /** Search by phone or e-mail (exact) or nickname (part of it). */
    private Object search(StandInServer.Request r) {
        String word = r.param("word");
        JsonArray users = new JsonArray();
        if (word != null && !word.isEmpty()) {
            for (JsonObject a : store.data.accounts.values()) {
                String nick = str(a, "nickname");
                if (a == store.accountByName(word) || (nick != null && nick.contains(word))) {
                    JsonObject p = store.profile(num(a, "uid"));
                    JsonObject user = new JsonObject();
                    user.addProperty("uid", num(a, "uid"));
                    user.addProperty("nick", nick);
                    copy(user, a, "portrait_url");
                    copy(user, p, "gender", "height");
                    users.add(user);
                }
            }
        }
        if (users.size() == 0) {
            return ret(ServerNoData);
        }
        if (users.size() > 20) {
            return ret(NoResultsOrResultsTooMany);
        }
        return ok("users", users);
    }

    /** host: the requests uid made; guest: the requests made to uid. */
    private Object relationList(StandInServer.Request r) {
        long uid = r.longParam("uid");
        boolean host = "host".equals(r.pathParams.get(0));
        JsonArray list = new JsonArray();
        for (JsonObject rel : store.data.relations) {
            long asker = num(rel, "uid");
            long asked = num(rel, "familyUid");
            if (host ? asker == uid : asked == uid) {
                long other = host ? asked : asker;
                JsonObject o = new JsonObject();
                o.addProperty("uid", uid);
                o.addProperty("relative_uid", other);
                JsonObject account = store.account(other);
                o.addProperty("nickname", account == null ? null : str(account, "nickname"));
                o.addProperty("title", str(rel, host ? "relation" : "familyRelation"));
                o.addProperty("remark", str(rel, host ? "remark" : "familyRemark"));
                o.addProperty("status", num(rel, "status"));
                list.add(o);
            }
        }
        return ok("relatives", list);
    }

    private Object remark(StandInServer.Request r) {
        long uid = r.longParam("uid");
        JsonObject rel = store.relation(uid, r.longParam("relative_uid"));
        if (rel == null) {
            return ret(UserNoExists);
        }
        rel.addProperty(num(rel, "uid") == uid ? "remark" : "familyRemark", r.param("remark"));
        store.save();
        return ret(0);
    }

    private Object relationing(StandInServer.Request r) {
        long uid = r.longParam("uid");
        JsonArray list = new JsonArray();
        for (JsonObject rel : store.data.relations) {
            if (num(rel, "uid") == uid || num(rel, "familyUid") == uid) {
                JsonObject o = rel.deepCopy();
                JsonObject other = store.account(num(rel, "uid") == uid ? num(rel, "familyUid") : num(rel, "uid"));
                o.addProperty("uidUrl", other == null ? null : str(other, "portrait_url"));
                list.add(o);
            }
        }
        return ok("families", list);
    }

    /** uid asks the account named account (phone or e-mail) to be family, calling them relation. */
    private Object apply(StandInServer.Request r) {
        long uid = r.longParam("uid");
        JsonObject target = store.accountByName(r.param("account"));
        if (store.account(uid) == null) {
            return ret(UserNoExists);
        }
        if (target == null) {
            return ret(ServerNoData);
        }
        long family = num(target, "uid");
        if (family == uid) {
            return ret(InvalidParams);
        }
        JsonObject rel = store.relation(uid, family);
        if (rel != null && num(rel, "status") != 3) {
            return ret(RelativeAlreadyExist);
        }
        if (rel != null) {
            store.data.relations.remove(rel);
        }
        rel = new JsonObject();
        rel.addProperty("uid", uid);
        rel.addProperty("familyUid", family);
        rel.addProperty("relation", r.param("relation"));
        rel.addProperty("status", 1);
        rel.addProperty("authority", 1);
        rel.addProperty("familyAuthority", 1);
        store.data.relations.add(rel);
        store.save();
        JsonObject o = ok("uid", new JsonPrimitive(uid));
        o.addProperty("familyUid", family);
        return o;
    }

    /** The family of uid: each link with the other member's profile; linkedOnly keeps status 2. */
    private JsonArray families(long uid, boolean linkedOnly) {
        JsonArray list = new JsonArray();
        for (JsonObject rel : store.data.relations) {
            boolean mine = num(rel, "uid") == uid;
            if ((mine || num(rel, "familyUid") == uid) && (!linkedOnly || num(rel, "status") == 2)) {
                long other = mine ? num(rel, "familyUid") : num(rel, "uid");
                JsonObject o = rel.deepCopy();
                JsonObject account = store.account(other);
                if (account != null) {
                    o.addProperty("nickName", str(account, "nickname"));
                    copy(o, account, "portrait_url");
                }
                copy(o, store.profile(other), "birthday", "gender", "height");
                list.add(o);
            }
        }
        return list;
    }

    /** uid answers the request of familyUid: reply 2 links them (status 2), 3 refuses (status 3). */
    private Object reply(StandInServer.Request r) {
        long uid = r.longParam("uid");
        long family = r.longParam("familyUid");
        JsonObject rel = store.relation(uid, family);
        if (rel == null) {
            return ret(UserNoExists);
        }
        rel.addProperty("status", r.longParam("reply") == 2 ? 2 : 3);
        if (r.param("relation") != null) {
            rel.addProperty("familyRelation", r.param("relation"));
        }
        store.save();
        return ok("familyUid", new JsonPrimitive(family));
    }

    private Object unlink(StandInServer.Request r) {
        JsonObject rel = store.relation(r.longParam("uid"), r.longParam("familyUid"));
        if (rel == null) {
            return ret(UserNoExists);
        }
        store.data.relations.remove(rel);
        store.save();
        return ok("familyUid", new JsonPrimitive(r.longParam("familyUid")));
    }

    /** direction 1: what uid lets familyUid see (authority); else what familyUid lets uid see. */
    private Object authority(StandInServer.Request r) {
        long uid = r.longParam("uid");
        JsonObject rel = store.relation(uid, r.longParam("familyUid"));
        if (rel == null) {
            return ret(UserNoExists);
        }
        boolean own = (num(rel, "uid") == uid) == (r.longParam("direction") == 1);
        rel.addProperty(own ? "authority" : "familyAuthority", r.longParam("authority"));
        store.save();
        return ok("familyUid", new JsonPrimitive(r.longParam("familyUid")));
    }

    private Object shareData(StandInServer.Request r) {
        long uid = r.longParam("uid");
        long family = r.longParam("familyUid");
        JsonObject rel = store.relation(uid, family);
        if (rel == null) {
            return ret(UserNoExists);
        }
        boolean mine = num(rel, "uid") == uid;
        JsonObject o = ok("uid", new JsonPrimitive(uid));
        o.addProperty("familyUid", family);
        o.addProperty("authority", num(rel, mine ? "authority" : "familyAuthority"));
        o.addProperty("familyAuthority", num(rel, mine ? "familyAuthority" : "authority"));
        return o;
    }

    private Object addNoAccount(StandInServer.Request r) {
        if (store.account(r.longParam("uid")) == null) {
            return ret(UserNoExists);
        }
        JsonObject member = r.body().deepCopy();
        long family = store.newUid();
        member.addProperty("familyUid", family);
        store.data.noAccount.add(member);
        store.save();
        return ok("familyUid", new JsonPrimitive(family));
    }

    private JsonObject noAccount(long uid, long family) {
        for (JsonObject m : store.data.noAccount) {
            if (num(m, "uid") == uid && num(m, "familyUid") == family) {
                return m;
            }
        }
        return null;
    }

    private Object editNoAccount(StandInServer.Request r) {
        JsonObject member = noAccount(r.longParam("uid"), r.longParam("familyUid"));
        if (member == null) {
            return ret(UserNoExists);
        }
        long family = num(member, "familyUid");
        Store.merge(member, r.body());
        member.addProperty("familyUid", family);
        store.save();
        return ok("familyUid", new JsonPrimitive(family));
    }

    private Object deleteNoAccount(StandInServer.Request r) {
        for (Iterator<JsonObject> it = store.data.noAccount.iterator(); it.hasNext(); ) {
            JsonObject m = it.next();
            if (num(m, "uid") == r.longParam("uid") && num(m, "familyUid") == r.longParam("familyUid")) {
                it.remove();
                store.save();
                return ok("familyUid", new JsonPrimitive(r.longParam("familyUid")));
            }
        }
        return ret(UserNoExists);
    }
}
