/*
 * Points the activity's stored intent at MainActivity, starts it with no transition animation, and
 * finishes every activity in the task's affinity, which restarts the main screen.
 */
package com.ZenbeTor.IssacMobile;

class RestartRunnable implements Runnable {
    final UiThreadTask task;

    RestartRunnable(UiThreadTask task) {
        this.task = task;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.task.listener.activity.intent.setClass(this.task.listener.activity.getApplicationContext(), MainActivity.class);
        this.task.listener.activity.startActivity(this.task.listener.activity.intent);
        this.task.listener.activity.overridePendingTransition(0, 0);
        this.task.listener.activity.finishAffinity();
    }
}
