/*
 * Drives the app's club screens and network tasks under Robolectric against a local HTTP server
 * started once for the class, whose base URL comes from the healthy.server system property. Every
 * test registers a fresh admin and user and founds a club through clubWithAdminAndUser. Tests then
 * use joined to put the user in the club, clubTab to open the main screen's club page, and menu to
 * open its More items. Network callbacks only set atomic holders, and await keeps advancing the
 * main looper through idle until the holder changes, so callbacks on the main thread or on a
 * worker are both seen. The signed-in account is switched with setNewUID before each step that
 * must act as that user.
 */
package com.telrevio.healthy.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.telrevio.healthy.UserSteps.next;
import static com.telrevio.healthy.UserSteps.register;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.telrevio.healthy.MainActivity;
import com.telrevio.healthy.R;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubDepartmentList;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubMemberList;
import com.telrevio.healthy.SQLiteTable.club.TB_ClubRanking;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetClubTweet;
import com.telrevio.healthy.club.NetworkTask.OkHttpGetDloadDepartmentList;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostAddApplyForAgree;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostAddDepartment;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostApplyforAdd;
import com.telrevio.healthy.club.NetworkTask.OkHttpPostDepartmentMoveMember;
import com.telrevio.healthy.club.activity.ChangeDepartmemActivity;
import com.telrevio.healthy.club.activity.ClubRankingActivity;
import com.telrevio.healthy.club.activity.MemberManagerActivity;
import com.telrevio.healthy.club.activity.MemberRankingActivity;
import com.telrevio.healthy.club.activity.PersonalSetActivity;
import com.telrevio.healthy.club.fragment.MyClubFragment;
import com.telrevio.healthy.club.utils.ClubUtil;
import com.telrevio.healthy.common.MelsaviaApplication;
import com.telrevio.healthy.moldel.UserConfig;
import com.telrevio.healthy.standin.StandInServer;
import com.telrevio.healthy.util.PrefUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import net.bravevel.app.api.remote.OSChinaApi;
import net.bravevel.app.bean.Tweet;
import net.bravevel.app.service.ServerTaskService;
import net.bravevel.app.ui.TeamNewActiveActivity;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.litepal.LitePal;

import cz.msebera.android.httpclient.Header;

import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * Clubs against the stand-in server, from the main screen's Sport tab: a user asks to join a club (the QR
 * join request), its admin agrees, and the club page's ranking lists both; a member writes a post from the club
 * page, which the club's news lists, and likes it; a member leaves the club and comes back to the club tab; the club
 * news come a page at a time; the club ranking's search finds a club by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MelsaviaApplication.class)
public class ClubTest {

    /**
     * Runs once before any test, so clubs and posts from earlier tests stay on the server for
     * later ones; that is why account numbers and the searched club's name are made unique.
     */
    @BeforeClass
    public static void server() {
        StandInServer.startInProcess();
    }

