/*
 * Handles uncaught exceptions. It opens DebugActivity in a fresh task with the stack trace as an
 * extra, broadcasts the same trace through LogcatBroadcaster, and then ends the process.
 */
package com.ZenbeTor.IssacMobile;

import android.content.Intent;
import android.util.Log;

import unnamed.StringDecoder;

class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    final SketchApplication application;

    CrashReportHandler(SketchApplication application) {
        this.application = application;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public void uncaughtException(Thread thread, Throwable ex) {
        Intent intent = new Intent(this.application.getApplicationContext(), DebugActivity.class);
        // NEW_TASK is needed to start an activity from an application context, and CLEAR_TASK
        // drops the crashed task's existing activities.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(StringDecoder.decode(""), Log.getStackTraceString(ex));
        this.application.startActivity(intent);
        LogcatBroadcaster.sendLogBroadcast(Log.getStackTraceString(ex));
        // The process is killed after the report is started, so the failed state does not keep
        // running.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }
}
