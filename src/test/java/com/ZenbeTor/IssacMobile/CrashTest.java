/*
 * Robolectric tests of the crash path and the debug screen. The first test starts
 * LogcatBroadcaster, whose thread throws, and the app's default handler then starts DebugActivity
 * with a stack trace and sends a broadcast. The test reads both back from the shadow application.
 * The second test launches DebugActivity directly with a trace extra and finds the text it shows.
 */
package com.ZenbeTor.IssacMobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashTest {
    @Test
    public void exceptionOnAppThreadOpensDebugScreenAndBroadcastsTrace() throws Exception {
        // The handler ends with System.exit: keep it from ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Its empty command makes Runtime.exec throw on the log reader's thread.
            LogcatBroadcaster.startLogcat();
            // Real time for the background thread to fail and for the handler to run while the
            // manager is still installed.
            Thread.sleep(1000);
        } finally {
            // Removed in finally, so later tests run without it even if startLogcat throws.
            System.setSecurityManager(null);
        }
        Application application = RuntimeEnvironment.getApplication();
        // getNextStartedActivity pops the earliest recorded start, which must be the debug screen.
        Intent started = shadowOf(application).getNextStartedActivity();
        assertEquals(DebugActivity.class.getName(), started.getComponent().getClassName());
        String trace = started.getStringExtra("");
        // The trace's first line names the class of the exception thrown on the log reader's
        // thread.
        assertTrue(trace.startsWith("java.lang.IllegalArgumentException"));
        // The hidden extra names are all empty here, so the broadcast carries the last one put: the package.
        assertEquals(application.getPackageName(), shadowOf(application).getBroadcastIntents().get(0).getStringExtra(""));
    }

    @Test
    public void debugScreenShowsTheTraceItIsGiven() {
        // setup runs create, start and resume, so onCreate has built the views by the time get()
        // returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DebugActivity.class).putExtra("", "trace line");
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content frame holds the ScrollView set in onCreate, whose only child is the
        // TextView.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals("trace line", text.getText().toString());
    }
}
