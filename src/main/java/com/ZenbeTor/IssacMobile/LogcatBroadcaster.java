/*
 * Starts a LogcatReaderThread when the shared running flag is false, and otherwise only broadcasts
 * a status message. sendLogBroadcast wraps any text in a broadcast intent that also carries the
 * app's package name. The reader thread and the crash handler both report through it.
 */
package com.ZenbeTor.IssacMobile;

import android.content.Context;
import android.content.Intent;

import unnamed.StringDecoder;

public class LogcatBroadcaster {
    private static Thread logcatThread;
    /**
     * The flag is volatile because the reader thread reads and writes it while other threads may
     * change it. The thread sets it to true itself once it starts running.
     */
    static volatile boolean running;

    public static synchronized void startLogcat() {
        if (!running) {
            logcatThread = new LogcatReaderThread();
            logcatThread.start();
        } else {
            sendLogBroadcast(StringDecoder.decode(""));
        }
    }

    public static void sendLogBroadcast(String log) {
        // This needs SketchApplication's static context to be set already; each call sends exactly
        // one broadcast.
        Context context = SketchApplication.getAppContext();
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), log);
        intent.putExtra(StringDecoder.decode(""), context.getPackageName());
        context.sendBroadcast(intent);
    }
}
