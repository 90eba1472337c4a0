/*
 * Checks the disclaimer flow with Robolectric. The timed first panel ends fully shown, and a
 * confirm tap opens MainActivity and finishes the screen. The view binding rejects a layout that
 * lacks its views.
 */
package com.ZenbeTor.IssacMobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisclaimerTest {
    @Test
    public void firstPanelFadesInAndConfirmOpensGameScreen() throws Exception {
        DisclamerActivity activity = Robolectric.setupActivity(DisclamerActivity.class);
        // The Timer uses a real thread, so the test sleeps past the 500 ms task in real time. It
        // then advances the main looper so the posted fade can play out.
        Thread.sleep(800);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(View.VISIBLE, activity.binding.firstLayout.getVisibility());
        assertEquals(1.0f, activity.binding.firstLayout.getAlpha(), 0.0f);

        activity.binding.confirmButton.performClick();
        // The same is done for the 100 ms confirm delay: the sleep lets the Timer thread post, and
        // idle runs what it posted.
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bindingRefusesLayoutWithoutItsViews() {
        // A bare LinearLayout has none of the child views the binding looks up.
        assertThrows(IllegalStateException.class, () -> DisclaimerBinding.bind(new LinearLayout(RuntimeEnvironment.getApplication())));
    }
}
