/*
 * Serves a 4 by 3 PNG under /img/ and a bare 404 under /missing/ from a local HttpServer, then
 * runs two-image batches through ImageDownloader. The download helper queues both images with
 * their callbacks, starts the batch and waits until the listener has reported. Each test then
 * checks that exactly one batch result arrived and what each image's callback received.
 */
package image.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.et.market.fragments.portfolio.TabScreens;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dmp.network.NetworkUtils;

/** A batch of ad images is downloaded and the listener hears once how the batch ended. */
@RunWith(RobolectricTestRunner.class)
public class ImageDownloaderTest {

    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        // NetworkUtils is given the Robolectric application before any download starts.
        NetworkUtils.setContext(RuntimeEnvironment.getApplication());
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect; the bytes are a valid image
        // for the downloader to decode.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        byte[] image = png.toByteArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/img/", exchange -> {
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
        });
        server.createContext("/missing/", exchange -> {
            // The 404 goes out with no body, and closing the exchange ends the reply.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Records what the downloader reports for one image; bitmap stays null and failed stays false
     * until a call arrives.
     */
    private static class Callback implements ImageDownloader.ImageCallback {
        Bitmap bitmap;
        boolean failed;

        @Override
        public void onFail() {
            failed = true;
        }

        @Override
        public void onReceiveImage(Bitmap b) {
            bitmap = b;
        }
    }

    private List<Boolean> download(Callback first, String firstUrl, Callback second, String secondUrl) throws Exception {
        List<Boolean> results = new ArrayList<>();
        ImageDownloader downloader = new ImageDownloader();
        // Every batch outcome is appended, so a second report would add a second element and break
        // the equality checks.
        downloader.setListener(results::add);
        downloader.enqueue(first, firstUrl, null);
        downloader.enqueue(second, secondUrl, null);
        downloader.startDownloads();
        // The outcome may arrive after startDownloads returns, so wait until the list is
        // non-empty.
        TabScreens.waitFor("the batch's result", () -> !results.isEmpty());
        return results;
    }

    @Test
    public void allImagesArriveAndTheBatchSucceeds() throws Exception {
        Callback a = new Callback();
        Callback b = new Callback();

        // The space in the second path checks that such a URL still loads.
        List<Boolean> results = download(a, base + "/img/a.png", b, base + "/img/b c.png");

        assertEquals(List.of(true), results);
        assertNotNull(a.bitmap);
        assertNotNull(b.bitmap);
    }

    @Test
    public void oneFailedImageFailsTheBatch() throws Exception {
        Callback a = new Callback();
        Callback b = new Callback();

        List<Boolean> results = download(a, base + "/img/a.png", b, base + "/missing/b.png");

        // One 404 among two images is enough for the batch to report false, and that image's
        // callback gets onFail.
        assertEquals(List.of(false), results);
        assertTrue(b.failed);
    }
}
