/*
 * Holds one script and, when run, evaluates it in the activity's WebView. The null callback means
 * the script's result is ignored.
 */
package com.ZenbeTor.IssacMobile;

class EvaluateJsRunnable implements Runnable {
    final MainActivity activity;
    private final String script;

    EvaluateJsRunnable(MainActivity activity, String script) {
        this.activity = activity;
        this.script = script;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.webView.evaluateJavascript(this.script, null);
    }
}
