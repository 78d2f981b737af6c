/*
 * Serves club, department, membership, join-request and post ("tweet") calls from record lists in
 * the shared Store, after register has bound them on the StandInServer. Members are "employee"
 * records tied to a club by companyId and to a department by departmentId, where 0 means no
 * department, so deleting a department moves its members to 0. Post lists copy each record through
 * tweet(), which swaps the stored likers array for a like_count and a like flag for the asking
 * uid. They are then sorted newest first by tweetId (hot sorts by likes) and cut to pages of 20.
 * Liking first removes the uid, so each uid appears in a post's likers at most once.
 */
package com.telrevio.healthy.standin;

import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.Club_member;
import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.Club_member_Newapply;
import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.ServerNoData;
import static com.telrevio.healthy.activity.common.ServerConstant.ServerErrorCode.UserNoExists;
import static com.telrevio.healthy.standin.AccountApi.array;
import static com.telrevio.healthy.standin.AccountApi.ok;
import static com.telrevio.healthy.standin.AccountApi.ret;
import static com.telrevio.healthy.standin.Store.num;
import static com.telrevio.healthy.standin.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.telrevio.healthy.util.Constants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;

/**
 * The stand-in server's clubs: clubs (records "company", from the data file: companyid, company_name, admin,
 * logo_url, remark, creation_date), their departments, members and join requests. Changes come through the API's
 * club posts (Constants.COMMON_CLUB_URL), reads through the club screens' GETs (SOCIAL_URL + ClubTaskConstants
 * paths, ClubUrl + user/info). The app has no way to found a club: the server's operator does that
 * (POST /standin/club: company_name, admin uid, remark), and the admin is its first member. Posts ("tweets", with
 * their likes) come through SOCIAL_URL social/tweet/*; their pictures go to the file service (AccountApi). The
 * community lists them by topic (social/topic/tweet), author (social/user/tweet) or liker (social/user/like).
 */
class ClubApi {

    static final String CLUB = StandInServer.path(Constants.COMMON_CLUB_URL);
    static final String SOCIAL = StandInServer.path(Constants.SOCIAL_URL);
    static final String CLUB_USER = StandInServer.path(Constants.ClubUrl);

    private final Store store;

    ClubApi(Store store) {
        this.store = store;
    }