    /**
     * Each round sleeps 20 ms of real time so worker threads can finish network calls, then moves
     * the main looper's clock forward 20 ms and runs whatever became due, including callbacks
     * posted to the main thread.
     */
    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    /**
     * Polls done up to 500 times, each after one idle round, so about ten seconds of real sleep;
     * the final assertTrue calls done once more, so a condition that never holds fails the test
     * instead of hanging it.
     */
    private static void await(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            idle(1);
        }
        assertTrue(done.call());
    }

    /**
     * Posts form to the server path and parses the whole reply as one JSON object; the form is
     * written as given, so its values must not need URL encoding.
     */
    private static JSONObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("healthy.server") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes next() return the entire body as one token; getInputStream throws
        // for an HTTP error status, which fails the caller.
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /** The server's operator founds a club (the app has no way to); returns its id. */
    private static long foundClub(String name, long admin) throws Exception {
        // Club founding goes straight to the server's own endpoint; the reply's companyid is the
        // club id used by every later request.
        return post("/standin/club", "company_name=" + name + "&admin=" + admin + "&remark=Mornings").getLong("companyid");
    }

    /** A user's phone-registered account in a club founded by another. */
    private static long[] clubWithAdminAndUser() throws Exception {
        // LitePal and the user settings singleton are bound to this test's Robolectric application
        // before any account is registered.
        LitePal.initialize(RuntimeEnvironment.getApplication());
        UserConfig.getInstance(RuntimeEnvironment.getApplication());
        // The admin's number ends in 0 and the user's in 1: with nanoTime % 10000000 = 1234567 the
        // base is 13700000000 + 12345670 = 13712345670 and the user gets 13712345671, so accounts
        // from different tests rarely collide on the shared server.
        long base = 13700000000L + System.nanoTime() % 10000000L * 10;
        long admin = register(String.valueOf(base));
        long user = register(String.valueOf(base + 1));
        // The order is fixed for all callers: ids[0] the club, ids[1] its founding admin, ids[2]
        // the user, not yet a member.
        return new long[]{foundClub("Runners", admin), admin, user};
    }

    private static List<Tweet> news(long club, long tweetid) throws Exception {
        // Stays null until a callback fires, which is what await polls for; a failure becomes an
        // empty list, so the caller sees size 0 instead of a timeout.
        AtomicReference<List<Tweet>> list = new AtomicReference<>();
        // A tweetid of 0 asks for the first page; passing the tid of a page's last post asks for
        // the posts after it, as the paging test shows.
        new OkHttpGetClubTweet(club, 0, tweetid, new OkHttpGetClubTweet.ClubTweetListListner() {
            public void onFailure(int errID) {
                list.set(new ArrayList<>());
            }

            public void onResponse(List<Tweet> data) {
                list.set(data);
            }
        }).run();
        await(() -> list.get() != null);
        return list.get();
    }

    /** The user (signed in last) asks to join the club, as the home page's QR join does, and its admin agrees. */
    private static void joined(long[] ids) throws Exception {
        long club = ids[0];
        // -1 means no callback yet; 0 is success and any other value is the error id, which the
        // assert then reports.
        AtomicInteger sent = new AtomicInteger(-1);
        new OkHttpPostApplyforAdd(club, ids[2], "Hello", new OkHttpPostApplyforAdd.ApplyforAddListner() {
            public void onFailure(int errID) {
                sent.set(errID);
            }

            public void onResponse() {
                sent.set(0);
            }
        }, OkHttpPostApplyforAdd.type_apply).run();
        await(() -> sent.get() >= 0);
        assertEquals(0, sent.get());

        // The apply list download and the agree act for the admin, so the admin is signed in for
        // them.
        UserConfig.getInstance().setNewUID(ids[1]);
        AtomicInteger requests = new AtomicInteger(-1);
        // Downloads the join requests into the local table and reads the count back from it on
        // success; a failure sets 0, so the assert fails on the count instead of waiting.
        ClubUtil.downLoadApplyForList(club, ids[1], new com.telrevio.healthy.club.NetworkTask.OkHttpGetApplyforList.ApplyforListListner() {
            public void onFailure(int errID) {
                requests.set(0);
            }

            public void onResponse() {
                requests.set(ClubUtil.getAddApplyForListCount(club));
            }
        });
        await(() -> requests.get() >= 0);
        assertEquals(1, requests.get());
        AtomicInteger agreed = new AtomicInteger(-1);
        // Agrees to the join request of ids[2].
        new OkHttpPostAddApplyForAgree(club, 0, ids[2], new OkHttpPostAddApplyForAgree.AddApplyForAgreeListner() {
            public void onFailure(int errID) {
                agreed.set(errID);
            }

            public void onResponse() {
                agreed.set(0);
            }
        }).run();
        await(() -> agreed.get() >= 0);
        assertEquals(0, agreed.get());
        // Leaves the user signed in, which callers rely on unless they switch back to the admin.
        UserConfig.getInstance().setNewUID(ids[2]);
    }

    /** The fragment the main screen shows in its content frame. */
    private static Fragment shown(MainActivity main) {
        // Picks the visible fragment whose root view sits directly in fl_content, skipping any
        // others the manager holds; returns null while none is shown.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible() && fragment.getView().getParent() == main.findViewById(R.id.fl_content)) {
                return fragment;
            }
        }
        return null;
    }

    /** The signed-in user's main screen, Sport tapped, once the club page shows the club by its name. */
    private static MainActivity clubTab(String name) throws Exception {
        // setup() takes the activity through create, start and resume, which starts the main
        // screen's own club sync.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The isClubMember preference stays at the -1 default until that sync writes it, so the
        // tab is tapped only once the club state is known.
        await(() -> PrefUtil.getLong(main, "isClubMember", -1L) != -1L); // the main screen's club sync
        main.findViewById(R.id.buttom_club).performClick();
        // instanceof is false while shown returns null, and && keeps getView from being called
        // before the club fragment is there; the name check then waits for the club's details to
        // arrive.
        await(() -> shown(main) instanceof MyClubFragment
                && name.contentEquals(((android.widget.TextView) shown(main).getView().findViewById(R.id.textName)).getText()));
        return main;
    }

    /** The club page's More menu item with the given id, tapped. */
    private static void menu(MainActivity main, int item) throws Exception {
        // iv_club_add opens the More popup; Robolectric records popups on the application, so the
        // latest popup window is the one just shown and the item is looked up in its content view.
        shown(main).getView().findViewById(R.id.iv_club_add).performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        // Two idle rounds let the click's posted work, such as starting the next screen, run.
        idle(2);
    }

    @Test
    public void aJoinRequestAgreedPutsTheUserInTheClubRanking() throws Exception {
        long[] ids = clubWithAdminAndUser();
        // joined leaves the user signed in, so the admin is switched in to open the club page.
        joined(ids);
        UserConfig.getInstance().setNewUID(ids[1]);
        MainActivity main = clubTab("Runners");
        View page = shown(main).getView();
        // Each poll measures and lays out the page at a fixed 1080 by 1920 before checking for
        // layoutMore, so the check sees the page as laid out after any data that arrived in
        // between.
        await(() -> {
            page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            page.layout(0, 0, 1080, 1920);
            return page.findViewById(R.id.layoutMore) != null;
        });
        page.findViewById(R.id.layoutMore).performClick(); // the ranking's More

        // next gives the intent main started for the ranking screen; Robolectric does not launch
        // started activities itself, so the test builds the screen from that intent.
        MemberRankingActivity ranking = Robolectric.buildActivity(MemberRankingActivity.class, next(main, MemberRankingActivity.class)).setup().get();
        // the ranking downloads as the screen opens
        ListView list = ((PullToRefreshListView) ranking.findViewById(R.id.listMemberRanking)).getRefreshableView();
        // Data rows are the adapter count less header and footer views; 2 means both the admin and
        // the joined user are listed.
        await(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
        Set<Long> members = new HashSet<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            members.add(((TB_ClubMemberList) adapter.getItem(i)).getMemberID());
        }
        // Compared as a set, so the ranking order of the two members doesn't matter.
        assertEquals(new HashSet<>(java.util.Arrays.asList(ids[1], ids[2])), members);
    }

    @Test
    public void aMemberWhoLeavesTheClubComesBackToTheClubTab() throws Exception {
        long[] ids = clubWithAdminAndUser();
        joined(ids);
        MainActivity main = clubTab("Runners");
        // Opens the personal settings screen from the club page's More menu.
        menu(main, R.id.btnPersonalData);
        PersonalSetActivity personal = Robolectric.buildActivity(PersonalSetActivity.class, next(main, PersonalSetActivity.class)).setup().get();
        // Quitting asks for confirmation; dialog_button1 of the latest dialog shown is tapped to
        // confirm.
        personal.findViewById(R.id.btnQiutClub).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button1).performClick();

        // Leaving the club must send the user back to the main screen with type club and finish
        // the settings screen.
        Intent back = next(personal, MainActivity.class);
        assertEquals("club", back.getStringExtra("type"));
        assertTrue(personal.isFinishing());
        // The main screen is rebuilt from that intent, and ten idle rounds give its club sync time
        // to run.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        idle(10);
        assertTrue(shown(again) instanceof MyClubFragment);
        // The club page is still the one shown, now with an empty club name.
        assertEquals("", ((android.widget.TextView) shown(again).getView().findViewById(R.id.textName)).getText().toString());
        assertEquals(-1L, PrefUtil.getLong(again, "isClubMember", -1L)); // the server no longer lists the user in a club
    }

    @Test
    public void clubNewsComeFiveAtATimeNewestFirstAndAnEmptyPageIsNoMoreData() throws Exception {
        long[] ids = clubWithAdminAndUser();
        long club = ids[0];
        // Seven posts by the admin go straight to the server, post1 oldest and post7 newest.
        for (int i = 1; i <= 7; i++) {
            post(StandInServer.path(com.telrevio.healthy.util.Constants.SOCIAL_URL) + "social/tweet/add",
                    "uid=" + ids[1] + "&companyid=" + club + "&content=post" + i);
        }
        // The asserts hold only with a page size of five: the first page holds post7 down to
        // post3, and the page after post3 holds post2 and post1, newest first.
        List<Tweet> first = news(club, 0);
        assertEquals(OkHttpGetClubTweet.ClubTweet_PageSize, first.size());
        assertEquals("post7", first.get(0).getBody());
        List<Tweet> more = news(club, first.get(first.size() - 1).getTid());
        assertEquals(2, more.size());
        assertEquals("post1", more.get(1).getBody());
        // A successful empty page after post1 marks the end of the news; a failure would store its
        // error id here instead of a size.
        AtomicInteger empty = new AtomicInteger(-1);
        new OkHttpGetClubTweet(club, 0, more.get(1).getTid(), new OkHttpGetClubTweet.ClubTweetListListner() {
            public void onFailure(int errID) {
                empty.set(errID);
            }

            public void onResponse(List<Tweet> data) {
                empty.set(data.size());
            }
        }).run();
        await(() -> empty.get() >= 0);
        assertEquals(0, empty.get());
    }

    @Test
    public void searchingTheClubRankingFindsTheClubByName() throws Exception {
        long[] ids = clubWithAdminAndUser();
        // The club id suffix makes the name unique on the shared server, so the search must find
        // exactly one club.
        String name = "Swimmers" + ids[0];
        // The user founds this club, so it is a second club beside the helper's Runners.
        foundClub(name, ids[2]);
        ActivityController<ClubRankingActivity> controller = Robolectric.buildActivity(ClubRankingActivity.class).setup();
        ClubRankingActivity screen = controller.get();
        // The search field is the first child of viewSearch.
        EditText search = (EditText) ((android.view.ViewGroup) screen.findViewById(R.id.viewSearch)).getChildAt(0);
        search.setText(name);
        // The keyboard's search action is what starts the search.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.listClubRanking)).getRefreshableView();
        // Waits for exactly one data row outside the header and footer views, which must carry the
        // unique name.
        await(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 1);
        assertEquals(name, ((TB_ClubRanking) list.getAdapter().getItem(list.getHeaderViewsCount())).getClubName());
    }

    @Test
    public void theClubRankingLoadsAsItOpens() throws Exception {
        // Founds a club, so the ranking has at least one row to load.
        clubWithAdminAndUser();
        ClubRankingActivity screen = Robolectric.buildActivity(ClubRankingActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.listClubRanking)).getRefreshableView();
        await(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() > 0);
    }

    @Test
    public void aMembersPostShowsInTheClubNewsAndCanBeLiked() throws Exception {
        long[] ids = clubWithAdminAndUser();
        long club = ids[0];
        // The admin who founded the club posts, so no join is needed.
        UserConfig.getInstance().setNewUID(ids[1]);
        MainActivity main = clubTab("Runners");
        menu(main, R.id.btnCreateTopic);
        TeamNewActiveActivity screen = Robolectric.buildActivity(TeamNewActiveActivity.class, next(main, TeamNewActiveActivity.class)).setup().get();
        ((EditText) screen.findViewById(R.id.et_content)).setText("Ran 5 km today");
        // Clears the services started so far, so the next started service is the one the send
        // button starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices(); // those the application started
        // The send control is found in the title bar by its text.
        findText(screen.getTitleBar(), screen.getString(R.string.tweet_pub_send)).performClick();
        Intent publish = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("net.bravevel.app.ACTION_PUB_TWEET", publish.getAction());
        // Robolectric does not run started services, so the publishing service is created and
        // given the intent by hand.
        Robolectric.buildService(ServerTaskService.class, publish).create().startCommand(0, 1);

        // news waits for each fetch itself; this outer await repeats the fetch until the post is
        // on the server.
        await(() -> news(club, 0).size() == 1);
        Tweet tweet = news(club, 0).get(0);
        assertEquals("Ran 5 km today", tweet.getBody());
        assertEquals(ids[1], tweet.getAuthorid());
        // The new post is not yet liked by the signed-in admin.
        assertEquals(0, tweet.getIsLike());

        // Stays 0 until a handler stores the HTTP status, on success or failure alike; the refetch
        // below checks the outcome.
        AtomicInteger liked = new AtomicInteger();
        OSChinaApi.pubLikeTweet(RuntimeEnvironment.getApplication(), tweet.getTid(), tweet.getAuthorid(), new AsyncHttpResponseHandler() {
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                liked.set(statusCode);
            }

            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                liked.set(statusCode);
            }
        });
        await(() -> liked.get() != 0);
        Tweet again = news(club, 0).get(0);
        // The like is counted once and shows as liked for the signed-in admin who made it.
        assertEquals(1, again.getIsLike());
        assertEquals(1, again.getLikeCount());
    }

    @Test
    public void aMemberMovedToAnotherDepartmentCanBeMovedBack() throws Exception {
        long[] ids = clubWithAdminAndUser();
        long club = ids[0];
        joined(ids);
        // Departments are added and changed by the admin.
        UserConfig.getInstance().setNewUID(ids[1]);
        // One counter for all steps: 2 after both departments are added, 3 after the list
        // download, 4 after the move; a failure never counts, so the matching await fails on
        // timeout.
        AtomicInteger done = new AtomicInteger();
        for (String name : new String[]{"Sales", "Tech"}) {
            new OkHttpPostAddDepartment(club, name, new OkHttpPostAddDepartment.AddDepartmentListner() {
                public void onFailure(int errID) {
                }

                public void onResponse() {
                    done.incrementAndGet();
                }
            }).run();
        }
        await(() -> done.get() == 2);
        new OkHttpGetDloadDepartmentList(club, new OkHttpGetDloadDepartmentList.DloadDepartmentListListener() {
            public void onResponse() {
                done.incrementAndGet();
            }

            public void onFailure(int errID) {
            }
        }).run();
        await(() -> done.get() == 3);
        // Read from the local table the download filled; the server's order isn't assumed, so
        // sales is 0 when the first entry is Sales and 1 otherwise, and Tech sits at 1 - sales.
        List<TB_ClubDepartmentList> departments = ClubUtil.getTB_ClubDepartmentListData(club);
        int sales = departments.get(0).getDepartmentName().equals("Sales") ? 0 : 1;
        // Puts the user in Sales first, so the screen later has a department to move them from.
        new OkHttpPostDepartmentMoveMember(club, 0, departments.get(sales).getDepartmentID(), ids[2], new OkHttpPostDepartmentMoveMember.DepartmentMoveMemberListner() {
            public void onFailure(int errID) {
            }

            public void onResponse() {
                done.incrementAndGet();
            }
        }).run();
        await(() -> done.get() == 4);

        MainActivity main = clubTab("Runners");
        // the club page's member management, as its More menu opens it
        MemberManagerActivity manager = Robolectric.buildActivity(MemberManagerActivity.class,
                new Intent(main, MemberManagerActivity.class).putExtra("clubid", club)).setup().get();
        // The wrapped adapter leaves out the pull-to-refresh header and footer, so positions match
        // member rows; 2 means the admin and the user.
        ListView members = ((PullToRefreshListView) manager.findViewById(R.id.listClubMember)).getRefreshableView();
        ListAdapter rows = ((android.widget.HeaderViewListAdapter) members.getAdapter()).getWrappedAdapter();
        await(() -> rows.getCount() == 2);
        // Finds the user's row whichever order the members come in.
        int row = ((TB_ClubMemberList) rows.getItem(0)).getMemberID() == ids[2] ? 0 : 1;
        // Builds that row's view and taps its department button, which starts the change screen.
        rows.getView(row, null, members).findViewById(R.id.btnDepartment).performClick();
        ChangeDepartmemActivity change = Robolectric.buildActivity(ChangeDepartmemActivity.class, next(manager, ChangeDepartmemActivity.class)).setup().get();
        ListView list = (ListView) change.findViewById(R.id.lv_department);
        // Position 1 - sales picks Tech, assuming the change screen lists departments in the local
        // table's order.
        list.performItemClick(null, 1 - sales, 1 - sales); // to Tech
        change.findViewById(R.id.btnChangeDepartment).performClick();
        // Polls the server until it holds Tech for the user.
        await(() -> department(club, ids[2]) == departments.get(1 - sales).getDepartmentID());
        // After a few idle rounds the department list must be enabled again, so a second choice
        // can be made.
        idle(5);
        assertTrue(list.isEnabled());
        list.performItemClick(null, sales, sales); // and back to Sales
        change.findViewById(R.id.btnChangeDepartment).performClick();
        await(() -> department(club, ids[2]) == departments.get(sales).getDepartmentID());
    }

    /** The department the server holds for a member of a club. */
    private static long department(long club, long uid) throws Exception {
        // Reads the club's member list from the server and returns the user's departmentId, or -1
        // when the user isn't listed, which keeps await polling.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("healthy.server")
                + StandInServer.path(com.telrevio.healthy.util.Constants.SOCIAL_URL) + "social/company/members?companyid=" + club).openConnection();
        try (InputStream in = c.getInputStream()) {
            org.json.JSONArray list = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONArray("employees");
            for (int i = 0; i < list.length(); i++) {
                if (list.getJSONObject(i).getLong("uid") == uid) {
                    return list.getJSONObject(i).getLong("departmentId");
                }
            }
        }
        return -1;
    }

    private static android.view.View findText(android.view.View view, String text) {
        // Depth-first, checking a view before its children, so the first match in that order wins;
        // null when no TextView shows the text.
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
