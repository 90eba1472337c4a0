/*
 * When a page finishes loading, this runs a fixed script in the page and then hides the soft
 * keyboard for the WebView's window through the input method service.
 */
package com.ZenbeTor.IssacMobile;

import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.StringDecoder;

class KeyboardHidingWebViewClient extends WebViewClient {
    final MainActivity activity;

    KeyboardHidingWebViewClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView view, String url) {
        view.evaluateJavascript(StringDecoder.decode(""), null);
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(StringDecoder.decode(""));
        // The service lookup can return null, and then hiding is skipped.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
