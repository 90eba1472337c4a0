/*
 * Touch listener for an on-screen key. Pressing passes a fixed decoded string to
 * MainActivity.evaluateScript with true and dims the view to 0.7 alpha. Lifting or cancelling
 * passes the same string with false and restores full opacity.
 */
package com.ZenbeTor.IssacMobile;

import android.view.MotionEvent;
import android.view.View;

import unnamed.StringDecoder;

class FirstKeyTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    FirstKeyTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                MainActivity.evaluateScript(this.activity, StringDecoder.decode("EA=="), true);
                v.setAlpha(0.7f);
                return true;
            case MotionEvent.ACTION_UP:
            // Cancel is handled like a release, so the key is not left pressed when the system
            // takes the gesture away.
            case MotionEvent.ACTION_CANCEL:
                MainActivity.evaluateScript(this.activity, StringDecoder.decode("EA=="), false);
                v.setAlpha(1.0f);
                return true;
            default:
                // Other actions, such as moves, return false and are not consumed.
                return false;
        }
    }
}