    void register(StandInServer s) {
        s.route("POST", "/standin/club", r -> {
            if (store.account(r.longParam("admin")) == null) {
                return ret(UserNoExists);
            }
            JsonObject c = new JsonObject();
            long id = store.newUid();
            c.addProperty("companyid", id);
            c.addProperty("company_name", r.param("company_name"));
            c.addProperty("admin", r.longParam("admin"));
            c.addProperty("remark", r.param("remark"));
            c.addProperty("logo_url", "");
            c.addProperty("creation_date", today());
            store.records("company").add(c);
            JsonObject e = new JsonObject();
            e.addProperty("companyId", id);
            e.addProperty("uid", r.longParam("admin"));
            e.addProperty("departmentId", 0);
            e.addProperty("role", 1);
            e.addProperty("status", 1);
            e.addProperty("join_date", today());
            keep("employee", e);
            JsonObject answer = ret(0);
            answer.addProperty("companyid", id);
            return answer;
        });
        s.route("POST", SOCIAL + "social/tweet/add", r -> {
            if (store.account(r.longParam("uid")) == null) {
                return ret(UserNoExists);
            }
            JsonObject t = new JsonObject();
            long id = store.newUid();
            t.addProperty("tweetId", id);
            t.addProperty("uid", r.longParam("uid"));
            t.addProperty("companyid", r.longParam("companyid"));
            t.addProperty("content", r.param("content"));
            t.addProperty("category", r.longParam("category"));
            t.addProperty("topic", r.longParam("topic"));
            for (int i = 1; i <= 9; i++) {
                t.addProperty("image_url_" + i, r.param("image_url_" + i));
            }
            t.addProperty("recordDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            t.addProperty("comment_count", 0);
            t.add("likers", new JsonArray());
            keep("tweet", t);
            JsonObject answer = ret(0);
            answer.addProperty("tweetId", id);
            return answer;
        });
        s.route("GET", SOCIAL + "social/tweet/hot", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : store.records("tweet")) {
                list.add(tweet(t, r.longParam("uid")));
            }
            Collections.sort(list, (a, b) -> Long.compare(num(b, "like_count"), num(a, "like_count")));
            int from = (int) Math.max(0, r.longParam("page") - 1) * 20;
            return ok("tweets", array(list.subList(Math.min(from, list.size()), Math.min(from + 20, list.size()))));
        });
        for (String latest : new String[]{"", "/latest"}) {
            s.route("GET", SOCIAL + "social/topic/tweet" + latest, r -> ok("tweets", array(page(r,
                    t -> num(t, "category") == r.longParam("category") && num(t, "topic") == r.longParam("topic")))));
            s.route("GET", SOCIAL + "social/user/tweet" + latest, r -> ok("tweets", array(page(r,
                    t -> num(t, "uid") == r.longParam("uid")))));
            s.route("GET", SOCIAL + "social/user/like" + latest, r -> ok("tweets", array(page(r,
                    t -> t.getAsJsonArray("likers").contains(new JsonPrimitive(r.longParam("uid")))))));
            s.route("GET", SOCIAL + "social/user/comment" + latest, r -> ok("comment_tweets", array(comments(r))));
        }
        s.route("POST", SOCIAL + "social/tweet/delete", r -> {
            for (JsonObject t : store.records("tweet")) {
                if (num(t, "tweetId") == r.longParam("tweetId") && num(t, "uid") == r.longParam("uid")) {
                    store.records("tweet").remove(t);
                    store.save();
                    return ret(0);
                }
            }
            return ret(ServerNoData);
        });
        s.route("POST", SOCIAL + "social/tweet/like", r -> like(r, true));
        s.route("POST", SOCIAL + "social/tweet/unlike", r -> like(r, false));
        s.api(CLUB, "postClubEditClubInfo", r -> edit(r, "company_name", "remark"));
        s.api(CLUB, "postClubEditClubInfo2", r -> edit(r, "logo_url"));
        s.api(CLUB, "postClubApplyforAdd", r -> apply(r, false));
        s.api(CLUB, "postClubApplyforNewAdd", r -> apply(r, true));
        s.api(CLUB, "postClubAddDepartment", r -> {
            if (company(r.longParam("companyid")) == null) {
                return ret(ServerNoData);
            }
            JsonObject d = new JsonObject();
            d.addProperty("companyid", r.longParam("companyid"));
            d.addProperty("departmentid", store.newUid());
            d.addProperty("department_name", r.param("department_name"));
            d.addProperty("creation_date", today());
            return keep("department", d);
        });
        s.api(CLUB, "postClubEditDepartmentName", r -> {
            JsonObject d = department(r.longParam("companyid"), r.longParam("departmentid"));
            if (d == null) {
                return ret(ServerNoData);
            }
            d.addProperty("department_name", r.param("department_name"));
            store.save();
            return ret(0);
        });
        s.api(CLUB, "postClubDeleteDepartment", r -> {
            JsonObject d = department(r.longParam("companyid"), r.longParam("departmentid"));
            if (d == null) {
                return ret(ServerNoData);
            }
            store.records("department").remove(d);
            for (JsonObject e : members(r.longParam("companyid"))) {
                if (num(e, "departmentId") == r.longParam("departmentid")) {
                    e.addProperty("departmentId", 0);
                }
            }
            store.save();
            return ret(0);
        });
        s.api(CLUB, "postClubMoveMemberToDepartment", r -> {
            JsonObject e = member(r.longParam("companyid"), r.longParam("uid"));
            if (e == null || (r.longParam("departmentid_to") != 0 && department(r.longParam("companyid"), r.longParam("departmentid_to")) == null)) {
                return ret(ServerNoData);
            }
            e.addProperty("departmentId", r.longParam("departmentid_to"));
            store.save();
            return ret(0);
        });
        s.api(CLUB, "postClubAddApplyForAgree", r -> {
            JsonObject request = request(r.longParam("companyid"), r.longParam("uid"));
            if (request == null) {
                return ret(ServerNoData);
            }
            store.records("join_request").remove(request);
            JsonObject e = new JsonObject();
            e.addProperty("companyId", r.longParam("companyid"));
            e.addProperty("uid", r.longParam("uid"));
            e.addProperty("departmentId", r.longParam("departmentid"));
            e.addProperty("role", 0);
            e.addProperty("status", 1);
            e.addProperty("join_date", today());
            return keep("employee", e);
        });
        s.api(CLUB, "postClubAddApplyForRefusee", r -> {
            JsonObject request = request(r.longParam("companyid"), r.longParam("uid"));
            if (request == null) {
                return ret(ServerNoData);
            }
            store.records("join_request").remove(request);
            store.save();
            return ret(0);
        });
        s.api(CLUB, "postClubDeleteMember", this::leave);
        s.api(CLUB, "postClubQuit", this::leave);

