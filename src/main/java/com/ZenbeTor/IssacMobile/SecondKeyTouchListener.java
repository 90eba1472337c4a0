/*
 * Touch listener for a second on-screen key. On press it passes its own fixed decoded string to
 * MainActivity.evaluateScript with true and dims the view. On release or cancel it passes the same
 * string with false and restores full opacity.
 */
package com.ZenbeTor.IssacMobile;

import android.view.MotionEvent;
import android.view.View;

import unnamed.StringDecoder;

class SecondKeyTouchListener implements View.OnTouchListener {
    final MainActivity activity;

    SecondKeyTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                MainActivity.evaluateScript(this.activity, StringDecoder.decode("BQ=="), true);
                v.setAlpha(0.7f);
                return true;
            case MotionEvent.ACTION_UP:
            // Cancel counts as a release, so an interrupted gesture does not leave the key held
            // down.
            case MotionEvent.ACTION_CANCEL:
                MainActivity.evaluateScript(this.activity, StringDecoder.decode("BQ=="), false);
                v.setAlpha(1.0f);
                return true;
            default:
                // Moves and other actions return false and are not consumed.
                return false;
        }
    }
}
