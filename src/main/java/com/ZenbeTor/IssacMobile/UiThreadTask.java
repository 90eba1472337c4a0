/*
 * Runs on the Timer's background thread after the confirm delay and passes the work to the
 * disclaimer activity's UI thread as a RestartRunnable.
 */
package com.ZenbeTor.IssacMobile;

import java.util.TimerTask;

class UiThreadTask extends TimerTask {
    final ConfirmClickListener listener;

    UiThreadTask(ConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        this.listener.activity.runOnUiThread(new RestartRunnable(this));
    }
}
