/*
 * On each direction change, this calls MainActivity.sendAction to release the stored direction
 * with false and press the new one with true, and then stores the new one. The first release is
 * for NONE.
 */
package com.ZenbeTor.IssacMobile;

class MainStateListener implements ValueChangeListener {
    final MainActivity activity;
    MoveDirection state = MoveDirection.NONE;

    MainStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override // com.ZenbeTor.IssacMobile.ValueChangeListener
    public void onValueChanged(float newDegree, float power, MoveDirection direction) {
        MainActivity.sendAction(this.activity, this.state, false);
        MainActivity.sendAction(this.activity, direction, true);
        this.state = direction;
    }
}
