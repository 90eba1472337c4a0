/*
 * Order matters: JoystickView indexes values() from 1, running clockwise from UP, with NONE at 0.
 */
package com.ZenbeTor.IssacMobile;

public enum MoveDirection {
    NONE, UP, UP_RIGHT, RIGHT, DOWN_RIGHT, DOWN, DOWN_LEFT, LEFT, UP_LEFT
}
