/*
 * Draws an on-screen stick and turns each touch into an angle, power and direction for one
 * ValueChangeListener. onTouchEvent writes the knob offset fields and calls invalidate(), and
 * onDraw reads them, which keeps the knob in step with the finger. Lifting or cancelling the touch
 * snaps the knob to the centre and reports power 0 with NONE.
 */
package com.ZenbeTor.IssacMobile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

// An on-screen stick drawn as a base and a knob; reports angle, power and direction while touched.
public class JoystickView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueChangeListener listener;
    private float knobX;
    private float knobY;

    public JoystickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValueChangeListener(ValueChangeListener listener) {
        this.listener = listener;
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        // Half the shorter side, so the base circle fits in a view that is not square.
        float radius = Math.min(getWidth(), getHeight()) / 2.0f;
        this.paint.setColor(1442840575);
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, radius, this.paint);
        this.paint.setColor(-855638017);
        // The knob sits at the centre plus the clamped offset and is one third of the base radius.
        canvas.drawCircle(getWidth() / 2.0f + this.knobX, getHeight() / 2.0f + this.knobY, radius / 3.0f, this.paint);
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent e) {
        float radius = Math.min(getWidth(), getHeight()) / 2.0f;
        float dx = e.getX() - getWidth() / 2.0f;
        float dy = e.getY() - getHeight() / 2.0f;
        int action = e.getActionMasked();
        // Lifting or cancelling acts like a touch at the centre, so the knob snaps back and power
        // becomes 0.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            dx = 0.0f;
            dy = 0.0f;
        }
        float distance = (float) Math.hypot(dx, dy);
        // Clamps the offset to the base edge while keeping the angle. With radius 100 and a touch
        // at (300, 400) from the centre, distance 500 scales the offset to (60, 80). distance
        // itself keeps the unclamped value.
        if (distance > radius) {
            dx = dx * radius / distance;
            dy = dy * radius / distance;
        }
        this.knobX = dx;
        this.knobY = dy;
        invalidate();
        // Power is a percentage of the radius. It is capped because distance is not clamped: 50 px
        // out on radius 100 gives 50, and 500 px gives 100.
        float power = Math.min(100.0f, 100.0f * distance / radius);
        // Degrees counter-clockwise from the right, screen y pointing down.
        float degree = (float) ((Math.toDegrees(Math.atan2(-dy, dx)) + 360.0d) % 360.0d);
        MoveDirection direction = MoveDirection.NONE;
        // Below power 20 the stick reports NONE, a dead zone around the centre. Worked examples:
        // degree 90 gives (450-90)%360=0, which rounds to 0, so index 1 is UP. Degree 45 gives
        // 45/45=1, so UP_RIGHT. Degree 0 gives 2, so RIGHT. Degree 91 gives 359/45, which rounds
        // to 8, and %8 wraps it to 0, so UP.
        if (power >= 20.0f) {
            // The directions run clockwise from UP, 45 degrees each.
            direction = MoveDirection.values()[1 + Math.round(((450.0f - degree) % 360.0f) / 45.0f) % 8];
        }
        // With no listener, the knob still moves and is redrawn, but nothing is reported.
        if (this.listener != null) {
            this.listener.onValueChanged(degree, power, direction);
        }
        // Returning true consumes every event, so the view keeps receiving the MOVE and UP events
        // of its gesture.
        return true;
    }
}
