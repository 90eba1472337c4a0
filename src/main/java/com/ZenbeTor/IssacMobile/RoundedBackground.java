/*
 * GradientDrawable whose withCornerAndColor sets the corner radius and the solid fill colour and
 * returns the drawable itself, so the result can be used as a view background directly.
 */
package com.ZenbeTor.IssacMobile;

import android.graphics.drawable.GradientDrawable;

class RoundedBackground extends GradientDrawable {
    final DisclamerActivity activity;

    RoundedBackground(DisclamerActivity activity) {
        this.activity = activity;
    }

    public GradientDrawable withCornerAndColor(int corner, int color) {
        setCornerRadius(corner);
        setColor(color);
        return this;
    }
}
