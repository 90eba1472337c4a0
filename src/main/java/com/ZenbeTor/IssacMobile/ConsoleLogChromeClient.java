/*
 * Sends JavaScript console output from the WebView to the Android debug log, with the message
 * text, line number and source id joined on one line.
 */
package com.ZenbeTor.IssacMobile;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import unnamed.StringDecoder;

class ConsoleLogChromeClient extends WebChromeClient {
    final MainActivity activity;

    ConsoleLogChromeClient(MainActivity activity) {
        this.activity = activity;
    }

    @Override // android.webkit.WebChromeClient
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.d(StringDecoder.decode(""), consoleMessage.message() + StringDecoder.decode("") + consoleMessage.lineNumber() + StringDecoder.decode("") + consoleMessage.sourceId() + StringDecoder.decode(""));
        // Returning true marks the message as handled by this client.
        return true;
    }
}
