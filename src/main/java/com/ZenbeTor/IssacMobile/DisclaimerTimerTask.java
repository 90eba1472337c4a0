/*
 * Timer task whose run, on the timer thread, posts a DisclaimerUiRunnable to the activity's UI
 * thread, where views may be changed.
 */
package com.ZenbeTor.IssacMobile;

import java.util.TimerTask;

class DisclaimerTimerTask extends TimerTask {
    final DisclamerActivity activity;

    DisclaimerTimerTask(DisclamerActivity activity) {
        this.activity = activity;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        this.activity.runOnUiThread(new DisclaimerUiRunnable(this));
    }
}
