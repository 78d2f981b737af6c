package com.telrevio.healthy.standin;

import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.ParameterNotProvided;
import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.PasswordOrUserNameNotMatch;
import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.ServerNoData;
import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.UserAlreadyExist;
import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.UserNoExists;
import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.invalidloginaccounttype;
import static com.telrevio.healthy.standin.AccountApi.ret;
import static com.telrevio.healthy.standin.Store.num;
import static com.telrevio.healthy.standin.Store.str;

import com.google.gson.JsonObject;
import com.pelmenex.my_module.network.RetrofitFactory;

import java.security.SecureRandom;
import java.util.List;

/**
 * The stand-in server's V2 user service (my_module's UserService): e-mail sign-up and sign-in, password mail and
 * change, profile, goals (both builds' paths). Accounts and profiles are the same as AccountApi's.
 */
class UserV2Api {
    static final String BASE = StandInServer.path(RetrofitFactory.USER_SERVICE_URL);

    private final Store store;
    private final AccountApi accounts;
    private final SecureRandom random = new SecureRandom();

    UserV2Api(Store store, AccountApi accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    void register(StandInServer s) {
        s.route("POST", BASE + "v2/login", this::signIn);
        s.route("POST", BASE + "v2/register", this::signUp);
        s.route("POST", BASE + "v2/password/getback", this::mailPassword);
        s.route("POST", BASE + "v2/password", accounts::changePassword);
        s.route("POST", BASE + "healthy/v2/password", accounts::changePassword);
        s.route("GET", BASE + "v2/userinfo", this::userInfo);
        s.route("POST", BASE + "v2/userinfo", accounts::editProfile);
        s.route("GET", BASE + "v2/goal", r -> {
            JsonObject goal = goal(r.longParam("uid"));
            if (goal == null) {
                return ret(ServerNoData);
            }
            JsonObject o = goal.deepCopy();
            o.addProperty("retCode", 0);
            return o;
        });
        s.route("GET", BASE + "healthy/v2/goal", r -> {
            JsonObject goal = goal(r.longParam("uid"));
            return goal == null ? ret(ServerNoData) : AccountApi.ok("data", goal);
        });
        s.route("POST", BASE + "v2/goal", this::saveGoal);
        s.route("POST", BASE + "healthy/v2/goal", this::saveGoal);
    }

    private Object signIn(StandInServer.Request r) {
        String email = r.param("email");
        String password = r.param("password");
        if (email == null || password == null) {
            return ret(ParameterNotProvided);
        }
        JsonObject account = store.accountByName(email);
        if (account == null) {
            return ret(UserNoExists);
        }
        if (!password.equals(str(account, "password"))) {
            return ret(PasswordOrUserNameNotMatch);
        }
        JsonObject o = ret(0);
        o.addProperty("uid", num(account, "uid"));
        return o;
    }

    private Object signUp(StandInServer.Request r) {
        String email = r.param("email");
        String password = r.param("password");
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return ret(ParameterNotProvided);
        }
        if (!email.contains("@")) {
            return ret(invalidloginaccounttype);
        }
        if (store.accountByName(email) != null) {
            return ret(UserAlreadyExist);
        }
        long uid = store.newUid();
        JsonObject account = new JsonObject();
        account.addProperty("uid", uid);
        account.addProperty("account", email);
        account.addProperty("type", 2);
        account.addProperty("password", password);
        account.addProperty("bind_email", email);
        store.data.accounts.put(String.valueOf(uid), account);
        store.save();
        JsonObject o = ret(0);
        o.addProperty("uid", uid);
        return o;
    }

    /** Gives the account a new password and "mails" it: the mail is kept as a record of kind mail (to, text). */
    private Object mailPassword(StandInServer.Request r) {
        JsonObject account = store.accountByName(r.param("email"));
        if (account == null) {
            return ret(UserNoExists);
        }
        String password = String.format("%08d", random.nextInt(100000000));
        account.addProperty("password", password);
        JsonObject mail = new JsonObject();
        mail.addProperty("uid", num(account, "uid"));
        mail.addProperty("to", r.param("email"));
        mail.addProperty("text", "Your new password: " + password);
        store.records("mail").add(mail);
        store.save();
        return ret(0);
    }

    /** The profile once it has been entered (a birthday), else no data. */
    private Object userInfo(StandInServer.Request r) {
        long uid = r.longParam("uid");
        if (store.account(uid) == null) {
            return ret(UserNoExists);
        }
        JsonObject profile = store.profile(uid);
        if (!profile.has("birthday")) {
            return ret(ServerNoData);
        }
        JsonObject o = profile.deepCopy();
        o.addProperty("retCode", 0);
        return o;
    }

    private JsonObject goal(long uid) {
        for (JsonObject g : store.records("goal")) {
            if (num(g, "uid") == uid) {
                return g;
            }
        }
        return null;
    }

    private Object saveGoal(StandInServer.Request r) {
        long uid = r.longParam("uid");
        if (store.account(uid) == null) {
            return ret(UserNoExists);
        }
        List<JsonObject> goals = store.records("goal");
        goals.remove(goal(uid));
        goals.add(r.body());
        store.save();
        return ret(0);
    }
}
