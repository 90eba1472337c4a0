/*
 * Shows the disclaimer screen. It inflates the view binding, gives three panels and the confirm
 * button rounded coloured backgrounds, and hides the first panel. After 500 ms on the shared
 * Timer, a DisclaimerTimerTask runs, and DisclaimerTest expects the panel to end up fully shown. A
 * confirm tap goes through ConfirmClickListener and UiThreadTask on the same Timer, and the test
 * expects MainActivity to start and this screen to finish.
 */
package com.ZenbeTor.IssacMobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.Timer;

public class DisclamerActivity extends Activity {
    DisclaimerBinding binding;
    Intent intent = new Intent();
    /**
     * One Timer, shared with ConfirmClickListener, runs both delayed tasks on its single
     * background thread, so they must hop to the UI thread before touching views.
     */
    final Timer timer = new Timer();

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DisclaimerBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.binding.firstLayout.setBackground(new RoundedBackground(this).withCornerAndColor(40, -13619136));
        this.binding.secondLayout.setBackground(new RoundedBackground(this).withCornerAndColor(30, -12564392));
        this.binding.thirdLayout.setBackground(new RoundedBackground(this).withCornerAndColor(30, -12564392));
        this.binding.confirmButton.setBackground(new RoundedBackground(this).withCornerAndColor(30, -12944427));
        this.binding.firstLayout.setVisibility(View.INVISIBLE);
        this.timer.schedule(new DisclaimerTimerTask(this), 500);
        this.binding.confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * Fades a view in (alpha 0 to 1) or out (1 to 0) over duration milliseconds, truncated to
     * long, so 300.7 gives 300. It sets VISIBLE first so a fade-out can be seen, and only a
     * fade-out sets the view back to INVISIBLE when the animation ends.
     */
    void animateVisibility(View view, boolean visible, double duration) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(visible ? 0.0f : 1.0f);
        view.animate().alpha(visible ? 1.0f : 0.0f).setDuration((long) duration).withEndAction(visible ? null : () -> view.setVisibility(View.INVISIBLE));
    }
}
