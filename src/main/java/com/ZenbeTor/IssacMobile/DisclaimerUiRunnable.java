/*
 * Runs on the UI thread and calls the activity's animateVisibility on the binding's first layout,
 * with true and 1000.0.
 */
package com.ZenbeTor.IssacMobile;

class DisclaimerUiRunnable implements Runnable {
    final DisclaimerTimerTask task;

    DisclaimerUiRunnable(DisclaimerTimerTask task) {
        this.task = task;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.task.activity.animateVisibility(this.task.activity.binding.firstLayout, true, 1000.0d);
    }
}
