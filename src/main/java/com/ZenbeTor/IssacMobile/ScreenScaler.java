/*
 * Resizes an activity's view tree in place to fit the screen width. initScaling works out one
 * shared factor from the display metrics, and scaleView applies it to the sizes, margins, padding
 * and text size of every view under the decor view. The last scaled decor view is held weakly, so
 * repeated calls for the same window do nothing.
 */
package com.ZenbeTor.IssacMobile;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import unnamed.StringDecoder;

public class ScreenScaler {
    /**
     * This is shared by all calls and recomputed whenever initScaling reaches a new decor view.
     */
    private static float scale = 1.0f;
    private static float fontScale = 1.0f;
    /**
     * The reference is weak, so the remembered decor view does not keep a finished activity's
     * views alive.
     */
    private static WeakReference<View> scaledView = new WeakReference<>(null);

    public static void initScaling(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Returning here stops the same tree from being scaled twice, which would multiply the
        // factor again.
        if (scaledView.get() == decorView) {
            return;
        }
        scaledView = new WeakReference<>(decorView);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // For example, 1080 px at density 2.625 is about 411.4 dp, so scale comes out at 0.5 ×
        // 411.4 / 411 ≈ 0.5.
        float screenWidthDp = metrics.widthPixels / metrics.density;
        fontScale = metrics.scaledDensity;
        // Scale relative to a 411dp wide reference screen, halved
        scale = 0.5f * (screenWidthDp / 411.0f);
        scaleView(decorView);
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + metrics.widthPixels + StringDecoder.decode("") + metrics.heightPixels + StringDecoder.decode("") + screenWidthDp + StringDecoder.decode("") + scale);
    }

    private static void scaleView(View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            // Only positive fixed sizes are changed. MATCH_PARENT and WRAP_CONTENT are negative,
            // and zero stays zero.
            if (lp.width > 0 && lp.width != ViewGroup.LayoutParams.MATCH_PARENT && lp.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                lp.width = Math.round(lp.width * scale);
            }
            if (lp.height > 0 && lp.height != ViewGroup.LayoutParams.MATCH_PARENT && lp.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                lp.height = Math.round(lp.height * scale);
            }
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) lp;
                margins.leftMargin = Math.round(margins.leftMargin * scale);
                margins.topMargin = Math.round(margins.topMargin * scale);
                margins.rightMargin = Math.round(margins.rightMargin * scale);
                margins.bottomMargin = Math.round(margins.bottomMargin * scale);
            }
            // Setting the params again makes the view request a layout with the new values.
            view.setLayoutParams(lp);
        }
        // Padding is scaled on every view, including views that have no layout params.
        view.setPadding(Math.round(view.getPaddingLeft() * scale), Math.round(view.getPaddingTop() * scale), Math.round(view.getPaddingRight() * scale), Math.round(view.getPaddingBottom() * scale));
        if (view instanceof TextView) {
            // For example, 42 px text with scaledDensity 2.625 is 16 sp, which becomes 8 sp at a
            // scale of 0.5.
            TextView textView = (TextView) view;
            // Convert the pixel size back to sp before scaling
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textView.getTextSize() / fontScale * scale);
        }
        // The method recurses depth first into every child, so the whole subtree uses the same
        // factor.
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                scaleView(vg.getChildAt(i));
            }
        }
    }
}
