/*
 * Hosts the game page. It builds an AssetHttpServer with port 0 over /www/, starts it, and loads
 * its index.html into a JavaScript-enabled WebView, then stops the server in onDestroy. The two
 * sticks and three keys feed listeners, and the shown helpers end in evaluateScript, which
 * dispatches a synthetic keydown or keyup event in the page. sendKeys maps a MoveDirection to
 * arrow or WASD keys by the compass words in its name.
 */
package com.ZenbeTor.IssacMobile;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import java.io.IOException;

public class MainActivity extends Activity {
    WebView webView;
    AssetHttpServer server;

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // MainActivityTest expects a stick's width to be 300 dp times half of the screen's dp
        // width over 411.
        ScreenScaler.initScaling(this);
        this.server = new AssetHttpServer(this, 0, "/www/");
        try {
            // The server must be running before the URL is built, because the port is read from
            // it. A start failure is rethrown unchecked and aborts onCreate.
            this.server.start();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        this.webView = findViewById(R.id.web_view);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new KeyboardHidingWebViewClient(this));
        this.webView.setWebChromeClient(new ConsoleLogChromeClient(this));
        // getListeningPort gives the port the server actually bound, which port 0 left open until
        // start.
        this.webView.loadUrl("http://localhost:" + this.server.getListeningPort() + "/index.html");
        ((JoystickView) findViewById(R.id.left_joystick)).setValueChangeListener(new MainStateListener(this));
        ((JoystickView) findViewById(R.id.right_joystick)).setValueChangeListener(new AltStateListener(this));
        findViewById(R.id.first_key).setOnTouchListener(new FirstKeyTouchListener(this));
        findViewById(R.id.second_key).setOnTouchListener(new SecondKeyTouchListener(this));
        findViewById(R.id.space_key).setOnTouchListener(new SpaceTouchListener(this));
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        // The test expects isAlive to be false after destroy, so the server lives exactly as long
        // as this screen.
        this.server.stop();
        super.onDestroy();
    }

    /**
     * key goes into a JavaScript string literal unescaped, so it must not contain a quote or
     * backslash. runOnUiThread lets callers on any thread use this method, and on the UI thread it
     * runs at once.
     */
    static void evaluateScript(MainActivity activity, String key, boolean pressed) {
        String script = "document.dispatchEvent(new KeyboardEvent('" + (pressed ? "keydown" : "keyup") + "', {key: '" + key + "'}));";
        activity.runOnUiThread(new EvaluateJsRunnable(activity, script));
    }

    /**
     * DOWN_LEFT, for example, sends s and then a.
     */
    static void sendAction(MainActivity activity, MoveDirection direction, boolean pressed) {
        sendKeys(activity, direction, pressed, "w", "d", "s", "a");
    }

    /**
     * UP_RIGHT sends ArrowUp and then ArrowRight.
     */
    void sendDirection(MoveDirection direction, boolean pressed) {
        sendKeys(this, direction, pressed, "ArrowUp", "ArrowRight", "ArrowDown", "ArrowLeft");
    }

    // Sends the key of each part (UP, RIGHT, DOWN, LEFT) that the direction's name holds.
    private static void sendKeys(MainActivity activity, MoveDirection direction, boolean pressed, String... keys) {
        // The order must match the order of keys passed in. NONE holds none of the words and sends
        // nothing, and no word is a substring of another, so DOWN never triggers UP.
        String[] parts = {"UP", "RIGHT", "DOWN", "LEFT"};
        for (int i = 0; i < parts.length; i++) {
            if (direction.name().contains(parts[i])) {
                evaluateScript(activity, keys[i], pressed);
            }
        }
    }
}
