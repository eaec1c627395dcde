/*
 * Drives the story page and the comments page under Robolectric, against a feed server started
 * over a temporary folder. Each test writes the story and comment feeds into the folder before
 * starting the server, then opens the story from a list row and polls the view tree for the served
 * text. One test loads the comment view by itself, without a story page. The sign-in test signs in
 * through the shared sign-on manager before the story opens, and watches the shared Volley queue
 * to read the posted form. The after-method undoes any sign-in before the server stops, because
 * the manager is reached through getInstance and outlives a single test.
 */
package com.et.market.fragments;

import static com.et.market.article.view.StoryScreen.find;
import static com.et.market.article.view.StoryScreen.text;
import static com.et.market.article.view.StoryScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.article.view.StoryScreen;
import com.et.market.feed.RootFeedManager;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.sso.SSOResponse;
import com.et.market.sso.TILSDKSSOManager;
import com.et.market.sso.User;
import com.et.market.views.StoryCommentView;
import com.et.market.volley.VolleyUtils;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import feedserver.FeedServer;

/** A story page shows its first comments from the comment server; its comment link opens all of them, where a signed-in reader posts one. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    /**
     * A fresh folder for each test, so feeds written by one case are never served to the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Null until a test reaches start, which is why stopServer checks it before stopping.
     */
    private FeedServer server;

    @After
    public void stopServer() throws Exception {
        // Only a test that signed in has anything to undo; the other cases skip the sign-out wait.
        if (TILSDKSSOManager.getInstance().isUserLoggedIn()) {
            // A one-element array, because the anonymous callbacks can only capture effectively
            // final locals but still need to set the flag.
            boolean[] done = {false};
            TILSDKSSOManager.getInstance().signOutUser(RuntimeEnvironment.getApplication(), new TILSDKSSOManager.OnSSOLogout() {
                // Success and failure both end the wait: teardown only needs the sign-out attempt
                // to have come back.
                @Override public void onSSOLogoutSuccess(boolean status) { done[0] = true; }
                @Override public void onSSOLogoutFailed(boolean status) { done[0] = true; }
            });
            // Waited on before the server stops below, so the sign-out runs while the feeds are
            // still served.
            TabScreens.waitFor("sign-out", () -> done[0]);
        }
        if (server != null) server.stop();
    }

    /** The story's comment link, its story scrolled on until the link is on the screen. */
    private static View commentLink(View root) throws InterruptedException {
        // Polls until the link exists, since the link can appear after the story's text. The loop
        // below then climbs to the list row that holds the link, so that row's RecyclerView can be
        // scrolled.
        View row = TabScreens.await("the comment link", () -> root.findViewById(R.id.addComment));
        // Stops at the view whose parent is the RecyclerView, so the link must sit inside a
        // RecyclerView row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // getGlobalVisibleRect is true only while some part of the view is on the screen. The link
        // is looked up afresh on each check, because scrolling can rebind rows.
        TabScreens.scrollOnTo((RecyclerView) row.getParent(), "the comment link on the screen",
                () -> root.findViewById(R.id.addComment).getGlobalVisibleRect(new Rect()));
        // Found again rather than kept from before the scroll, since the row that first held it
        // may have been recycled.
        return root.findViewById(R.id.addComment);
    }

    @Test
    public void storyShowsItsCommentsAndOpensTheCommentsPage() throws Exception {
        StoryScreen.writeStory(folder.getRoot(), "101", "\"hl\":\"Markets close higher\",\"Story\":\"Shares rose.\"");
        // One page of two comments; the story's comments section and the comments page both show
        // this feed.
        TabScreens.serve(folder.getRoot(), "https://comments.example/mobile/comment/feed", "{\"pg\":{\"cp\":\"1\",\"tp\":\"1\",\"tr\":\"2\"},"
                + "\"it\":[{\"_id\":\"c1\",\"C_T\":\"Good call on banks\",\"FL_N\":\"Asha\",\"Mine\":false},"
                + "{\"_id\":\"c2\",\"C_T\":\"Too early to say\",\"FL_N\":\"Ravi\",\"Mine\":false}]}");
        server = TabScreens.start(folder.getRoot());

        FragmentContainerActivity activity = StoryScreen.tapListRow(folder.getRoot(), "{\"id\":\"101\",\"hl\":\"Markets close higher\"}",
                "Markets close higher");
        View root = activity.getWindow().getDecorView();
        waitFor("the story", root, text("Shares rose."));
        // The comments section fills in after the story text, so it gets its own wait.
        waitFor("the story's comments section", root, text("Good call on banks"));

        TabScreens.tap(commentLink(root));

        // The predicate ignores the view it is given: the page counts as open once the activity's
        // current fragment is CommentFragmentNew.
        waitFor("the comments page", root, v -> activity.getCurrentFragment() instanceof CommentFragmentNew);
        waitFor("its comments", root, text("Too early to say"));
        assertTrue("their authors", find(root, text("Asha")));
    }

    @Test
    public void brandwireRepliesShowOnlyUnderTheCommentTheyFollow() throws Exception {
        // Four comments in order, question then answer, twice. Each question carries Re_C and each
        // answer Times_C, and the asserts below expect each answer to sit under the question
        // before it.
        TabScreens.serve(folder.getRoot(), "https://comments.example/brandwire/101", "{\"data\":[{\"topComment\":["
                + "{\"C_T\":\"Why banks?\",\"Re_C\":\"1\"},{\"C_T\":\"Rates are rising.\",\"Times_C\":\"1\"},"
                + "{\"C_T\":\"Why metals?\",\"Re_C\":\"1\"},{\"C_T\":\"China is buying.\",\"Times_C\":\"1\"}]}]}");
        server = TabScreens.start(folder.getRoot());
        // An empty list gives an activity to host the comment view; no story page is opened.
        FragmentContainerActivity activity = StoryScreen.openList(folder.getRoot(), "{\"Item\":[]}");
        // the story page's comment box, loaded as the story page loads it
        StoryCommentView comments = new StoryCommentView(activity, null);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(comments);
        // The view fetches and lays out the feed itself; it was added to the content view just
        // above so its rows can be shown.
        comments.loadComments("https://comments.example/brandwire/101");

        // The last comment in the feed, so once it shows, all four have been laid out.
        waitFor("the comments", comments, text("China is buying."));
        // Two child blocks, one per question with its answer inside: four comments make two
        // blocks.
        assertEquals(2, comments.getChildCount());
        // Each answer must appear only in its own question's block, never in the other one.
        assertTrue(find(comments.getChildAt(0), text("Rates are rising.")));
        assertFalse(find(comments.getChildAt(0), text("China is buying.")));
        assertFalse(find(comments.getChildAt(1), text("Rates are rising.")));
    }

    @Test
    public void signedInReaderPostsAComment() throws Exception {
        StoryScreen.writeStory(folder.getRoot(), "101", "\"hl\":\"Markets close higher\",\"Story\":\"Shares rose.\"");
        // The URL feed names the address comments are posted to; the post itself answers with
        // plain text.
        TabScreens.serve(folder.getRoot(), "https://news.example/urls.cms", "{\"comments\":{\"cp\":\"https://comments.example/post\"}}");
        TabScreens.serve(folder.getRoot(), "https://comments.example/mobile/comment/feed", "{\"pg\":{\"cp\":\"1\",\"tp\":\"1\",\"tr\":\"0\"},\"it\":[]}");
        TabScreens.serve(folder.getRoot(), "https://comments.example/post", "success");
        // The sign-on verification call answers success with a user whose id is checked in the
        // posted body below.
        TabScreens.serve(folder.getRoot(), "https://sso.example/sso/crossapp/identity/native/verifyLoginOtpPassword", "{\"status\":\"SUCCESS\",\"code\":200,"
                + "\"data\":{\"ssoid\":\"u-81\",\"primaryEmail\":\"asha@mail.example\",\"firstName\":\"Asha\",\"ticketId\":\"tkt-5\"}}");
        server = TabScreens.start(folder.getRoot());
        // Holds either the user or the failure response; the wait below passes only on a User, so
        // a failed sign-in ends in a timeout.
        Object[] signedIn = {null};
        TILSDKSSOManager.getInstance().LoginWithIndiatimes("asha@mail.example", "secret1", new TILSDKSSOManager.OnSSOProcessed() {
            @Override public void onSSOSuccess(User user) { signedIn[0] = user; }
            @Override public void onSSOFailure(SSOResponse response) { signedIn[0] = response; }
        });
        TabScreens.waitFor("sign-in", () -> signedIn[0] instanceof User);
        // A copy-on-write list, because the queue's listener may run on another thread than the
        // test that reads the list.
        List<Request<?>> posted = new CopyOnWriteArrayList<>();
        // Records only requests queued for the post address; feed loads on the same queue are
        // ignored.
        VolleyUtils.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && "https://comments.example/post".equals(request.getUrl())) {
                posted.add(request);
            }
        });

        FragmentContainerActivity activity = StoryScreen.tapListRow(folder.getRoot(), "{\"id\":\"101\",\"hl\":\"Markets close higher\"}",
                "Markets close higher");
        View root = activity.getWindow().getDecorView();
        waitFor("the story", root, text("Shares rose."));
        // The post address comes from the URL feed, which loads asynchronously; the test waits for
        // it before it posts.
        TabScreens.waitFor("the comment post address", () -> !RootFeedManager.getInstance().getCommentPostUrl().isEmpty());
        TabScreens.tap(commentLink(root));
        waitFor("the comments page", root, v -> activity.getCurrentFragment() instanceof CommentFragmentNew);
        EditText field = root.findViewById(R.id.comment_edit_text);
        TabScreens.assertTappable(field);
        field.setText("Banks look cheap");
        TabScreens.tap(root.findViewById(R.id.comment_post));

        // Read from the app's resources, so the wait matches whatever the string resource holds.
        String thanks = RuntimeEnvironment.getApplication().getString(R.string.ThankYouForCommenting);
        waitFor("the thanks", root, text(thanks));
        // Exactly one queued post: a second post of the same comment would fail here.
        assertEquals(1, posted.size());
        assertEquals(Request.Method.POST, posted.get(0).getMethod());
        // The body is form-encoded, so the spaces in the typed text come through as '+'. The
        // article id is the story's, and the user id is the one the sign-in reply gave.
        String body = new String(posted.get(0).getBody(), StandardCharsets.UTF_8);
        assertTrue(body, body.contains("Banks+look+cheap") && body.contains("ArticleID=101") && body.contains("userid=u-81"));
    }
}
