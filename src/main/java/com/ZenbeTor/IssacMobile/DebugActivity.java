/*
 * Shows a text passed in the launching intent inside a TextView wrapped in a ScrollView, both
 * built in code with no layout resource, so a long crash trace can be scrolled.
 */
package com.ZenbeTor.IssacMobile;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import unnamed.StringDecoder;

public class DebugActivity extends Activity {
    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // The extra's key comes from StringDecoder.decode, so whoever starts this screen must put
        // the text under that same key.
        text.setText(getIntent().getStringExtra(StringDecoder.decode("")));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
