/*
 * Runs once per process before any activity. It stores the application Context in a static field
 * for getAppContext and installs CrashReportHandler as the default handler for uncaught
 * exceptions.
 */
package com.ZenbeTor.IssacMobile;

import android.app.Application;
import android.content.Context;

public class SketchApplication extends Application {
    private static Context context;

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this));
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getAppContext() {
        return context;
    }
}
