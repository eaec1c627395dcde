package com.et.market.fragments.portfolio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.et.market.activities.FragmentContainerActivity;
import com.et.market.models.NavigationControl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import feedserver.FeedServer;

/** What the tests share: served feeds, the container opened on a menu id, the screen read and tapped. */
public final class TabScreens {

    private TabScreens() {
    }

    /** Writes the answer for the url (its query left off) into the feed folder. */
    public static void serve(File folder, String url, String body) throws Exception {
        serve(folder, url, body.getBytes(StandardCharsets.UTF_8));
    }

    /** The same for an answer of bytes (a media file). */
    public static void serve(File folder, String url, byte[] body) throws Exception {
        // The query is dropped and the file is placed at folder/host/path. Urls that differ only
        // in their query share one answer, and a later serve to the same path overwrites the
        // earlier one.
        URI uri = URI.create(url.replaceAll("[?].*", ""));
        File file = new File(folder, uri.getHost() + uri.getPath());
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body);
    }

    /** How long a test waits for what it expects (ms): long enough for a loaded machine; every wait ends once it holds. */
    public static final long WAIT_MS = 60_000;

    /** The feed server on ports 80/443, which other test JVMs of this machine may hold a while: waits for them. */
    public static FeedServer start(File folder) throws Exception {
        // Retries every 200 ms, but only on a BindException. Any other failure comes out at once,
        // and after WAIT_MS the last bind error is thrown.
        for (long deadline = System.currentTimeMillis() + WAIT_MS; ; Thread.sleep(200)) {
            try {
                return FeedServer.start(folder, 80, 443,
                        new File(System.getProperty("feed.server.dir"), "feed.p12"), "changeit");
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > deadline) {
                    throw e;
                }
            }
        }
    }

    /** Runs the main looper, its clock going on, until the condition holds (fails after WAIT_MS). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        waitFor(what, Duration.ofMillis(50), condition);
    }

    /** The same, the clock going on by the step each 50 ms (a step of a second passes a minute's timeout in 3 s). */
    public static void waitFor(String what, Duration step, BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time, while idleFor moves only the looper's clock.
        long deadline = System.currentTimeMillis() + WAIT_MS;
        while (!condition.getAsBoolean()) {
            // The condition is checked before each step, so one that already holds costs no step.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(step);
            // Real time passes so server answers on other threads can arrive.
            Thread.sleep(50);
        }
        // Runs what the last step or answer posted before the caller reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits as {@link #waitFor} does until the probe answers something, and returns that answer. */
    public static <T> T await(String what, Supplier<T> probe) throws InterruptedException {
        AtomicReference<T> value = new AtomicReference<>();
        waitFor(what, () -> {
            // The probe runs once per check and null means not yet, so a probe whose right answer
            // is null can never be awaited.
            value.set(probe.get());
            return value.get() != null;
        });
        return value.get();
    }

    /** Waits as {@link #waitFor} does, the list scrolled on a quarter of its height each time the condition fails. */
    public static void scrollOnTo(RecyclerView list, String what, BooleanSupplier shown) throws InterruptedException {
        waitFor(what, () -> {
            boolean found = shown.getAsBoolean();
            if (!found) {
                // A list of height 0 never moves, and the wait then times out.
                list.scrollBy(0, list.getHeight() / 4);
            }
            return found;
        });
    }

    /** Whether the whole view is shown inside its window, as a reader sees a control before tapping it. */
    public static boolean onScreen(View view) {
        Rect shown = new Rect();
        // The whole view is required: a control clipped in part fails here, while assertTappable
        // accepts it.
        return view != null && view.isShown() && view.getGlobalVisibleRect(shown)
                && shown.width() == view.getWidth() && shown.height() == view.getHeight();
    }

    /** The container as a deep link or the start opens it on a menu id. */
    public static FragmentContainerActivity open(int menuId, String extra) {
        NavigationControl navigation = new NavigationControl();
        navigation.setMenuId(menuId);
        navigation.setExtraParam1(extra);
        // The activity reads the navigation under this key. setup runs create, start and resume.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentContainerActivity.class)
                .putExtra("DeeplinkBundle", navigation);
        return Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
    }

    /** The first shown text view whose text holds the given text. */
    public static TextView find(View view, String text) {
        // Depth-first in child order. Hidden views and everything under them are skipped, because
        // isShown fails for them.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a shown text view holds the text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the list row (the nearest clickable parent) of the text. */
    public static void clickRowOf(View root, String text) {
        View row = find(root, text);
        assertTrue(text, row != null);
        clickRow(row);
    }

    /** Taps where a finger on the view lands: the first view up from it that takes clicks, or its list's item click. */
    public static void clickRow(View row) {
        assertTappable(row);
        // Stops at the first view with a click listener, or at a direct child of an AdapterView,
        // whose taps go through the item click.
        while (row != null && !row.hasOnClickListeners() && !(row.getParent() instanceof AdapterView)) {
            row = row.getParent() instanceof View ? (View) row.getParent() : null;
        }
        assertTrue("a view that takes the tap", row != null);
        if (row.hasOnClickListeners()) {
            assertTrue(row.performClick());
        } else {
            AdapterView<?> list = (AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, list.getItemIdAtPosition(position));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view as a finger does: it must be shown, have a size and lie inside its window. */
    public static void tap(View view) {
        assertTappable(view);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fails unless a finger can reach the view: shown, of some size, and partly inside its window. */
    public static void assertTappable(View view) {
        assertTrue("a view to tap", view != null);
        assertTrue(view + " is shown", view.isShown());
        assertTrue(view + " has a size", view.getWidth() > 0 && view.getHeight() > 0);
        Rect onScreen = new Rect();
        // A partly visible view is enough here, unlike onScreen.
        assertTrue(view + " lies inside its window", view.getGlobalVisibleRect(onScreen) && !onScreen.isEmpty());
    }

    /** The first view of the type in the tree. */
    public static <T extends View> T findView(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
