/*
 * Checks which image URL each dialog asks Glide to load for its background, using a local HTTP
 * server that records each request path and answers 404. Each test saves a response JSON that
 * points at that server, starts MainActivity with a dialog name, and then waits for the first
 * recorded path. Every request fails, so the tests check only the path that was asked for, never a
 * loaded image.
 */
package com.cz.MagicPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Looper;
import android.widget.ImageView;

import com.cz.MagicPlayer.Utlis.Constant;
import com.cz.MagicPlayer.Utlis.SharedPrefs;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The dialogs' background: a saved theme, else the saved server response's first home page icon,
 * with main_bg while loading and on failure. A server on 127.0.0.1 records what Glide asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogBackgroundTest {

    private final BlockingQueue<String> requestedPaths = new LinkedBlockingQueue<>();
    private HttpServer server;
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requestedPaths.add(exchange.getRequestURI().getPath());
            // A length of -1 sends no body, and the 404 makes every load fail, so only the
            // recorded path matters.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void saveResponse(String homepageIcons) {
        // The base URL ends in /img, so an icon whose bgImg is home.png is expected as the request
        // path /img/home.png.
        SharedPrefs.save(RuntimeEnvironment.getApplication(), Constant.STR_DynamicBaseUrl_RESPONSE,
                "{\"userdetails\":{\"baseUrlForIconsAndImgs\":\"" + baseUrl + "/img\",\"homepageIcons\":" + homepageIcons + "}}");
    }

    private String nextRequestedPath() throws InterruptedException {
        // Each round idles the main looper so posted work such as a queued image load can run,
        // then waits up to 100 ms for the server thread. Thirty rounds allow about three seconds
        // before null means that nothing was requested.
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            String path = requestedPaths.poll(100, TimeUnit.MILLISECONDS);
            if (path != null) {
                return path;
            }
        }
        return null;
    }

    @Test
    public void searchDialogLoadsTheFirstHomepageIcon() throws Exception {
        saveResponse("[{\"bgImg\":\"home.png\"},{\"bgImg\":\"other.png\"}]");
        MainActivityTest.start("search");
        // The first path must be the first icon's image; other.png in the second entry must not
        // come first.
        assertEquals("/img/home.png", nextRequestedPath());
    }

    @Test
    public void themeDialogLoadsTheSavedThemeFirst() throws Exception {
        saveResponse("[{\"bgImg\":\"home.png\"}]");
        SharedPrefs.save(RuntimeEnvironment.getApplication(), "CURRENT_THEME", baseUrl + "/theme.png");
        MainActivityTest.start("theme");
        // The theme URL is a full address on the same server, and it is requested before the saved
        // home page icon.
        assertEquals("/theme.png", nextRequestedPath());
    }

    @Test
    public void hideDialogWithoutIconsShowsMainBg() throws Exception {
        saveResponse("[]");
        MainActivity activity = MainActivityTest.start("liveList");
        // With an empty icon list no request comes, so this waits the full three seconds before
        // the drawable is checked.
        assertNull(nextRequestedPath());
        ImageView imgBg = activity.findViewById(R.id.imgBg);
        // getCreatedFromResId tells which resource the shown drawable was made from.
        assertEquals(R.drawable.main_bg, Shadows.shadowOf(imgBg.getDrawable()).getCreatedFromResId());
    }
}
