/*
 * Handles the disclaimer's confirm button by scheduling a UiThreadTask on the activity's shared
 * Timer, so the tap's work runs about 100 ms later.
 */
package com.ZenbeTor.IssacMobile;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final DisclamerActivity activity;

    ConfirmClickListener(DisclamerActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.activity.timer.schedule(new UiThreadTask(this), 100);
    }
}
