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
            case 0:
                MainActivity.evaluateScript(this.activity, StringDecoder.decode("EA=="), true);
                v.setAlpha(0.7f);
                return true;
            case 1:
            case 3:
                MainActivity.evaluateScript(this.activity, StringDecoder.decode("EA=="), false);
                v.setAlpha(1.0f);
                return true;
            case 2:
            default:
                return false;
        }
    }
}
