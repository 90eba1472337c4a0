/*
 * Callback that receives an angle, a power value and a resolved MoveDirection; it is implemented
 * by AltStateListener and MainStateListener.
 */
package com.ZenbeTor.IssacMobile;

public interface ValueChangeListener {
    void onValueChanged(float newDegree, float power, MoveDirection direction);
}
