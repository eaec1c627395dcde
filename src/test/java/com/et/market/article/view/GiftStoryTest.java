/*
 * Tests of gifting a prime story. Before each test, the feed server answers token generation, the
 * story view and the gift API. The prime token is fetched until the user counts as subscribed, and
 * a Volley listener records every request queued to the gift API. Each test opens the story from
 * its list row, taps the page's gift action and works in the dialog's own window. After each test,
 * the prime session is reset and the server stopped.
 */
package com.et.market.article.view;

import static com.et.market.article.view.StoryScreen.text;
import static com.et.market.article.view.StoryScreen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.helper.PrimeHelper;
import com.et.market.interfaces.OnTokenFetchListener;
import com.et.market.models.prime.Token;
import com.et.market.volley.VolleyUtils;
import com.tylersuehr.chips.ChipsInputLayout;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import feedserver.FeedServer;

/** A subscriber gifts the prime story open on the story page: the gift dialog posts the recipient, or refuses no address. */
@RunWith(RobolectricTestRunner.class)
public class GiftStoryTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;
    /**
     * A CopyOnWriteArrayList because the Volley listener can add from another thread while the
     * test reads.
     */
    private final List<Request<?>> posted = new CopyOnWriteArrayList<>();
    /**
     * Built from PrimeHelper's own domain and path, so the served URL and the recorded request URL
     * are the ones the app posts to.
     */
    private String giftApi;

    @Before
    public void subscriberOnAPrimeStory() throws Exception {
        // Permissions "loggedin" and "subscribed" make isUserSubscribed true below.
        TabScreens.serve(folder.getRoot(), "https://auth.subs.news.example/api/token/generate",
                "{\"code\":\"200\",\"data\":{\"token\":\"t-9\",\"permissions\":[\"loggedin\",\"subscribed\"]}}");
        // The story allows gifting, with 3 of 5 gifts remaining.
        TabScreens.serve(folder.getRoot(), "https://api.example/api/view/153/nunjacks_xsl", "{\"NewsItem\":{\"id\":\"303\",\"hl\":\"Prime pick\","
                + "\"Story\":\"Whole paid text\"},\"giftingData\":{\"canGift\":true,\"totalGiftRemaining\":\"3\",\"totalGiftAllowed\":\"5\"}}");
        giftApi = PrimeHelper.getSubscriptionDomain() + PrimeHelper.getGiftArticleAPI();
        // The answer's count of 2 is what the page later shows as "2 gifts left".
        TabScreens.serve(folder.getRoot(), giftApi, "{\"message\":\"ok\",\"count\":2,\"data\":{}}");
        server = TabScreens.start(folder.getRoot());

        // Holds either the Token or the failure, so either callback ends the wait; a failure then
        // fails the subscriber assertion.
        AtomicReference<Object> token = new AtomicReference<>();
        PrimeHelper.getInstance().forceFetchPrimeToken(new OnTokenFetchListener() {
            @Override public void onTokenFetchSuccess(Token t) { token.set(t); }
            @Override public void onTokenFetchFailure(Throwable e) { token.set(e); }
        });
        TabScreens.waitFor("the token", () -> token.get() != null);
        assertTrue("a subscriber", PrimeHelper.getInstance().isUserSubscribed());
        // Only requests queued to the gift URL are recorded, so the token and story requests never
        // count.
        VolleyUtils.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && giftApi.equals(request.getUrl())) posted.add(request);
        });
    }

    @After
    public void stopServer() {
        // Clears the permissions and session token the fetch stored in the PrimeHelper singleton,
        // so the next test starts from none.
        PrimeHelper.getInstance().resetPermissionsAndSessionToken();
        if (server != null) server.stop();
    }

    /** Waits for the story, taps the page's gift action and returns the gift dialog's view. */
    private View giftDialog(FragmentContainerActivity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        waitFor("the story", root, text("Whole paid text"));
        View gift = root.findViewById(R.id.action_gift);
        waitFor("the gift action", root, v -> gift.isShown());
        TabScreens.tap(gift);
        // Runs the main looper's pending work so the dialog fragment is added before it is looked
        // up by its "GiftStory" tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("GiftStory");
        // The dialog has a window of its own, so its fields and buttons are searched in that decor
        // view, not the activity's.
        return dialog.getDialog().getWindow().getDecorView();
    }

    /** The prime story as its news list's row opens it. */
    private FragmentContainerActivity openStory() throws Exception {
        // The row is marked isPrime and carries id 303, the story the served view answers with.
        return StoryScreen.tapListRow(folder.getRoot(), "{\"id\":\"303\",\"hl\":\"Prime pick\",\"isPrime\":\"true\"}", "Prime pick");
    }

    private static View sendButton(View dialog) {
        // Found by the string resource's text, so it matches whatever text the app uses for the
        // send button.
        return TabScreens.find(dialog, RuntimeEnvironment.getApplication().getString(R.string.gift_story_send));
    }

    @Test
    public void subscribersGiftIsPostedToTheRecipient() throws Exception {
        FragmentContainerActivity activity = openStory();
        View dialog = giftDialog(activity);
        // The address goes into the EditText inside the chips input layout.
        TabScreens.findView(TabScreens.findView(dialog, ChipsInputLayout.class), EditText.class).setText("ravi@mail.example");

        TabScreens.tap(sendButton(dialog));

        // Waits on the activity's window, where the gift count from the answer appears.
        waitFor("the gifts left", activity.getWindow().getDecorView(), text("2 gifts left"));
        assertEquals(1, posted.size());
        assertEquals(Request.Method.POST, posted.get(0).getMethod());
        String body = new String(posted.get(0).getBody(), StandardCharsets.UTF_8);
        // The posted body must carry the recipient address and the story id 303 as articleMsid.
        assertTrue(body, body.contains("ravi@mail.example") && body.contains("\"articleMsid\":\"303\""));
    }

    @Test
    public void noAddressIsRefusedAndNothingIsPosted() throws Exception {
        FragmentContainerActivity activity = openStory();
        View dialog = giftDialog(activity);

        TabScreens.tap(sendButton(dialog));

        // The refusal appears in the dialog's window while nothing reaches the gift API.
        waitFor("the refusal", dialog, text("Please enter a valid email address."));
        assertTrue(posted.isEmpty());
        assertNotNull("the dialog stays", activity.getSupportFragmentManager().findFragmentByTag("GiftStory"));
    }
}
