package com.et.market.activities;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.et.market.fragments.ServedScreens;
import com.et.market.fragments.portfolio.TabScreens;
import com.et.market.retrofit.ApiClient;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

import feedserver.FeedServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * In-app suggestions: once the root feed turns them on, an app start offers the story the suggestion
 * feed names ("READ NOW" opens it), and a later start does not offer the same story again.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppSuggestionTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private FeedServer server;

    @After
    public void stopFeedServer() {
        if (server != null) {
            server.stop();
        }
    }


    /** Starts the app from Splash (the activities started before are passed over) and waits for home's tab. */
    private static View start() throws InterruptedException {
        // The loop has an empty body: each call removes one queued intent, and the loop stops when
        // none is left. This means earlier starts leave nothing behind for this one.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        Intent started = AppStartTest.launch(new Intent(Intent.ACTION_MAIN));
        started.setClass(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class);
        FragmentContainerActivity activity = Robolectric.buildActivity(FragmentContainerActivity.class, started).setup().get();
        TabScreens.waitFor("home", () -> "MARKETS".equals(AppStartTest.firstTabTitle(activity)));
        return activity.getWindow().getDecorView();
    }

    @Test
    public void suggestionIsOfferedOnceOnTheStartAfterTheRootFeedTurnsItOn() throws Exception {
        // Retrofit answers are handled on the main looper, so idling the looper below lets the
        // suggestion's handling run.
        ServedScreens.retrofitAnswersOnTheMainThread();
        File root = folder.getRoot();
        TabScreens.serve(root, "https://news.example/masterfeed_marketsapp.cms", "{\"root\":\"https://news.example/rootfeed.cms\"}");
        TabScreens.serve(root, "https://news.example/rootfeed.cms", "{\"homef\":\"https://news.example/hometabs.cms\","
                + "\"stf\":\"https://news.example/story/\","
                + "\"inAppSuggestion\":{\"status\":\"1\",\"inAppSuggestionUrl\":\"suggestion.cms\"}}");
        TabScreens.serve(root, "https://news.example/hometabs.cms", "{\"Item\":[{\"nm\":\"Markets\",\"tn\":\"plain\"}]}");
        TabScreens.serve(root, "https://news.example/suggestion.cms", "{\"isShown\":\"1\",\"timeInMin\":\"0\",\"deepLinkId\":\"77\"}");
        TabScreens.serve(root, "https://news.example/story/77", "{\"NewsItem\":{\"id\":\"77\",\"hl\":\"Rupee ends firmer\"}}");
        server = TabScreens.start(root);

        // the start loads the root feed before home opens, so the first start offers the story
        View home = start();
        TabScreens.waitFor("the suggestion", () -> TabScreens.find(home, "You may also like this story") != null);
        TabScreens.tap(TabScreens.find(home, "READ NOW"));
        TabScreens.waitFor("the suggested story", () -> TabScreens.shows(home, "Rupee ends firmer"));

        // the story offered last time is not offered again: the start asked for the suggestion feed, and once its
        // answer is in (the app's HTTP client has no call left) and its handling has had its time, none shows
        View next = start();
        TabScreens.waitFor("the suggestion feed's answer", InAppSuggestionTest::appCallsAnswered);
        // Runs every main-looper task due within the next 5 seconds, so any suggestion posted
        // after the answer would already be on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(TabScreens.shows(next, "You may also like this story"));
    }

    /** No call of the app's Retrofit client is running or waiting: each answer has been handed to the main thread. */
    private static boolean appCallsAnswered() {
        // The client is a dynamic proxy. Its handler is an inner class of Retrofit, and the
        // synthetic "this$0" field holds the enclosing Retrofit, whose call factory is the
        // OkHttpClient.
        Object proxy = Proxy.getInvocationHandler(ApiClient.INSTANCE.getClient());
        try {
            Field retrofit = proxy.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            Dispatcher dispatcher = ((OkHttpClient) ((Retrofit) retrofit.get(proxy)).callFactory()).dispatcher();
            // A sum of zero means no call is running or waiting in OkHttp's dispatcher.
            return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0;
        } catch (ReflectiveOperationException e) {
            // If the reflection fails, the test fails rather than treating the calls as answered.
            throw new AssertionError(e);
        }
    }
}
