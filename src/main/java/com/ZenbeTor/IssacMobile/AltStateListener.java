/*
 * On each direction change, this releases the stored direction through the activity's
 * sendDirection with false, presses the new one with true, and then stores it. It starts from
 * NONE.
 */
package com.ZenbeTor.IssacMobile;

class AltStateListener implements ValueChangeListener {
    final MainActivity activity;
    MoveDirection state = MoveDirection.NONE;

    AltStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // com.ZenbeTor.IssacMobile.ValueChangeListener
    public void onValueChanged(float newDegree, float power, MoveDirection direction) {
        this.activity.sendDirection(this.state, false);
        this.activity.sendDirection(direction, true);
        this.state = direction;
    }
}