        s.api(CLUB, "getCategoryList", r -> ok("categories", store.table("tweet_category")));
        s.api(CLUB, "getTopicList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement t : store.table("tweet_topic")) {
                JsonObject topic = t.getAsJsonObject().deepCopy();
                if (num(topic, "categoryid") == r.longParam("categoryid")) {
                    topic.addProperty("tweet_count", tweetCount(num(topic, "categoryid"), num(topic, "topicid")));
                    list.add(topic);
                }
            }
            return ok("topics", list);
        });
        s.api(CLUB, "getTweetCount", r -> ok("count", new JsonPrimitive(tweetCount(r.longParam("category"), r.longParam("topic")))));
        s.api(CLUB, "postTopicRead", r -> keep("topic_read", r.body().deepCopy()));

        s.route("GET", SOCIAL + "social/company/join_request/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject q : store.records("join_request")) {
                if (num(q, "companyid") == r.longParam("companyid")) {
                    JsonObject o = q.deepCopy();
                    o.addProperty("company_name", str(company(r.longParam("companyid")), "company_name"));
                    user(o, num(q, "uid"));
                    list.add(o);
                }
            }
            return ok("join_requests", array(list));
        });
        s.route("GET", CLUB_USER + "user/info", r -> {
            if (store.account(r.longParam("uid")) == null) {
                return ret(UserNoExists);
            }
            return user(ret(0), r.longParam("uid"));
        });
        s.route("GET", SOCIAL + "social/company/count", r -> count(r));
        s.route("GET", SOCIAL + "social/department/count", r -> count(r));
        s.route("GET", SOCIAL + "social/department/info", r -> {
            JsonObject d = department(r.longParam("companyid"), r.longParam("departmentid"));
            return d == null ? ret(ServerNoData) : ok("department", d);
        });
        s.route("GET", SOCIAL + "social/company/info", r -> {
            JsonObject c = company(r.longParam("companyid"));
            return c == null ? ret(ServerNoData) : ok("company", withCounts(c));
        });
        s.route("GET", SOCIAL + "social/company/members", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject e : members(r.longParam("companyid"))) {
                JsonObject o = user(e.deepCopy(), num(e, "uid"));
                JsonObject d = department(r.longParam("companyid"), num(e, "departmentId"));
                o.addProperty("departmentName", d == null ? "" : str(d, "department_name"));
                list.add(o);
            }
            return ok("employees", array(list));
        });
        s.route("GET", SOCIAL + "social/department/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : store.records("department")) {
                if (num(d, "companyid") == r.longParam("companyid")) {
                    JsonObject o = d.deepCopy();
                    int n = 0;
                    for (JsonObject e : members(r.longParam("companyid"))) {
                        n += num(e, "departmentId") == num(d, "departmentid") ? 1 : 0;
                    }
                    o.addProperty("member_count", n);
                    list.add(o);
                }
            }
            return ok("departments", array(list));
        });
        s.route("GET", SOCIAL + "social/company/tweet", r -> ok("tweets", array(tweets(r))));
        s.route("GET", SOCIAL + "social/company/tweet/latest", r -> ok("tweets", array(tweets(r))));
        s.route("GET", SOCIAL + "social/employee/organization", r -> {
            for (JsonObject e : store.records("employee")) {
                if (num(e, "uid") == r.longParam("uid")) {
                    return ok("employee", e);
                }
            }
            return ret(ServerNoData);
        });
        s.route("GET", SOCIAL + "social/company/list", r -> ok("companyList", array(companies(null))));
        s.route("GET", SOCIAL + "social/company/search", r -> {
            String word = r.params.isEmpty() ? "" : r.params.values().iterator().next();
            return ok("companyList", array(companies(word)));
        });
    }

    private JsonObject keep(String kind, JsonObject record) {
        store.records(kind).add(record);
        store.save();
        return ret(0);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private JsonObject company(long id) {
        for (JsonObject c : store.records("company")) {
            if (num(c, "companyid") == id) {
                return c;
            }
        }
        return null;
    }

    private JsonObject department(long company, long id) {
        for (JsonObject d : store.records("department")) {
            if (num(d, "companyid") == company && num(d, "departmentid") == id) {
                return d;
            }
        }
        return null;
    }

    private List<JsonObject> members(long company) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : store.records("employee")) {
            if (num(e, "companyId") == company) {
                list.add(e);
            }
        }
        return list;
    }

    private JsonObject member(long company, long uid) {
        for (JsonObject e : members(company)) {
            if (num(e, "uid") == uid) {
                return e;
            }
        }
        return null;
    }

    private JsonObject request(long company, long uid) {
        for (JsonObject q : store.records("join_request")) {
            if (num(q, "companyid") == company && num(q, "uid") == uid) {
                return q;
            }
        }
        return null;
    }

    /** Adds the user's nickname and portrait. */
    private JsonObject user(JsonObject o, long uid) {
        JsonObject account = store.account(uid);
        o.addProperty("nickname", account == null || str(account, "nickname") == null ? "" : str(account, "nickname"));
        o.addProperty("portrait_url", account == null || str(account, "portrait_url") == null ? "" : str(account, "portrait_url"));
        return o;
    }

    private JsonObject withCounts(JsonObject company) {
        JsonObject o = company.deepCopy();
        o.addProperty("member_count", members(num(company, "companyid")).size());
        long calorie = 0;
        for (JsonObject e : members(num(company, "companyid"))) {
            calorie += num(e, "calorie");
        }
        o.addProperty("total_calorie", calorie);
        return o;
    }

    /** Clubs by total calorie, biggest first; with word, only those whose name holds it. */
    private List<JsonObject> companies(String word) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.records("company")) {
            if (word == null || String.valueOf(str(c, "company_name")).contains(word)) {
                list.add(withCounts(c));
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(num(b, "total_calorie"), num(a, "total_calorie")));
        return list;
    }

    /**
     * The club's posts, newest first, with their authors' names, like counts and whether uid liked each; count of
     * them (all when 0), older than tweetid when it is given.
     */
    private List<JsonObject> tweets(StandInServer.Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : store.records("tweet")) {
            if (num(t, "companyid") == r.longParam("companyid")
                    && (r.longParam("tweetid") == 0 || num(t, "tweetId") < r.longParam("tweetid"))) {
                list.add(tweet(t, r.longParam("uid")));
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(num(b, "tweetId"), num(a, "tweetId")));
        int count = (int) r.longParam("count");
        return count > 0 && list.size() > count ? list.subList(0, count) : list;
    }

    /**
     * A page (20) of the posts that match, newest first, older than tweetid when it is given.
     */
    private List<JsonObject> page(StandInServer.Request r, Predicate<JsonObject> match) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : store.records("tweet")) {
            if (match.test(t) && (r.longParam("tweetid") == 0 || num(t, "tweetId") < r.longParam("tweetid"))) {
                list.add(tweet(t, r.longParam("uid")));
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(num(b, "tweetId"), num(a, "tweetId")));
        return list.size() > 20 ? list.subList(0, 20) : list;
    }

    /**
     * A page (20) of uid's comments (records "comment": commentid, tweetid, uid, comment, comment_record_date),
     * newest first, older than commentid when it is given, each with its post's text and pictures.
     */
    private List<JsonObject> comments(StandInServer.Request r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.records("comment")) {
            if (num(c, "uid") == r.longParam("uid")
                    && (r.longParam("commentid") == 0 || num(c, "commentid") < r.longParam("commentid"))) {
                JsonObject o = c.deepCopy();
                for (JsonObject t : store.records("tweet")) {
                    if (num(t, "tweetId") == num(c, "tweetid")) {
                        o.addProperty("content", str(t, "content"));
                        for (int i = 1; i <= 9; i++) {
                            o.addProperty("image_url_" + i, str(t, "image_url_" + i));
                        }
                    }
                }
                list.add(o);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(num(b, "commentid"), num(a, "commentid")));
        return list.size() > 20 ? list.subList(0, 20) : list;
    }

    /** A post as the lists get it: its author's name and portrait, how many like it and whether uid does. */
    private JsonObject tweet(JsonObject t, long uid) {
        JsonObject o = user(t.deepCopy(), num(t, "uid"));
        JsonArray likers = t.getAsJsonArray("likers");
        o.remove("likers");
        o.addProperty("like_count", likers.size());
        o.addProperty("like", likers.contains(new JsonPrimitive(uid)) ? 1 : 0);
        return o;
    }

    private Object like(StandInServer.Request r, boolean like) {
        for (JsonObject t : store.records("tweet")) {
            if (num(t, "tweetId") == r.longParam("tweetId")) {
                JsonArray likers = t.getAsJsonArray("likers");
                JsonPrimitive uid = new JsonPrimitive(r.longParam("uid"));
                likers.remove(uid);
                if (like) {
                    likers.add(uid);
                }
                store.save();
                return ret(0);
            }
        }
        return ret(ServerNoData);
    }

    /** The members of a club, or of one of its departments. */
    private JsonObject count(StandInServer.Request r) {
        int n = 0;
        for (JsonObject e : members(r.longParam("companyid"))) {
            n += r.param("departmentid") == null || num(e, "departmentId") == r.longParam("departmentid") ? 1 : 0;
        }
        return ok("count", new JsonPrimitive(n));
    }

    private Object edit(StandInServer.Request r, String... fields) {
        JsonObject c = company(r.longParam("companyid"));
        if (c == null) {
            return ret(ServerNoData);
        }
        for (String f : fields) {
            if (r.param(f) != null) {
                c.addProperty(f, r.param(f));
            }
        }
        store.save();
        return ret(0);
    }

    /** A user joins by request; newapply replaces the note of a request still open. */
    private Object apply(StandInServer.Request r, boolean renew) {
        long company = r.longParam("companyid");
        long uid = r.longParam("uid");
        if (company(company) == null || store.account(uid) == null) {
            return ret(ServerNoData);
        }
        if (member(company, uid) != null) {
            return ret(Club_member);
        }
        JsonObject request = request(company, uid);
        if (request != null && !renew) {
            return ret(Club_member_Newapply);
        }
        if (request != null) {
            store.records("join_request").remove(request);
        }
        JsonObject q = new JsonObject();
        q.addProperty("companyid", company);
        q.addProperty("uid", uid);
        q.addProperty("desc", r.param("desc"));
        return keep("join_request", q);
    }

    /** How many stored posts a topic holds. */
    private int tweetCount(long category, long topic) {
        int n = 0;
        for (JsonObject t : store.records("tweet")) {
            n += num(t, "category") == category && num(t, "topic") == topic ? 1 : 0;
        }
        return n;
    }

    private Object leave(StandInServer.Request r) {
        for (Iterator<JsonObject> it = store.records("employee").iterator(); it.hasNext(); ) {
            JsonObject e = it.next();
            if (num(e, "companyId") == r.longParam("companyid") && num(e, "uid") == r.longParam("uid")) {
                it.remove();
                store.save();
                return ret(0);
            }
        }
        return ret(ServerNoData);
    }
}
