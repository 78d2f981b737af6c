/*
 * Robolectric tests of the community screens. They talk over HTTP to a server whose base URL comes
 * from the healthy.server system property. Each test starts from rows seeded in the @Before
 * method: categories Health (1) and Sport (2), topics Running (7) and Cycling (8) under Health,
 * and Swimming (9) under Sport. Network work runs off the main thread, so tests wait with await,
 * which alternates real sleeps with main-looper idling. Screens are built by hand from the intents
 * other screens started, and results are fed back with receiveResult; a small ContentProvider
 * answers picture-index queries for the image picker test.
 */
package net.bravevel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.telrevio.healthy.MainActivity;
import com.telrevio.healthy.R;
import com.telrevio.healthy.UserSteps;
import com.telrevio.healthy.util.Constants;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

import net.bravevel.app.bean.Topic;
import net.bravevel.app.bean.TopicItem;
import net.bravevel.app.bean.Tweet;
import net.bravevel.app.service.ServerTaskService;
import net.bravevel.app.ui.ImagePickerActivity;
import net.bravevel.app.ui.TeamNewActiveActivity;
import net.bravevel.app.ui.TopicActivity;
import net.bravevel.app.ui.TopicSelectActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Community topics and posts against the stand-in server, from the main screen's community tab: the topic pager shows the server's
 * categories and their topics, a post written from its New post shows in its first topic's posts; the Hot tab lists
 * the most liked post first; my posts can be deleted; TopicSelectActivity returns the topic picked.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {

    /**
     * Set anew before each test; later tests use it for files in the cache directory and for
     * services that were started.
     */
    private Application app;

    @Before
    public void topics() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // ButterKnife lets one click through until its main-looper post; a test that did not idle leaves it shut
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        // The field is private and static, so access is forced and the object passed to setBoolean
        // is null.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // LitePal must be initialised before any screen that uses its database is created.
        LitePal.initialize(app);
        // Categories go in the order Health, Sport; the tab assertions expect that order.
        post("/standin/table/tweet_category", "{\"rows\":[{\"categoryid\":1,\"category_name\":\"Health\"},"
                + "{\"categoryid\":2,\"category_name\":\"Sport\"}]}");
        // Health gets two topics and Sport one, so the topic picker's item count shows whose
        // topics are on screen: 2 for Health, 1 for Sport.
        post("/standin/table/tweet_topic", "{\"rows\":[{\"topicid\":7,\"topic_name\":\"Running\",\"categoryid\":1,"
                + "\"read_count\":3,\"tweet_count\":0,\"image_url\":\"\"},{\"topicid\":8,\"topic_name\":\"Cycling\","
                + "\"categoryid\":1,\"read_count\":0,\"tweet_count\":0,\"image_url\":\"\"},{\"topicid\":9,"
                + "\"topic_name\":\"Swimming\",\"categoryid\":2,\"read_count\":0,\"tweet_count\":0,\"image_url\":\"\"}]}");
    }

    private static JSONObject post(String path, String json) throws Exception {
        // The path is added to the healthy.server base, and the JSON body is sent as UTF-8.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("healthy.server") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    private static JSONObject read(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter makes the whole body a single token, so next() returns the full
            // response for JSONObject to parse.
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // Tries up to 300 rounds; the condition is checked before each round, so a condition
        // already met costs no sleep. Each round sleeps 20 ms of real time so background threads
        // and the HTTP server can progress, then moves the main looper on 20 ms so posted
        // callbacks run. At most about 6 s pass before the final assert fails.
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        assertTrue(done.call());
    }

    private static View find(View view, String text) {
        // contentEquals compares the text without regard to the CharSequence type, so styled text
        // also matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Searches depth-first in child order and returns the first match, or null when no
        // TextView carries the text.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A new user's main screen with the community tab tapped. */
    private static MainActivity communityTab() throws Exception {
        // Every test that calls this uses the same phone number, so it has the same signed-in
        // user.
        UserSteps.newUser(13600000000L);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The click only posts the fragment change; idling the looper makes the community content
        // exist before the caller looks for it.
        main.findViewById(R.id.buttom_pelmenex).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void theCommunityTabShowsTheCategoriesAndAPostToItsFirstTopicShowsInThatTopic() throws Exception {
        MainActivity main = communityTab();
        long uid = com.telrevio.healthy.moldel.UserConfig.getInstance().getNewUID();
        View root = main.findViewById(R.id.fl_content);
        // The tab strip and the Running topic arrive after the server answers, so both are polled
        // for.
        await(() -> root.findViewById(R.id.pager_tabstrip) != null && find(root, "Running") != null);
        TabLayout tabs = (TabLayout) root.findViewById(R.id.pager_tabstrip);
        assertEquals("Health", tabs.getTabAt(0).getText());
        assertEquals("Sport", tabs.getTabAt(1).getText());

        // New post, idled so the activity start is recorded before it is read.
        root.findViewById(R.id.rl_show_function).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The intent must carry the first topic of the first tab, Running, as topic_item.
        Intent writing = UserSteps.next(main, TeamNewActiveActivity.class);
        assertEquals("Running", ((TopicItem) writing.getParcelableExtra("topic_item")).getTopic_name());
        TeamNewActiveActivity write = Robolectric.buildActivity(TeamNewActiveActivity.class, writing).setup().get();
        write.findViewById(R.id.tags_tv).performClick();
        android.app.Activity tags = Robolectric.buildActivity(net.bravevel.app.ui.TweetTagActivity.class,
                UserSteps.next(write, net.bravevel.app.ui.TweetTagActivity.class)).setup().get();
        EditText tag = ((com.telrevio.healthy.activity.common.TitleBar) tags.findViewById(R.id.base_title_bar)).getmSearchEditText();
        // Typing a tag and then clearing it must bring the related-tags list back into view.
        tag.setText("run");
        tag.setText("");
        assertEquals(View.VISIBLE, tags.findViewById(R.id.search_list_relation).getVisibility());
        ((EditText) write.findViewById(R.id.et_content)).setText("Morning run by the river");
        // A three-byte file is enough: the only check is that one image path travels with the
        // post.
        java.io.File photo = new java.io.File(app.getCacheDir(), "run.jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        write.findViewById(R.id.ib_picture).performClick();
        // Answers the picker request as ImagePickerActivity would, with its result code and a list
        // holding the one path.
        Shadows.shadowOf(write).receiveResult(UserSteps.next(write, ImagePickerActivity.class), ImagePickerActivity.SELECTED_IMG_CODE, new Intent()
                .putStringArrayListExtra(ImagePickerActivity.SELECTED_IMG_PATH_LIST, new java.util.ArrayList<>(java.util.Arrays.asList(photo.getPath()))));
        // The send button is found by its text in the title bar.
        find(write.getTitleBar(), write.getString(R.string.tweet_pub_send)).performClick();
        Intent publish = Shadows.shadowOf(app).getNextStartedService();
        // Started services are taken in order, skipping any others, until the publish request is
        // reached.
        while (!"net.bravevel.app.ACTION_PUB_TWEET".equals(publish.getAction())) {
            publish = Shadows.shadowOf(app).getNextStartedService();
        }
        // Robolectric does not run started services itself, so the publish request is run here
        // with flags 0 and start id 1.
        Robolectric.buildService(ServerTaskService.class, publish).create().startCommand(0, 1);
        // The post is on the server once topic 7 of category 1 lists exactly one tweet for this
        // user.
        await(() -> read((HttpURLConnection) new URL(Constants.SOCIAL_URL + "social/topic/tweet?category=1&topic=7&uid=" + uid)
                .openConnection()).getJSONArray("tweets").length() == 1);

        // The topic list is found from the root of the view that shows Running; row 0 is Running
        // itself.
        ListView topics = (ListView) find(root, "Running").getRootView().findViewById(R.id.listview);
        topics.performItemClick(null, 0, 0);
        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class, UserSteps.next(main, TopicActivity.class)).setup().get();
        ListView list = (ListView) topic.findViewById(R.id.listview);
        // Position 0 holds something other than a post, so the new tweet is expected at position
        // 1.
        await(() -> list.getAdapter().getCount() > 1 && list.getAdapter().getItem(1) instanceof Tweet);
        Tweet tweet = (Tweet) list.getAdapter().getItem(1);
        assertEquals("Morning run by the river", tweet.getBody());
        assertEquals(uid, tweet.getAuthorid());
        assertEquals(1, tweet.getImgList().size());
        assertEquals("Running", ((TextView) topic.findViewById(R.id.topic_title)).getText().toString());
    }

    @Test
    public void theHotTabListsTheMostLikedPostFirst() throws Exception {
        // A second user is registered first, so the two posts have different authors.
        long other = register();
        MainActivity main = communityTab();
        long uid = com.telrevio.healthy.moldel.UserConfig.getInstance().getNewUID();
        // form() puts healthy.server in front of its argument, so the social URL is first turned
        // into a path.
        String social = com.telrevio.healthy.standin.StandInServer.path(Constants.SOCIAL_URL);
        // The body includes the uid, so the post can be told apart from posts left by earlier
        // runs.
        long hot = form(social + "social/tweet/add", "uid=" + uid + "&content=hot" + uid).getLong("tweetId");
        form(social + "social/tweet/add", "uid=" + other + "&content=plain");
        // Three different uids like the first post, so it must show three likes while the plain
        // post has none.
        for (long liker : new long[]{uid, other, 7}) {
            form(social + "social/tweet/like", "tweetId=" + hot + "&uid=" + liker);
        }
        // Opens the Hot tab; idling lets its fragment be created before the list is looked up.
        main.findViewById(R.id.left_rl).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) main.findViewById(R.id.rv);
        await(() -> list.getAdapter().getItemCount() >= 2);
        // Takes the adapter's own list, so the order is checked as the data holds it rather than
        // as rows are drawn.
        Tweet first = ((net.bravevel.app.adapter.RecyclerViewAdapter<Tweet>) list.getAdapter()).getList().get(0);
        assertEquals("hot" + uid, first.getBody());
        assertEquals(3, first.getLikeCount());
    }

    private static JSONObject form(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("healthy.server") + path).openConnection();
        // With output enabled, HttpURLConnection sends a POST, and the body is a URL-encoded form.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    private static long register() throws Exception {
        // Puts the low digits of nanoTime into an 11-digit number ending in 0; for example 1234567
        // gives 13600000000 + 12345670 = 13612345670, so numbers differ between calls.
        return UserSteps.register(String.valueOf(13600000000L + System.nanoTime() % 10000000L * 10));
    }

    /**
     * A GET on the social URL, with the user given as a query parameter.
     */
    private static JSONObject mine(String path, long uid) throws Exception {
        return read((HttpURLConnection) new URL(Constants.SOCIAL_URL + path + "?uid=" + uid).openConnection());
    }

    @Test
    public void myPostsTabListsMyPostAndDeletingItRemovesIt() throws Exception {
        long uid = register();
        HttpURLConnection c = (HttpURLConnection) new URL(Constants.SOCIAL_URL + "social/tweet/add").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // In a form body + decodes to a space, which is why the list shows "Swam 1 km";
            // category 2 and topic 9 put it under Swimming.
            out.write(("uid=" + uid + "&content=Swam+1+km&category=2&topic=9").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(0, read(c).getInt("retCode"));

        // An empty AppCompatActivity hosts the fragment on its own; commitNow attaches it before
        // the wait begins.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new net.bravevel.app.viewpagerfragment.MyTweetsViewPagerFragment()).commitNow();
        await(() -> host.findViewById(R.id.listview) != null
                && ((ListView) host.findViewById(R.id.listview)).getAdapter().getCount() > 0
                && ((ListView) host.findViewById(R.id.listview)).getAdapter().getItem(0) instanceof Tweet);
        ListView list = (ListView) host.findViewById(R.id.listview);
        assertEquals("Swam 1 km", ((Tweet) list.getAdapter().getItem(0)).getBody());

        // The long-click listener is called directly on row 0; the dialog's second option is then
        // chosen and confirmed with the positive button.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Row 0 stops being a Tweet once the list reloads, and the server must then list no tweets
        // for this user.
        await(() -> !(list.getAdapter().getItem(0) instanceof Tweet));
        assertEquals(0, mine("social/user/tweet", uid).getJSONArray("tweets").length());
    }

    @Test
    public void pickingATopicReturnsIt() throws Exception {
        TopicSelectActivity select = Robolectric.buildActivity(TopicSelectActivity.class).setup().get();
        // The topic list is the first child of the right_menu fragment's view.
        RecyclerView right = (RecyclerView) ((ViewGroup) select.getSupportFragmentManager()
                .findFragmentById(R.id.right_menu).getView()).getChildAt(0);
        // Two items means Health, the first category, is shown.
        await(() -> right.getAdapter().getItemCount() == 2);
        // Without measure and layout the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        right.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        right.layout(0, 0, 480, 800);
        right.findViewHolderForAdapterPosition(1).itemView.performClick();

        // The picked topic comes back as a Parcelable inside the DATA bundle extra, and the screen
        // must finish.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(select).getResultCode());
        Topic picked = Shadows.shadowOf(select).getResultIntent().getBundleExtra(TopicSelectActivity.DATA)
                .getParcelable(TopicSelectActivity.TOPIC);
        assertEquals("Cycling", picked.getTopic_name());
        // Position 1 under Health is Cycling, topic 8.
        assertEquals(8, picked.getTopicid());
        assertTrue(select.isFinishing());
    }

    @Test
    public void theTopicsOfACategoryLeftBeforeTheyArriveDoNotReplaceTheShownOnes() throws Exception {
        TopicSelectActivity select = Robolectric.buildActivity(TopicSelectActivity.class).setup().get();
        net.bravevel.app.fragment.RightMenuFragment menu = (net.bravevel.app.fragment.RightMenuFragment)
                select.getSupportFragmentManager().findFragmentById(R.id.right_menu);
        RecyclerView right = (RecyclerView) ((ViewGroup) menu.getView()).getChildAt(0);
        await(() -> right.getAdapter().getItemCount() == 2);
        RecyclerView left = (RecyclerView) select.findViewById(R.id.left_menu);
        left.measure(View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        left.layout(0, 0, 240, 800);
        // The Health row is held before Sport is tapped, so the same view can be tapped again
        // afterwards.
        View health = left.findViewHolderForAdapterPosition(0).itemView;
        left.findViewHolderForAdapterPosition(1).itemView.performClick();
        health.performClick();

        // mLruCache is private; Sport's topics have arrived once it holds key 2.
        java.lang.reflect.Field cache = net.bravevel.app.fragment.RightMenuFragment.class.getDeclaredField("mLruCache");
        cache.setAccessible(true);
        await(() -> ((androidx.collection.LruCache) cache.get(menu)).get(2) != null);
        // Sport's late answer must not replace Health's two topics with its one.
        assertEquals(2, right.getAdapter().getItemCount());
    }

    /** The phone's picture index (MediaStore): the pictures PICTURES names. */
    public static class Pictures extends android.content.ContentProvider {
        /**
         * Static so the test can fill it before the provider is built; the test clears it first,
         * as it lasts across tests.
         */
        static final java.util.List<String> PICTURES = new java.util.ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // One row per listed path, in a single MediaStore DATA column, whatever the query
            // asks.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{android.provider.MediaStore.Images.Media.DATA});
            for (String path : PICTURES) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            // Only query is needed; the other operations do nothing.
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void thePickerShowsTheFullestFolderAndReturnsAtMostTheAllowedPictures() throws Exception {
        java.io.File camera = new java.io.File(app.getCacheDir(), "Camera");
        java.io.File other = new java.io.File(app.getCacheDir(), "Other");
        camera.mkdirs();
        other.mkdirs();
        // Camera holds two pictures and a text file, and Other holds one picture.
        for (String name : new String[]{"a.jpg", "b.png", "notes.txt"}) {
            new java.io.File(camera, name).createNewFile();
        }
        new java.io.File(other, "c.jpg").createNewFile();
        // The index names one file from each folder, but the picker is expected to show Camera
        // with its two image files, leaving the .txt out.
        Pictures.PICTURES.clear();
        Pictures.PICTURES.add(other.getPath() + "/c.jpg");
        Pictures.PICTURES.add(camera.getPath() + "/a.jpg");
        // Registered under the media authority, so MediaStore queries reach Pictures.
        Robolectric.setupContentProvider(Pictures.class, "media");
        // The picker reads pictures only while external storage counts as mounted.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);

        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, new Intent(app, ImagePickerActivity.class)
                .putExtra(ImagePickerActivity.KEY_MAX_SELECTED_NUMBER, 1)).setup().get();
        RecyclerView grid = (RecyclerView) picker.findViewById(R.id.recycler_view_grid);
        await(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals("Camera", ((TextView) picker.findViewById(R.id.change_folder_btn)).getText().toString());
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The refusal toast is shown through the main looper, so the looper is idled first.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picker.getString(R.string.select_max_is, 1), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        picker.findViewById(R.id.selected_ok_btn).performClick();
        assertEquals(ImagePickerActivity.SELECTED_IMG_CODE, Shadows.shadowOf(picker).getResultCode());
        java.util.List<String> picked = Shadows.shadowOf(picker).getResultIntent()
                .getStringArrayListExtra(ImagePickerActivity.SELECTED_IMG_PATH_LIST);
        assertEquals(1, picked.size());
        // Only one path comes back, and it lies in the Camera folder.
        assertTrue(picked.get(0).startsWith(camera.getAbsolutePath() + "/"));
    }
}
