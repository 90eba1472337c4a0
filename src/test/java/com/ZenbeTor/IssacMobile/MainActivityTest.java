/*
 * Robolectric tests of the game screen. They fetch pages from the real local server over HTTP,
 * check stick scaling on repeated screens, send synthetic touches to the sticks and keys, and call
 * the page clients directly. lastScript sees only the latest evaluation, so each assertion must
 * follow the touch it checks.
 */
package com.ZenbeTor.IssacMobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ConsoleMessage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own activity and
     * running server.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = this.controller.get();

    /**
     * Down time and event time are both now. The last argument is the meta state, with none set.
     */
    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
    }

    private String lastScript() {
        return shadowOf(this.activity.webView).getLastEvaluatedJavascript();
    }

    /**
     * Must match MainActivity.evaluateScript's template character for character, because scripts
     * are compared as exact strings.
     */
    private static String keyEvent(String type, String key) {
        return "document.dispatchEvent(new KeyboardEvent('" + type + "', {key: '" + key + "'}));";
    }

    /**
     * The status is checked first. For codes of 400 and up, HttpURLConnection.getInputStream
     * throws, so the body is read from getErrorStream.
     */
    private static String get(String url, int status) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(status, connection.getResponseCode());
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void servesThePageItLoadsAndStopsWithTheScreen() throws Exception {
        String url = shadowOf(this.activity.webView).getLastLoadedUrl();
        assertEquals("http://localhost:" + this.activity.server.getListeningPort() + "/index.html", url);
        assertTrue(get(url, 200).contains("Placeholder game"));
        // The 404 body is expected to end with the requested asset path under www/.
        assertTrue(get(url.replace("index.html", "missing.js"), 404).contains("www/missing.js\n"));
        this.controller.destroy();
        assertFalse(this.activity.server.isAlive());
    }

    @Test
    public void scalesEveryNewScreen() {
        // A second activity checks that scaling is applied to each new screen, not only the first.
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        for (MainActivity screen : new MainActivity[] {this.activity, second.get()}) {
            DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
            // On a 411 dp wide screen the scale is 0.5, so with density 2 the width is
            // round(300*2*0.5) = 300 px.
            float scale = 0.5f * (metrics.widthPixels / metrics.density / 411.0f);
            assertEquals(Math.round(300 * metrics.density * scale), screen.findViewById(R.id.left_joystick).getLayoutParams().width);
        }
        second.destroy();
    }

    @Test
    public void sticksPressAndReleaseTheirKeys() {
        View left = this.activity.findViewById(R.id.left_joystick);
        // c is used as the centre on both axes, and for the right stick as well, which assumes
        // square sticks of equal size.
        float c = left.getWidth() / 2.0f;
        // (2c, c) is straight right at full power, so RIGHT, which the left stick sends as d.
        left.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 2 * c, c));
        assertEquals(keyEvent("keydown", "d"), lastScript());
        left.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 2 * c, c));
        assertEquals(keyEvent("keyup", "d"), lastScript());

        View right = this.activity.findViewById(R.id.right_joystick);
        // (c, 0) is straight up, so ArrowUp on the right stick. CANCEL must release the key just
        // as UP does.
        right.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, c, 0));
        assertEquals(keyEvent("keydown", "ArrowUp"), lastScript());
        right.dispatchTouchEvent(touch(MotionEvent.ACTION_CANCEL, c, 0));
        assertEquals(keyEvent("keyup", "ArrowUp"), lastScript());
    }

    @Test
    public void stickDirectionFollowsAngleAndIsNoneNearCentre() {
        JoystickView stick = this.activity.findViewById(R.id.left_joystick);
        List<MoveDirection> directions = new ArrayList<>();
        stick.setValueChangeListener((degree, power, direction) -> directions.add(direction));
        float c = stick.getWidth() / 2.0f;
        // (2c, 0) is at 45 degrees, giving UP_RIGHT. (0, 2c) gives atan2(-c, -c) = -135, which
        // becomes 225 degrees and then index 6, DOWN_LEFT. Both touches are clamped to the edge.
        stick.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 2 * c, 0));
        stick.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 2 * c));
        // One pixel off centre gives a power well under 20, so NONE.
        stick.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, c + 1, c));
        assertEquals(List.of(MoveDirection.UP_RIGHT, MoveDirection.DOWN_LEFT, MoveDirection.NONE), directions);
    }

    @Test
    public void keysPressReleaseAndDim() {
        int[] ids = {R.id.first_key, R.id.second_key, R.id.space_key};
        String[] keys = {"EA==", "BQ==", " "};
        for (int i = 0; i < ids.length; i++) {
            View key = this.activity.findViewById(ids[i]);
            key.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 1));
            assertEquals(keyEvent("keydown", keys[i]), lastScript());
            // A held key dims to alpha 0.7, and release restores 1.
            assertEquals(0.7f, key.getAlpha(), 0.0f);
            key.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 1, 1));
            assertEquals(keyEvent("keyup", keys[i]), lastScript());
            assertEquals(1.0f, key.getAlpha(), 0.0f);
        }
    }

    @Test
    public void pageClientsHandlePageEndAndConsole() {
        // onPageFinished is expected to leave an empty evaluated script.
        shadowOf(this.activity.webView).getWebViewClient().onPageFinished(this.activity.webView, "page");
        assertEquals("", lastScript());
        shadowOf(this.activity.webView).getWebChromeClient().onConsoleMessage(new ConsoleMessage("keydown w", "page", 7, ConsoleMessage.MessageLevel.LOG));
        // The logged message joins text, line number and source with no separator: keydown w, then
        // 7, then page.
        assertEquals("keydown w7page", ShadowLog.getLogsForTag("").get(ShadowLog.getLogsForTag("").size() - 1).msg);
    }
}
