/*
 * View binding for the disclaimer layout. inflate builds R.layout.disclaimer and passes it to
 * bind. bind looks up eight views by id under the root, casts them to their widget types and
 * stores them in final fields. If any one is missing, bind throws instead of returning a partial
 * binding. Callers inflate, or bind an existing view, once and then reach the views through the
 * fields and getRoot.
 */
package com.ZenbeTor.IssacMobile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.StringDecoder;

public final class DisclaimerBinding {
    public final Button confirmButton;
    public final TextView firstText;
    public final LinearLayout firstLayout;
    public final LinearLayout fourthLayout;
    public final LinearLayout root;
    public final LinearLayout secondLayout;
    public final TextView secondText;
    public final LinearLayout thirdLayout;
    public final TextView titleText;

    // Searches the direct children (and their subtrees) of rootView for the given id.
    private static View findChildView(View rootView, int viewId) {
        // Only a ViewGroup is searched; a plain view, or a group with no match among its children,
        // gives null.
        if (rootView instanceof ViewGroup) {
            ViewGroup parentView = (ViewGroup) rootView;
            for (int i = 0; i < parentView.getChildCount(); i++) {
                View view = parentView.getChildAt(i);
                // findViewById on each child checks that child and its whole subtree, so the root
                // itself is never matched, only its descendants. The first child subtree that
                // contains the id wins.
                View child = view.findViewById(viewId);
                if (child != null) {
                    return child;
                }
            }
            return null;
        }
        return null;
    }

    private DisclaimerBinding(LinearLayout root, LinearLayout firstLayout, LinearLayout secondLayout, TextView firstText, TextView secondText, LinearLayout thirdLayout, LinearLayout fourthLayout, TextView title, Button confirmButton) {
        this.root = root;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.titleText = title;
        this.confirmButton = confirmButton;
    }

    public LinearLayout getRoot() {
        return this.root;
    }

    public static DisclaimerBinding inflate(LayoutInflater inflater) {
        // With no parent there is nothing to attach to, so attachToRoot is false.
        return inflate(inflater, null, false);
    }

    public static DisclaimerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // The view is inflated detached and added by hand below. When attachToRoot is true,
        // viewGroup must be non-null.
        View root = layoutInflater.inflate(R.layout.disclaimer, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static DisclaimerBinding bind(View rootView) {
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        LinearLayout root = (LinearLayout) rootView;
        // A view found under one of these ids but of a different widget type makes its cast throw
        // ClassCastException.
        LinearLayout firstLayout = (LinearLayout) findChildView(rootView, R.id.first_layout);
        LinearLayout secondLayout = (LinearLayout) findChildView(rootView, R.id.second_layout);
        TextView firstText = (TextView) findChildView(rootView, R.id.first_text);
        TextView secondText = (TextView) findChildView(rootView, R.id.second_text);
        LinearLayout thirdLayout = (LinearLayout) findChildView(rootView, R.id.third_layout);
        LinearLayout fourthLayout = (LinearLayout) findChildView(rootView, R.id.fourth_layout);
        TextView titleText = (TextView) findChildView(rootView, R.id.title_text);
        Button confirmButton = (Button) findChildView(rootView, R.id.confirm_button);
        // Any missing id stops binding with IllegalStateException, so no field is ever left null.
        if (firstLayout == null || secondLayout == null || firstText == null || secondText == null || thirdLayout == null || fourthLayout == null || titleText == null || confirmButton == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        return new DisclaimerBinding(root, firstLayout, secondLayout, firstText, secondText, thirdLayout, fourthLayout, titleText, confirmButton);
    }
}
