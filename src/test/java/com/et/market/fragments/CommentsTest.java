package com.et.market.fragments;

import static com.et.market.article.view.StoryScreen.find;
import static com.et.market.article.view.StoryScreen.text;
import static com.et.market.article.view.StoryScreen.waitFor;
import static com.et.market.article.view.StoryScreen.write;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.et.market.R;
import com.et.market.activities.FragmentContainerActivity;
import com.et.market.article.view.StoryScreen;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import feedserver.FeedServer;

/** A story page shows its first comments from the comment server; its comment link opens all of them. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    @Test
    public void storyShowsItsCommentsAndOpensTheCommentsPage() throws Exception {
        StoryScreen.writeStory(folder.getRoot(), "101", "\"hl\":\"Markets close higher\",\"Story\":\"Shares rose.\"");
        write(folder.getRoot(), "comments.example/mobile/comment/feed", ("{\"pg\":{\"cp\":\"1\",\"tp\":\"1\",\"tr\":\"2\"},"
                + "\"it\":[{\"_id\":\"c1\",\"C_T\":\"Good call on banks\",\"FL_N\":\"Asha\",\"Mine\":false},"
                + "{\"_id\":\"c2\",\"C_T\":\"Too early to say\",\"FL_N\":\"Ravi\",\"Mine\":false}]}").getBytes(StandardCharsets.UTF_8));
        server = StoryScreen.serve(folder.getRoot());

        FragmentContainerActivity activity = StoryScreen.tapListRow(folder.getRoot(), "{\"id\":\"101\",\"hl\":\"Markets close higher\"}",
                "Markets close higher");
        View root = activity.getWindow().getDecorView();
        waitFor("the story", root, text("Shares rose."));
        waitFor("the story's comments section", root, text("Good call on banks"));

        root.findViewById(R.id.addComment).performClick();

        waitFor("the comments page", root, v -> activity.getCurrentFragment() instanceof CommentFragmentNew);
        waitFor("its comments", root, text("Too early to say"));
        assertTrue("their authors", find(root, text("Asha")));
    }
}
