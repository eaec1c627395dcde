/*
 * Checks that a prime story opened from a news list shows the paywall header and the teaser, but
 * not the paid text, for a reader whose fetched prime token has an empty permissions list. The
 * test serves the story's view feed and the token response from the temporary folder and starts
 * the feed server over it. It then fetches the token through PrimeHelper and waits for its
 * callback, taps the list row, and searches the decor view's tree. The server field is shared with
 * the @After method, which stops it.
 */
package com.et.market.article.view;

import static com.et.market.article.view.StoryScreen.find;
import static com.et.market.article.view.StoryScreen.text;
import static com.et.market.article.view.StoryScreen.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.et.market.R;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.helper.PrimeHelper;
import com.et.market.interfaces.OnTokenFetchListener;
import com.et.market.models.prime.Token;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import feedserver.FeedServer;

/**
 * A prime story opened from a list stays behind the paywall for a reader whose prime token grants no permission (a
 * subscriber reads it whole: GiftStoryTest).
 */
@RunWith(RobolectricTestRunner.class)
public class PrimeStoryLockedTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Stays null if a test fails before start returns, which is why stopServer checks it.
     */
    private FeedServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void primeStoryShowsTheBlockerNotTheBody() throws Exception {
        // The body carries both the teaser and the whole story, so the assertions can tell which
        // one the screen chose to show.
        TabScreens.serve(folder.getRoot(), "https://api.example/api/view/153/nunjacks_xsl", "{\"NewsItem\":{\"id\":\"202\",\"hl\":\"Prime pick\","
                + "\"content1\":\"Teaser only\",\"Story\":\"Whole paid text\"}}");
        TabScreens.serve(folder.getRoot(), "https://auth.subs.news.example/api/token/generate",
                "{\"code\":\"200\",\"data\":{\"token\":\"anon-77\",\"permissions\":[]}}");
        server = TabScreens.start(folder.getRoot());
        // the reader's prime token, as the app fetches it (after a sign-in), grants nothing
        AtomicReference<Object> token = new AtomicReference<>();
        PrimeHelper.getInstance().forceFetchPrimeToken(new OnTokenFetchListener() {
            @Override public void onTokenFetchSuccess(Token t) { token.set(t); }
            @Override public void onTokenFetchFailure(Throwable e) { token.set(e); }
        });
        TabScreens.waitFor("the token", () -> token.get() != null);
        // The failure callback would also end the wait, so this check separates success from
        // failure and puts the value in the message.
        assertTrue("the token " + token.get(), token.get() instanceof Token);

        View root = StoryScreen.tapListRow(folder.getRoot(), "{\"id\":\"202\",\"hl\":\"Prime pick\",\"isPrime\":\"true\"}", "Prime pick")
                .getWindow().getDecorView();

        String blocker = RuntimeEnvironment.getApplication().getString(R.string.blocker_header_text);
        // The screen fills in from the served feeds after the tap, so the header is polled for
        // rather than asserted at once.
        waitFor("the paywall", root, text(blocker));
        assertTrue("the teaser above it", find(root, text("Teaser only")));
        assertFalse("the paid text", find(root, text("Whole paid text")));
    }
}
